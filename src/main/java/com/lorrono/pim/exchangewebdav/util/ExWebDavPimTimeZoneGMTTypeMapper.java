package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimTimeZoneType;

import java.util.HashMap;

/**
This class has static methods for converting between 
GMT offset names and the PimTimeZoneType.
*/

public class ExWebDavPimTimeZoneGMTTypeMapper {

    private static HashMap gmtNameByType = new HashMap();
    private static HashMap typeByGmtName = new HashMap();
    
    static {

        gmtNameByType.put( PimTimeZoneType.UTC                 , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.GMT                 , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.LISBON              , "GMT"     ); 
        gmtNameByType.put( PimTimeZoneType.PARIS               , "GMT+1"   );
        gmtNameByType.put( PimTimeZoneType.BERLIN              , "GMT+1"   );
        gmtNameByType.put( PimTimeZoneType.EASTERN_EUROPE      , "GMT+1"   );
        gmtNameByType.put( PimTimeZoneType.PRAGUE              , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.ATHENS              , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.BRASILIA            , "GMT-3"   );
        gmtNameByType.put( PimTimeZoneType.ATLANTIC_CANADA     , "GMT-4"   );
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
        gmtNameByType.put( PimTimeZoneType.CARACAS             , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.INDIANA             , "GMT-5"   );
        gmtNameByType.put( PimTimeZoneType.BOGOTA              , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.SASKATCHEWAN        , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.MEXICO_CITY         , "GMT-6"   );
        gmtNameByType.put( PimTimeZoneType.ARIZONA             , "GMT-7"   );       
        gmtNameByType.put( PimTimeZoneType.ENIWETOK            , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.FIJI                , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.MAGADAN             , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.HOBART              , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.GUAM                , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.DARWIN              , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.BEIJING             , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.ALMATY              , "GMT"     );
        gmtNameByType.put( PimTimeZoneType.ISLAMABAD           , "GMT+5"   );
        gmtNameByType.put( PimTimeZoneType.KABUL               , "GMT+04:30");
        gmtNameByType.put( PimTimeZoneType.CAIRO               , "GMT+2"   );
        gmtNameByType.put( PimTimeZoneType.HARARE              , "GMT+2"   );
        gmtNameByType.put( PimTimeZoneType.MOSCOW              , "GMT"     );


        typeByGmtName.put( "GMT-11"                 , PimTimeZoneType.MIDWAY_ISLAND  );
        typeByGmtName.put( "GMT-11:00"              , PimTimeZoneType.MIDWAY_ISLAND  );
        typeByGmtName.put( "GMT-10"                 , PimTimeZoneType.HAWAII         );
        typeByGmtName.put( "GMT-10:00"              , PimTimeZoneType.HAWAII         );   
        typeByGmtName.put( "GMT-9"                  , PimTimeZoneType.HAWAII         );
        typeByGmtName.put( "GMT-09:00"              , PimTimeZoneType.HAWAII         );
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
        typeByGmtName.put( "GMT-3:30"               , PimTimeZoneType.NEWFOUNDLAND   );
        typeByGmtName.put( "GMT-03:30"              , PimTimeZoneType.NEWFOUNDLAND   );
        typeByGmtName.put( "GMT-3"                  , PimTimeZoneType.BRASILIA       );
        typeByGmtName.put( "GMT-03:00"              , PimTimeZoneType.BRASILIA       );
        typeByGmtName.put( "GMT-2"                  , PimTimeZoneType.MIDATLANTIC    );
        typeByGmtName.put( "GMT-02:00"              , PimTimeZoneType.MIDATLANTIC    );
        typeByGmtName.put( "GMT-1"                  , PimTimeZoneType.AZORES         );
        typeByGmtName.put( "GMT-01:00"              , PimTimeZoneType.AZORES         );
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
        typeByGmtName.put( "GMT+5:45"               , PimTimeZoneType.BOMBAY         );
        typeByGmtName.put( "GMT+05:45"              , PimTimeZoneType.BOMBAY         );
        typeByGmtName.put( "GMT+6"                  , PimTimeZoneType.ALMATY         );
        typeByGmtName.put( "GMT+06:00"              , PimTimeZoneType.ALMATY         );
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
        typeByGmtName.put( "GMT+13"                 , PimTimeZoneType.WELLINGTON     );
        typeByGmtName.put( "GMT+13:00"              , PimTimeZoneType.WELLINGTON     );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.UTC            );     
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.GMT            );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.LISBON         ); 
        typeByGmtName.put( "GMT+1"                  , PimTimeZoneType.PARIS          );
        typeByGmtName.put( "GMT+1"                  , PimTimeZoneType.BERLIN         );
        typeByGmtName.put( "GMT+1"                  , PimTimeZoneType.EASTERN_EUROPE );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.PRAGUE         );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.ATHENS         );
        typeByGmtName.put( "GMT-3"                  , PimTimeZoneType.BRASILIA       );
        typeByGmtName.put( "GMT-4"                  , PimTimeZoneType.ATLANTIC_CANADA);
        typeByGmtName.put( "EST"                    , PimTimeZoneType.EASTERN        );
        typeByGmtName.put( "CST"                    , PimTimeZoneType.CENTRAL        );
        typeByGmtName.put( "MST"                    , PimTimeZoneType.ARIZONA        );
        typeByGmtName.put( "PST"                    , PimTimeZoneType.PACIFIC        );
        typeByGmtName.put( "AST"                    , PimTimeZoneType.ALASKA         );              
        typeByGmtName.put( "GMT-10"                 , PimTimeZoneType.HAWAII         );
        typeByGmtName.put( "GMT-11"                 , PimTimeZoneType.MIDWAY_ISLAND  );
        typeByGmtName.put( "GMT+12"                 , PimTimeZoneType.WELLINGTON     );
        typeByGmtName.put( "GMT+10"                 , PimTimeZoneType.BRISBANE       );
        typeByGmtName.put( "GMT+09:30"              , PimTimeZoneType.ADELAIDE       );  
        typeByGmtName.put( "GMT+9"                  , PimTimeZoneType.TOKYO          );
        typeByGmtName.put( "JST"                    , PimTimeZoneType.TOKYO          );
        typeByGmtName.put( "GMT+8"                  , PimTimeZoneType.HONGKONG       );
        typeByGmtName.put( "GMT+08:00"              , PimTimeZoneType.HONGKONG       );       
        typeByGmtName.put( "GMT+7"                  , PimTimeZoneType.BANGKOK        );
        typeByGmtName.put( "GMT+05:30"              , PimTimeZoneType.BOMBAY         );    
        typeByGmtName.put( "GMT+4"                  , PimTimeZoneType.ABUDHABI       );       
        typeByGmtName.put( "GMT+03:30"              , PimTimeZoneType.TEHRAN         );        
        typeByGmtName.put( "GMT+3"                  , PimTimeZoneType.BAGHDAD        );        
        typeByGmtName.put( "GMT+2"                  , PimTimeZoneType.ISRAEL         );       
        typeByGmtName.put( "GMT-03:30"              , PimTimeZoneType.NEWFOUNDLAND   );      
        typeByGmtName.put( "GMT-1"                  , PimTimeZoneType.AZORES         );
        typeByGmtName.put( "GMT-2"                  , PimTimeZoneType.MIDATLANTIC    );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.MONROVIA       );
        typeByGmtName.put( "32"                     , PimTimeZoneType.BUENOS_AIRES   );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.CARACAS        );
        typeByGmtName.put( "GMT-5"                  , PimTimeZoneType.INDIANA        );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.BOGOTA         );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.SASKATCHEWAN   );
        typeByGmtName.put( "GMT-6"                  , PimTimeZoneType.MEXICO_CITY    );
        typeByGmtName.put( "GMT-07:00"              , PimTimeZoneType.ARIZONA        );     
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.ENIWETOK       );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.FIJI           );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.MAGADAN        );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.HOBART         );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.GUAM           );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.DARWIN         );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.BEIJING        );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.ALMATY         );
        typeByGmtName.put( "GMT+5"                  , PimTimeZoneType.ISLAMABAD      );
        typeByGmtName.put( "GMT+04:30"              , PimTimeZoneType.KABUL          );
        typeByGmtName.put( "GMT+2"                  , PimTimeZoneType.CAIRO          );
        typeByGmtName.put( "GMT+2"                  , PimTimeZoneType.HARARE         );
        typeByGmtName.put( "GMT"                    , PimTimeZoneType.MOSCOW         );
                
    }

    public static String getType( PimTimeZoneType pimTimeZoneType )
    {
        return ( String ) gmtNameByType.get( pimTimeZoneType );
    }

    public static PimTimeZoneType getType( String type )
    {
        if ( type == null )
        {
            return null;
        }
 
        return ( PimTimeZoneType ) typeByGmtName.get( type );
    }

}
