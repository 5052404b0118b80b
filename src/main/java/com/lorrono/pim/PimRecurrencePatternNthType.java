/*
 * Ordinal positions of a weekday within its month, as the recurrence-rule number that goes before
 * a day code.
 */
package com.lorrono.pim;

/**
 * The position of a day in its month, as a recurrence rule numbers it<BR>
 */
public final class PimRecurrencePatternNthType {

    private String m_szType;

    public static final PimRecurrencePatternNthType FIRST = new PimRecurrencePatternNthType("1");
    public static final PimRecurrencePatternNthType SECOND = new PimRecurrencePatternNthType("2");
    public static final PimRecurrencePatternNthType THIRD = new PimRecurrencePatternNthType("3");
    public static final PimRecurrencePatternNthType FOURTH = new PimRecurrencePatternNthType("4");
    /**
     * LAST is -1, which counts from the end of the month. There is no fifth position, so the last
     * occurrence is reached this way.
     */
    public static final PimRecurrencePatternNthType LAST = new PimRecurrencePatternNthType("-1");

    private PimRecurrencePatternNthType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
