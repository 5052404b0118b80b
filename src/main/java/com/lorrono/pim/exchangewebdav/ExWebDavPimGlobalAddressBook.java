package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

/**
 * The global address book of a session without an LDAP directory. A session
 * that is logged on always has one, so this book has no entries to give.<BR>
 */
public class ExWebDavPimGlobalAddressBook extends ExWebDavPimFolder implements PimAddressBook {

    public ExWebDavPimGlobalAddressBook(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "", szDisplayName);
    }

    public PimAddressEntryItems getAddressEntryItems() throws ExWebDavPimException {
        throw new ExWebDavPimException(6L);
    }
}
