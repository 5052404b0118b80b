/*
 * Makes a mailbox folder that the shared folder code handles with the IPF.Task folder class.
 */
package com.lorrono.pim.exchangewebdav;

/**
 * The Tasks folder of a mailbox.<BR>
 */
public class ExWebDavPimTask extends ExWebDavPimFolder {

    public ExWebDavPimTask(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "IPF.Task", szDisplayName);
    }
}
