/*
 * Holds log-on values in a map keyed by PimUserInfoParameter; they are set one at a time and read
 * back through typed getters, and a missing key reads as null. Setting DEBUG also writes the
 * static DEBUG field, which every instance shares.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimServerType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.interfaces.PimUserInfo;

import java.util.HashMap;

/**
 * The values an Exchange session logs on with: the EXCHANGE_* values for
 * the mailbox and the JNDI_LDAP_* values for the directory.<BR>
 */
public class ExWebDavPimUserInfo implements PimUserInfo {

    /**
     * Whether the library prints what it sends and receives.<BR>
     */
    public static boolean DEBUG = false;

    private HashMap m_oValues = new HashMap();

    /**
     * DEBUG "true" turns the DEBUG flag on.<BR>
     */
    public void set(PimUserInfoParameter oParameter, String szValue) {
        m_oValues.put(oParameter, szValue);
        if (oParameter == PimUserInfoParameter.DEBUG) {
            // Only the exact string "true" turns the flag on. Any other value, null included,
            // turns it off for every instance, not just this one.
            DEBUG = "true".equals(szValue);
        }
    }

    public void set(PimUserInfoParameter oParameter, PimServerType oValue) {
        m_oValues.put(oParameter, oValue);
    }

    public Object getClone() {
        ExWebDavPimUserInfo oClone = new ExWebDavPimUserInfo();
        // HashMap.clone copies the map but not the values it holds. The static DEBUG flag is not
        // part of the copy.
        oClone.m_oValues = (HashMap)m_oValues.clone();
        return oClone;
    }

    public String getUserName() {
        return get(PimUserInfoParameter.EXCHANGE_USERNAME);
    }

    public String getPassword() {
        return get(PimUserInfoParameter.EXCHANGE_PASSWORD);
    }

    public String getMailbox() {
        return get(PimUserInfoParameter.EXCHANGE_MAILBOX);
    }

    public String getWebDavUrl() {
        return get(PimUserInfoParameter.EXCHANGE_WEBDAV_URL);
    }

    public String getJndiLdapServer() {
        return get(PimUserInfoParameter.JNDI_LDAP_SERVER);
    }

    public String getJndiLdapUserName() {
        return get(PimUserInfoParameter.JNDI_LDAP_USERNAME);
    }

    public String getJndiLdapPassword() {
        return get(PimUserInfoParameter.JNDI_LDAP_PASSWORD);
    }

    public String getJndiLdapPort() {
        return get(PimUserInfoParameter.JNDI_LDAP_PORT);
    }

    public String getJndiLdapABBaseDn() {
        return get(PimUserInfoParameter.JNDI_LDAP_AB_BASE);
    }

    /**
     * The cast suits values stored through the String overload; a PimServerType value read here
     * would throw ClassCastException.
     */
    private String get(PimUserInfoParameter oParameter) {
        return (String)m_oValues.get(oParameter);
    }
}
