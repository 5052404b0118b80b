/*
 * A fixed set of data-type names for WebDAV property values; only these four constants exist, and
 * toString returns the name as written, such as "dateTime.tz".
 */
package com.lorrono.pim.exchangewebdav.util;

/**
 * The data types of WebDAV property values.<BR>
 */
public final class WebDavDataType {

    private String m_szType;

    public static final WebDavDataType BOOLEAN    = new WebDavDataType("boolean");
    public static final WebDavDataType INTEGER    = new WebDavDataType("int");
    public static final WebDavDataType FLOAT      = new WebDavDataType("float");
    public static final WebDavDataType DATETIMETZ = new WebDavDataType("dateTime.tz");

    private WebDavDataType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
