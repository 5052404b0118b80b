/*
 * A fixed set of XML namespace URIs for WebDAV property names. The private constructor means only
 * these constants exist, so they can be compared by reference. getActualNameSpace and toString
 * both return the stored URI, which WebDavHelper declares as an xmlns value and
 * WebDavMapiFieldHelper joins directly with a property name.
 */
package com.lorrono.pim.exchangewebdav.util;

/**
 * The XML namespaces of the WebDAV properties, each carrying its URI.<BR>
 */
public final class NameSpace {

    private String m_szNameSpace;

    public static final NameSpace DAV       = new NameSpace("DAV:");
    public static final NameSpace HTTPMAIL  = new NameSpace("urn:schemas:httpmail:");
    public static final NameSpace MHEADER   = new NameSpace("urn:schemas:mailheader:");
    public static final NameSpace CALENDAR  = new NameSpace("urn:schemas:calendar:");
    public static final NameSpace CONTACTS  = new NameSpace("urn:schemas:contacts:");
    public static final NameSpace EXCH      = new NameSpace("http://schemas.microsoft.com/exchange/");
    public static final NameSpace MAPI      = new NameSpace("http://schemas.microsoft.com/mapi/");
    public static final NameSpace PROPTAG   = new NameSpace("http://schemas.microsoft.com/mapi/proptag/");
    /**
     * The three MAPI id namespaces differ only in the braced GUID, and each ends in '/', so a
     * property name appended directly completes the full name.
     */
    public static final NameSpace MAPI_ID_1 = new NameSpace("http://schemas.microsoft.com/mapi/id/{00062002-0000-0000-C000-000000000046}/");
    public static final NameSpace MAPI_ID_2 = new NameSpace("http://schemas.microsoft.com/mapi/id/{00062003-0000-0000-C000-000000000046}/");
    public static final NameSpace MAPI_ID_4 = new NameSpace("http://schemas.microsoft.com/mapi/id/{00062008-0000-0000-C000-000000000046}/");
    public static final NameSpace REPL      = new NameSpace("http://schemas.microsoft.com/repl/");
    public static final NameSpace XML       = new NameSpace("xml:");
    public static final NameSpace WM        = new NameSpace("WM");

    private NameSpace(String szNameSpace) {
        m_szNameSpace = szNameSpace;
    }

    public String getActualNameSpace() {
        return m_szNameSpace;
    }

    public String toString() {
        return m_szNameSpace;
    }
}
