/*
 * Container kinds as fixed instances. PimFactory.getContainer compares them with == to choose
 * between the Exchange WebDAV and JNDI implementations.
 */
package com.lorrono.pim;

/**
 * The kinds of container PimFactory makes<BR>
 */
public final class PimContainerType {

    private String m_szType;

    public static final PimContainerType EXCHANGE_WEBDAV = new PimContainerType("EXCHANGE_WEBDAV");
    public static final PimContainerType JNDI = new PimContainerType("JNDI");

    private PimContainerType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
