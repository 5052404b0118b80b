/*
 * The Drafts folder of a mailbox. It is a plain folder whose class is IPF.Note, like other mail
 * folders.
 */
package com.lorrono.pim.exchangewebdav;

/**
 * The Drafts folder of a mailbox.<BR>
 */
public class ExWebDavPimDrafts extends ExWebDavPimFolder {

    /**
     * Adds no behaviour. Only the folder class passed to the superclass is fixed here.
     */
    public ExWebDavPimDrafts(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "IPF.Note", szDisplayName);
    }
}
