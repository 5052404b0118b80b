/*
 * Tests the JNDI container against the test LDAP directory: listing, filtering and sorting address
 * entries, group members, the bound user, and which number each failed bind reports. directory
 * builds and logs on a container with a given password, anonymous-fallback flag and port, and
 * entries opens the global address book with the right password.
 */
package com.lorrono.pim.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimFactory;
import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimSortType;
import com.lorrono.pim.PimTestCase;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DirectoryTest extends PimTestCase {

    /**
     * logon runs inside this helper, so a failed bind throws here and the tests can catch its
     * number with code.
     */
    private PimContainer directory(String password, String fallback, int port) throws PimException {
        PimContainer container = PimFactory.getContainer(PimContainerType.JNDI);
        PimUserInfo info = container.addUserInfo();
        info.set(PimUserInfoParameter.JNDI_LDAP_SERVER, "127.0.0.1");
        info.set(PimUserInfoParameter.JNDI_LDAP_PORT, String.valueOf(port));
        info.set(PimUserInfoParameter.JNDI_LDAP_USERNAME, "CN=hello," + USERS);
        info.set(PimUserInfoParameter.JNDI_LDAP_PASSWORD, password);
        info.set(PimUserInfoParameter.JNDI_LDAP_AB_BASE, USERS);
        info.set(PimUserInfoParameter.JNDI_LDAP_TRY_ANONYMOUS_FALLBACK, fallback);
        container.logon();
        return container;
    }

    private PimAddressEntryItems entries() throws PimException {
        // Each call logs on again, so each list starts with no filter or sort.
        return ((PimAddressBook) directory(PASSWORD, "false", ldap.getListenPort()).getFolder(PimFolderType.GLOBAL_ADDRESS_BOOK)).getAddressEntryItems();
    }

    private static List<String> names(PimAddressEntryItems items) throws PimException {
        List<String> names = new ArrayList<>();
        for (PimAddressEntryItem e = items.getFirstAddressEntryItem(); e != null; e = items.getNextAddressEntryItem()) {
            names.add(e.getName());
        }
        return names;
    }

    @Test
    public void listsTheFilteredSortedEntriesWithTheirFields() throws PimException {
        PimAddressEntryItems items = entries();
        // Filtering on a first name "a" and sorting ascending keeps 3 entries in a fixed order.
        items.getAddressEntryItemFilter().setFirstName("a");
        items.sort(PimSortType.ASCENDING);
        assertEquals(3, items.getCount());
        PimAddressEntryItem aaron = items.getFirstAddressEntryItem();
        // The ID of a directory entry is its distinguished name under USERS.
        assertEquals("CN=Aaron Abbott," + USERS, aaron.getID());
        assertEquals("Aaron Abbott", aaron.getName());
        assertEquals("Aaron", aaron.getFirstName());
        assertEquals("Abbott", aaron.getLastName());
        assertEquals("aaron.abbott@testdomain.net", aaron.getEmailAddress());
        assertEquals("Globex", aaron.getCompanyName());
        // A person entry has no members and returns null.
        assertNull(aaron.getMembers());
        assertEquals("Alice Anderson", items.getNextAddressEntryItem().getName());
        // A missing company reads as an empty string, not null.
        assertEquals("", items.getNextAddressEntryItem().getCompanyName());
        assertNull(items.getNextAddressEntryItem());
    }

    @Test
    public void combinesConditionsAsTheyAreSet() throws PimException {
        PimAddressEntryItems items = entries();
        PimAddressEntryItemFilter filter = items.getAddressEntryItemFilter();
        // OPEN, OR and CLOSE group the two name conditions; the last OR has nothing after it. Two
        // entries match, listed in descending name order.
        filter.setOperand(PimFilterOperandType.OPEN);
        filter.setFirstName("Al");
        filter.setOperand(PimFilterOperandType.OR);
        filter.setLastName("brown");
        filter.setOperand(PimFilterOperandType.CLOSE);
        filter.setOperand(PimFilterOperandType.OR);
        items.sort(PimSortType.DESCENDING);
        assertEquals(List.of("Bob Brown", "Alice Anderson"), names(items));

        items = entries();
        // With no operand set, the two conditions must both hold, so only one entry matches.
        items.getAddressEntryItemFilter().setFirstName("A");
        items.getAddressEntryItemFilter().setLastName("L");
        assertEquals(List.of("Andrea Lopez"), names(items));
    }

    @Test
    public void givesTheMembersOfAGroup() throws PimException {
        PimAddressEntryItems items = entries();
        // Walks the entries until it finds the group, checks its members in order, and stops the
        // test there; reaching the end without the group fails.
        for (PimAddressEntryItem e = items.getFirstAddressEntryItem(); e != null; e = items.getNextAddressEntryItem()) {
            if (e.getName().equals("Sales Team")) {
                assertEquals(List.of("Alice Anderson", "Bob Brown"), names(e.getMembers()));
                return;
            }
        }
        throw new AssertionError("no group");
    }

    @Test
    public void givesTheBoundUser() throws PimException {
        // The current user is read from the entry the container is bound as.
        assertEquals("hello@testdomain.net", directory(PASSWORD, "false", ldap.getListenPort()).getCurrentUser().getEmailAddress());
    }

    @Test
    public void refusesAWrongPasswordUnlessAnAnonymousBindIsAllowed() throws PimException {
        // A wrong or empty password is refused with 62 when fallback is off.
        assertEquals(62, code(() -> directory("wrong", "false", ldap.getListenPort())));
        assertEquals(62, code(() -> directory("", "false", ldap.getListenPort())));
        // With fallback on, a wrong password still logs on, but with no current user.
        assertNull(directory("wrong", "true", ldap.getListenPort()).getCurrentUser());
        // Nothing listens on port 1, so logon fails with 63.
        assertEquals(63, code(() -> directory(PASSWORD, "false", 1)));
    }
}
