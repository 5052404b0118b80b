/*
 * Fixed busy-status values as a closed set: the class is final with a private constructor, so the
 * five constants are its only instances, callers compare them with ==, and toString returns each
 * one's stored text.
 */
package com.lorrono.pim;

/**
 * The busy status of an appointment, as Exchange writes it<BR>
 */
public final class PimBusyStatusType {

    private String m_szType;

    public static final PimBusyStatusType UNKNOWN = new PimBusyStatusType("UNKNOWN");
    public static final PimBusyStatusType FREE = new PimBusyStatusType("FREE");
    public static final PimBusyStatusType TENTATIVE = new PimBusyStatusType("TENTATIVE");
    public static final PimBusyStatusType BUSY = new PimBusyStatusType("BUSY");
    /**
     * This is the one constant whose text differs from its field name: it prints as OOF.
     */
    public static final PimBusyStatusType OUT_OF_OFFICE = new PimBusyStatusType("OOF");

    private PimBusyStatusType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
