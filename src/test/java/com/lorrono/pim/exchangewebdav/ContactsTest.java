/*
 * Reads, filters, sorts, edits and deletes entries in the personal Contacts folder of "hello", and
 * checks the server's stored maps after each save. It also resolves a recipient typed by name to
 * an address through these contacts.
 */
package com.lorrono.pim.exchangewebdav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimSortType;
import com.lorrono.pim.PimTestCase;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimInbox;

import java.util.Map;

import org.junit.Test;

public class ContactsTest extends PimTestCase {

    /**
     * Logs on again on each call, so each list starts with no filter and reflects what the server
     * holds now.
     */
    private PimAddressEntryItems contacts() throws PimException {
        return ((PimAddressBook) logon("hello").getFolder(PimFolderType.PERSONAL_ADDRESS_BOOK)).getAddressEntryItems();
    }

    /**
     * Filters on first name and takes the first match; later calls see changes saved by earlier
     * ones.
     */
    private ExWebDavPimOldPersonalAddressEntryItem contact(String firstName) throws PimException {
        PimAddressEntryItems contacts = contacts();
        contacts.getAddressEntryItemFilter().setFirstName(firstName);
        return (ExWebDavPimOldPersonalAddressEntryItem) contacts.getFirstAddressEntryItem();
    }

    @Test
    public void countsFiltersAndSortsTheContacts() throws PimException {
        PimAddressEntryItems contacts = contacts();
        assertEquals(4, contacts.getCount());
        PimAddressEntryItemFilter filter = contacts.getAddressEntryItemFilter();
        // Both conditions apply together, so only 2 of the 4 contacts pass.
        filter.setFirstName("a");
        filter.setLastName("a");
        // Ascending order by full name decides which of the two matches comes first.
        contacts.sort(PimSortType.ASCENDING);
        assertEquals(2, contacts.getCount());

        ExWebDavPimOldPersonalAddressEntryItem aaron = (ExWebDavPimOldPersonalAddressEntryItem) contacts.getFirstAddressEntryItem();
        assertEquals("Aaron Abbott", aaron.getName());
        assertEquals("Globex", aaron.getCompanyName());
        ExWebDavPimOldPersonalAddressEntryItem alice = (ExWebDavPimOldPersonalAddressEntryItem) contacts.getNextAddressEntryItem();
        assertEquals("Alice", alice.getFirstName());
        assertEquals("Anderson", alice.getLastName());
        assertEquals("alice.anderson@testdomain.net", alice.getEmailAddress());
        assertEquals("+1 555 0101", alice.getBusinessTelephoneNumber());
        assertEquals("+1 555 0102", alice.getMobileTelephoneNumber());
        assertEquals("+1 555 0103", alice.getHomeTelephoneNumber());
        assertEquals("1 Market Square", alice.getBusinessStreet());
        assertEquals("Springfield", alice.getBusinessCity());
        assertEquals("7 Elm Road", alice.getHomeStreet());
        assertNull(contacts.getNextAddressEntryItem());

        // Descending order swaps the two, so the other match comes first.
        contacts.sort(PimSortType.DESCENDING);
        assertEquals("Alice Anderson", contacts.getFirstAddressEntryItem().getName());
    }

    @Test
    public void updatesAndDeletesAContact() throws PimException {
        ExWebDavPimOldPersonalAddressEntryItem bob = contact("Bob");
        bob.setFirstName("Robert");
        bob.setMobileTelephoneNumber("+1 555 0301");
        bob.update();
        // The item keeps the path built from its old name after the first name changes.
        Map<String, Object> stored = stored("/exchange/hello/Contacts/Bob Brown.EML");
        // Both values are rebuilt from the new first name and are pinned exactly, including the
        // doubled space in cn and the trailing space in fileas.
        assertEquals("Robert  Brown", stored.get("urn:schemas:contacts:cn"));
        assertEquals("Brown, Robert ", stored.get("urn:schemas:contacts:fileas"));
        assertEquals("+1 555 0301", contact("Robert").getMobileTelephoneNumber());

        contact("Andrea").delete();
        // After deleting one contact, a new list counts 3 of the original 4.
        assertEquals(3, contacts().getCount());
        assertNull(stored("/exchange/hello/Contacts/Andrea Lopez.EML"));
    }

    @Test
    public void resolvesARecipientByNameFromTheContacts() throws PimException {
        PimContainer container = logon("hello");
        // The recipient is added to a reply to the first Inbox message, so it is resolved within a
        // real message.
        ExWebDavPimRecipientItem recipient = (ExWebDavPimRecipientItem) ((PimInbox) container.getFolder(PimFolderType.INBOX))
            .getMailMessageItems().getFirstMailMessageItem().reply().getRecipientItems().addRecipientItem();
        // The name is typed in lower case and still resolves to the contact's stored address.
        recipient.setName("aaron abbott");
        assertEquals("aaron.abbott@globex.example", recipient.getEmailAddress());
    }
}
