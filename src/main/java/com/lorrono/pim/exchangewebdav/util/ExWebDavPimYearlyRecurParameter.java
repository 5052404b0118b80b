/*
 * Holds a month number for a yearly recurrence; the static factory makes a new instance on each
 * call, and getType gives the number back as decimal text, so 7 gives "7".
 */
package com.lorrono.pim.exchangewebdav.util;

/**
 * The month of a yearly recurrence pattern (BYMONTH, 1 … 12).<BR>
 */
public class ExWebDavPimYearlyRecurParameter {

    private int m_iValue;

    private ExWebDavPimYearlyRecurParameter(int iValue) {
        m_iValue = iValue;
    }

    public static ExWebDavPimYearlyRecurParameter getRecurParameter(int iValue) {
        return new ExWebDavPimYearlyRecurParameter(iValue);
    }

    public String getType() {
        return String.valueOf(m_iValue);
    }
}
