package com.lorrono.pim.exchangewebdav;

/**
 * The recipients of a message being written.<BR>
 */
public class ExWebDavPimNewRecipientItems extends ExWebDavPimRecipientItems {

    /**
     * This class has no behaviour of its own; everything comes from ExWebDavPimRecipientItems.
     */
    public ExWebDavPimNewRecipientItems(ExWebDavPimSession oPimSession) {
        super(oPimSession);
    }
}
