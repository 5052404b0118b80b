package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimRecurrencePatternDayType;

/**
 * Converts between PimRecurrencePatternDayType and the day names of a
 * recurrence rule (MO … SU, and the list of all seven for DAY).<BR>
 */
public class ExWebDavPimRecurrencePatternDayTypeMapper {

    private static PimRecurrencePatternDayType[] m_oTypes = {
        PimRecurrencePatternDayType.DAY, PimRecurrencePatternDayType.SUNDAY, PimRecurrencePatternDayType.MONDAY,
        PimRecurrencePatternDayType.TUESDAY, PimRecurrencePatternDayType.WEDNESDAY, PimRecurrencePatternDayType.THURSDAY,
        PimRecurrencePatternDayType.FRIDAY, PimRecurrencePatternDayType.SATURDAY };

    public static String getType(PimRecurrencePatternDayType oPimRecurrencePatternDayType) {
        return oPimRecurrencePatternDayType.toString();
    }

    /**
     * Spaces in the value are ignored ("SU, MO, …" is DAY).<BR>
     */
    public static PimRecurrencePatternDayType getType(String szValue) {
        szValue = StringUtility.remove(szValue, " ");
        for (int i = 0; i < m_oTypes.length; i++) {
            if (m_oTypes[i].toString().equals(szValue)) {
                return m_oTypes[i];
            }
        }
        return null;
    }
}
