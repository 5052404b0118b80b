/*
 * Lists a contacts folder. It searches the fields the address-entry cache keeps, plus the href and
 * file-as name, and wraps each row that comes back as a contact item.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimSortType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimAddressEntryItemCacheHelper;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * The contacts of a contacts folder, each an ExWebDavPimOldPersonalAddressEntryItem.<BR>
 */
public class ExWebDavPimAddressEntryItems extends ExWebDavPimFolderItems implements PimAddressEntryItems {

    /**
     * Built once when the class loads and shared by every instance. Any change to it affects all
     * later searches.
     */
    private static Vector m_vFields = new Vector(ExWebDavPimAddressEntryItemCacheHelper.getFieldsToCache());

    static {
        // HREF and FILEAS are added after the cached fields, so every row has a link and a sort
        // key.
        m_vFields.add(WebDavField.HREF);
        m_vFields.add(WebDavField.FILEAS);
    }

    public ExWebDavPimAddressEntryItems(ExWebDavPimFolder oPimFolder) throws ExWebDavPimException {
        // Each collection gets its own new filter, already limited to contacts, for callers to
        // narrow further.
        super(oPimFolder, m_vFields, new ExWebDavPimAddressEntryItemFilter());
    }

    public PimAddressEntryItemFilter getAddressEntryItemFilter() {
        return (PimAddressEntryItemFilter)getFilter();
    }

    /**
     * Orders the contacts by their file-as name.<BR>
     */
    public void sort(PimSortType oPimSortType) {
        // Replaces any earlier order. The file-as sort is placed ahead of any ordering the filter
        // contributes.
        setOrderBy(WebDavField.FILEAS, oPimSortType.toString());
    }

    public PimAddressEntryItem getFirstAddressEntryItem() throws PimException {
        return getAddressEntryItem(getFirstElement());
    }

    public PimAddressEntryItem getNextAddressEntryItem() throws PimException {
        return getAddressEntryItem(getNextElement());
    }

    private PimAddressEntryItem getAddressEntryItem(Element oElement) throws ExWebDavPimException {
        // A null element means the listing has ended, so the caller gets null instead of an item.
        return (oElement == null) ? null : new ExWebDavPimOldPersonalAddressEntryItem(getPimSession(), getPimFolder(), oElement);
    }
}
