package com.lorrono.pim.exchangewebdav;

/**
 * The Deleted Items folder of a mailbox.<BR>
 */
public class ExWebDavPimDeleted extends ExWebDavPimFolder {

    public ExWebDavPimDeleted(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "IPF.Note", szDisplayName);
    }
}
