/*
 * Lists the subfolders of one Exchange WebDAV folder and wraps each one as a typed PimFolder. The
 * constructor only creates a message-items cache. On the first getCount or getFolder call,
 * initializeCache loads that cache with two requests: a PROPFIND for the visible count, and a
 * SEARCH that selects the cached fields of rows whose is-folder property equals true. It also sets
 * the page size. getFolder(int) reads one cached element and passes its display name, href and
 * folder class to getRespectivePimFolder, which picks the concrete folder class. The item and
 * navigation methods forward to the folder methods, using index methods inherited from
 * ExWebDavPimItems.
 */
package com.lorrono.pim.exchangewebdav;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.PimFolderItemsType;
import com.lorrono.pim.PimSortType;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFilterParam;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFolderCacheHelper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimMessageItemsCache;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRequestResponse;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.StringUtility;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimFolders;
import com.lorrono.pim.interfaces.PimItem;

import java.util.Vector;

import org.w3c.dom.Element;

public class ExWebDavPimFolders extends ExWebDavPimItems implements PimFolders {

    /**
     * Raw folder path as given to the constructor; spaces are escaped only when a request is
     * built, through getFolderName.
     */
    String m_szFolderName;

    private ExWebDavPimMessageItemsCache m_oCache;
    /**
     * Set only as the last step of a successful initializeCache, so a failed initialization leaves
     * it false and the next getCount or getFolder tries again.
     */
    private boolean      m_bIsInitializeCalled = false;

    public ExWebDavPimFolders(ExWebDavPimSession pimSession, String folderName) {
        super(pimSession);
        m_szFolderName = folderName;
        m_oCache = new ExWebDavPimMessageItemsCache(pimSession);
        //the cache is initialized on first use in getCount() or getFolder(int)
    }

    public ExWebDavPimMessageItemsCache getCache() { return m_oCache; }

    /**
     * Escapes only spaces, so "Sent Items" becomes "Sent%20Items" and every other character passes
     * unchanged. The result is used both as the request folder and as the FROM clause of the
     * search. A null folder name throws NullPointerException here, which callers see wrapped in
     * ExWebDavPimException.
     */
    private String getFolderName() {
        if (m_szFolderName.indexOf(" ") != -1)
            return StringUtility.replace(m_szFolderName, " ", "%20");
        return m_szFolderName;
    }

    /**
     * Public and not guarded by the flag, so calling it again replaces both requests and the page
     * size in the same cache object. Any failure, including one from building the XML, is wrapped
     * in ExWebDavPimException.
     */
    public void initializeCache() throws ExWebDavPimException {
        try {
            ExWebDavPimMessageItemsCache cache = getCache();

            //create the requestresponse for count from the specified folder
            ExWebDavPimRequestResponse countreqres = new ExWebDavPimRequestResponse();
            countreqres.setRequestXml(getCountXmlString());
            countreqres.setRequestMethod("PROPFIND");
            countreqres.setRequestFolder(getFolderName());
            countreqres.setResponseField(WebDavField.VISIBLECOUNT);
            cache.setCountReqRes(countreqres);

            //create the requestresponse for getting all items from the specified folder
            ExWebDavPimRequestResponse getAllItemsReqRes = new ExWebDavPimRequestResponse();
            getAllItemsReqRes.setRequestXml(getAllItemsXmlString());
            getAllItemsReqRes.setRequestMethod("SEARCH");
            getAllItemsReqRes.setRequestFolder(getFolderName());
            getAllItemsReqRes.setResponseField(WebDavField.RESPONSE);
            cache.setAllItemsReqRes(getAllItemsReqRes);

            // Page size comes from the inherited getRequestPageSize.
            cache.setPageSize(this.getRequestPageSize());

            m_bIsInitializeCalled = true;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    /**
     * Builds a PROPFIND body asking for the single VISIBLECOUNT property. initializeCache and the
     * uncached path of getCount both use it.
     */
    public String getCountXmlString() throws ExWebDavPimException {
        try {
            Vector countVector = new Vector();
            countVector.add(new PropertyHolder(WebDavField.VISIBLECOUNT));
            String xmlstring = WebDavHelper.createPropFindXml(countVector);
            return xmlstring;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    /**
     * The select list holds one PropertyHolder per field from getFieldsToCache, and FROM is the
     * escaped folder name. Order and limit are passed as null, so the search adds no ordering or
     * row limit of its own.
     */
    public String getAllItemsXmlString() throws ExWebDavPimException {
    	String xmlstring = null;
        try {
            Vector selectVector = new Vector();
            String fromString = getFolderName();
            String whereString = null;
            Vector orderVector = null;
            Vector limitVector = null;

            Vector fieldsVector = ExWebDavPimFolderCacheHelper.getFieldsToCache();
            for(int i=0; i < fieldsVector.size(); i++) {
            	// Each element must be a WebDavField; any other type throws ClassCastException,
            	// which is wrapped like every other failure here.
            	selectVector.add(new PropertyHolder((WebDavField)fieldsVector.elementAt(i)));
            }

            // The condition is the quoted namespaced is-folder property, then the EQUAL operator,
            // then the literal true, so only folder entries are selected.
            whereString = new StringBuffer().append("\"")
            .append(WebDavField.ISFOLDER.getActualNameSpaceWithProperty())
            .append("\"")
            .append(ExWebDavPimFilterParam.EQUAL)
            .append("true")
            .toString();

            xmlstring = WebDavHelper.createSearchRequestXml(selectVector, fromString, whereString, orderVector, limitVector);

            return xmlstring;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }


    /**
     * Returns the cached count unless the cache reports -1, in which case it sends a fresh
     * PROPFIND and parses VISIBLECOUNT from the reply. A missing or non-numeric value makes
     * Integer.parseInt throw NumberFormatException, wrapped in ExWebDavPimException.
     */
    public int getCount() throws ExWebDavPimException {
        try {
            if (!m_bIsInitializeCalled)
                initializeCache();

            int cacheCount = getCache().getNumOfElements();
            if (cacheCount != -1)
                return cacheCount;

            String xmlstring = getCountXmlString();

            // The live result is not stored in the cache, so each call repeats the request for as
            // long as the cache keeps returning -1.
            HTTPResponse response = getPimSession().getHttpConnector().sendPropFind(getFolderName(),xmlstring);

            String count = XMLUtilities.getValue(response.getText(), WebDavField.VISIBLECOUNT);
            return Integer.parseInt(count);
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    /**
     * Returns null when the cache has no element for the index, for example past the last folder.
     * Callers walking the list can stop on null.
     */
    public PimFolder getFolder(int itemNumber) throws ExWebDavPimException {
        try {
            if (!m_bIsInitializeCalled)
                initializeCache();

            Element element = getCache().getElement(itemNumber);
            if (element == null)
                return null;
            String folderName = XMLUtilities.getValue(element, WebDavField.DISPLAYNAME);
            String folderType = XMLUtilities.getValue(element, WebDavField.OUTLOOKFOLDERCLASS);
            String folderFullName = XMLUtilities.getValue(element, WebDavField.HREF);

            return getRespectivePimFolder(folderName, folderFullName, folderType);

        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    /**
    * getFolder by folder id. Not implemented in Exchange Web Dav.
    */
    public PimFolder getFolder(String id) throws ExWebDavPimException {
        try {
          return null;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    /**
    * addFolder methods. Not implemented.
    */
    public PimFolder addFolder() throws ExWebDavPimException {
        return addFolder("Unknown");
    }

    public PimFolder addFolder(String name) throws ExWebDavPimException {
        return addFolder(name, PimFolderItemsType.MAIL_ITEMS);
    }

    public PimFolder addFolder(String name, PimFolderItemsType pimFolderItemsType) throws ExWebDavPimException {
        try {
          return null;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    public void sort(PimSortType pimSortType) throws ExWebDavPimException {
    }

    public void delete() throws ExWebDavPimException {

    }

    /**
    * Implementation of PimItems interface
    */
    public PimItem getItem(int itemNumber) throws ExWebDavPimException { return getFolder(itemNumber); }
    public PimItem getItem(String id) throws ExWebDavPimException { return getFolder(id); }
    public PimItem addItem() throws ExWebDavPimException { return addFolder(); }

    /**
    * Navigation over the items
    */
    public PimItem getFirstItem() throws ExWebDavPimException {
        // The item navigation methods reuse the folder methods, so both share the same inherited
        // index position.
        return getFirstFolder();
    }
    public PimItem getNextItem() throws ExWebDavPimException {
        return getNextFolder();
    }
    public PimItem getLastItem() throws ExWebDavPimException { return getLastFolder(); }
    public PimItem getPreviousItem() throws ExWebDavPimException { return getPreviousFolder(); }

    /**
     * First matches the href against the session's well-known folder paths, in a fixed order where
     * the first match wins. Journal and Notes both map to ExWebDavPimGeneral. If no path matches,
     * it falls back to the folder class. A null href skips both checks and yields
     * ExWebDavPimGeneral.
     */
    public PimFolder getRespectivePimFolder(String folderName, String folderFullName, String folderType) throws ExWebDavPimException {
        try {
            if (folderFullName != null) {
                String tempFolderName = folderFullName;
                // Strips one trailing slash so ".../Inbox/" compares equal to ".../Inbox". Only
                // the comparison uses the trimmed value; the new folder still receives the href
                // exactly as read.
                if (tempFolderName.lastIndexOf("/") == (tempFolderName.length() - 1)) tempFolderName = tempFolderName.substring(0, (tempFolderName.length() - 1));
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getOutboxFullName(this.getPimSession()))) return new ExWebDavPimOutbox(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getSentItemsFullName(this.getPimSession()))) return new ExWebDavPimSent(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getDeletedItemsFullName(this.getPimSession()))) return new ExWebDavPimDeleted(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getDraftsFullName(this.getPimSession()))) return new ExWebDavPimDrafts(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getInboxFullName(this.getPimSession()))) return new ExWebDavPimInbox(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getCalendarFullName(this.getPimSession()))) return new ExWebDavPimCalendar(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getContactsFullName(this.getPimSession()))) return new ExWebDavPimPersonalAddressBook(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getJournalFullName(this.getPimSession()))) return new ExWebDavPimGeneral(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getNotesFullName(this.getPimSession()))) return new ExWebDavPimGeneral(this.getPimSession(), folderFullName, folderName);
                if (tempFolderName.equals(this.getPimSession().getPimFolderType().getTasksFullName(this.getPimSession()))) return new ExWebDavPimTask(this.getPimSession(), folderFullName, folderName);

                // A missing class or "IPF.Note" yields an inbox-type folder. Each remaining class
                // maps to its folder type.
                if (folderType == null) {
                    return new ExWebDavPimInbox(this.getPimSession(), folderFullName, folderName);
                } else if (folderType.equals("IPF.Note")) {
                    return new ExWebDavPimInbox(this.getPimSession(), folderFullName, folderName);
                } else if (folderType.equals("IPF.Appointment")) {
                    return new ExWebDavPimCalendar(this.getPimSession(), folderFullName, folderName);
                } else if (folderType.equals("IPF.Journal")) {
                    return new ExWebDavPimGeneral(this.getPimSession(), folderFullName, folderName);
                } else if (folderType.equals("IPF.StickyNote")) {
                    return new ExWebDavPimGeneral(this.getPimSession(), folderFullName, folderName);
                } else if (folderType.equals("IPF.Task")) {
                    return new ExWebDavPimTask(this.getPimSession(), folderFullName, folderName);
                } else if (folderType.equals("IPF.Contact")) {
                    return new ExWebDavPimPersonalAddressBook(this.getPimSession(), folderFullName, folderName);
                }
            }
        } catch (Exception e) { throw new ExWebDavPimException(e); }

        // Reached when the href is null or the class matches none of the listed values, e.g.
        // "IPF.StickyNote" returns General above, while an unlisted class also ends here as
        // General.
        return new ExWebDavPimGeneral(this.getPimSession(), folderFullName, folderName);
    }

    /**
    * getFolder by index. Use cache
    */
    public PimFolder getFirstFolder() throws ExWebDavPimException {
        try {
            // The index comes from the inherited index methods. Moving past either end gives
            // whatever getFolder returns for that index, which is null when the cache holds no
            // element there.
            return getFolder(this.getFirstIndex());
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }
    public PimFolder getNextFolder() throws ExWebDavPimException {
        try {
            return getFolder(this.getNextIndex());
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }
    public PimFolder getLastFolder() throws ExWebDavPimException {
        try {
            return getFolder(this.getLastIndex());
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }
    public PimFolder getPreviousFolder() throws ExWebDavPimException {
        try {
            return getFolder(this.getPreviousIndex());
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }
}
