/*
 * Sort directions. ExWebDavPimAddressEntryItems.sort passes toString straight into the order-by of
 * the search.
 */
package com.lorrono.pim;

/**
 * The sort orders of a collection<BR>
 */
public final class PimSortType {

    private String m_szType;

    /**
     * The text is the keyword itself, ASC or DESC, not a word.
     */
    public static final PimSortType ASCENDING = new PimSortType("ASC");
    public static final PimSortType DESCENDING = new PimSortType("DESC");

    private PimSortType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
