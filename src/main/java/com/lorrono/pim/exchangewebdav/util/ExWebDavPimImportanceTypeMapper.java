/*
 * Converts importance both ways through the type's string form; a string matching none of LOW,
 * NORMAL or HIGH, or null, gives null.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimImportanceType;

/**
 * Converts between PimImportanceType and Exchange's importance (0 low, 1 normal, 2 high).<BR>
 */
public class ExWebDavPimImportanceTypeMapper {

    private static PimImportanceType[] m_oTypes = {
        PimImportanceType.LOW, PimImportanceType.NORMAL, PimImportanceType.HIGH };

    public static String getType(PimImportanceType oPimImportanceType) {
        // A null type throws NullPointerException.
        return oPimImportanceType.toString();
    }

    public static PimImportanceType getType(String szValue) {
        for (int i = 0; i < m_oTypes.length; i++) {
            if (m_oTypes[i].toString().equals(szValue)) {
                return m_oTypes[i];
            }
        }
        return null;
    }
}
