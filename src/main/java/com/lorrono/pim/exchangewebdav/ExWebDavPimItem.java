/*
 * Keeps the session an item was made with, unchanged after construction; subclasses reach the
 * connector and current user through getPimSession.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimItem;

/**
 * An item of an Exchange session.<BR>
 */
public abstract class ExWebDavPimItem implements PimItem {

    private ExWebDavPimSession m_oPimSession;

    public ExWebDavPimItem(ExWebDavPimSession oPimSession) {
        m_oPimSession = oPimSession;
    }

    public ExWebDavPimSession getPimSession() {
        return m_oPimSession;
    }
}
