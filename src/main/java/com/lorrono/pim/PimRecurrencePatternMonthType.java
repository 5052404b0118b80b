/*
 * Months as their recurrence-rule numbers, from 1 for January to 12 for December. The private
 * constructor limits the values to these twelve.
 */
package com.lorrono.pim;

/**
 * The months of a recurrence pattern, numbered as a recurrence rule numbers them<BR>
 */
public final class PimRecurrencePatternMonthType {

    private String m_szType;

    /**
     * Numbering starts at 1, not 0 as in java.util.Calendar, so JANUARY prints as 1.
     */
    public static final PimRecurrencePatternMonthType JANUARY = new PimRecurrencePatternMonthType("1");
    public static final PimRecurrencePatternMonthType FEBRUARY = new PimRecurrencePatternMonthType("2");
    public static final PimRecurrencePatternMonthType MARCH = new PimRecurrencePatternMonthType("3");
    public static final PimRecurrencePatternMonthType APRIL = new PimRecurrencePatternMonthType("4");
    public static final PimRecurrencePatternMonthType MAY = new PimRecurrencePatternMonthType("5");
    public static final PimRecurrencePatternMonthType JUNE = new PimRecurrencePatternMonthType("6");
    public static final PimRecurrencePatternMonthType JULY = new PimRecurrencePatternMonthType("7");
    public static final PimRecurrencePatternMonthType AUGUST = new PimRecurrencePatternMonthType("8");
    public static final PimRecurrencePatternMonthType SEPTEMBER = new PimRecurrencePatternMonthType("9");
    /**
     * The numbers have no leading zero: single-digit months print as 1 to 9, and only OCTOBER to
     * DECEMBER take two digits.
     */
    public static final PimRecurrencePatternMonthType OCTOBER = new PimRecurrencePatternMonthType("10");
    public static final PimRecurrencePatternMonthType NOVEMBER = new PimRecurrencePatternMonthType("11");
    public static final PimRecurrencePatternMonthType DECEMBER = new PimRecurrencePatternMonthType("12");

    /**
     * The text is stored as given, so toString returns the bare month number, for example 12 for
     * DECEMBER.
     */
    private PimRecurrencePatternMonthType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
