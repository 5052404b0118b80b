package com.lorrono.pim.jndi;

import com.lorrono.pim.PimFolderItemsType;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimFolders;

/**
 * The global address book: the people and distribution groups below a base DN.<BR>
 */
public class JndiPimAddressBook implements PimFolder, PimAddressBook {

    private JndiPimContainer m_oContainer;

    private String m_szBaseDn;

    public JndiPimAddressBook(JndiPimContainer oContainer, String szBaseDn) {
        m_oContainer = oContainer;
        m_szBaseDn = szBaseDn;
    }

    /**
     * A new collection, with an empty filter, on every call.<BR>
     */
    public PimAddressEntryItems getAddressEntryItems() {
        return new JndiPimAddressEntryItems(m_oContainer, m_szBaseDn, null);
    }

    public String getID() {
        return m_szBaseDn;
    }

    public String getName() {
        return "Global Address Book";
    }

    public PimFolders getFolders() {
        return null;
    }

    public PimFolderItemsType getFolderItemsType() {
        return PimFolderItemsType.CONTACT_ITEMS;
    }

    public void update() {
    }

    public void delete() {
    }
}
