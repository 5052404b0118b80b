package com.lorrono.pim.exchangewebdav;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimFactory;
import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimServerType;
import com.lorrono.pim.PimTimeZoneType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavHttpConnector;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFolderType;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimTimeZoneGMTTypeMapper;
import com.lorrono.pim.exchangewebdav.util.xml.DocumentFactory;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimSession;
import com.lorrono.pim.interfaces.PimUserInfo;

import java.util.Date;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//=============================================================================
//
//  Implementation
//
//=============================================================================
/**
 *
 *  Exchange server module.<BR>
 *
 *
 */
public class ExWebDavPimSession implements PimSession {

    //=========================================================================
    //	Member Variables
    //=========================================================================

    /**
     *  The user info of the user.<BR>
     */
    private ExWebDavPimUserInfo m_oPimUserInfo;

    /**
     * The HttpConnector Object required to send a request.<BR>
     */
    private ExWebDavHttpConnector m_oHttpConnector;

    /**
     * Timezone details.<BR>
     */
    private PimTimeZoneType m_oPimTimeZoneType;

    /**
     * Whether the address book is served over LDAP.<BR>
     */
    private boolean isItLdapConnection = false;

    /**
     * The LDAP Address Book linked to the user logged in.<BR>
     */
    private PimAddressBook m_oLdapPimAddressBook;

    /**
     * Folder names of the user's mailbox.<BR>
     */
    private ExWebDavPimFolderType m_oPimFolderType;

    /**
     * Whether the timezone was set by the user.<BR>
     */
    private boolean m_bWasTimeZoneTypeSet = false;

    /**
     * This holds the LDAP entry of the logged-in user. It stays null until getLdapAddressBook
     * succeeds.
     */
    private PimAddressEntryItem m_oPimAddressEntryItem;

    /**
     *  Previous time we made an LDAP connection test.<BR>
     */
    private long m_lPreviousTimeLdapConnectionTestWasMade = 0;

    //=========================================================================
    //	Constructors (sorted by arguments)
    //=========================================================================

    /**
     * Creates a session for the given user info.<BR>
     */
    public ExWebDavPimSession(ExWebDavPimUserInfo oPimUserInfo) {

        // clone the user info to protect the value passed into us
        //
        m_oPimUserInfo = (ExWebDavPimUserInfo)oPimUserInfo.getClone();

        // get local timezone from its short daylight-time display name
        //
        m_oPimTimeZoneType = ExWebDavPimTimeZoneGMTTypeMapper.getType(TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT));
        // The mapper is keyed by the short daylight-time display name, and that name is used even
        // when daylight time is not in effect. An unmapped name falls back to ARIZONA. This
        // default does not set m_bWasTimeZoneTypeSet, so isTimeZoneSetByUser stays false.
        if (m_oPimTimeZoneType == null) {

            m_oPimTimeZoneType = PimTimeZoneType.ARIZONA;

        }

    }

    //=========================================================================
    //	Methods (sorted by function)
    //=========================================================================

    //-------------------------------------------------------------------------
    //	Public
    //-------------------------------------------------------------------------

    /**
     *
     * @return ExWebDavPimFolderType
     * @throws ExWebDavPimException
     */
    public ExWebDavPimFolderType getPimFolderType() throws ExWebDavPimException {

        // This returns null until logon has run. Every folder getter below depends on it, and that
        // null surfaces as a wrapped ExWebDavPimException.
        return m_oPimFolderType;

    }

    /**
     *  Logon to Server<BR>
     */
    public void logon() throws ExWebDavPimException {

        // get FolderType
        //
        m_oPimFolderType = new ExWebDavPimFolderType();

        // create http connector
        //
        m_oHttpConnector = new ExWebDavHttpConnector();

        // connect to exchange server as user
        //
        m_oHttpConnector.logon(this);

        // get root folder
        //
        getRootFolder();

        if (ExWebDavPimUserInfo.DEBUG) {
            System.out.println("Logged into webdav connection");
        }

        // get LDAP address book - fail if we have no LDAP server
        //
        String ldapServer = m_oPimUserInfo.getJndiLdapServer();
        if (ldapServer != null) {

            // isItLdapConnection is set only after the LDAP book is obtained. If
            // getLdapAddressBook throws, the flag stays false and the exception leaves logon.
            m_oLdapPimAddressBook = getLdapAddressBook();
            isItLdapConnection = true;

        } else {

            // This is reached after the WebDAV logon and root-folder check have already succeeded.
            // The connector and folder type stay set even though logon fails.
            throw new ExWebDavPimException(6L);

        }

    }

    /**
     *
     * [@sd PimSession.setTimeZone]
     */
    public void setTimeZone(PimTimeZoneType oPimTimeZoneType) {

        // set timezone for this session
        m_oPimTimeZoneType = oPimTimeZoneType;

        // remember this was set
        m_bWasTimeZoneTypeSet = true;

    }

    /**
     *
     * [@sd PimSession.getTimeZone]
     */
    public PimTimeZoneType getTimeZone() {

        // just return our timezone
        return m_oPimTimeZoneType;

    }

    /**
     *
     *   returns the HttpConnector handler.<BR>
     */
    public ExWebDavHttpConnector getHttpConnector(){
        return this.m_oHttpConnector;
    }

    /**
     *   Gets the root folder information.<BR>
     */
    public void getRootFolder() throws ExWebDavPimException {

        // Every failure here is wrapped by the catch below, including the code-46 exception raised
        // for a missing msgfolderroot. Callers therefore see a wrapped exception rather than code
        // 46 directly.
        try {
            // get xml document
            //
            Document            oDocument       = DocumentFactory.createDOMDocument();

            // creation of DOM with associated namespaces
            //
            Element oRootElement         = oDocument.createElement("DAV:propfind");
            // The prefix "rootfolder" is bound to the httpmail namespace and "DAV" to "DAV:". The
            // element names below rely on these bindings, so a prefix and its xmlns attribute must
            // change together.
            oRootElement.setAttribute("xmlns:rootfolder", "urn:schemas:httpmail:"); // first namespace created here
            oRootElement.setAttribute("xmlns:DAV", "DAV:");

            Element oDavElement         = oDocument.createElement("DAV:prop");// second => DAV

            Element oRootFolderElement  = oDocument.createElement("rootfolder:msgfolderroot");//first => httpmail
            oDavElement.appendChild(oRootFolderElement);
            oRootElement.appendChild(oDavElement);
            // end of DOM creation

            String xmlString = XMLUtilities.toXMLStringNS(oRootElement);
            // m_oHttpConnector is created only in logon, so this call requires logon to have run
            // first. The request targets "/exchange/" followed by the mailbox, e.g.
            // "/exchange/jsmith" for mailbox "jsmith".
            HTTPResponse oResponse = m_oHttpConnector.sendRequest("PROPFIND", "/exchange/"+this.m_oPimUserInfo.getMailbox(), xmlString);
            if (ExWebDavPimUserInfo.DEBUG) {
                System.out.println(" getRootFolder() MailBox value sent ="+"/exchange/"+this.m_oPimUserInfo.getMailbox() );
                System.out.println(" getRootFolder() xmlString sent     ="+xmlString );
                System.out.println(" getRootFolder() Response got       ="+oResponse.getText() );

            }
            // Now the response has to be parsed : need to get the root message folder
            //
            if (XMLUtilities.getValue(oResponse.getText() ,"urn:schemas:httpmail:","msgfolderroot") == ""){

                //we could not get the root folder here
                throw new ExWebDavPimException(46L);
            }

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }
     }

    /**
     * Gets the root folder name for the ExchangeServer.<BR>
     */
    public String getRootFolderName() {
        return ExWebDavPimFolderType.ROOT_FOLDER.toString();
    }

    /**
     * Gets the public root folder name for the ExchangeServer.<BR>
     */
    public String getPublicRootFolderName(){
        return ExWebDavPimFolderType.PUBLIC_ROOT_FOLDER.toString();
    }

    /**
     * Gets the user information, such as user name, password, etc.<BR>
     */
    public ExWebDavPimUserInfo getUserInfo() {
        return (this.m_oPimUserInfo);
    }

    /**
     * Gets the mailbox.<BR>
     * Get the mailbox associated with the exchange server.<BR>
     */
    public String getUserMailbox() {
        return getUserInfo().getMailbox();
    }

    /**
     *
     *   Gets the contact folder associated with the user in the mailbox .<BR>
     */
    public ExWebDavPimPersonalAddressBook getContact(String mailBoxName) throws ExWebDavPimException {
        try {
            //if we need to get another address book, such as a public folder...
            //
            if (mailBoxName == null) {//if the user wants the contacts from his mailbox
                mailBoxName = getUserMailbox();
            }else{
                //we currently do nothing with the mailboxName.
            }
            // Folder paths come from the session's folder type, not from mailBoxName. A null
            // mailBoxName is only replaced with the user's own mailbox.
            return new ExWebDavPimPersonalAddressBook(this, getPimFolderType().getContactsFullName(this),getPimFolderType().getContactsDisplayName(this));

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }

    }

    /**
     *
     *   Gets the calendar folder associated with the user in the mailbox .<BR>
     */
    public ExWebDavPimCalendar getCalendar(String mailBoxName) throws ExWebDavPimException {

        try {

            if (mailBoxName == null) {//if the user wants the calendar from his mailbox
                mailBoxName = getUserMailbox();
            }else{
                //we currently do nothing with the mailboxName.
            }

            return new ExWebDavPimCalendar(this, getPimFolderType().getCalendarFullName(this),getPimFolderType().getCalendarDisplayName(this));

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }


   }

    /**
     *
     *   Gets the inbox folder associated with the user in the mailbox .<BR>
     */
    public ExWebDavPimInbox getInbox(String mailBoxName) throws ExWebDavPimException {

        try {

            if (mailBoxName == null) {//if the user wants the inbox from his mailbox
                mailBoxName = getUserMailbox();
            }else{
                //we currently do nothing with the mailboxName.
            }
            return new ExWebDavPimInbox(this, getPimFolderType().getInboxFullName(this),getPimFolderType().getInboxDisplayName(this));

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }

    }

    /**
     *
     *   Gets the outbox folder associated with the user in the mailbox .<BR>
     */
    public ExWebDavPimOutbox getOutbox(String mailBoxName) throws ExWebDavPimException {
        try {

            if (mailBoxName == null) {//if the user wants the outbox from his mailbox
                mailBoxName = getUserMailbox();
            }else{
                //we currently do nothing with the mailboxName.
            }
            return new ExWebDavPimOutbox(this, getPimFolderType().getOutboxFullName(this),getPimFolderType().getOutboxDisplayName(this));

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }

    }

    /**
     *  Logs into LDAP through JNDI and returns its global address book.<BR>
     */
    public PimAddressBook getLdapAddressBook() throws ExWebDavPimException {

        try {

            PimContainer    oPimContainer
                                = PimFactory.getContainer(PimContainerType.JNDI);

            PimUserInfo     oPimUserInfo
                                = oPimContainer.addUserInfo();

            oPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_SERVER, m_oPimUserInfo.getJndiLdapServer());
            oPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_USERNAME, m_oPimUserInfo.getJndiLdapUserName());
            oPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_PASSWORD, m_oPimUserInfo.getJndiLdapPassword());
            oPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_PORT, m_oPimUserInfo.getJndiLdapPort());
            oPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_AB_BASE, m_oPimUserInfo.getJndiLdapABBaseDn());
            oPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_TRY_ANONYMOUS_FALLBACK, "false");

            oPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_SERVER_TYPE, PimServerType.EXCHANGE);

            // The debug flag is passed as the string "true" or "false".
            oPimUserInfo.set(PimUserInfoParameter.DEBUG, new Boolean(ExWebDavPimUserInfo.DEBUG).toString());


            oPimContainer.logon();

            // The current user is captured as a side effect of each LDAP logon. A rebuild in
            // getGlobalAddressBook replaces it, and getCurrentUser returns this value.
            m_oPimAddressEntryItem = oPimContainer.getCurrentUser();

            if (ExWebDavPimUserInfo.DEBUG) {
                System.out.println("Logged into LDAP with JNDI");
            }

            return (PimAddressBook)oPimContainer.getFolder(PimFolderType.GLOBAL_ADDRESS_BOOK);

        } catch (PimException e) {

            // PimException codes are passed through unchanged as ExWebDavPimException codes. Any
            // other failure is wrapped whole.
            long error = e.getCode();// Faire le mapping entre les 2 exceptions ...
            throw new ExWebDavPimException(error);

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }

    }

    /**
     *  Gets the global address book.<BR>
     */
    public PimAddressBook getGlobalAddressBook(String mailBoxName) throws ExWebDavPimException {

        // if the Address Book uses LDAP, it is not a problem
        // otherwise we can use the global address book
        //
        try {

            // isItLdapConnection is set only by a successful logon. On that path the book is
            // normally already built, and the null check covers the first use otherwise.
            if (isItLdapConnection) {

                // create the first connection to ldap if we need to
                //
                if (m_oLdapPimAddressBook == null) {

                    m_oLdapPimAddressBook = getLdapAddressBook();

                } else {

                    // The LDAP connection is probed at most once every 120000 ms (two minutes).
                    // The timestamp starts at 0, so the first call after logon always probes. For
                    // example, with a probe at t, calls at t+60000 return the cached book
                    // untested, and a call at t+130000 probes again.
                    long lDateNow               = (new Date()).getTime();
                    long lTimeBetweenTests      = 120000;
                    long lDiffFromPreviousTest  = lDateNow - m_lPreviousTimeLdapConnectionTestWasMade;


                    if (lDiffFromPreviousTest >= lTimeBetweenTests) {

                        // The timestamp is stored before the probe runs. If the rebuild in the
                        // catch below throws, the outer catch wraps it for the caller and the old
                        // book is kept. The next probe then waits a full interval.
                        m_lPreviousTimeLdapConnectionTestWasMade = lDateNow;

                        // test the connection
                        //
                        try {

                            // The probe is a small filtered search (first name "A", wrapped in
                            // OPEN/CLOSE operands). Any exception from building or running it
                            // counts as a dead connection and triggers a rebuild.
                            PimAddressEntryItems oPimAddressEntryItems
                                                = m_oLdapPimAddressBook.getAddressEntryItems();

                            PimAddressEntryItemFilter oPimAddressEntryItemFilter
                                                = oPimAddressEntryItems.getAddressEntryItemFilter();

                            oPimAddressEntryItemFilter.setOperand(PimFilterOperandType.OPEN);
                            oPimAddressEntryItemFilter.setFirstName("A");
                            oPimAddressEntryItemFilter.setOperand(PimFilterOperandType.CLOSE);

                            // should throw an exception if there is a failure...
                            //
                            oPimAddressEntryItems.getFirstAddressEntryItem();

                        } catch (Exception e) {

                            // recreate the connection
                            //
                            m_oLdapPimAddressBook = getLdapAddressBook();

                            // what should we do if we fail to recreate???
                            //

                        }

                    }

                }

                // The same instance is returned until a failed probe replaces it.
                return m_oLdapPimAddressBook;

            } else {

                // if no LDAP, we can use the global address book...
                //
                return new ExWebDavPimGlobalAddressBook(this,"","");

            }

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }

    }

    /**
     *  Gets the task folder associated with the user in the mailbox.<BR>
     */
    public PimFolder getTask(String mailBoxName) throws ExWebDavPimException {

        try {

            if (mailBoxName == null) {//if the user wants the tasks from his mailbox
                mailBoxName = getUserMailbox();
            }else{
                //we currently do nothing with the mailboxName.
            }

            return new ExWebDavPimTask(this, getPimFolderType().getTasksFullName(this), getPimFolderType().getTasksDisplayName(this));

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }

    }

    /**
     *
     * Gets the private root folder - returns anExWebDavPimFolder with the root name set.<BR>
     */
    public PimFolder getPrivateRootFolder() {

        // The private root path is the root folder name, "/", then the mailbox. For example, a
        // root "R" and mailbox "jsmith" give "R/jsmith".
        return new ExWebDavPimFolder(
                this,
                getRootFolderName() + "/" + getUserMailbox(),
                "Root",
                "");

    }

    /**
     *
     * Gets the public root folder - returns anExWebDavPimFolder with the root name set.<BR>
     */
    public PimFolder getPublicRootFolder(){
        return new ExWebDavPimFolder(
                this,
                ExWebDavPimFolderType.PUBLIC_ROOT_FOLDER.toString(),
                "PublicRoot",
                "");
    }

    /**
     * [@sd PimSession.isTimeZoneSetByUser]
     */
    public boolean isTimeZoneSetByUser() {

        // This is true only after setTimeZone. The constructor default and setTimeZoneInternal
        // leave it false.
        return (m_bWasTimeZoneTypeSet);

    }

    /**
     * [@sd PimSession.setTimeZoneInternal]
     */
    public void setTimeZoneInternal(PimTimeZoneType oPimTimeZoneType) {

        // Set the timezone without affecting the m_bWasTimeZoneTypeSet flag
        //
        m_oPimTimeZoneType = oPimTimeZoneType;

    }

    //-------------------------------------------------------------------------
    //	Helpers
    //-------------------------------------------------------------------------

    /**
     *  [@sd PimSession.getCurrentUser]
     */
    public PimAddressEntryItem getCurrentUser() throws ExWebDavPimException {

        try {

            // This returns null when LDAP was not set up or its logon did not yield a current
            // user.
            if (    isItLdapConnection
                    && (m_oPimAddressEntryItem != null)
                    ) {

                return m_oPimAddressEntryItem;
            }

            return null;

        } catch (Exception e) {

            throw new ExWebDavPimException(e);

        }

    }

}
