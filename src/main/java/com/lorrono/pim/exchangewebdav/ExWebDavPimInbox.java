package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimInbox;
import com.lorrono.pim.interfaces.PimMailMessageItems;

/**
 * A mail folder of a mailbox: the Inbox, or any folder of mail.<BR>
 */
public class ExWebDavPimInbox extends ExWebDavPimFolder implements PimInbox {

    public ExWebDavPimInbox(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "IPF.Note", szDisplayName);
    }

    /**
     * A new collection of the folder's messages on every call.<BR>
     */
    public PimMailMessageItems getMailMessageItems() throws ExWebDavPimException {
        return new ExWebDavPimMailMessageItems(this);
    }
}
