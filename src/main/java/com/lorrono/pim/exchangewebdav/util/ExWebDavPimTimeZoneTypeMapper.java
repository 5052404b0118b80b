/*
 * Turns a time zone type into the string of its position in a fixed list; that position is the id.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimTimeZoneType;

import java.util.Arrays;
import java.util.List;

/**
 * Gives Exchange's numeric time zone id (CdoTimeZoneId) of a PimTimeZoneType.<BR>
 */
public class ExWebDavPimTimeZoneTypeMapper {

    /**
     * The time zones in the order of their ids, UTC being 0.<BR>
     */
    private static List m_oTypes = Arrays.asList(new PimTimeZoneType[] {
        PimTimeZoneType.UTC, PimTimeZoneType.GMT, PimTimeZoneType.LISBON, PimTimeZoneType.PARIS,
        PimTimeZoneType.BERLIN, PimTimeZoneType.EASTERN_EUROPE, PimTimeZoneType.PRAGUE, PimTimeZoneType.ATHENS,
        PimTimeZoneType.BRASILIA, PimTimeZoneType.ATLANTIC_CANADA, PimTimeZoneType.EASTERN, PimTimeZoneType.CENTRAL,
        PimTimeZoneType.MOUNTAIN, PimTimeZoneType.PACIFIC, PimTimeZoneType.ALASKA, PimTimeZoneType.HAWAII,
        PimTimeZoneType.MIDWAY_ISLAND, PimTimeZoneType.WELLINGTON, PimTimeZoneType.BRISBANE, PimTimeZoneType.ADELAIDE,
        PimTimeZoneType.TOKYO, PimTimeZoneType.HONGKONG, PimTimeZoneType.BANGKOK, PimTimeZoneType.BOMBAY,
        PimTimeZoneType.ABUDHABI, PimTimeZoneType.TEHRAN, PimTimeZoneType.BAGHDAD, PimTimeZoneType.ISRAEL,
        PimTimeZoneType.NEWFOUNDLAND, PimTimeZoneType.AZORES, PimTimeZoneType.MIDATLANTIC, PimTimeZoneType.MONROVIA,
        PimTimeZoneType.BUENOS_AIRES, PimTimeZoneType.CARACAS, PimTimeZoneType.INDIANA, PimTimeZoneType.BOGOTA,
        PimTimeZoneType.SASKATCHEWAN, PimTimeZoneType.MEXICO_CITY, PimTimeZoneType.ARIZONA, PimTimeZoneType.ENIWETOK,
        PimTimeZoneType.FIJI, PimTimeZoneType.MAGADAN, PimTimeZoneType.HOBART, PimTimeZoneType.GUAM,
        PimTimeZoneType.DARWIN, PimTimeZoneType.BEIJING, PimTimeZoneType.ALMATY, PimTimeZoneType.ISLAMABAD,
        PimTimeZoneType.KABUL, PimTimeZoneType.CAIRO, PimTimeZoneType.HARARE, PimTimeZoneType.MOSCOW
    });

    /**
     * indexOf compares with equals and returns the first match, so the order of the list fixes
     * every id: UTC gives "0", GMT "1" and PARIS "3". Inserting or removing an entry shifts the
     * ids of all later zones.
     */
    public static String getType(PimTimeZoneType oPimTimeZoneType) {
        // A type not in the list, or null, makes indexOf return -1, so the result is the string
        // "-1" rather than an exception.
        return String.valueOf(m_oTypes.indexOf(oPimTimeZoneType));
    }
}
