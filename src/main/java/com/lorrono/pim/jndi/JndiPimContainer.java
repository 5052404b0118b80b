/*
 * Holds one DirContext, opened by logon and closed by logoff, which the address book and entry
 * collections use for all directory reads. Logon settings come from the JndiPimUserInfo handed out
 * by addUserInfo, which must be filled before logon. bind turns those settings into a JNDI
 * environment.
 */
package com.lorrono.pim.jndi;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimUserInfo;

import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/**
 * The JNDI container: logs on to an LDAP directory (Active Directory) with a
 * simple bind, and hands out its global address book.<BR>
 */
public class JndiPimContainer implements PimContainer {

    /**
     * One object lasts for the container's lifetime, and every addUserInfo call returns it, so
     * values set through it stay.
     */
    private JndiPimUserInfo m_oPimUserInfo = new JndiPimUserInfo();

    private DirContext m_oContext;

    public PimUserInfo addUserInfo() {
        return m_oPimUserInfo;
    }

    /**
     * A refused password is code 62 (unless JNDI_LDAP_TRY_ANONYMOUS_FALLBACK
     * is "true" and an anonymous bind works), a server that cannot be reached 63.<BR>
     */
    public void logon() throws PimException {
        try {
            m_oContext = bind(m_oPimUserInfo.get(PimUserInfoParameter.JNDI_LDAP_USERNAME));
        } catch (AuthenticationException e) {
            if (!"true".equals(m_oPimUserInfo.get(PimUserInfoParameter.JNDI_LDAP_TRY_ANONYMOUS_FALLBACK))) {
                throw new PimException(62L);
            }
            try {
                m_oContext = bind(null);
            } catch (NamingException eAnonymous) {
                // A failed anonymous retry still reports 62, the code of the first refusal.
                throw new PimException(62L);
            }
        } catch (NamingException e) {
            throw new PimException(63L);
        }
    }

    private DirContext bind(String szUserName) throws NamingException {
        Hashtable oEnvironment = new Hashtable();
        oEnvironment.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        oEnvironment.put(Context.PROVIDER_URL, "ldap://" + m_oPimUserInfo.get(PimUserInfoParameter.JNDI_LDAP_SERVER)
                         + ":" + m_oPimUserInfo.get(PimUserInfoParameter.JNDI_LDAP_PORT));
        // "none" binds anonymously; the anonymous retry passes null and so sets no principal,
        // which getCurrentUser relies on.
        oEnvironment.put(Context.SECURITY_AUTHENTICATION, (szUserName == null) ? "none" : "simple");
        if (szUserName != null) {
            String szPassword = m_oPimUserInfo.get(PimUserInfoParameter.JNDI_LDAP_PASSWORD);
            if (szPassword == null || szPassword.length() == 0) {
                // a simple bind without a password would be an anonymous one
                throw new AuthenticationException();
            }
            oEnvironment.put(Context.SECURITY_PRINCIPAL, szUserName);
            oEnvironment.put(Context.SECURITY_CREDENTIALS, szPassword);
        }
        // The LDAP connection and the bind happen here, so a refused password or an unreachable
        // server surfaces as an exception from this call.
        return new InitialDirContext(oEnvironment);
    }

    public void logoff() throws PimException {
        try {
            // This requires a prior successful logon, since m_oContext is set only there; a close
            // failure is reported as 63.
            m_oContext.close();
        } catch (NamingException e) {
            throw new PimException(63L);
        }
    }

    public DirContext getContext() {
        return m_oContext;
    }

    /**
     * The entry of the bound user, or null after an anonymous bind.<BR>
     */
    public PimAddressEntryItem getCurrentUser() throws PimException {
        try {
            // The principal is read back from the context's environment: it is the DN passed as
            // JNDI_LDAP_USERNAME, or absent after an anonymous bind.
            String szUserName = (String)m_oContext.getEnvironment().get(Context.SECURITY_PRINCIPAL);
            return (szUserName == null) ? null : new JndiPimAddressEntryItem(this, szUserName, m_oContext.getAttributes(szUserName));
        } catch (NamingException e) {
            throw new PimException(0, e.toString());
        }
    }

    public PimFolder getFolder(PimFolderType oPimFolderType) {
        // Only the global address book is served, as a new object on each call over
        // JNDI_LDAP_AB_BASE; any other type gives null.
        return (oPimFolderType == PimFolderType.GLOBAL_ADDRESS_BOOK)
            ? new JndiPimAddressBook(this, m_oPimUserInfo.get(PimUserInfoParameter.JNDI_LDAP_AB_BASE)) : null;
    }

    public PimFolder getFolder(PimFolderType oPimFolderType, String szMailbox) {
        // The mailbox argument plays no part.
        return getFolder(oPimFolderType);
    }
}
