/*
 * Three importance levels whose text is a single digit rather than a word.
 */
package com.lorrono.pim;

/**
 * The importance of a message, as Exchange numbers it<BR>
 */
public final class PimImportanceType {

    private String m_szType;

    /**
     * The digits rise with importance: LOW is 0, NORMAL is 1, HIGH is 2.
     */
    public static final PimImportanceType LOW = new PimImportanceType("0");
    public static final PimImportanceType NORMAL = new PimImportanceType("1");
    public static final PimImportanceType HIGH = new PimImportanceType("2");

    private PimImportanceType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
