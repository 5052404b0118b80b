package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;

/**
 * A recipient added to a message by its writer: update() keeps it whether
 * or not an address book knows it.<BR>
 */
public class ExWebDavPimNewRecipientItem extends ExWebDavPimRecipientItem {

    private ExWebDavPimRecipientItems m_oPimRecipientItems;

    public ExWebDavPimNewRecipientItem(ExWebDavPimRecipientItems oPimRecipientItems, ExWebDavPimSession oPimSession) {
        super(oPimRecipientItems, oPimSession);
        m_oPimRecipientItems = oPimRecipientItems;
    }

    public void update() throws PimException {
        m_oPimRecipientItems.add(this);
    }
}
