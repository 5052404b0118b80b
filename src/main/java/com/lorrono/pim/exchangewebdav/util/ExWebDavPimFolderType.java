/*
 * Looks up, over WebDAV, the URIs and display names of a mailbox's standard folders (inbox,
 * outbox, calendar, contacts, tasks, drafts, sent items, deleted items, journal, notes) and the
 * mail submission URI, and caches each answer in an instance field. Each full-name getter fills
 * its field once through getFullName, which sends a PROPFIND for one WebDavField property to the
 * session's root folder plus "/" plus mailbox. Each display-name getter first makes sure the
 * matching full name is cached, then asks that folder URI for its display name through
 * getDisplayName. The cache ignores the session passed on later calls, so every caller of one
 * instance gets what the first successful lookup returned. Any failure reaches the caller as an
 * ExWebDavPimException.
 */
package com.lorrono.pim.exchangewebdav.util;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;
import com.lorrono.pim.exchangewebdav.ExWebDavPimSession;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;

import java.util.Vector;

public class ExWebDavPimFolderType {

    /**
     * Folder path given to the valued constructor and returned by toString; it stays null with the
     * default constructor, and no lookup method reads it.
     */
    private String m_szFolderName;

    /**
     * Shared static instance that carries only a path string; its lookup caches fill like any
     * other instance's and are then seen by every user of this static.
     */
    public static ExWebDavPimFolderType ROOT_FOLDER =
        new ExWebDavPimFolderType("/exchange");

    public static ExWebDavPimFolderType PUBLIC_ROOT_FOLDER=
        new ExWebDavPimFolderType("/public");

    /**
     * Each of the following fields holds a null-means-unfetched cache for one folder; a full name
     * is the folder URI from getFullName, and a display name is what getDisplayName returned for
     * that URI.
     */
    private String m_szInboxDisplayName;

    private String m_szInboxFullName;

    private String m_szOutboxFullName;

    private String m_szOutboxDisplayName;

    private String m_szCalendarDisplayName;

    private String m_szCalendarFullName;

    private String m_szContactsDisplayName;

    private String m_szContactsFullName;

    private String m_szTasksFullName;

    private String m_szTasksDisplayName;

    private String m_szDraftsFullName;

    private String m_szDraftsDisplayName;

    private String m_szSentItemsFullName;

    private String m_szSentItemsDisplayName;

    private String m_szDeletedItemsFullName;

    private String m_szDeletedItemsDisplayName;

    private String m_szJournalFullName;

    private  String m_szJournalDisplayName;

    private String m_szNotesFullName;

    private  String m_szNotesDisplayName;

    /**
     * Cache for the mail submission URI; it is filled by getMailSubmissionURI through the same
     * mailbox-root PROPFIND and has no display-name counterpart.
     */
    private String m_szSendMsgName;

    /** Default Constructor
     **/
    public ExWebDavPimFolderType() {
    }

    /** Valued Constructor
     **/
    public ExWebDavPimFolderType(String folderName) {
        m_szFolderName = folderName;
    }


    /** Get the String version of the folder name.
     **/
    public String toString() {
        // Returns null for an instance built with the default constructor.
        return m_szFolderName;
    }

    /**
      * Returns the Inbox folder.
      **/
    public String getInboxFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {


        try {

            // Null is the only cache test, so a null answer from getFullName is not remembered and
            // the next call asks the server again.
            if (m_szInboxFullName == null) {
                m_szInboxFullName  = getFullName(pimSession,WebDavField.INBOX);
            }

            return m_szInboxFullName;

        } catch (Exception e) {
            // ExWebDavPimException from getFullName is caught here too and wrapped a second time.
            throw new ExWebDavPimException(e);
        }
    }

    /**
      * Returns the Inbox folder display name.
      **/
    public String getInboxDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {


        try {

            // The display name is read from the folder's own URI, so the full name must be known
            // first; this shares m_szInboxFullName with getInboxFullName, so either getter may run
            // first without a duplicate request.
            if (m_szInboxFullName == null) {
                m_szInboxFullName  = getFullName(pimSession,WebDavField.INBOX);
            }

            // The display name is cached on its own, so the first call can cost two PROPFINDs and
            // later calls cost none.
            if (m_szInboxDisplayName == null) {
                m_szInboxDisplayName  = getDisplayName(pimSession,
                                                       m_szInboxFullName);
            }

            return m_szInboxDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Outbox Folder name.
      **/
    public String getOutboxFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szOutboxFullName == null) {
                // Same lazy pattern as the inbox, with WebDavField.OUTBOX naming the property
                // requested from the mailbox root.
                m_szOutboxFullName  = getFullName(pimSession,WebDavField.OUTBOX);
            }

            return m_szOutboxFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Outbox Folder display name.
      **/
    public String getOutboxDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szOutboxFullName == null) {
                m_szOutboxFullName  = getFullName(pimSession,WebDavField.OUTBOX);
            }

            // Runs only after the outbox full name is set, because getDisplayName needs that URI
            // as its target.
            if (m_szOutboxDisplayName == null) {
                m_szOutboxDisplayName  = getDisplayName(pimSession,
                                                       m_szOutboxFullName);
            }

            return m_szOutboxDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Calendar Folder name.
      **/
    public String getCalendarFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szCalendarFullName == null) {
                // Calendar URI comes from the CALENDAR property of the mailbox root; a failed
                // request leaves the field null for a retry.
                m_szCalendarFullName = getFullName(pimSession,WebDavField.CALENDAR);
            }

            return m_szCalendarFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Calendar Folder display name.
      **/
    public String getCalendarDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szCalendarFullName == null) {
                m_szCalendarFullName  = getFullName(pimSession,WebDavField.CALENDAR);
            }

            if (m_szCalendarDisplayName == null) {
                m_szCalendarDisplayName  = getDisplayName(pimSession,
                                                       m_szCalendarFullName);
            }

            return m_szCalendarDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Contacts Folder name.
      **/
    public String getContactsFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szContactsFullName == null) {
                // The contacts URI is requested once per instance and shared with
                // getContactsDisplayName.
                m_szContactsFullName = getFullName(pimSession,WebDavField.CONTACTS);
            }

            return m_szContactsFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Contacts Folder display name.
      **/
    public String getContactsDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szContactsFullName == null) {
                m_szContactsFullName  = getFullName(pimSession,WebDavField.CONTACTS);
            }

            if (m_szContactsDisplayName == null) {
                m_szContactsDisplayName  = getDisplayName(pimSession,
                                                       m_szContactsFullName);
            }

            return m_szContactsDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Tasks Folder name.
      **/
    public String getTasksFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szTasksFullName == null) {
                // Tasks URI is taken from the TASKS property; both tasks getters read and fill the
                // same field.
                m_szTasksFullName = getFullName(pimSession,WebDavField.TASKS);
            }

            return m_szTasksFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Tasks Folder display name.
      **/
    public String getTasksDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szTasksFullName == null) {
                m_szTasksFullName  = getFullName(pimSession,WebDavField.TASKS);
            }

            if (m_szTasksDisplayName == null) {
                m_szTasksDisplayName  = getDisplayName(pimSession,
                                                       m_szTasksFullName);
            }

            return m_szTasksDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Drafts Folder name.
      **/
    public String getDraftsFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szDraftsFullName == null) {
                // Drafts lookup follows the same cache-then-PROPFIND steps as the other folders.
                m_szDraftsFullName = getFullName(pimSession,WebDavField.DRAFTS);
            }

            return m_szDraftsFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Drafts Folder display name.
      **/
    public String getDraftsDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szDraftsFullName == null) {
                m_szDraftsFullName  = getFullName(pimSession,WebDavField.DRAFTS);
            }

            if (m_szDraftsDisplayName == null) {
                m_szDraftsDisplayName  = getDisplayName(pimSession,
                                                       m_szDraftsFullName);
            }

            return m_szDraftsDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Sent Items Folder name.
      **/
    public String getSentItemsFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szSentItemsFullName == null) {
                // Sent items URI is read from the SENTITEMS property and kept for later
                // display-name lookups.
                m_szSentItemsFullName = getFullName(pimSession,WebDavField.SENTITEMS);
            }

            return m_szSentItemsFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Sent Items Folder display name.
      **/
    public String getSentItemsDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szSentItemsFullName == null) {
                m_szSentItemsFullName  = getFullName(pimSession,WebDavField.SENTITEMS);
            }

            if (m_szSentItemsDisplayName == null) {
                m_szSentItemsDisplayName  = getDisplayName(pimSession,
                                                       m_szSentItemsFullName);
            }

            return m_szSentItemsDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Deleted Items Folder name.
      **/
    public String getDeletedItemsFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szDeletedItemsFullName == null) {
                // Deleted items URI is fetched only while the field is still null.
                m_szDeletedItemsFullName =
                    getFullName(pimSession,WebDavField.DELETEDITEMS);
            }

            return m_szDeletedItemsFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Deleted Items Folder display name.
      **/
    public String getDeletedItemsDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szDeletedItemsFullName == null) {
                m_szDeletedItemsFullName  =
                    getFullName(pimSession,WebDavField.DELETEDITEMS);
            }

            if (m_szDeletedItemsDisplayName == null) {
                m_szDeletedItemsDisplayName  = getDisplayName(pimSession,
                                                       m_szDeletedItemsFullName);
            }

            return m_szDeletedItemsDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Journal Folder name.
      **/
    public String getJournalFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szJournalFullName == null) {
                // Journal URI comes from the JOURNAL property of the mailbox root.
                m_szJournalFullName = getFullName(pimSession,WebDavField.JOURNAL);
            }

            return m_szJournalFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Journal Folder display name.
      **/
    public String getJournalDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szJournalFullName == null) {
                m_szJournalFullName  = getFullName(pimSession,WebDavField.JOURNAL);
            }

            if (m_szJournalDisplayName == null) {
                m_szJournalDisplayName  = getDisplayName(pimSession,
                                                       m_szJournalFullName);
            }

            return m_szJournalDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Notes Folder name.
      **/
    public String getNotesFullName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szNotesFullName == null) {
                // Notes URI comes from the NOTES property; getNotesDisplayName reuses this field.
                m_szNotesFullName = getFullName(pimSession,WebDavField.NOTES);
            }

            return m_szNotesFullName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Notes Folder display name.
      **/
    public String getNotesDisplayName(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szNotesFullName == null) {
                m_szNotesFullName  = getFullName(pimSession,WebDavField.NOTES);
            }

            if (m_szNotesDisplayName == null) {
                m_szNotesDisplayName  = getDisplayName(pimSession,
                                                       m_szNotesFullName);
            }

            return m_szNotesDisplayName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the Mail Submission URI  Name.
      **/
    public String getMailSubmissionURI(ExWebDavPimSession pimSession)
        throws ExWebDavPimException {

        try {

            if (m_szSendMsgName == null) {
                // The submission URI is one more property of the mailbox root, so it goes through
                // getFullName with SENDMSG rather than a separate request type.
                m_szSendMsgName = getFullName(pimSession,WebDavField.SENDMSG);
            }

            return m_szSendMsgName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** geting Full Name Of The particular Folder.
      *
      **/
    public String getFullName(ExWebDavPimSession pimSession,
                              WebDavField webDavField)
        throws ExWebDavPimException {

        try {

            // Builds a PROPFIND body asking for exactly one property; createPropFindXml takes a
            // Vector of PropertyHolder entries.
            Vector prop = new Vector();
            prop.add( new PropertyHolder( webDavField ) );
            String xmlstring = WebDavHelper.createPropFindXml(prop);

            //IMPORTANT To note here,the primary URI to here
            //is the "rootfoldername" + "/" + "mailbox name"
            //The "/" is very important.

            HTTPResponse response = pimSession.
                getHttpConnector().
                    sendPropFind(pimSession.getRootFolderName() +
                                 "/" + pimSession.getUserInfo().getMailbox(),
                                 xmlstring);

            // Pulls that property's text from the response body; the result is the folder URI the
            // display-name getters pass to getDisplayName. This method does no caching, so each
            // call is a server round trip.
            String folderName = XMLUtilities.getValue(response.getText(),
                                          webDavField);

            return folderName;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }

    /** Get the display name of the folder at the given URI.
      **/
    public String getDisplayName(ExWebDavPimSession pimSession,String folderURI)
        throws ExWebDavPimException {

        try {

            // Asks the folder URI itself, rather than the mailbox root, for its DISPLAYNAME
            // property.
            Vector prop = new Vector();
            prop.add( new PropertyHolder( WebDavField.DISPLAYNAME ) );
            String xmlstring = WebDavHelper.createPropFindXml(prop);

            HTTPResponse response = pimSession.
                getHttpConnector().sendPropFind(folderURI,xmlstring);

            // The value is returned as XMLUtilities extracts it, with no further processing here.
            return XMLUtilities.getValue(response.getText(),WebDavField.DISPLAYNAME);

        } catch (Exception e) {

            throw new ExWebDavPimException(e);
        }
    }



}
