/*
 * Names each setting a user info can hold as a fixed constant whose toString gives that name, so a
 * setting can be printed or looked up by its text.
 */
package com.lorrono.pim;

/**
 * The values a user info holds<BR>
 */
public final class PimUserInfoParameter {

    /**
     * Set once by the constructor and never changed afterwards; toString returns it as it is.
     */
    private String m_szType;

    public static final PimUserInfoParameter EXCHANGE_USERNAME = new PimUserInfoParameter("EXCHANGE_USERNAME");
    public static final PimUserInfoParameter EXCHANGE_PASSWORD = new PimUserInfoParameter("EXCHANGE_PASSWORD");
    public static final PimUserInfoParameter EXCHANGE_MAILBOX = new PimUserInfoParameter("EXCHANGE_MAILBOX");
    public static final PimUserInfoParameter EXCHANGE_WEBDAV_URL = new PimUserInfoParameter("EXCHANGE_WEBDAV_URL");
    public static final PimUserInfoParameter JNDI_LDAP_SERVER = new PimUserInfoParameter("JNDI_LDAP_SERVER");
    public static final PimUserInfoParameter JNDI_LDAP_PORT = new PimUserInfoParameter("JNDI_LDAP_PORT");
    public static final PimUserInfoParameter JNDI_LDAP_USERNAME = new PimUserInfoParameter("JNDI_LDAP_USERNAME");
    public static final PimUserInfoParameter JNDI_LDAP_PASSWORD = new PimUserInfoParameter("JNDI_LDAP_PASSWORD");
    public static final PimUserInfoParameter JNDI_LDAP_AB_BASE = new PimUserInfoParameter("JNDI_LDAP_AB_BASE");
    public static final PimUserInfoParameter JNDI_LDAP_TRY_ANONYMOUS_FALLBACK = new PimUserInfoParameter("JNDI_LDAP_TRY_ANONYMOUS_FALLBACK");
    public static final PimUserInfoParameter JNDI_LDAP_SERVER_TYPE = new PimUserInfoParameter("JNDI_LDAP_SERVER_TYPE");
    public static final PimUserInfoParameter DEBUG = new PimUserInfoParameter("DEBUG");

    /**
     * Private, so these twelve constants are the only instances and can be compared with ==.
     */
    private PimUserInfoParameter(String szType) {
        m_szType = szType;
    }

    /**
     * Gives the same text as the constant's own name, such as EXCHANGE_MAILBOX.
     */
    public String toString() {
        return m_szType;
    }
}
