/*
 * Entry point for Exchange WebDAV. The caller fills in the user info, calls logon to open a
 * session, and then asks for folders or the current user, which are all delegated to that session.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimUserInfo;

/**
 * The Exchange WebDAV container: logs a user on to a mailbox through an
 * ExWebDavPimSession and hands out the session's folders.<BR>
 */
public class ExWebDavPimContainer implements PimContainer {

    /**
     * Created with the container, and addUserInfo hands back this same object each time. It must
     * be filled in before logon reads it.
     */
    private ExWebDavPimUserInfo m_oPimUserInfo = new ExWebDavPimUserInfo();

    /**
     * Null until logon succeeds and again after logoff. getCurrentUser and getFolder need it to be
     * set.
     */
    private ExWebDavPimSession m_oPimSession;

    public PimUserInfo addUserInfo() {
        return m_oPimUserInfo;
    }

    public void logon() throws ExWebDavPimException {
        // The session is stored only after its logon returns. If logon throws, any earlier session
        // stays in place.
        ExWebDavPimSession oPimSession = new ExWebDavPimSession(m_oPimUserInfo);
        oPimSession.logon();
        m_oPimSession = oPimSession;
    }

    public void logoff() {
        // Drops the session reference only. The next folder or user call needs a new logon.
        m_oPimSession = null;
    }

    public PimAddressEntryItem getCurrentUser() throws ExWebDavPimException {
        return m_oPimSession.getCurrentUser();
    }

    public PimFolder getFolder(PimFolderType oPimFolderType) throws ExWebDavPimException {
        // A null mailbox is passed on, so the session decides which mailbox it means.
        return getFolder(oPimFolderType, null);
    }

    /**
     * The session's folder of that type, or null for a type it has none of.<BR>
     */
    public PimFolder getFolder(PimFolderType oPimFolderType, String szMailbox) throws ExWebDavPimException {
        if (oPimFolderType == PimFolderType.INBOX) {
            return m_oPimSession.getInbox(szMailbox);
        } else if (oPimFolderType == PimFolderType.OUTBOX) {
            return m_oPimSession.getOutbox(szMailbox);
        } else if (oPimFolderType == PimFolderType.CALENDAR) {
            return m_oPimSession.getCalendar(szMailbox);
        } else if (oPimFolderType == PimFolderType.PERSONAL_ADDRESS_BOOK) {
            return m_oPimSession.getContact(szMailbox);
        } else if (oPimFolderType == PimFolderType.GLOBAL_ADDRESS_BOOK) {
            // The global address book is cast to PimFolder, because the session's return type for
            // it is not a folder type.
            return (PimFolder)m_oPimSession.getGlobalAddressBook(szMailbox);
        } else if (oPimFolderType == PimFolderType.TASKS) {
            return m_oPimSession.getTask(szMailbox);
        } else if (oPimFolderType == PimFolderType.PRIVATE_ROOT) {
            // The root folders ignore the mailbox argument.
            return m_oPimSession.getPrivateRootFolder();
        } else if (oPimFolderType == PimFolderType.PUBLIC_ROOT) {
            return m_oPimSession.getPublicRootFolder();
        }
        // Reached only for a type none of the branches match.
        return null;
    }
}
