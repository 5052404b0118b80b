/*
 * Named time zones as fixed instances. Each one's text is a tz-database id usable with
 * java.util.TimeZone. Several constants are named after a city or region other than the zone they
 * stand for.
 */
package com.lorrono.pim;

/**
 * The time zones of a session, each named by its Java time zone id<BR>
 */
public final class PimTimeZoneType {

    /**
     * Holds an IANA id. If an id is unknown to the JVM, TimeZone.getTimeZone falls back to GMT
     * without any error.
     */
    private String m_szType;

    /**
     * UTC is the only fixed-offset zone here that never changes for daylight saving.
     */
    public static final PimTimeZoneType UTC = new PimTimeZoneType("UTC");
    /**
     * GMT maps to Europe/London, which moves to summer time. It is zero offset only in winter,
     * unlike UTC.
     */
    public static final PimTimeZoneType GMT = new PimTimeZoneType("Europe/London");
    public static final PimTimeZoneType LISBON = new PimTimeZoneType("Europe/Lisbon");
    public static final PimTimeZoneType PARIS = new PimTimeZoneType("Europe/Paris");
    public static final PimTimeZoneType BERLIN = new PimTimeZoneType("Europe/Berlin");
    /**
     * EASTERN_EUROPE is represented by the Bucharest zone.
     */
    public static final PimTimeZoneType EASTERN_EUROPE = new PimTimeZoneType("Europe/Bucharest");
    public static final PimTimeZoneType PRAGUE = new PimTimeZoneType("Europe/Prague");
    public static final PimTimeZoneType ATHENS = new PimTimeZoneType("Europe/Athens");
    /**
     * BRASILIA uses the Sao Paulo zone.
     */
    public static final PimTimeZoneType BRASILIA = new PimTimeZoneType("America/Sao_Paulo");
    public static final PimTimeZoneType ATLANTIC_CANADA = new PimTimeZoneType("America/Halifax");
    public static final PimTimeZoneType EASTERN = new PimTimeZoneType("America/New_York");
    public static final PimTimeZoneType CENTRAL = new PimTimeZoneType("America/Chicago");
    public static final PimTimeZoneType MOUNTAIN = new PimTimeZoneType("America/Denver");
    public static final PimTimeZoneType PACIFIC = new PimTimeZoneType("America/Los_Angeles");
    public static final PimTimeZoneType ALASKA = new PimTimeZoneType("America/Anchorage");
    public static final PimTimeZoneType HAWAII = new PimTimeZoneType("Pacific/Honolulu");
    public static final PimTimeZoneType MIDWAY_ISLAND = new PimTimeZoneType("Pacific/Midway");
    public static final PimTimeZoneType WELLINGTON = new PimTimeZoneType("Pacific/Auckland");
    public static final PimTimeZoneType BRISBANE = new PimTimeZoneType("Australia/Brisbane");
    public static final PimTimeZoneType ADELAIDE = new PimTimeZoneType("Australia/Adelaide");
    public static final PimTimeZoneType TOKYO = new PimTimeZoneType("Asia/Tokyo");
    public static final PimTimeZoneType HONGKONG = new PimTimeZoneType("Asia/Hong_Kong");
    public static final PimTimeZoneType BANGKOK = new PimTimeZoneType("Asia/Bangkok");
    /**
     * BOMBAY uses the Asia/Kolkata id, five and a half hours ahead of UTC.
     */
    public static final PimTimeZoneType BOMBAY = new PimTimeZoneType("Asia/Kolkata");
    public static final PimTimeZoneType ABUDHABI = new PimTimeZoneType("Asia/Dubai");
    /**
     * TEHRAN and KABUL have half-hour offsets, and so do NEWFOUNDLAND, ADELAIDE and DARWIN.
     */
    public static final PimTimeZoneType TEHRAN = new PimTimeZoneType("Asia/Tehran");
    public static final PimTimeZoneType BAGHDAD = new PimTimeZoneType("Asia/Baghdad");
    public static final PimTimeZoneType ISRAEL = new PimTimeZoneType("Asia/Jerusalem");
    /**
     * St Johns is three and a half hours behind UTC in winter.
     */
    public static final PimTimeZoneType NEWFOUNDLAND = new PimTimeZoneType("America/St_Johns");
    public static final PimTimeZoneType AZORES = new PimTimeZoneType("Atlantic/Azores");
    /**
     * MIDATLANTIC is represented by the South Georgia zone, two hours behind UTC.
     */
    public static final PimTimeZoneType MIDATLANTIC = new PimTimeZoneType("Atlantic/South_Georgia");
    public static final PimTimeZoneType MONROVIA = new PimTimeZoneType("Africa/Monrovia");
    public static final PimTimeZoneType BUENOS_AIRES = new PimTimeZoneType("America/Argentina/Buenos_Aires");
    public static final PimTimeZoneType CARACAS = new PimTimeZoneType("America/Caracas");
    /**
     * INDIANA uses the Indianapolis zone.
     */
    public static final PimTimeZoneType INDIANA = new PimTimeZoneType("America/Indiana/Indianapolis");
    public static final PimTimeZoneType BOGOTA = new PimTimeZoneType("America/Bogota");
    /**
     * SASKATCHEWAN maps to Regina and ARIZONA to Phoenix. Both stay on standard time all year,
     * unlike CENTRAL and MOUNTAIN.
     */
    public static final PimTimeZoneType SASKATCHEWAN = new PimTimeZoneType("America/Regina");
    public static final PimTimeZoneType MEXICO_CITY = new PimTimeZoneType("America/Mexico_City");
    public static final PimTimeZoneType ARIZONA = new PimTimeZoneType("America/Phoenix");
    /**
     * ENIWETOK is represented by the Kwajalein zone.
     */
    public static final PimTimeZoneType ENIWETOK = new PimTimeZoneType("Pacific/Kwajalein");
    public static final PimTimeZoneType FIJI = new PimTimeZoneType("Pacific/Fiji");
    public static final PimTimeZoneType MAGADAN = new PimTimeZoneType("Asia/Magadan");
    public static final PimTimeZoneType HOBART = new PimTimeZoneType("Australia/Hobart");
    public static final PimTimeZoneType GUAM = new PimTimeZoneType("Pacific/Guam");
    public static final PimTimeZoneType DARWIN = new PimTimeZoneType("Australia/Darwin");
    /**
     * BEIJING uses the Asia/Shanghai id.
     */
    public static final PimTimeZoneType BEIJING = new PimTimeZoneType("Asia/Shanghai");
    public static final PimTimeZoneType ALMATY = new PimTimeZoneType("Asia/Almaty");
    /**
     * ISLAMABAD uses the Karachi zone.
     */
    public static final PimTimeZoneType ISLAMABAD = new PimTimeZoneType("Asia/Karachi");
    public static final PimTimeZoneType KABUL = new PimTimeZoneType("Asia/Kabul");
    public static final PimTimeZoneType CAIRO = new PimTimeZoneType("Africa/Cairo");
    /**
     * HARARE is two hours ahead of UTC.
     */
    public static final PimTimeZoneType HARARE = new PimTimeZoneType("Africa/Harare");
    public static final PimTimeZoneType MOSCOW = new PimTimeZoneType("Europe/Moscow");

    private PimTimeZoneType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
