/*
 * Two fixed calendar-item kinds, APPOINTMENT and MEETING. Each prints as its constant name, and
 * there can be no other instances, so identity comparison is enough.
 */
package com.lorrono.pim;

/**
 * The kind of a calendar item<BR>
 */
public final class PimCalendarType {

    private String m_szType;

    public static final PimCalendarType APPOINTMENT = new PimCalendarType("APPOINTMENT");
    public static final PimCalendarType MEETING = new PimCalendarType("MEETING");

    private PimCalendarType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
