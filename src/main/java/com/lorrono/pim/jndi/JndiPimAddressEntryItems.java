/*
 * Reads entries from the container's bound DirContext into a vector, sorts them by name and walks
 * them with an index. Each call to getCount or getFirstAddressEntryItem runs load, which replaces
 * the vector. A getCount between steps keeps the index, so the walk continues over the new list.
 * Filter and sort settings take effect only at the next load, so set them before counting or
 * starting.
 */
package com.lorrono.pim.jndi;

import com.lorrono.pim.PimSortType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * A list of directory entries, ordered by name: the people and groups below
 * a base DN that match the filter, or the members of a group. The directory
 * is read anew whenever the list is counted or started.<BR>
 */
public class JndiPimAddressEntryItems implements PimAddressEntryItems {

    private JndiPimContainer m_oContainer;

    private String m_szBaseDn;

    /**
     * When this is not null, the filter and base DN are not used: exactly these DNs are looked up,
     * with one read each.
     */
    private Vector m_vMemberDns;

    /**
     * This starts empty. Callers fill the object that getAddressEntryItemFilter returns, and load
     * reads its filter string on every call.
     */
    private JndiPimAddressEntryItemFilter m_oFilter = new JndiPimAddressEntryItemFilter();

    private boolean m_bDescending;

    /**
     * This is empty until the first load, so getNextAddressEntryItem returns null before any load.
     */
    private Vector m_vEntries = new Vector();

    private int m_iIndex;

    /**
     * The entries below the base DN, or, with member DNs, those entries.<BR>
     */
    public JndiPimAddressEntryItems(JndiPimContainer oContainer, String szBaseDn, Vector vMemberDns) {
        m_oContainer = oContainer;
        m_szBaseDn = szBaseDn;
        m_vMemberDns = vMemberDns;
    }

    public PimAddressEntryItemFilter getAddressEntryItemFilter() {
        return m_oFilter;
    }

    public void sort(PimSortType oPimSortType) {
        m_bDescending = (oPimSortType == PimSortType.DESCENDING);
    }

    public int getCount() throws PimException {
        load();
        return m_vEntries.size();
    }

    public PimAddressEntryItem getFirstAddressEntryItem() throws PimException {
        load();
        m_iIndex = 0;
        return getNextAddressEntryItem();
    }

    /**
     * null after the last entry.<BR>
     */
    public PimAddressEntryItem getNextAddressEntryItem() {
        return (m_iIndex < m_vEntries.size()) ? (PimAddressEntryItem)m_vEntries.elementAt(m_iIndex++) : null;
    }

    private void load() throws PimException {
        try {
            m_vEntries = new Vector();
            if (m_vMemberDns != null) {
                for (int i = 0; i < m_vMemberDns.size(); i++) {
                    String szDn = (String)m_vMemberDns.elementAt(i);
                    // A DN that no longer exists makes getAttributes throw, and that fails the
                    // whole load.
                    m_vEntries.add(new JndiPimAddressEntryItem(m_oContainer, szDn, m_oContainer.getContext().getAttributes(szDn)));
                }
            } else {
                String szFilter = m_oFilter.getFilterString();
                SearchControls oControls = new SearchControls();
                oControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
                // With a filter of (givenName=Jo*), the search filter becomes
                // (&(|(objectClass=person)(objectClass=group))(givenName=Jo*)); with an empty
                // filter, only the class condition remains.
                NamingEnumeration oResults = m_oContainer.getContext().search(m_szBaseDn,
                    "(&(|(objectClass=person)(objectClass=group))" + ((szFilter == null) ? "" : szFilter) + ")", oControls);
                try {
                    while (oResults.hasMore()) {
                        SearchResult oResult = (SearchResult)oResults.next();
                        m_vEntries.add(new JndiPimAddressEntryItem(m_oContainer, oResult.getNameInNamespace(), oResult.getAttributes()));
                    }
                } finally {
                    // Closing in finally releases the enumeration even when reading a result
                    // fails.
                    oResults.close();
                }
            }
            Collections.sort(m_vEntries, new Comparator() {
                public int compare(Object oFirst, Object oSecond) {
                    // Case is ignored, so "adams" sorts before "Baker"; descending order negates
                    // the result.
                    int iOrder = ((JndiPimAddressEntryItem)oFirst).getName().compareToIgnoreCase(((JndiPimAddressEntryItem)oSecond).getName());
                    return m_bDescending ? -iOrder : iOrder;
                }
            });
        } catch (NamingException e) {
            // Every directory failure here is reported as code 0 with the JNDI message.
            throw new PimException(0, e.toString());
        }
    }
}
