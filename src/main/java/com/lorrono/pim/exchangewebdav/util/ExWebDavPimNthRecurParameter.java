package com.lorrono.pim.exchangewebdav.util;

/**
 * The position of the day in its month for a recurrence pattern (BYSETPOS, -1 for the last).<BR>
 */
public class ExWebDavPimNthRecurParameter {

    private int m_iValue;

    private ExWebDavPimNthRecurParameter(int iValue) {
        m_iValue = iValue;
    }

    public static ExWebDavPimNthRecurParameter getRecurParameter(int iValue) {
        return new ExWebDavPimNthRecurParameter(iValue);
    }

    public String getType() {
        return String.valueOf(m_iValue);
    }
}
