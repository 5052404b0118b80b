/*
 * Converts nth types both ways through their string form, trying FIRST, SECOND, THIRD, FOURTH and
 * LAST in that order.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimRecurrencePatternNthType;

/**
 * Converts between PimRecurrencePatternNthType and BYSETPOS values (1 … 4, -1 for the last).<BR>
 */
public class ExWebDavPimRecurrencePatternNthTypeMapper {

    private static PimRecurrencePatternNthType[] m_oTypes = {
        PimRecurrencePatternNthType.FIRST, PimRecurrencePatternNthType.SECOND, PimRecurrencePatternNthType.THIRD,
        PimRecurrencePatternNthType.FOURTH, PimRecurrencePatternNthType.LAST };

    public static String getType(PimRecurrencePatternNthType oPimRecurrencePatternNthType) {
        return oPimRecurrencePatternNthType.toString();
    }

    public static PimRecurrencePatternNthType getType(String szValue) {
        for (int i = 0; i < m_oTypes.length; i++) {
            if (m_oTypes[i].toString().equals(szValue)) {
                return m_oTypes[i];
            }
        }
        // A value matching none of the five, null included, gives null rather than an exception.
        return null;
    }
}
