package com.lorrono.pim.exchangewebdav;

/**
 * The recipients of a message or appointment on the server.<BR>
 */
public class ExWebDavPimOldRecipientItems extends ExWebDavPimRecipientItems {

    /**
     * This class has no behaviour of its own; everything comes from ExWebDavPimRecipientItems.
     */
    public ExWebDavPimOldRecipientItems(ExWebDavPimSession oPimSession) {
        super(oPimSession);
    }
}
