/*
 * Base for folder listings. On each restart it builds a SEARCH request from the field list, the
 * filter's where string and the combined order, gives it to a new paging cache, and then reads
 * elements from that cache by index. getCount and getFirstElement both restart. getNextElement
 * only reads.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimMessageItemsCache;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRequestResponse;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * The items of a folder, listed through the cache with one search of the
 * given fields. The search is made anew from the filter and sort order as
 * they stand whenever the listing is (re)started or counted.<BR>
 */
public abstract class ExWebDavPimFolderItems extends ExWebDavPimItems {

    private ExWebDavPimFolder m_oPimFolder;

    /**
     * Each element must be a WebDavField. restart casts each one when building the select list.
     */
    private Vector m_vFields;

    private ExWebDavPimMessageItemFilter m_oFilter;

    /**
     * Holds at most one sort entry from setOrderBy. It starts empty, so only the filter's order
     * applies until sort is called.
     */
    private Vector m_vOrderBy = new Vector();

    /**
     * Null before the first restart. Replaced by a new cache, with a new search, on every getCount
     * or getFirstElement.
     */
    private ExWebDavPimMessageItemsCache m_oCache;

    public ExWebDavPimFolderItems(ExWebDavPimFolder oPimFolder, Vector vFields, ExWebDavPimMessageItemFilter oFilter) {
        super(oPimFolder.getPimSession());
        m_oPimFolder = oPimFolder;
        m_vFields = vFields;
        m_oFilter = oFilter;
    }

    public ExWebDavPimFolder getPimFolder() {
        return m_oPimFolder;
    }

    public ExWebDavPimMessageItemFilter getFilter() {
        return m_oFilter;
    }

    /**
     * Orders the items by the field first, ASC or DESC.<BR>
     */
    protected void setOrderBy(WebDavField oField, String szDirection) {
        // A new Vector replaces the old one, so a second sort call overrides the first instead of
        // adding a second key.
        m_vOrderBy = new Vector();
        m_vOrderBy.add(new PropertyHolder(oField, szDirection));
    }

    public int getCount() throws PimException {
        // Counting runs a fresh search and replaces the cache, so a listing in progress then reads
        // from that new search.
        return restart().getNumOfElements();
    }

    protected Element getFirstElement() throws PimException {
        // Restarts before reading, so changes to the filter or sort since the last listing take
        // effect.
        return restart().getElement(getFirstIndex());
    }

    /**
     * null after the last item.<BR>
     */
    protected Element getNextElement() throws PimException {
        // Returns null without searching if no listing has been started.
        return (m_oCache == null) ? null : m_oCache.getElement(getNextIndex());
    }

    private ExWebDavPimMessageItemsCache restart() throws PimException {
        Vector vSelect = new Vector();
        for (int i = 0; i < m_vFields.size(); i++) {
            vSelect.add(new PropertyHolder((WebDavField)m_vFields.elementAt(i)));
        }
        // A copy, so adding the filter's order does not change the stored sort. The explicit sort
        // comes first and so ranks above the filter's keys.
        Vector vOrderBy = new Vector(m_vOrderBy);
        vOrderBy.addAll(m_oFilter.getOrderBy());

        ExWebDavPimRequestResponse oAllItemsReqRes = new ExWebDavPimRequestResponse();
        // The search covers only this folder's full name. The last argument is passed as null.
        oAllItemsReqRes.setRequestXml(WebDavHelper.createSearchRequestXml(vSelect, m_oPimFolder.getFullFolderName(),
                                                                          m_oFilter.getWhereString(), vOrderBy, null));
        oAllItemsReqRes.setRequestMethod("SEARCH");
        oAllItemsReqRes.setRequestFolder(m_oPimFolder.getFullFolderName());
        // The cache reads each row from the RESPONSE element of the answer.
        oAllItemsReqRes.setResponseField(WebDavField.RESPONSE);

        m_oCache = new ExWebDavPimMessageItemsCache(getPimSession());
        m_oCache.setAllItemsReqRes(oAllItemsReqRes);
        // Rows are fetched in pages of the size getRequestPageSize returns, not all at once.
        m_oCache.setPageSize(getRequestPageSize());
        return m_oCache;
    }
}
