package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimBusyStatusType;

/**
 * Gives Exchange's busy status (FREE, TENTATIVE, BUSY, OOF) of a PimBusyStatusType.<BR>
 */
public class ExWebDavPimBusyStatusTypeMapper {

    public static String getType(PimBusyStatusType oPimBusyStatusType) {
        return oPimBusyStatusType.toString();
    }
}
