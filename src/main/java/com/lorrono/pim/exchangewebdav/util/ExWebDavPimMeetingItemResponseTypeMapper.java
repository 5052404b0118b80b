package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimMeetingItemResponseType;

/**
 * Gives Exchange's response status number of a PimMeetingItemResponseType.<BR>
 */
public class ExWebDavPimMeetingItemResponseTypeMapper {

    public static String getType(PimMeetingItemResponseType oPimMeetingItemResponseType) {
        return oPimMeetingItemResponseType.toString();
    }
}
