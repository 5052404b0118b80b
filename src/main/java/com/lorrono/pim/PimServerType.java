/*
 * Directory server kinds. Only one value exists here, EXCHANGE, and it prints as its own name.
 */
package com.lorrono.pim;

/**
 * The kind of directory server<BR>
 */
public final class PimServerType {

    private String m_szType;

    public static final PimServerType EXCHANGE = new PimServerType("EXCHANGE");

    private PimServerType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
