package com.lorrono.pim.exchangewebdav;

/**
 * The Outbox folder of a mailbox, a mail folder.<BR>
 */
public class ExWebDavPimOutbox extends ExWebDavPimInbox {

    /**
     * The Outbox is handled exactly as ExWebDavPimInbox; only the type differs.
     */
    public ExWebDavPimOutbox(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, szDisplayName);
    }
}
