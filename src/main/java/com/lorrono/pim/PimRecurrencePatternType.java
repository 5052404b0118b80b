/*
 * The four recurrence frequencies, from daily to yearly. Each is a singleton whose text is its own
 * name.
 */
package com.lorrono.pim;

/**
 * The frequency of a recurrence pattern<BR>
 */
public final class PimRecurrencePatternType {

    private String m_szType;

    /**
     * The text is the upper-case frequency word a recurrence rule uses.
     */
    public static final PimRecurrencePatternType DAILY = new PimRecurrencePatternType("DAILY");
    public static final PimRecurrencePatternType WEEKLY = new PimRecurrencePatternType("WEEKLY");
    public static final PimRecurrencePatternType MONTHLY = new PimRecurrencePatternType("MONTHLY");
    public static final PimRecurrencePatternType YEARLY = new PimRecurrencePatternType("YEARLY");

    private PimRecurrencePatternType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
