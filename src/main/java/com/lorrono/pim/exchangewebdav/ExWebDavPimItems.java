package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;

/**
 * A collection of an Exchange session, navigated by index.<BR>
 */
public abstract class ExWebDavPimItems {

    private ExWebDavPimSession m_oPimSession;

    /**
     * The index of the current item.<BR>
     */
    private int m_iIndex = -1;

    public ExWebDavPimItems() {
    }

    public ExWebDavPimItems(ExWebDavPimSession oPimSession) {
        m_oPimSession = oPimSession;
    }

    public ExWebDavPimSession getPimSession() {
        return m_oPimSession;
    }

    public abstract int getCount() throws PimException;

    /**
     * The items are read in whole (-1), not page by page.<BR>
     */
    public int getRequestPageSize() {
        return -1;
    }

    public int getFirstIndex() {
        m_iIndex = 0;
        return m_iIndex;
    }

    public int getNextIndex() {
        return ++m_iIndex;
    }

    public int getLastIndex() throws PimException {
        m_iIndex = getCount() - 1;
        return m_iIndex;
    }

    public int getPreviousIndex() {
        return --m_iIndex;
    }
}
