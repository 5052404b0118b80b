package com.lorrono.pim.exchangewebdav;

/**
 * The Sent Items folder of a mailbox.<BR>
 */
public class ExWebDavPimSent extends ExWebDavPimFolder {

    public ExWebDavPimSent(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        // IPF.Note is the Exchange folder class for mail.
        super(oPimSession, szFullFolderName, "IPF.Note", szDisplayName);
    }
}
