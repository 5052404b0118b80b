package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

/**
 * A contacts folder of a mailbox: the user's personal address book.<BR>
 */
public class ExWebDavPimPersonalAddressBook extends ExWebDavPimFolder implements PimAddressBook {

    public ExWebDavPimPersonalAddressBook(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "IPF.Contact", szDisplayName);
    }

    /**
     * A new collection of the folder's contacts, with an empty filter, on every call.<BR>
     */
    public PimAddressEntryItems getAddressEntryItems() throws ExWebDavPimException {
        return new ExWebDavPimAddressEntryItems(this);
    }
}
