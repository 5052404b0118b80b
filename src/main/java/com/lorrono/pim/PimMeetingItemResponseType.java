package com.lorrono.pim;

/**
 * The response status of a meeting, as Exchange numbers it<BR>
 */
public final class PimMeetingItemResponseType {

    private String m_szType;

    public static final PimMeetingItemResponseType NONE = new PimMeetingItemResponseType("0");

    private PimMeetingItemResponseType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
