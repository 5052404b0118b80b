/*
 * Represents one mailbox folder by its full path, display name and folder class string, bound to
 * the session that created it. The full path is the key value: getFolders opens the child-folder
 * collection under it. getFolderItemsType classifies the folder by comparing that path with the
 * session's well-known folder names, and falls back to the folder class string when none match.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimFolderItemsType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimFieldItems;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimFolders;
import com.lorrono.pim.interfaces.PimItems;

public class ExWebDavPimFolder implements PimFolder {

	private ExWebDavPimSession m_oPimSession;

	private String m_szFolderName;

	/**
	 * Display name returned by getName; separate from the full path held in m_szFolderName.
	 */
	private String m_szName;

	/**
	 * Folder class string such as IPF.Note; read only when the path matches none of the well-known
	 * folders.
	 */
	private String m_szFolderType;

	/**
	 * The parameters run path, folder type, display name, which differs from the field order;
	 * swapping the last two strings still compiles.
	 */
	public ExWebDavPimFolder(ExWebDavPimSession oPimSession, String szFolderName,
			String szFolderType, String szName) {
		m_oPimSession = oPimSession;
		m_szFolderName = szFolderName;
		m_szFolderType = szFolderType;
		m_szName = szName;
	}

	public ExWebDavPimSession getPimSession() {
		return m_oPimSession;
	}

	public void delete() throws ExWebDavPimException {
	}

	/**
	 * The hard-delete flag is ignored; both overloads end in the same call.
	 */
	public void delete(boolean bHardDelete) throws PimException {
		delete();
	}

	public String getID() throws ExWebDavPimException {
		try {
			return null;
		} catch (Exception oException) {
			throw new ExWebDavPimException(oException);
		}
	}

	public String getName() throws ExWebDavPimException {
		return m_szName;
	}

	public String getFullFolderName() throws ExWebDavPimException {
		try {
			return m_szFolderName;
		} catch (Exception oException) {
			throw new ExWebDavPimException(oException);
		}
	}

	public PimItems getItems() throws PimException {
		return null;
	}

	/**
	 * Child folders are looked up under this folder's full path in the same session.
	 */
	public PimFolders getFolders() throws ExWebDavPimException {
		try {
			return new ExWebDavPimFolders(getPimSession(), this.getFullFolderName());
		} catch (Exception oException) {
			throw new ExWebDavPimException(oException);
		}
	}

	/**
	 * Returns the first well-known folder whose session-derived full name equals the path, checked
	 * in the order outbox, sent, deleted, drafts, inbox, calendar, contacts, journal, notes,
	 * tasks; otherwise it maps the folder class. A null path or an unrecognised class gives
	 * GENERAL_ITEMS.
	 */
	public PimFolderItemsType getFolderItemsType() throws ExWebDavPimException {
		String szFolderName;

		try {
			if (this.m_szFolderName != null) {
				szFolderName = m_szFolderName;
				// Exactly one trailing slash is stripped, so "…/Inbox/" compares equal to
				// "…/Inbox"; a second trailing slash would remain, and that path would match no
				// well-known name.
				if (szFolderName.lastIndexOf("/") == szFolderName.length() - 1)
					szFolderName = szFolderName.substring(0, szFolderName.length() - 1);

				if (szFolderName.equals(getPimSession().getPimFolderType().getOutboxFullName(
						getPimSession()))) {
					return PimFolderItemsType.OUTBOX_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType()
						.getSentItemsFullName(getPimSession()))) {
					return PimFolderItemsType.SENT_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType()
						.getDeletedItemsFullName(getPimSession()))) {
					return PimFolderItemsType.DELETED_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType().getDraftsFullName(
						getPimSession()))) {
					return PimFolderItemsType.DRAFT_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType().getInboxFullName(
						getPimSession()))) {
					return PimFolderItemsType.INBOX_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType()
						.getCalendarFullName(getPimSession())))
					return PimFolderItemsType.APPOINTMNENT_ITEMS;
				else if (szFolderName.equals(getPimSession().getPimFolderType().getContactsFullName(
						getPimSession()))) {
					return PimFolderItemsType.CONTACT_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType().getJournalFullName(
						getPimSession()))) {
					return PimFolderItemsType.JOURNAL_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType().getNotesFullName(
						getPimSession()))) {
					return PimFolderItemsType.NOTE_ITEMS;
				} else if (szFolderName.equals(getPimSession().getPimFolderType().getTasksFullName(
						getPimSession()))) {
					return PimFolderItemsType.TASK_ITEMS;
				} else {
					// Fallback: a null class and IPF.Note both give INBOX_ITEMS; a class not
					// listed here falls through to GENERAL_ITEMS at the end.
					if (m_szFolderType == null)
						return PimFolderItemsType.INBOX_ITEMS;
					else if (m_szFolderType.equals("IPF.Note")) {
						return PimFolderItemsType.INBOX_ITEMS;
					} else if (m_szFolderType.equals("IPF.Appointment")) {
						return PimFolderItemsType.APPOINTMNENT_ITEMS;
					} else if (m_szFolderType.equals("IPF.Journal")) {
						return PimFolderItemsType.JOURNAL_ITEMS;
					} else if (m_szFolderType.equals("IPF.StickyNote")) {
						return PimFolderItemsType.NOTE_ITEMS;
					} else if (m_szFolderType.equals("IPF.Task")) {
						return PimFolderItemsType.TASK_ITEMS;
					} else if (m_szFolderType.equals("IPF.Contact")) {
						return PimFolderItemsType.CONTACT_ITEMS;
					}
				}
			}
		} catch (Exception oException) {
			// Any failure, including one from the session's folder-name lookups, is rethrown as
			// ExWebDavPimException.
			throw new ExWebDavPimException(oException);
		}
		return PimFolderItemsType.GENERAL_ITEMS;
	}

	public void update() throws ExWebDavPimException {
	}

	public PimFieldItems getFieldItems() throws ExWebDavPimException {
		try {
			return null;
		} catch (Exception oException) {
			throw new ExWebDavPimException(oException);
		}
	}

	// Returns the last path segment, ignoring a trailing slash.
	private String getFolderName(String szName) {
		int iStartPos;

		// For "a/b/c/", the last slash is at index 5, which equals length-1, so the string is cut
		// to "a/b/c"; the slash is then found at 3 and "c" is returned. With no slash the index is
		// -1, and the whole string comes back.
		iStartPos = szName.lastIndexOf("/");
		if (iStartPos == szName.length() - 1) {
			szName = szName.substring(0, szName.length() - 1);
			iStartPos = szName.lastIndexOf("/");
		}
		return szName.substring(iStartPos + 1, szName.length());
	}

}
