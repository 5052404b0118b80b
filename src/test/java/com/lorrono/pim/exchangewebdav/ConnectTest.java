/*
 * Checks logon to the Exchange WebDAV container: how each folder type maps to a mailbox path, how
 * the private root lists its subfolders with their item types, how time zones map to and from GMT
 * offset names, and which number each failed logon reports. Each failing case uses a new container
 * from PimFactory whose user info differs from the "hello" setup in one parameter only.
 */
package com.lorrono.pim.exchangewebdav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimFactory;
import com.lorrono.pim.PimFolderItemsType;
import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimTestCase;
import com.lorrono.pim.PimTimeZoneType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimTimeZoneGMTTypeMapper;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimFolders;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ConnectTest extends PimTestCase {

    @Test
    public void logsOnAndGivesEachFolder() throws PimException {
        PimContainer container = logon("hello");
        String mailbox = "/exchange/hello/";
        // names and types are parallel arrays: the folder of types[i] must be called names[i].
        String[] names = { "Inbox", "Outbox", "Calendar", "Contacts", "Tasks" };
        PimFolderType[] types = { PimFolderType.INBOX, PimFolderType.OUTBOX, PimFolderType.CALENDAR,
                                  PimFolderType.PERSONAL_ADDRESS_BOOK, PimFolderType.TASKS };
        for (int i = 0; i < types.length; i++) {
            ExWebDavPimFolder folder = (ExWebDavPimFolder) container.getFolder(types[i]);
            assertEquals(names[i], folder.getName());
            // endsWith allows a prefix before the mailbox path; the full name is the failure
            // message so a mismatch shows the actual value.
            assertTrue(folder.getFullFolderName(), folder.getFullFolderName().endsWith(mailbox + names[i]));
        }
        assertEquals("/exchange/hello", ((ExWebDavPimFolder) container.getFolder(PimFolderType.PRIVATE_ROOT)).getFullFolderName());
        assertEquals("/public", ((ExWebDavPimFolder) container.getFolder(PimFolderType.PUBLIC_ROOT)).getFullFolderName());
        // The global address book is read from the directory, not the mailbox, and holds 7 entries
        // in the test data.
        assertEquals(7, ((PimAddressBook) container.getFolder(PimFolderType.GLOBAL_ADDRESS_BOOK)).getAddressEntryItems().getCount());
        assertEquals("Hello User", container.getCurrentUser().getName());
        container.logoff();
    }

    @Test
    public void listsTheSubFoldersWithTheirItemTypes() throws PimException {
        PimFolders folders = logon("hello").getFolder(PimFolderType.PRIVATE_ROOT).getFolders();
        Map<String, PimFolderItemsType> types = new LinkedHashMap<>();
        // Items are walked with getFirstFolder and getNextFolder until null; the map is then
        // looked up only by name.
        for (PimFolder folder = folders.getFirstFolder(); folder != null; folder = folders.getNextFolder()) {
            types.put(folder.getName(), folder.getFolderItemsType());
        }
        // Eleven subfolders are listed, but only the six with their own item types are checked.
        assertEquals(11, folders.getCount());
        assertEquals(PimFolderItemsType.INBOX_ITEMS, types.get("Archive"));
        assertEquals(PimFolderItemsType.APPOINTMNENT_ITEMS, types.get("Calendar"));
        assertEquals(PimFolderItemsType.CONTACT_ITEMS, types.get("Contacts"));
        assertEquals(PimFolderItemsType.OUTBOX_ITEMS, types.get("Outbox"));
        assertEquals(PimFolderItemsType.SENT_ITEMS, types.get("Sent Items"));
        assertEquals(PimFolderItemsType.NOTE_ITEMS, types.get("Notes"));

        // getFirstFolder restarts the walk; that first subfolder has no subfolders of its own, so
        // its count is zero.
        PimFolders inbox = folders.getFirstFolder().getFolders();
        assertEquals(0, inbox.getCount());
    }

    @Test
    public void namesEachTimeZoneByItsOffset() {
        // The mapping to offsets is many to one, so going back is not the identity: "GMT+1" gives
        // BERLIN, not PRAGUE.
        assertEquals("GMT+1", ExWebDavPimTimeZoneGMTTypeMapper.getType(PimTimeZoneType.PRAGUE));
        assertEquals("GMT+2", ExWebDavPimTimeZoneGMTTypeMapper.getType(PimTimeZoneType.EASTERN_EUROPE));
        assertEquals("GMT+3", ExWebDavPimTimeZoneGMTTypeMapper.getType(PimTimeZoneType.MOSCOW));
        assertEquals("GMT+8", ExWebDavPimTimeZoneGMTTypeMapper.getType(PimTimeZoneType.BEIJING));
        assertEquals("GMT-5", ExWebDavPimTimeZoneGMTTypeMapper.getType(PimTimeZoneType.BOGOTA));
        assertEquals(PimTimeZoneType.GMT, ExWebDavPimTimeZoneGMTTypeMapper.getType("GMT"));
        assertEquals(PimTimeZoneType.BERLIN, ExWebDavPimTimeZoneGMTTypeMapper.getType("GMT+1"));
        assertEquals(PimTimeZoneType.ALASKA, ExWebDavPimTimeZoneGMTTypeMapper.getType("GMT-9"));
    }

    @Test
    public void reportsWhyALogonFails() throws PimException {
        PimContainer noDirectory = PimFactory.getContainer(PimContainerType.EXCHANGE_WEBDAV);
        userInfo(noDirectory, "hello").set(PimUserInfoParameter.JNDI_LDAP_SERVER, (String) null);
        // A missing LDAP server stops logon with 6.
        assertEquals(6, code(noDirectory::logon));

        PimContainer wrongPassword = PimFactory.getContainer(PimContainerType.EXCHANGE_WEBDAV);
        userInfo(wrongPassword, "hello").set(PimUserInfoParameter.EXCHANGE_PASSWORD, "wrong");
        // A wrong Exchange password gives 62.
        assertEquals(62, code(wrongPassword::logon));

        PimContainer noMailbox = PimFactory.getContainer(PimContainerType.EXCHANGE_WEBDAV);
        userInfo(noMailbox, "hello").set(PimUserInfoParameter.EXCHANGE_MAILBOX, "nobody");
        // A mailbox name the server does not know gives 46.
        assertEquals(46, code(noMailbox::logon));

        PimContainer wrongDirectoryPassword = PimFactory.getContainer(PimContainerType.EXCHANGE_WEBDAV);
        userInfo(wrongDirectoryPassword, "hello").set(PimUserInfoParameter.JNDI_LDAP_PASSWORD, "wrong");
        // A wrong directory password also gives 62, so the number alone does not tell which
        // password failed.
        assertEquals(62, code(wrongDirectoryPassword::logon));
    }
}
