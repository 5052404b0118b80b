/*
 * Translates between PimTimeZoneType constants and short offset names such as "GMT+1" or "EST", in
 * both directions, using two static lookup tables filled once by the static initializer before
 * either method can run. The forward table gives each listed zone one name. The reverse table is
 * many-to-one: it accepts both short ("GMT+5") and zero-padded ("GMT+05:00") spellings, plus a few
 * abbreviations. Because several zones share an offset, a round trip need not return the starting
 * zone; for example, PARIS becomes "GMT+1", which reads back as BERLIN. Neither method changes the
 * tables after initialization.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimTimeZoneType;

import java.util.HashMap;

/**
This class has static methods for converting between 
GMT offset names and the PimTimeZoneType.
*/

public class ExWebDavPimTimeZoneGMTTypeMapper {

    /**
     * Forward table keyed by zone constant; its value is the name the PimTimeZoneType overload of
     * getType returns. It is a raw HashMap, so lookups must cast, and a constant that was never
     * put here yields null.
     */
    private static HashMap gmtNameByType = new HashMap();
    /**
     * Reverse table keyed by the exact name string. Keys match case-sensitively and character for
     * character, so "GMT+1" and "GMT+01:00" are found but "GMT+1:00" or "gmt+1" are not.
     */
    private static HashMap typeByGmtName = new HashMap();
    
    static {

        // Several zones share one name here: UTC, GMT, LISBON and MONROVIA all map to "GMT".
        // Whole-hour offsets use the unpadded form such as "GMT+1", while half-hour offsets use
        // the padded form such as "GMT+05:30".
        gmtNameByType.put( PimTimeZoneType.UTC                 , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.GMT                 , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.LISBON              , "GMT"     ); 
        gmtNameByType.put( PimTimeZoneType.PARIS               , "GMT+1"   );
        gmtNameByType.put( PimTimeZoneType.BERLIN              , "GMT+1"   );
        gmtNameByType.put( PimTimeZoneType.EASTERN_EUROPE      , "GMT+2"   );
        gmtNameByType.put( PimTimeZoneType.PRAGUE              , "GMT+1"   );
        gmtNameByType.put( PimTimeZoneType.ATHENS              , "GMT+2"   );
        gmtNameByType.put( PimTimeZoneType.BRASILIA            , "GMT-3"   );
        gmtNameByType.put( PimTimeZoneType.ATLANTIC_CANADA     , "GMT-4"   );
        // These five North American zones get letter abbreviations instead of a GMT offset. The
        // reverse table only gains matching keys in the putIfAbsent block further down, because
        // the first block holds no such keys.
        gmtNameByType.put( PimTimeZoneType.EASTERN             , "EST"     );
        gmtNameByType.put( PimTimeZoneType.CENTRAL             , "CST"     );
        gmtNameByType.put( PimTimeZoneType.MOUNTAIN            , "MST"     );
        gmtNameByType.put( PimTimeZoneType.PACIFIC             , "PST"     );
        gmtNameByType.put( PimTimeZoneType.ALASKA              , "AST"     );       
        gmtNameByType.put( PimTimeZoneType.HAWAII              , "GMT-10"  );
        gmtNameByType.put( PimTimeZoneType.MIDWAY_ISLAND       , "GMT-11"  );
        gmtNameByType.put( PimTimeZoneType.WELLINGTON          , "GMT+12"  );     
        gmtNameByType.put( PimTimeZoneType.BRISBANE            , "GMT+10"  );
        gmtNameByType.put( PimTimeZoneType.ADELAIDE            , "GMT+09:30");   
        gmtNameByType.put( PimTimeZoneType.TOKYO               , "GMT+9"   );
        gmtNameByType.put( PimTimeZoneType.HONGKONG            , "GMT+8"   );
        gmtNameByType.put( PimTimeZoneType.BANGKOK             , "GMT+7"   );
        gmtNameByType.put( PimTimeZoneType.BOMBAY              , "GMT+05:30");
        gmtNameByType.put( PimTimeZoneType.ABUDHABI            , "GMT+4"   );        
        gmtNameByType.put( PimTimeZoneType.TEHRAN              , "GMT+03:30");        
        gmtNameByType.put( PimTimeZoneType.BAGHDAD             , "GMT+3"   );        
        gmtNameByType.put( PimTimeZoneType.ISRAEL              , "GMT+2"   );        
        gmtNameByType.put( PimTimeZoneType.NEWFOUNDLAND        , "GMT-03:30");       
        gmtNameByType.put( PimTimeZoneType.AZORES              , "GMT-1"   );
        gmtNameByType.put( PimTimeZoneType.MIDATLANTIC         , "GMT-2"   );
        gmtNameByType.put( PimTimeZoneType.MONROVIA            , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.BUENOS_AIRES        , "32"      );
        gmtNameByType.put( PimTimeZoneType.CARACAS             , "GMT-4"   );
        gmtNameByType.put( PimTimeZoneType.INDIANA             , "GMT-5"   );
        gmtNameByType.put( PimTimeZoneType.BOGOTA              , "GMT-5"   );
        gmtNameByType.put( PimTimeZoneType.SASKATCHEWAN        , "GMT-6"   );
        gmtNameByType.put( PimTimeZoneType.MEXICO_CITY         , "GMT-6"   );
        gmtNameByType.put( PimTimeZoneType.ARIZONA             , "GMT-7"   );       
        gmtNameByType.put( PimTimeZoneType.ENIWETOK            , "GMT-12"  );
        gmtNameByType.put( PimTimeZoneType.FIJI                , "GMT+12"  );
        gmtNameByType.put( PimTimeZoneType.MAGADAN             , "GMT+11"  );
        gmtNameByType.put( PimTimeZoneType.HOBART              , "GMT+10"  );
        gmtNameByType.put( PimTimeZoneType.GUAM                , "GMT+10"  );
        gmtNameByType.put( PimTimeZoneType.DARWIN              , "GMT+09:30");
        gmtNameByType.put( PimTimeZoneType.BEIJING             , "GMT+8"   );
        gmtNameByType.put( PimTimeZoneType.ALMATY              , "GMT+6"   );
        gmtNameByType.put( PimTimeZoneType.ISLAMABAD           , "GMT+5"   );
        gmtNameByType.put( PimTimeZoneType.KABUL               , "GMT+04:30");
        gmtNameByType.put( PimTimeZoneType.CAIRO               , "GMT+2"   );
        gmtNameByType.put( PimTimeZoneType.HARARE              , "GMT+2"   );
        gmtNameByType.put( PimTimeZoneType.MOSCOW              , "GMT+3"   );


        // This first block uses plain put, so its choice of zone for each name is final; the
        // putIfAbsent calls below cannot replace it. Each offset is entered twice, unpadded and
        // padded with minutes, so "GMT-11" and "GMT-11:00" both give MIDWAY_ISLAND.
        typeByGmtName.put( "GMT-11"                 , PimTimeZoneType.MIDWAY_ISLAND  );
        typeByGmtName.put( "GMT-11:00"              , PimTimeZoneType.MIDWAY_ISLAND  );
        typeByGmtName.put( "GMT-10"                 , PimTimeZoneType.HAWAII         );
        typeByGmtName.put( "GMT-10:00"              , PimTimeZoneType.HAWAII         );   
        typeByGmtName.put( "GMT-9"                  , PimTimeZoneType.ALASKA         );
        typeByGmtName.put( "GMT-09:00"              , PimTimeZoneType.ALASKA         );
        typeByGmtName.put( "GMT-8"                  , PimTimeZoneType.PACIFIC        );
        typeByGmtName.put( "GMT-08:00"              , PimTimeZoneType.PACIFIC        );
        typeByGmtName.put( "GMT-7"                  , PimTimeZoneType.ARIZONA        );
        typeByGmtName.put( "GMT-07:00"              , PimTimeZoneType.ARIZONA        );
        typeByGmtName.put( "GMT-6"                  , PimTimeZoneType.CENTRAL        );
        typeByGmtName.put( "GMT-06:00"              , PimTimeZoneType.CENTRAL        );
        typeByGmtName.put( "GMT-5"                  , PimTimeZoneType.INDIANA        );
        typeByGmtName.put( "GMT-05:00"              , PimTimeZoneType.INDIANA        );
        typeByGmtName.put( "GMT-4"                  , PimTimeZoneType.CARACAS        );
        typeByGmtName.put( "GMT-04:00"              , PimTimeZoneType.CARACAS        );
        // Half-hour offsets get a third spelling with an unpadded hour and minutes, e.g.
        // "GMT-3:30" next to "GMT-03:30". There is no "GMT-3:00" style for whole hours.
        typeByGmtName.put( "GMT-3:30"               , PimTimeZoneType.NEWFOUNDLAND   );
        typeByGmtName.put( "GMT-03:30"              , PimTimeZoneType.NEWFOUNDLAND   );
        typeByGmtName.put( "GMT-3"                  , PimTimeZoneType.BRASILIA       );
        typeByGmtName.put( "GMT-03:00"              , PimTimeZoneType.BRASILIA       );
        typeByGmtName.put( "GMT-2"                  , PimTimeZoneType.MIDATLANTIC    );
        typeByGmtName.put( "GMT-02:00"              , PimTimeZoneType.MIDATLANTIC    );
        typeByGmtName.put( "GMT-1"                  , PimTimeZoneType.AZORES         );
        typeByGmtName.put( "GMT-01:00"              , PimTimeZoneType.AZORES         );
        // "GMT" has just this one spelling, with no "GMT+00:00" variant. Since it is set here with
        // put, the later putIfAbsent calls for UTC, LISBON and MONROVIA leave it as GMT.
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.GMT            );
        typeByGmtName.put( "GMT+1"                  , PimTimeZoneType.BERLIN         );
        typeByGmtName.put( "GMT+01:00"              , PimTimeZoneType.BERLIN         );
        typeByGmtName.put( "GMT+2"                  , PimTimeZoneType.ATHENS         );
        typeByGmtName.put( "GMT+02:00"              , PimTimeZoneType.ATHENS         );
        typeByGmtName.put( "GMT+3"                  , PimTimeZoneType.BAGHDAD        );
        typeByGmtName.put( "GMT+03:00"              , PimTimeZoneType.BAGHDAD        );
        typeByGmtName.put( "GMT+3:30"               , PimTimeZoneType.TEHRAN         );
        typeByGmtName.put( "GMT+03:30"              , PimTimeZoneType.TEHRAN         );
        typeByGmtName.put( "GMT+4"                  , PimTimeZoneType.ABUDHABI       );
        typeByGmtName.put( "GMT+04:00"              , PimTimeZoneType.ABUDHABI       );
        typeByGmtName.put( "GMT+4:30"               , PimTimeZoneType.KABUL          );
        typeByGmtName.put( "GMT+04:30"              , PimTimeZoneType.KABUL          );
        typeByGmtName.put( "GMT+5"                  , PimTimeZoneType.ISLAMABAD      );
        typeByGmtName.put( "GMT+05:00"              , PimTimeZoneType.ISLAMABAD      );
        typeByGmtName.put( "GMT+5:30"               , PimTimeZoneType.BOMBAY         );
        typeByGmtName.put( "GMT+05:30"              , PimTimeZoneType.BOMBAY         );
        // "GMT+5:45" folds into BOMBAY, whose forward name is "GMT+05:30". So reading "GMT+05:45"
        // and writing the result back out gives "GMT+05:30".
        typeByGmtName.put( "GMT+5:45"               , PimTimeZoneType.BOMBAY         );
        typeByGmtName.put( "GMT+05:45"              , PimTimeZoneType.BOMBAY         );
        typeByGmtName.put( "GMT+6"                  , PimTimeZoneType.ALMATY         );
        typeByGmtName.put( "GMT+06:00"              , PimTimeZoneType.ALMATY         );
        // Likewise "GMT+6:30" reads as ALMATY, which writes back as "GMT+6".
        typeByGmtName.put( "GMT+6:30"               , PimTimeZoneType.ALMATY         );
        typeByGmtName.put( "GMT+06:30"              , PimTimeZoneType.ALMATY         );
        typeByGmtName.put( "GMT+7"                  , PimTimeZoneType.BANGKOK        );
        typeByGmtName.put( "GMT+07:00"              , PimTimeZoneType.BANGKOK        );
        typeByGmtName.put( "GMT+8"                  , PimTimeZoneType.HONGKONG       );
        typeByGmtName.put( "GMT+08:00"              , PimTimeZoneType.HONGKONG       );
        typeByGmtName.put( "GMT+9"                  , PimTimeZoneType.TOKYO          );
        typeByGmtName.put( "GMT+09:00"              , PimTimeZoneType.TOKYO          );
        typeByGmtName.put( "GMT+9:30"               , PimTimeZoneType.ADELAIDE       );
        typeByGmtName.put( "GMT+09:30"              , PimTimeZoneType.ADELAIDE       );
        typeByGmtName.put( "GMT+10"                 , PimTimeZoneType.BRISBANE       );
        typeByGmtName.put( "GMT+10:00"              , PimTimeZoneType.BRISBANE       );
        typeByGmtName.put( "GMT+11"                 , PimTimeZoneType.MAGADAN        );
        typeByGmtName.put( "GMT+11:00"              , PimTimeZoneType.MAGADAN        );
        typeByGmtName.put( "GMT+12"                 , PimTimeZoneType.WELLINGTON     );
        typeByGmtName.put( "GMT+12:00"              , PimTimeZoneType.WELLINGTON     );
        // "GMT+13" reads as WELLINGTON, whose forward name is "GMT+12", so the offset written back
        // differs by one hour.
        typeByGmtName.put( "GMT+13"                 , PimTimeZoneType.WELLINGTON     );
        typeByGmtName.put( "GMT+13:00"              , PimTimeZoneType.WELLINGTON     );
        // the names below keep the zone given above, and add those not given yet
        typeByGmtName.putIfAbsent( "GMT"                    , PimTimeZoneType.UTC            );     
        // In this block a call only has an effect when its key is still missing. The keys it
        // actually adds are "EST", "CST", "MST", "PST", "AST", "JST", "32" and "GMT-12". Every
        // other call here hits a key set above and changes nothing; this line, for instance,
        // leaves "GMT" as GMT.
        typeByGmtName.putIfAbsent( "GMT"                    , PimTimeZoneType.GMT            );
        typeByGmtName.putIfAbsent( "GMT"                    , PimTimeZoneType.LISBON         ); 
        typeByGmtName.putIfAbsent( "GMT+1"                  , PimTimeZoneType.PARIS          );
        typeByGmtName.putIfAbsent( "GMT+1"                  , PimTimeZoneType.BERLIN         );
        // "GMT+2" already maps to ATHENS, so this call and the later ones for ISRAEL, CAIRO and
        // HARARE add nothing. None of those zones comes back from a name lookup.
        typeByGmtName.putIfAbsent( "GMT+2"                  , PimTimeZoneType.EASTERN_EUROPE );
        typeByGmtName.putIfAbsent( "GMT+1"                  , PimTimeZoneType.PRAGUE         );
        typeByGmtName.putIfAbsent( "GMT+2"                  , PimTimeZoneType.ATHENS         );
        typeByGmtName.putIfAbsent( "GMT-3"                  , PimTimeZoneType.BRASILIA       );
        // "GMT-4" is already CARACAS, so ATLANTIC_CANADA's forward name "GMT-4" reads back as
        // CARACAS.
        typeByGmtName.putIfAbsent( "GMT-4"                  , PimTimeZoneType.ATLANTIC_CANADA);
        // "EST" is a new key, so EASTERN's forward name reads back as EASTERN.
        typeByGmtName.putIfAbsent( "EST"                    , PimTimeZoneType.EASTERN        );
        typeByGmtName.putIfAbsent( "CST"                    , PimTimeZoneType.CENTRAL        );
        typeByGmtName.putIfAbsent( "MST"                    , PimTimeZoneType.ARIZONA        );
        typeByGmtName.putIfAbsent( "PST"                    , PimTimeZoneType.PACIFIC        );
        typeByGmtName.putIfAbsent( "AST"                    , PimTimeZoneType.ALASKA         );              
        typeByGmtName.putIfAbsent( "GMT-10"                 , PimTimeZoneType.HAWAII         );
        typeByGmtName.putIfAbsent( "GMT-11"                 , PimTimeZoneType.MIDWAY_ISLAND  );
        typeByGmtName.putIfAbsent( "GMT+12"                 , PimTimeZoneType.WELLINGTON     );
        typeByGmtName.putIfAbsent( "GMT+10"                 , PimTimeZoneType.BRISBANE       );
        typeByGmtName.putIfAbsent( "GMT+09:30"              , PimTimeZoneType.ADELAIDE       );  
        typeByGmtName.putIfAbsent( "GMT+9"                  , PimTimeZoneType.TOKYO          );
        // "JST" is accepted only on input: TOKYO writes out as "GMT+9", never "JST".
        typeByGmtName.putIfAbsent( "JST"                    , PimTimeZoneType.TOKYO          );
        typeByGmtName.putIfAbsent( "GMT+8"                  , PimTimeZoneType.HONGKONG       );
        typeByGmtName.putIfAbsent( "GMT+08:00"              , PimTimeZoneType.HONGKONG       );       
        typeByGmtName.putIfAbsent( "GMT+7"                  , PimTimeZoneType.BANGKOK        );
        typeByGmtName.putIfAbsent( "GMT+05:30"              , PimTimeZoneType.BOMBAY         );    
        typeByGmtName.putIfAbsent( "GMT+4"                  , PimTimeZoneType.ABUDHABI       );       
        typeByGmtName.putIfAbsent( "GMT+03:30"              , PimTimeZoneType.TEHRAN         );        
        typeByGmtName.putIfAbsent( "GMT+3"                  , PimTimeZoneType.BAGHDAD        );        
        typeByGmtName.putIfAbsent( "GMT+2"                  , PimTimeZoneType.ISRAEL         );       
        typeByGmtName.putIfAbsent( "GMT-03:30"              , PimTimeZoneType.NEWFOUNDLAND   );      
        typeByGmtName.putIfAbsent( "GMT-1"                  , PimTimeZoneType.AZORES         );
        typeByGmtName.putIfAbsent( "GMT-2"                  , PimTimeZoneType.MIDATLANTIC    );
        typeByGmtName.putIfAbsent( "GMT"                    , PimTimeZoneType.MONROVIA       );
        typeByGmtName.putIfAbsent( "32"                     , PimTimeZoneType.BUENOS_AIRES   );
        typeByGmtName.putIfAbsent( "GMT-4"                  , PimTimeZoneType.CARACAS        );
        typeByGmtName.putIfAbsent( "GMT-5"                  , PimTimeZoneType.INDIANA        );
        typeByGmtName.putIfAbsent( "GMT-5"                  , PimTimeZoneType.BOGOTA         );
        typeByGmtName.putIfAbsent( "GMT-6"                  , PimTimeZoneType.SASKATCHEWAN   );
        typeByGmtName.putIfAbsent( "GMT-6"                  , PimTimeZoneType.MEXICO_CITY    );
        typeByGmtName.putIfAbsent( "GMT-07:00"              , PimTimeZoneType.ARIZONA        );     
        // "GMT-12" is first added here, and it is the only reverse key for that offset. ENIWETOK
        // therefore writes "GMT-12" and reads back as ENIWETOK.
        typeByGmtName.putIfAbsent( "GMT-12"                 , PimTimeZoneType.ENIWETOK       );
        typeByGmtName.putIfAbsent( "GMT+12"                 , PimTimeZoneType.FIJI           );
        typeByGmtName.putIfAbsent( "GMT+11"                 , PimTimeZoneType.MAGADAN        );
        typeByGmtName.putIfAbsent( "GMT+10"                 , PimTimeZoneType.HOBART         );
        // "GMT+10" stays BRISBANE, so HOBART and GUAM, both written as "GMT+10", read back as
        // BRISBANE.
        typeByGmtName.putIfAbsent( "GMT+10"                 , PimTimeZoneType.GUAM           );
        typeByGmtName.putIfAbsent( "GMT+09:30"              , PimTimeZoneType.DARWIN         );
        typeByGmtName.putIfAbsent( "GMT+8"                  , PimTimeZoneType.BEIJING        );
        typeByGmtName.putIfAbsent( "GMT+6"                  , PimTimeZoneType.ALMATY         );
        typeByGmtName.putIfAbsent( "GMT+5"                  , PimTimeZoneType.ISLAMABAD      );
        typeByGmtName.putIfAbsent( "GMT+04:30"              , PimTimeZoneType.KABUL          );
        typeByGmtName.putIfAbsent( "GMT+2"                  , PimTimeZoneType.CAIRO          );
        typeByGmtName.putIfAbsent( "GMT+2"                  , PimTimeZoneType.HARARE         );
        typeByGmtName.putIfAbsent( "GMT+3"                  , PimTimeZoneType.MOSCOW         );
                
    }

    /**
     * Forward lookup, zone to name; for example, HAWAII gives "GMT-10". A null argument or a
     * constant with no entry returns null, because HashMap.get returns null for a missing key and
     * no null key is ever stored.
     */
    public static String getType( PimTimeZoneType pimTimeZoneType )
    {
        // The cast cannot fail, since every value put into this map is a String literal.
        return ( String ) gmtNameByType.get( pimTimeZoneType );
    }

    /**
     * Reverse lookup, name to zone, overloading the same method name with a String argument. For
     * example, "GMT+05:45" gives BOMBAY, while "GMT+1:00" gives null because that spelling is
     * never stored.
     */
    public static PimTimeZoneType getType( String type )
    {
        // A null name returns null straight away, the same result a HashMap lookup of a missing
        // null key would give.
        if ( type == null )
        {
            return null;
        }
 
        // The name is used as given, with no trimming or case folding, so " GMT" or "est" returns
        // null.
        return ( PimTimeZoneType ) typeByGmtName.get( type );
    }

}
