package com.lorrono.pim;

/**
 * The access level of an item<BR>
 */
public final class PimAccessLevelType {

    private String m_szType;

    private PimAccessLevelType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
