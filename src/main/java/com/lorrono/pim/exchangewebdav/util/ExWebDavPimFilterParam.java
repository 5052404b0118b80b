package com.lorrono.pim.exchangewebdav.util;

/**
 * The comparison operators of a search condition. Each prints as its SQL
 * operator and writes its value quoted, or not, with any wildcards.<BR>
 */
public final class ExWebDavPimFilterParam {

    private String m_szOperator;

    private String m_szBefore;

    private String m_szAfter;

    public static final ExWebDavPimFilterParam EQUAL                   = new ExWebDavPimFilterParam("=", "'", "'");
    public static final ExWebDavPimFilterParam EQUAL_WITHOUT_QUOTES    = new ExWebDavPimFilterParam("=", "", "");
    public static final ExWebDavPimFilterParam NOTEQUAL_WITHOUT_QUOTES = new ExWebDavPimFilterParam("!=", "", "");
    public static final ExWebDavPimFilterParam LESSTHAN                = new ExWebDavPimFilterParam("<", "'", "'");
    public static final ExWebDavPimFilterParam GREATERTHAN             = new ExWebDavPimFilterParam(">", "'", "'");
    public static final ExWebDavPimFilterParam LIKE                    = new ExWebDavPimFilterParam("LIKE", "'%", "%'");
    public static final ExWebDavPimFilterParam BEGINSWITH              = new ExWebDavPimFilterParam("LIKE", "'", "%'");

    private ExWebDavPimFilterParam(String szOperator, String szBefore, String szAfter) {
        m_szOperator = szOperator;
        m_szBefore = szBefore;
        m_szAfter = szAfter;
    }

    /**
     * The value as the condition writes it, single quotes doubled.<BR>
     */
    public String getValue(String szValue) {
        return m_szBefore + StringUtility.replace(szValue, "'", "''") + m_szAfter;
    }

    public String toString() {
        return m_szOperator;
    }
}
