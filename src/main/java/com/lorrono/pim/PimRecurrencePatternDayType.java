/*
 * Weekday values, each printed as its two-letter recurrence-rule code. There is also one combined
 * value for every day of the week.
 */
package com.lorrono.pim;

/**
 * The days of a recurrence pattern, as a recurrence rule names them<BR>
 */
public final class PimRecurrencePatternDayType {

    private String m_szType;

    /**
     * DAY holds all seven codes joined by commas, Sunday first, so one value can stand for a
     * daily-by-weekday list.
     */
    public static final PimRecurrencePatternDayType DAY = new PimRecurrencePatternDayType("SU,MO,TU,WE,TH,FR,SA");
    public static final PimRecurrencePatternDayType SUNDAY = new PimRecurrencePatternDayType("SU");
    public static final PimRecurrencePatternDayType MONDAY = new PimRecurrencePatternDayType("MO");
    public static final PimRecurrencePatternDayType TUESDAY = new PimRecurrencePatternDayType("TU");
    public static final PimRecurrencePatternDayType WEDNESDAY = new PimRecurrencePatternDayType("WE");
    public static final PimRecurrencePatternDayType THURSDAY = new PimRecurrencePatternDayType("TH");
    public static final PimRecurrencePatternDayType FRIDAY = new PimRecurrencePatternDayType("FR");
    public static final PimRecurrencePatternDayType SATURDAY = new PimRecurrencePatternDayType("SA");

    /**
     * Private, so callers cannot build other code lists. Only these eight strings exist.
     */
    private PimRecurrencePatternDayType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
