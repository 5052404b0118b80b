package com.lorrono.pim.exchangewebdav.util;

import java.util.Vector;

//=============================================================================
//
//  Implementation
//
//=============================================================================
/**
 *
 *	ExWebDavPimAddressEntryItemCacheHelper - the address entry fields to cache.<BR>
 *
 *
 */
public class ExWebDavPimAddressEntryItemCacheHelper {

    //=========================================================================
    //	Member Variables
    //=========================================================================

    /**
     *
     *   the Fields which should be cached
     *
     */

    private static Vector m_vFieldsToBeCached = new Vector();


    //=========================================================================
    //	Static Initialiser
    //=========================================================================

    /**
     *  Initialise Cache Helper.<BR>
     */
    static {

        // add webDav fields we want to cache

    	m_vFieldsToBeCached.add(WebDavField.UID);
    	m_vFieldsToBeCached.add(WebDavField.CN);        // full name for both 'contact' and 'gab'
    	m_vFieldsToBeCached.add(WebDavField.CO);
    	m_vFieldsToBeCached.add(WebDavField.EMAIL1);    // work address
    	m_vFieldsToBeCached.add(WebDavField.MAPIEMAIL1);// Mapi email address
    	m_vFieldsToBeCached.add(WebDavField.FACSIMILETELEPHONENUMBER); //Fax number
    	m_vFieldsToBeCached.add(WebDavField.HOMECITY);  // Home city
    	m_vFieldsToBeCached.add(WebDavField.HOMEPOSTALCODE);    // Home Post code
    	m_vFieldsToBeCached.add(WebDavField.HOMESTATE); // Home State
    	m_vFieldsToBeCached.add(WebDavField.HOMESTREET);// Home Street
    	m_vFieldsToBeCached.add(WebDavField.FIRSTNAME);// First name
    	m_vFieldsToBeCached.add(WebDavField.SN);// Last name
    	m_vFieldsToBeCached.add(WebDavField.CONTENTCLASS); //content class
    	m_vFieldsToBeCached.add(WebDavField.OUTLOOKMESSAGECLASS);   //outlook.message.class
    	m_vFieldsToBeCached.add(WebDavField.TELEPHONENUMBER); // Work telephone
    	m_vFieldsToBeCached.add(WebDavField.HOMEPHONE);     // Home telephone
    	m_vFieldsToBeCached.add(WebDavField.MOBILE);        // Mobile telephone
    	m_vFieldsToBeCached.add(WebDavField.TITLE);         // Work Title
    	m_vFieldsToBeCached.add(WebDavField.O);             // Business company
    	m_vFieldsToBeCached.add(WebDavField.STREET);        // Business address street
    	m_vFieldsToBeCached.add(WebDavField.ST);            // Business address state
    	m_vFieldsToBeCached.add(WebDavField.POSTALCODE);    // Business address postal code
    	m_vFieldsToBeCached.add(WebDavField.HOMECOUNTRY);    // Home country
    	m_vFieldsToBeCached.add(WebDavField.L);             // Business city
    	m_vFieldsToBeCached.add(WebDavField.MIDDLENAME);
    	m_vFieldsToBeCached.add(WebDavField.OTHERCITY);
    	m_vFieldsToBeCached.add(WebDavField.OTHERCOUNTRY);
    	m_vFieldsToBeCached.add(WebDavField.OTHERPOSTALCODE);
    	m_vFieldsToBeCached.add(WebDavField.OTHERSTATE);
    	m_vFieldsToBeCached.add(WebDavField.OTHERSTREET);
    	m_vFieldsToBeCached.add(WebDavField.EMAIL2);
    	m_vFieldsToBeCached.add(WebDavField.EMAIL3);

    }

    //=========================================================================
    //	Static Methods
    //=========================================================================

    //-------------------------------------------------------------------------
    //	Helpers
    //-------------------------------------------------------------------------

    /**
     *  Returns the fields which should be cached.<BR>
     */

    public static Vector getFieldsToCache(){
        return m_vFieldsToBeCached;
    }

}
