/*
 * Converts a month type to a string through its string form, and a month number to a type through
 * its position in a twelve-entry array in calendar order.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimRecurrencePatternMonthType;

/**
 * Converts between PimRecurrencePatternMonthType and BYMONTH values (1 … 12).<BR>
 */
public class ExWebDavPimRecurrencePatternMonthTypeMapper {

    private static PimRecurrencePatternMonthType[] m_oTypes = {
        PimRecurrencePatternMonthType.JANUARY, PimRecurrencePatternMonthType.FEBRUARY, PimRecurrencePatternMonthType.MARCH,
        PimRecurrencePatternMonthType.APRIL, PimRecurrencePatternMonthType.MAY, PimRecurrencePatternMonthType.JUNE,
        PimRecurrencePatternMonthType.JULY, PimRecurrencePatternMonthType.AUGUST, PimRecurrencePatternMonthType.SEPTEMBER,
        PimRecurrencePatternMonthType.OCTOBER, PimRecurrencePatternMonthType.NOVEMBER, PimRecurrencePatternMonthType.DECEMBER };

    public static String getType(PimRecurrencePatternMonthType oPimRecurrencePatternMonthType) {
        return oPimRecurrencePatternMonthType.toString();
    }

    public static PimRecurrencePatternMonthType getType(int iMonth) {
        // The number is one-based: 1 gives JANUARY and 12 gives DECEMBER. Zero, 13 or any other
        // value outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        return m_oTypes[iMonth - 1];
    }
}
