/*
 * Each lookup walks one address book's entries in order and returns the first one whose e-mail
 * address or name equals the value, ignoring case. The AB lookups try the personal contacts first
 * and turn to the GAB only when nothing is found there, so a contact shadows a directory entry
 * with the same address or name.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;
import com.lorrono.pim.exchangewebdav.ExWebDavPimSession;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

/**
 * Finds a person by e-mail address or name: in the global address book (GAB,
 * the session's directory), or in the address books (AB: the personal
 * contacts, then the GAB). null where nobody is found.<BR>
 */
public class ExWebDavPimAddressEntryItemFinder {

    public static PimAddressEntryItem searchFromGABWithEmailAddress(String szEmailAddress, ExWebDavPimSession oPimSession)
        throws ExWebDavPimException {
        return search(oPimSession.getGlobalAddressBook(null), szEmailAddress, true);
    }

    public static PimAddressEntryItem searchFromABWithEmailAddress(String szEmailAddress, ExWebDavPimSession oPimSession)
        throws ExWebDavPimException {
        PimAddressEntryItem oEntry = search(oPimSession.getContact(null), szEmailAddress, true);
        // The GAB is searched only when the contacts gave no match, through the GAB lookup above.
        return (oEntry != null) ? oEntry : searchFromGABWithEmailAddress(szEmailAddress, oPimSession);
    }

    public static PimAddressEntryItem searchFromABWithName(String szName, ExWebDavPimSession oPimSession)
        throws ExWebDavPimException {
        PimAddressEntryItem oEntry = search(oPimSession.getContact(null), szName, false);
        return (oEntry != null) ? oEntry : search(oPimSession.getGlobalAddressBook(null), szName, false);
    }

    private static PimAddressEntryItem search(PimAddressBook oPimAddressBook, String szValue, boolean bIsEmailAddress)
        throws ExWebDavPimException {
        try {
            PimAddressEntryItems oEntries = oPimAddressBook.getAddressEntryItems();
            for (PimAddressEntryItem oEntry = oEntries.getFirstAddressEntryItem(); oEntry != null; oEntry = oEntries.getNextAddressEntryItem()) {
                // The value is the receiver of equalsIgnoreCase, so an entry with no address or
                // name never matches; a null value throws inside the try.
                if (szValue.equalsIgnoreCase(bIsEmailAddress ? oEntry.getEmailAddress() : oEntry.getName())) {
                    return oEntry;
                }
            }
            return null;
        } catch (Exception e) {
            // Every failure, including an ExWebDavPimException from the book itself, is wrapped in
            // a new ExWebDavPimException.
            throw new ExWebDavPimException(e);
        }
    }
}
