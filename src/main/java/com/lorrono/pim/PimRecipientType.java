/*
 * Message recipient kinds TO, CC and BCC, each a singleton printed as its own name and compared by
 * identity.
 */
package com.lorrono.pim;

/**
 * The kind of a recipient<BR>
 */
public final class PimRecipientType {

    private String m_szType;

    public static final PimRecipientType TO = new PimRecipientType("TO");
    public static final PimRecipientType CC = new PimRecipientType("CC");
    public static final PimRecipientType BCC = new PimRecipientType("BCC");

    private PimRecipientType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
