package com.lorrono.pim.exchangewebdav;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.PimAccessLevelType;
import com.lorrono.pim.PimBusyStatusType;
import com.lorrono.pim.PimCalendarType;
import com.lorrono.pim.PimImportanceType;
import com.lorrono.pim.PimMeetingItemResponseType;
import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimAddressEntryItemFinder;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimBusyStatusTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimImportanceTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimMeetingItemResponseTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimMessageItemsCache;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRequestResponse;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimTimeZoneTypeMapper;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.WebDavDate;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;
import com.lorrono.pim.exchangewebdav.util.WebDavMapiFieldHelper;
import com.lorrono.pim.exchangewebdav.util.WebDavPimUtility;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimFieldItems;
import com.lorrono.pim.interfaces.PimMailMessageItem;
import com.lorrono.pim.interfaces.PimMeetingItem;
import com.lorrono.pim.interfaces.PimMessageItem;
import com.lorrono.pim.interfaces.PimRecipientItem;
import com.lorrono.pim.interfaces.PimRecipientItems;
import com.lorrono.pim.interfaces.PimRecurrencePatternItem;
import com.lorrono.pim.interfaces.PimReminderItem;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * This class represents everything we know about an Appointment Item
 * 
 */


public class ExWebDavPimOldAppointmentItem  extends ExWebDavPimMessageItem implements ExWebDavPimAppointmentItem 
{
    //
    // Instance variables
    //
    /**
     * The XML Element that represents this ExWebDavPimAppointmentItem
     */
    private Element m_oElement;

    /** 
     * The folder in which this ExWebDavPimAppointmentItem resides
     */
    private ExWebDavPimFolder m_oPimFolder;

    /**
     * The calendar type associated with this appointment item Appointment or Meeting
     */
    private PimCalendarType m_oPimCalendarType;

    /**
     * The busy status associated with this appointment item
     */
    private PimBusyStatusType m_oPimBusyStatusType;

    /**
     * The start time in the appointment
     */
    private WebDavDate m_oStartTime;

    /**
     * The end time in the appointment
     */
    private WebDavDate m_oEndTime;


    /**
     * The status of the all day event
     */
    private boolean m_bIsAllDayEvent;
    
    /**
     * The actual text in the appointment
     */
    private String m_szText;

    /**
     * The importance set for the appointment
     */
    private PimImportanceType m_oPimImportanceType;

    /**
     * The location set for the appointment
     */
    private String m_szLocation;

    /**
     * The title set for the appointment
     */
    private String m_szSubject;
    
    /**
     * The recurrence pattern associated with this appointment null, if its a single instance 
     */
    private ExWebDavPimRecurrencePatternItem m_oPimRecurrencePatternItem;
    
    /**
     * The reminder item set for this appointment
     */
    private ExWebDavPimReminderItem m_oPimReminderItem;
    
    /**
     * Is the update done? This is set when the update is done to 
     * create the meeting request message
     */
    private boolean m_bIsUpdateDone;
    
    /**
     * The underlying meeting item, if any
     */
    private PimMeetingItem m_oPimMeetingItem;

    
    //
    // Instance methods
    //    
    

    
    /**
     * Constructor for ExWebDavPimAppointmentItem.  Creates a new ExWebDavPimAppointmentItem in memory.
     * The information for this item is then pulled out of the supplied Element
     * 
     * @param pimSession The valid ExWebDavPimSession associated with this ExWebDavPimAppointmentitem 
     * @param pimFolder The folder whose Element this Element represents
     * @param element The Element representing this Appointment Item
     * @exception ExWebDavPimException Something went wrong
     */
    public ExWebDavPimOldAppointmentItem( ExWebDavPimSession pimSession, ExWebDavPimFolder pimFolder, Element element ) 
            throws ExWebDavPimException
    {
    		super(pimSession);
        m_oElement = element;
        m_oPimFolder = pimFolder;
        // Get all day information so it gets cached.
        this.isAllDayEvent();
    }
 
    /**
     * Constructor for ExWebDavPimAppointmentItem.  Creates a new ExWebDavPimAppointmentItem in memory.
     * The information for this item is then pulled out of the supplied Element
     * 
     * @param pimSession The valid ExWebDavPimSession associated with this ExWebDavPimAppointmentitem 
     * @param pimFolder The folder whose Element this Element represents
     * @param element The Element representing this Appointment Item
     * @param pimMeetingItem The underlying pim Meeting item
     * @exception ExWebDavPimException Something went wrong
     */
    public ExWebDavPimOldAppointmentItem( ExWebDavPimSession pimSession, ExWebDavPimFolder pimFolder, Element element, PimMeetingItem pimMeetingItem ) 
            throws ExWebDavPimException
    {
    		super(pimSession);
        m_oElement = element;
        m_oPimFolder = pimFolder;
        // Get all day information so it gets cached.
        this.isAllDayEvent();
    		// Assigned after the all-day read. Once set, getText returns this meeting item's body
    		// instead of the element's text description.
    		m_oPimMeetingItem = pimMeetingItem;
    }


    /**
     * Return the ExWebDavPimFolder representing the folder this Appointment Item is in
     * 
     * @result The folder this Appointment Item is in
     */
    public ExWebDavPimFolder getPimFolder()
    {
        return m_oPimFolder;
    }


    /**
     * Return the fullfolder name where that this Appointment item is created.
     *             
     * @return The folder  path seperate using  '/'
     * @exception ExWebDavPimException Something went wrong.
     * 
     */
     public String getFolderName()
            throws ExWebDavPimException
    {
        return this.getPimFolder().getFullFolderName();
    }
    		    
    
    
    /**
     * Return the Reminder Item for this Appointment Item
     * 
     * @result The reminder item for this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public PimReminderItem getReminderItem()
            throws ExWebDavPimException
    {
        try {
            // Delegates, so that reading the reminder also creates and caches it.
            return this.addReminderItem();
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }


    /**
     * Return the Reminder Item for this Appointment Item
     * 
     * @result The reminder item for this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public PimReminderItem addReminderItem()
            throws ExWebDavPimException
    {
        try {
        	
        	// Created once from the element and then reused, so changes made to the returned item
        	// are what update later writes. A missing offset gives an ExWebDavPimNewReminderItem;
        	// a present one is passed as the raw string to ExWebDavPimOldReminderItem.
        	if (m_oPimReminderItem == null) {
        			String reminderOffSet = XMLUtilities.getValue(m_oElement, WebDavField.REMINDEROFFSET);
        			if (reminderOffSet == null) {
        				m_oPimReminderItem = new ExWebDavPimNewReminderItem();
        			} else {
            		m_oPimReminderItem = new ExWebDavPimOldReminderItem(reminderOffSet);
        		}
        	}
            return m_oPimReminderItem;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
        
    /**
     * Return the associated Field Items for this Appointment Item
     *
     * @return The associated field items for this Appointment Item or null
     * @exception ExWebDavPimException Something went wrong
     */
    public PimFieldItems getFieldItems()
        throws ExWebDavPimException
    {
        try {
            return null;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }

    /**
     * Returns the recurrence pattern, or null for a single instance
     */
    public PimRecurrencePatternItem getRecurrencePatternItem()
            throws ExWebDavPimException
    {
        try {
            if( m_oPimRecurrencePatternItem == null ) {
                String instanceType = XMLUtilities.getValue(m_oElement, WebDavField.INSTANCETYPE);

                // A missing instance type counts as a single instance. The null result is not
                // cached, so later calls read the element again.
                if( instanceType == null || instanceType.equals("0") ) {
                    // This is a single instance
                    return null;
                }

                // Type 2 items take their rule and exception dates from another item: the one in
                // the same folder with instancetype 1 and the same calendar uid, found by a
                // SEARCH.
                if( instanceType.equals("2") ) {
                  String calendarUID = XMLUtilities.getValue(m_oElement, WebDavField.CALENDARUID);
                  // The folder name is element text inside DAV:sql, so XML markup characters are
                  // encoded.
                  String folderNameXml = escapeXmlText( this.getFolderName() );
                  // The uid sits inside a single-quoted SQL literal, so its quotes are doubled
                  // first. The whole query is then element text of DAV:sql, so it is also
                  // XML-escaped. For example O'Neil & Co becomes O''Neil &amp; Co.
                  String calendarUIDXml = escapeXmlText( escapeSqlLiteral( calendarUID ) );
                  ExWebDavPimMessageItemsCache cache = new ExWebDavPimMessageItemsCache( this.getPimSession());
                  String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
                          +"<DAV:searchrequest xmlns:DAV=\"DAV:\">\n"
                          +"    <DAV:sql>SELECT  &quot;DAV:uid&quot;,&quot;urn:schemas:httpmail:subject&quot;,&quot;urn:schemas:httpmail:textdescription&quot;,&quot;urn:schemas:mailheader:priority&quot;,&quot;urn:schemas:calendar:location&quot;,&quot;urn:schemas:calendar:instancetype&quot;,&quot;urn:schemas:calendar:rrule&quot;,&quot;xml:v&quot;,&quot;urn:schemas:calendar:exdate&quot;,&quot;urn:schemas:calendar:method&quot;,&quot;urn:schemas:calendar:dtend&quot;,&quot;urn:schemas:calendar:dtstart&quot;,&quot;urn:schemas:calendar:reminderoffset&quot;,&quot;urn:schemas:calendar:alldayevent&quot;,&quot;urn:schemas:calendar:busystatus&quot;,&quot;urn:schemas:calendar:responserequested&quot;,&quot;urn:schemas:calendar:meetingstatus&quot;,&quot;http://schemas.microsoft.com/exchange/outlookmessageclass&quot;,&quot;DAV:contentclass&quot;,&quot;DAV:displayname&quot;,&quot;urn:schemas:calendar:duration&quot;,&quot;urn:schemas:calendar:uid&quot;,&quot;urn:schemas:mailheader:to&quot;,&quot;http://schemas.microsoft.com/mapi/id/{00062002-0000-0000-C000-000000000046}/0x8218&quot;,&quot;DAV:href&quot;,&quot;urn:schemas:calendar:organizer&quot; FROM &quot;"+folderNameXml+"&quot; WHERE ((&quot;http://schemas.microsoft.com/exchange/outlookmessageclass&quot;='IPM.Appointment' OR &quot;DAV:contentclass&quot;='urn:content-classes:appointment') AND (&quot;urn:schemas:calendar:instancetype&quot;=1) AND &quot;urn:schemas:calendar:uid&quot;='"+calendarUIDXml+"') ORDER BY &quot;http://schemas.microsoft.com/exchange/outlookmessageclass&quot; ASC , &quot;DAV:contentclass&quot; ASC</DAV:sql>\n"
                          +"</DAV:searchrequest>";
                  ExWebDavPimRequestResponse getAllItemsReqRes = new ExWebDavPimRequestResponse();
                  getAllItemsReqRes.setRequestXml(xml);
                  getAllItemsReqRes.setRequestMethod( "SEARCH" );
                  getAllItemsReqRes.setRequestFolder( this.getFolderName() );
                  getAllItemsReqRes.setResponseField( WebDavField.RESPONSE );

                  cache.setAllItemsReqRes( getAllItemsReqRes );
                  // Only the first row is used; if several items share the uid, the ORDER BY
                  // decides which one.
                  Element master = cache.getElement( 0 );
                  
                  // No matching item returns null without caching, so the next call runs the
                  // search again.
                  if (master == null) {
                  	return null;
                  }
                  
                  Element recurStringElement = XMLUtilities.getValueAsElement( master, WebDavField.RRULE );
                  Element exDateElement = XMLUtilities.getValueAsElement( master, WebDavField.EXDATE);
                  // Without an rrule property the field stays null and null is returned.
                  if( recurStringElement != null ) {
                      String recurrenceString = XMLUtilities.getValue( recurStringElement, WebDavField.V );
                      if( recurrenceString == null ) {
                          // The rrule property is present but has no <v> value.
                          m_oPimRecurrencePatternItem = new ExWebDavPimNewRecurrencePatternItem(this);
                      } else {
                          m_oPimRecurrencePatternItem  = 
                                  new ExWebDavPimOldRecurrencePatternItem(recurrenceString, this );
              
                          // Each <v> value is parsed with the session into a Date. An empty list
                          // leaves the pattern's exception dates as they were.
                          if (exDateElement != null) {
                          	int numOfElements = XMLUtilities.getNumOfElements( exDateElement, WebDavField.V );
                          	Vector exDateV = new Vector();
                          	for (int i = 0; i < numOfElements; i++) {
                          		String exDate = XMLUtilities.getValue( exDateElement, WebDavField.V, i );
                          		WebDavDate webDavDate = new WebDavDate(exDate,this.getPimSession());
                          		exDateV.add(webDavDate.getDate());
                          	}
                          	if (exDateV.size() > 0) {
                          		m_oPimRecurrencePatternItem.setExceptionDates(exDateV);
                          	}
                          }                     
                      }
                  }
            } else if ( instanceType.equals("1")) {
            	  // Type 1 items hold the rule themselves, so it is read from this element without
            	  // a search.
            	  Element recurStringElement = XMLUtilities.getValueAsElement( m_oElement, WebDavField.RRULE );
                Element exDateElement = XMLUtilities.getValueAsElement( m_oElement, WebDavField.EXDATE);
          
                if( recurStringElement != null ) {
                    String recurrenceString = XMLUtilities.getValue( recurStringElement, WebDavField.V );
                    if( recurrenceString == null ) {
                        m_oPimRecurrencePatternItem = new ExWebDavPimNewRecurrencePatternItem(this);
                    } else {
                        m_oPimRecurrencePatternItem  = 
                                new ExWebDavPimOldRecurrencePatternItem(recurrenceString, this );
                        if (exDateElement != null) {
                        	int numOfElements = XMLUtilities.getNumOfElements( exDateElement, WebDavField.V );
                        	Vector exDateV = new Vector();
                        	for (int i = 0; i < numOfElements; i++) {
                        		String exDate = XMLUtilities.getValue( exDateElement, WebDavField.V, i );
                        		WebDavDate webDavDate = new WebDavDate(exDate,this.getPimSession());
                        		exDateV.add(webDavDate.getDate());
                        	}
                        	if (exDateV.size() > 0) {
                        		m_oPimRecurrencePatternItem.setExceptionDates(exDateV);
                        	}
                        }                     
                    }
                }             
            }
        }
            // Instance types other than 1 and 2 arrive here with the field still null. A date that
            // fails to parse aborts the whole call, and nothing is cached.
            return m_oPimRecurrencePatternItem;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }


    /**
     * Return the subject of this Appointment Item
     * 
     * @result The subject of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public String getSubject()
            throws ExWebDavPimException
    {
        try 
        {
            // A missing subject gives an empty string, never null.
            String szSubject = XMLUtilities.getValue(m_oElement, WebDavField.SUBJECT);
            if(szSubject == null)
            {
               return "";
            }
            return szSubject;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }


    /**
     * Return the calendar uid of this Appointment Item
     * 
     * @result The calendar uid of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    private String getCalendarUid()
            throws ExWebDavPimException
    {
        try {
            String szCalendarUid = XMLUtilities.getValue(m_oElement, WebDavField.CALENDARUID);
            return szCalendarUid;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }

    /*
     * Return the unique ID of this message item
     */
    public String getID()
         throws ExWebDavPimException
     {
    	  try
    	  {
    	  	 String szMessageID = XMLUtilities.getValue(m_oElement, WebDavField.UID);
    	  	 return szMessageID;
    	  }
    	  catch(Exception e)
    	  {
            throw new ExWebDavPimException( e );
    	  }
    }
    
    /**
     * Return the importance of this Appointment Item
     * 
     * @result The importance of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public PimImportanceType getImportance()
            throws ExWebDavPimException
    {
        try {
            String szImportance = XMLUtilities.getValue(m_oElement, WebDavField.IMPORTANCE);
            // A missing importance is reported as NORMAL, and the mapper is not called.
            if(szImportance == null)
            {
                 return PimImportanceType.NORMAL;
            }
            return ExWebDavPimImportanceTypeMapper.getType(szImportance);
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }


    /**
     * Return the access level of this Appointment Item
     * 
     * @result The access level of this appointment item or null if not needed
     * @exception PimException Something went wrong
     */
    public PimAccessLevelType getAccessLevel()
            throws PimException
    {
        // not implimented
        return null;
    }


    /**
     * Return the sender of this Appointment Item
     * 
     * @result The sender of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public PimAddressEntryItem getSender()
            throws ExWebDavPimException
    {
        try
        {
            return null;
        }
        catch( Exception exception )
        {
            throw new ExWebDavPimException( exception );
        }
    }


    /**
     * Return the duration of this Appointment Item
     * 
     * @result The duration of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public int getDuration()
            throws ExWebDavPimException
    {
        try {
            String szDuration = XMLUtilities.getValue(m_oElement, WebDavField.DURATION);
            if(szDuration == null)
            {
               return 0;
            }
            // Divided by 60 with truncation, e.g. "5400" gives 90 and "90" gives 1. A value that
            // does not parse gives 0 rather than an exception.
            long duration =  Long.parseLong( szDuration );
            return ((int) (duration/60));
        } catch( Exception exception ) {
            return( 0 );
        }
    }


    /**
     * Return the location of this Appointment Item
     * 
     * @result The location of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public String getLocation()
            throws ExWebDavPimException
    {
        try
        {
            // A missing location gives an empty string, never null.
            String szLocation = XMLUtilities.getValue(m_oElement, WebDavField.LOCATION);
            if(szLocation == null)
            {
               return "";
            }
            return szLocation;
        }
        catch( Exception exception )
        {
            throw new ExWebDavPimException( exception );
        }
    }


    /**
     * Return the text of this Appointment Item
     * 
     * @result The text of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public String getText()
            throws ExWebDavPimException
    {
        try 
        {
        	 // When built with a meeting item, its body is returned and the element's text
        	 // description is ignored.
        	 if(m_oPimMeetingItem != null)
        	 {
		 		 return ((PimMailMessageItem)m_oPimMeetingItem).getBody();
        	 }
        	 
            String szTextDescription = XMLUtilities.getValue(m_oElement, WebDavField.TEXTDESCRIPTION);
            if(szTextDescription == null)
            {
               return "";
            }
            return szTextDescription;
        } 
        catch( Exception exception )
        {
            throw new ExWebDavPimException( exception );
        }
    }


    /**
     * Return the start time of this Appointment Item
     * 
     * @result The start time of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public Date getStartTime()
            throws ExWebDavPimException
    {
        try {
            return this.getWebDavStartTime().getDate();
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
    
    /**
     * Return the end time of this Appointment Item
     * 
     * @result The webDavDate value of end time
     * @exception ExWebDavPimException 
     */
    public WebDavDate getWebDavEndTime() throws ExWebDavPimException
    {
        // A new WebDavDate is parsed on every call, so changing the returned object never affects
        // the element or later calls.
        String szEndDate = XMLUtilities.getValue(m_oElement, WebDavField.DTEND);
        WebDavDate webDavEndDate = new WebDavDate(szEndDate,this.getPimSession());
        return webDavEndDate;   
    }
    
    /**
     * Return the start time of this Appointment Item
     * 
     * @result The webDavDate value of start time
     * @exception ExWebDavPimException 
     */
    public WebDavDate getWebDavStartTime() throws ExWebDavPimException
    {
        // A new object on every call, parsed from the element with the session.
        String szStartDate = XMLUtilities.getValue(m_oElement, WebDavField.DTSTART);
        WebDavDate webDavStartDate = new WebDavDate(szStartDate,this.getPimSession());
        return webDavStartDate;   
    }
    
    
    /**
     * Return the end time of this Appointment Item
     * 
     * @result The end time of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
    public Date getEndTime()
            throws ExWebDavPimException
    {
        try {
            return this.getWebDavEndTime().getDate();
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
    
    /**
     * Returns true if this is an all day event, otherwise false
     *
     */
    public boolean isAllDayEvent()
    throws ExWebDavPimException
    {
        try {
                // Every call re-reads the element and overwrites m_bIsAllDayEvent, so calling this
                // after setAllDayEvent discards the value that was set. Only the exact string "1"
                // counts as all day; a missing value gives false.
                String allDayEvent = XMLUtilities.getValue(m_oElement, WebDavField.ALLDAYEVENT);
                if ("1".equals(allDayEvent)) {
                  m_bIsAllDayEvent = true;
                } else {
                  m_bIsAllDayEvent = false;
                }
                return m_bIsAllDayEvent;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }

    
    
	

    /**
     * Set the subject of this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong
     */
    public void setSubject( String subject )
            throws ExWebDavPimException
    {
        try {
            // Only stored here; it reaches the server on update.
            m_szSubject = subject;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }


    
    /**
     * Set the location of this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong
     */
    public void setLocation( String location )
            throws ExWebDavPimException
    {
        try {
            m_szLocation = location;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
    
    
    
    /**
     * Set the importance of this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong
     */
    public void setImportance( PimImportanceType importanceType )
        throws ExWebDavPimException
    {
        try {
            m_oPimImportanceType = importanceType;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }

    /**
     * Set the access level of this Appointment Item
     * 
     * @exception PimException Something went wrong
     */
    public void setAccessLevel( PimAccessLevelType accessLevelType )
        throws PimException
    {
        // Not implimented
    }
    
    /**
     * Set the Busy Status of this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong, or the argument is not valid
     */
    public void setBusyStatusType( PimBusyStatusType pimBusyStatusType )
            throws ExWebDavPimException
    {
        try {
            m_oPimBusyStatusType = pimBusyStatusType;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
    
    /**
     * Set the Text of this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong, or the argument is not valid
     */
    public void setText( String text )
            throws ExWebDavPimException
    {
        try {
            m_szText = text;
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
    
    /**
     * Set the start time of this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong
     */
    public void setStartTime( Date startTime )
            throws ExWebDavPimException
    {
        try {
            // A null start is ignored and any earlier value is kept. Nothing is sent until update.
            if( startTime != null ) {
                m_oStartTime = new WebDavDate( startTime, this.getPimSession());
            }
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }

    /**
     * Set the end time of this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong
     */
    public void setEndTime( Date endTime )
            throws ExWebDavPimException
    {
        try {
            if( endTime != null ) {
                // A null end is ignored and any earlier value is kept.
                m_oEndTime = new WebDavDate( endTime, this.getPimSession());
            }
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
    
    
    /**
     * Delete this Appointment Item
     * 
     * @exception ExWebDavPimException Something went wrong
     */
    public void delete()
            throws ExWebDavPimException
    {
        try {
            // Deletes the resource at the item's href.
            this.getPimSession().getHttpConnector().delete( this.getFileName());
        } catch( Exception exception ) {
            throw new ExWebDavPimException( exception );
        }
    }
    
    /**
     * Delete this Appointment Item
     * 
     * @exception PimException Something went wrong
     */
    public void delete( boolean noBeep )
            throws PimException
    {
        // noBeep has no effect here.
        this.delete();
    }
    
    /**
     * Returns the organizer of this Appointment Item
     * 
     * @result The organizer of this appointment item
     * @exception ExWebDavPimException Something went wrong
     */
	public PimAddressEntryItem getOrganizer() throws ExWebDavPimException
	{
		String organizerEmailId = XMLUtilities.getValue(m_oElement, WebDavField.ORGANIZER);
		if (organizerEmailId == null)
		{
			return null;
		}

		int startIndex = organizerEmailId.indexOf("<");
		int endIndex = organizerEmailId.indexOf(">");
		
		if((startIndex != -1) && (endIndex != -1))
		{		
			organizerEmailId = organizerEmailId.substring(startIndex+1,endIndex);
		}	

		return ExWebDavPimAddressEntryItemFinder.searchFromGABWithEmailAddress(organizerEmailId,
		this.getPimSession());
	}    
	/**
	 * Set the status of this Appointment Item. Not implemented.
	 * 
	 * @param meetingStatus
	 *            int meetingstatus
	 * @exception ExWebDavPimException
	 *                Something went wrong, or Argument is not valid.
	 */
	public void setMeetingStatus(int meetingStatus) throws ExWebDavPimException {
	}

	/**
	 * Set whether this Appointment Item is an all day event
	 * 
	 * @param isAllDayEvent
	 *            true for an all day event
	 * @exception ExWebDavPimException
	 *                Something went wrong
	 */
	
	public void setAllDayEvent(boolean isAllDayEvent) throws ExWebDavPimException
	{
		try
		{
			// Only stored here. A later call to isAllDayEvent replaces this value with the one in
			// the element.
			m_bIsAllDayEvent = isAllDayEvent;
		}
		catch( Exception exception )
		{
			throw new ExWebDavPimException( exception );
		}
	}
	
	/**
	 * This method checks validity of start time & end time.
	 *  
	 */
	private void checkValidity() throws ExWebDavPimException
	{
		Date startTime;
		Date endTime;

		if(m_oStartTime == null)
		{
			startTime = this.getStartTime();
		}else{
			startTime = m_oStartTime.getDate();
		}
		
		if(m_oEndTime == null)
		{
			endTime = this.getEndTime();
		}else{
			endTime = m_oEndTime.getDate();
		}
		
		// Equal start and end pass; only an end strictly before the start is rejected. Each side
		// uses the value set on this object or, when unset, the server value, so changing one side
		// alone is checked against the stored other side.
		int result = endTime.compareTo(startTime);

		if(result < 0){
		  throw new ExWebDavPimException(13L);
		}
	}
	
	
	/**
	 * This function fills the Vector with all the properties common to both Appointment
	 * and Meeting Item
	 *  
	 */
  private Vector fillCommonPropertites(Vector ToSendVector,boolean isItMeetingItem)
    throws ExWebDavPimException
  {      
  	try
  	{
  		//Do start time,end time validation
	   checkValidity();
      
      // In meeting mode (true), unset fields are copied from the element, because the request is a
      // new item that would otherwise lack them. In appointment mode only fields changed on this
      // object are sent.
      if(m_szSubject != null)
      {
        ToSendVector.add(new PropertyHolder(WebDavField.SUBJECT,m_szSubject));
      }
      else if(isItMeetingItem == true)
      {
        ToSendVector.add(new PropertyHolder(WebDavField.SUBJECT,this.getSubject()));
      }
           
      if (m_szText != null) 
      {
        ToSendVector.add(new PropertyHolder(WebDavField.TEXTDESCRIPTION,m_szText));
      }
      else if(isItMeetingItem == true)
      {
        ToSendVector.add(new PropertyHolder(WebDavField.TEXTDESCRIPTION,this.getText()));
      }
      
      if(m_oPimImportanceType != null)
      {
				ToSendVector.add(new PropertyHolder(WebDavField.IMPORTANCE,ExWebDavPimImportanceTypeMapper.getType(m_oPimImportanceType)));
      }
      else if(isItMeetingItem == true)
      {
				ToSendVector.add(new PropertyHolder(WebDavField.IMPORTANCE,ExWebDavPimImportanceTypeMapper.getType(this.getImportance())));
      }
      
      if (m_szLocation != null) 
      {
        ToSendVector.add(new PropertyHolder(WebDavField.LOCATION,m_szLocation));
      }
      else if(isItMeetingItem == true)
      {
        ToSendVector.add(new PropertyHolder(WebDavField.LOCATION,this.getLocation()));
      }
            
      if(m_oPimRecurrencePatternItem == null)
      {
          ToSendVector.add(new PropertyHolder(WebDavField.INSTANCETYPE,"0"));         
      }
      else 
      {
      	// The cast requires a pattern built as ExWebDavPimNewRecurrencePatternItem; any other
      	// pattern item makes it throw, and that is rethrown as ExWebDavPimException. If
      	// isItRecurringItem is false, no INSTANCETYPE, RRULE or EXDATE is written at all.
      	ExWebDavPimNewRecurrencePatternItem pimRecurrencePatternItem = (ExWebDavPimNewRecurrencePatternItem)m_oPimRecurrencePatternItem;
      	
        //  Recurrencing Item
        if(pimRecurrencePatternItem.isItRecurringItem())
        {
          ToSendVector.add(new PropertyHolder(WebDavField.INSTANCETYPE,"1"));
          
          String recurPatternString = pimRecurrencePatternItem.getRecurrencePatternString();
          ToSendVector.add(new PropertyHolder(WebDavField.RRULE,new PropertyHolder(WebDavField.V,recurPatternString)));

					Vector ExceptionDates = m_oPimRecurrencePatternItem.getExceptionDates();
          
					// A non-null but empty vector still writes an EXDATE property with no values.
					if( ExceptionDates != null)
					{
						Vector exceptionDatesValues = new Vector();            
						for( int i = 0; i < ExceptionDates.size(); i++ )
						{
							WebDavDate webDavDate = new WebDavDate((Date)ExceptionDates.elementAt( i ),this.getPimSession());
							exceptionDatesValues.add( new PropertyHolder(WebDavField.V,webDavDate.getFormattedDate()) );
						}
						ToSendVector.add( new PropertyHolder(WebDavField.EXDATE,exceptionDatesValues));
					}
        }
      }

      // Appointment mode writes times only when they were set on this object. Meeting mode below
      // always writes both, falling back to the server values.
      if(isItMeetingItem == false)
      {
          if(m_bIsAllDayEvent == false)
          {
							//Non All Day Event
              if(m_oEndTime != null)
							{
									ToSendVector.add(new PropertyHolder(WebDavField.DTEND, m_oEndTime.getFormattedDate()));
              }
              
              if(m_oStartTime != null )
              {   						
									ToSendVector.add(new PropertyHolder(WebDavField.DTSTART,m_oStartTime.getFormattedDate()));
							}
              
              // The offset goes out as a decimal string of seconds. An unset or missing reminder
              // writes nothing, so the server value is kept.
              if ( m_oPimReminderItem != null && m_oPimReminderItem.isReminderSet() == true )
              {
										ToSendVector.add(new PropertyHolder(WebDavField.REMINDEROFFSET,m_oPimReminderItem.getNoOfSecondsBeforeStart() + ""));
              }

              if (m_oPimBusyStatusType == null)
              {
										ToSendVector.add(new PropertyHolder(WebDavField.BUSYSTATUS,"BUSY"));
              }
									
              ToSendVector.add(new PropertyHolder(WebDavField.ALLDAYEVENT,"0"));
          }
          else
          {
              //  All Day Event
              if(m_oEndTime != null)
              {
		        
									//All day event end time should be midnight of next day.
									if(this.bothAreOnSameDay(getStartTimeToWrite(),m_oEndTime))
									{
										m_oEndTime.resetToNextDay();
									}else{
										m_oEndTime.resetToThisDay();
									}
									// The end is adjusted in place, so m_oEndTime holds the
									// adjusted value after update. The same-day test uses the
									// start set on this object or, if none, the server start.
									ToSendVector.add(new PropertyHolder(WebDavField.DTEND,m_oEndTime.getFormattedDate()));
              }
              
              if(m_oStartTime != null)
              {
									//All day event start time should be midnight for that day
									m_oStartTime.resetToThisDay();
									ToSendVector.add(new PropertyHolder(WebDavField.DTSTART,m_oStartTime.getFormattedDate()));
              }
              
              ToSendVector.add(new PropertyHolder(WebDavField.ALLDAYEVENT,"1"));
                
              if (m_oPimBusyStatusType == null)
              {
                   ToSendVector.add(new PropertyHolder(WebDavField.BUSYSTATUS,"FREE"));
              }
                    
              // All-day appointments always send a zero reminder offset, whatever reminder item
              // this object holds.
              ToSendVector.add(new PropertyHolder(WebDavField.REMINDEROFFSET,"0"));
          }
      
      }
      else
      {
    		if(m_bIsAllDayEvent == false)
    		{
    			//Non All Day Event
    			ToSendVector.add(new PropertyHolder(WebDavField.DTEND,getEndTimeToWrite().getFormattedDate()));
    			ToSendVector.add(new PropertyHolder(WebDavField.DTSTART,getStartTimeToWrite().getFormattedDate()));

    			// Creates the reminder item from the element on first use, so a meeting request
    			// carries the server's reminder unless it was changed on this object. Only the two
    			// reminder classes checked below add an offset; any other type adds none.
    			PimReminderItem pimReminderItem = this.getReminderItem();

		     	if( pimReminderItem instanceof ExWebDavPimOldReminderItem )
		     	{
				 		ExWebDavPimOldReminderItem exWebDavPimOldReminderItem = (ExWebDavPimOldReminderItem)this.getReminderItem();
			 			if ( exWebDavPimOldReminderItem != null && exWebDavPimOldReminderItem.isReminderSet() == true )
			 			{
			      		ToSendVector.add(new PropertyHolder(WebDavField.REMINDEROFFSET,exWebDavPimOldReminderItem.getNoOfSecondsBeforeStart() + ""));
			    	}
			    }
			    
			    if( pimReminderItem instanceof ExWebDavPimNewReminderItem )
		    	{
			   		ExWebDavPimNewReminderItem exWebDavPimNewReminderItem = (ExWebDavPimNewReminderItem)this.getReminderItem();
						if ( exWebDavPimNewReminderItem != null && exWebDavPimNewReminderItem.isReminderSet() == true )
						{
							ToSendVector.add(new PropertyHolder(WebDavField.REMINDEROFFSET,exWebDavPimNewReminderItem.getNoOfSecondsBeforeStart() + ""));
						}
			  }
    			
				 	if (m_oPimBusyStatusType == null)
				 	{
				 		ToSendVector.add(new PropertyHolder(WebDavField.BUSYSTATUS,"BUSY"));
				 	}
					ToSendVector.add(new PropertyHolder(WebDavField.ALLDAYEVENT,"0"));
    		}else{
    			//All Day Event
    					 
					
					WebDavDate endDate = getEndTimeToWrite();
    			// getEndTimeToWrite returns m_oEndTime itself when an end was set, so that field
    			// is changed in place. Otherwise a fresh object parsed from the element is
    			// changed, and the element is untouched.
    			if(bothAreOnSameDay(getStartTimeToWrite(),endDate))
    			{
						endDate.resetToNextDay();
    			}else{
						endDate.resetToThisDay();
    			}
    			
				ToSendVector.add(new PropertyHolder(WebDavField.DTEND,endDate.getFormattedDate()));

				WebDavDate startDate = getStartTimeToWrite();
				startDate.resetToThisDay();
				ToSendVector.add(new PropertyHolder(WebDavField.DTSTART,startDate.getFormattedDate()));

				ToSendVector.add(new PropertyHolder(WebDavField.ALLDAYEVENT,"1"));
				if (m_oPimBusyStatusType == null)
				{
					ToSendVector.add(new PropertyHolder(WebDavField.BUSYSTATUS,"FREE"));
				}
    		}
			}

      // Added after both branches, so a set busy status takes the place of the BUSY or FREE
      // defaults. Those defaults are only added when none was set, so at most one BUSYSTATUS entry
      // is written.
      if (m_oPimBusyStatusType != null)
      {
          ToSendVector.add(new PropertyHolder(WebDavField.BUSYSTATUS,ExWebDavPimBusyStatusTypeMapper.getType(m_oPimBusyStatusType)));
      }
      
      return (ToSendVector);

  	}
  	catch( Exception exception )
	  {
	    throw new ExWebDavPimException( exception );
	  }        
  }
  
   /**
    * The start time set on this item, else the one the server holds.
    */
   private WebDavDate getStartTimeToWrite() throws ExWebDavPimException
   {
       // Returns m_oStartTime itself when set, so callers that reset the result change the stored
       // start.
       return (m_oStartTime != null) ? m_oStartTime : getWebDavStartTime();
   }

   /**
    * The end time set on this item, else the one the server holds.
    */
   private WebDavDate getEndTimeToWrite() throws ExWebDavPimException
   {
       // Returns m_oEndTime itself when set, so callers that reset the result change the stored
       // end.
       return (m_oEndTime != null) ? m_oEndTime : getWebDavEndTime();
   }

   /**
        * This method checks whether start time and end time belong to the same day.  
        */
   private boolean bothAreOnSameDay(WebDavDate startDate,WebDavDate endDate)
   {
		   // Calendar.getInstance uses the JVM default time zone, so the day boundary here follows
		   // that zone, not the session time zone. Day, month and year must all match; the time
		   // within the day is ignored.
		   Calendar calendar = Calendar.getInstance();
		   calendar.setTime( startDate.getDate());
		   Calendar calendarOne = Calendar.getInstance();
		   calendarOne.setTime( endDate.getDate());

       if (  calendar.get( Calendar.DAY_OF_MONTH ) == calendarOne.get( Calendar.DAY_OF_MONTH ) &&
             calendar.get( Calendar.MONTH )        == calendarOne.get( Calendar.MONTH )        &&
             calendar.get( Calendar.YEAR )         == calendarOne.get( Calendar.YEAR )  )
       {
         return true;
       }
	 		return false;   
   }
  
 
  
  /**
   *  This method fills all the properties we need to be set for 
   *  meeting item.
   */
  private Vector fillMeetingProperties(Vector ToSendVector)
  {   
  	ToSendVector.add(new PropertyHolder(WebDavField.MEETINGSTATUS,"CONFIRMED"));
        
		ToSendVector.add(new PropertyHolder(WebDavField.RESPONSEREQUESTED,"1"));
           
		ToSendVector.add(new PropertyHolder(WebDavField.FINVITED,"1"));
				
		return ToSendVector;
  }
  
  /**
   *  This method fills the invitees before create the meeting request
   *  in the sent item
   */
  private Vector fillInvitees(Vector ToSendVector) throws ExWebDavPimException
  {
    try
    {
    	
		  PimRecipientItems pimRecipientItems = this.getRecipientItems();
	      
			PimRecipientItem pimRecipientItem = pimRecipientItems.getFirstRecipientItem();
	      
			StringBuffer recipientsBuffer = new StringBuffer();        
			boolean isFirst = true;
			String emailAddress = null;
			while(pimRecipientItem != null)
			{ 
				emailAddress = pimRecipientItem.getEmailAddress();
				if(emailAddress == null)
				{
					emailAddress= pimRecipientItem.getAddressEntryItem().getEmailAddress();
				}        
				if(isFirst == true)
				{
					isFirst = false;
				}
				else
				{
				recipientsBuffer.append(";");
				}
				recipientsBuffer.append(emailAddress);
				pimRecipientItem = pimRecipientItems.getNextRecipientItem();
			}
	      
		  PropertyHolder toHeaderPH = new PropertyHolder(WebDavField.HEADER_TO,recipientsBuffer.toString());                        
			ToSendVector.add(toHeaderPH);
          
        return ToSendVector;
    }
    catch(Exception exception)
    {
     throw new ExWebDavPimException( exception );
    }
    
  }
  
   /**
    *   This method updates the values in the server.
    *   These values are previously set in the object.
    *   Appointment vs Meeting is differentiated by the calendar type
    *   returned from getType. For a meeting a meeting request is created as well.
    */
  public void update()
        throws ExWebDavPimException
  {
    try
    {
      // Cleared first and set only after the PROPPATCH returns, so it stays false if building the
      // properties or sending throws. It is already true while the meeting request is built.
      m_bIsUpdateDone = false;
      Vector ToSendVector = new Vector();               
      
      ToSendVector = fillCommonPropertites(ToSendVector,false);
  				         
			// The calendar type is re-read from the element's response status here, so a value
			// given to setType is replaced before it is used. getType returns only APPOINTMENT or
			// MEETING, or throws.
			m_oPimCalendarType = this.getType();
				
			if (m_oPimCalendarType != null)
			{
				
			  // An appointment gets TENTATIVE and no invitees. A meeting gets the meeting fields
			  // and its To header written onto this same item.
			  if(m_oPimCalendarType.equals(PimCalendarType.APPOINTMENT) == true)
			  {
			      // This an appointment so we don't invite people
			    	ToSendVector.add(new PropertyHolder(WebDavField.MEETINGSTATUS,"TENTATIVE"));
				
			  }
			  else if(m_oPimCalendarType.equals(PimCalendarType.MEETING) == true)
			  {
			      ToSendVector = fillMeetingProperties(ToSendVector);
			      ToSendVector = fillInvitees(ToSendVector);
			  }
			  
			}
      
			String xmlString = WebDavHelper.createPropertyUpdateXml(ToSendVector);
				
			String fileName = this.getFileName(); 
				
			// Patches the existing item at its href. Only an exception from the connector stops
			// the update here.
			this.getPimSession().getHttpConnector().sendRequest("PROPPATCH",fileName,xmlString);
      m_bIsUpdateDone = true;
          
      if(m_oPimCalendarType != null && m_oPimCalendarType.equals(PimCalendarType.MEETING))
      {
        // The meeting request is a separate item written after the appointment itself was patched.
        // A failure there makes update throw but does not undo the PROPPATCH above.
        this.createMeetingRequest();
      }
  				     
    }catch(Exception exception)
    {
      throw new ExWebDavPimException( exception );
    }
    
  }
  
  private void createMeetingRequest()
  throws ExWebDavPimException
  {
    try
    {
      Vector ToSendVector = new Vector();
      
      // Marks the new item as a meeting request message rather than an appointment.
      ToSendVector.add(new PropertyHolder(WebDavField.OUTLOOKMESSAGECLASS,"IPM.Schedule.Meeting.Request"));

      ToSendVector.add(new PropertyHolder(WebDavField.CONTENTCLASS,"urn:content-classes:calendarmessage"));
                           
      //Now fill in common properties
      ToSendVector = fillCommonPropertites(ToSendVector,true);
        
      //Fill Meeting Specific Properties
      String tzid = ExWebDavPimTimeZoneTypeMapper.getType(this.getPimSession().getTimeZone());
      
			// The time zone id comes from the session time zone, the same zone WebDavDate is given
			// when the dates above are formatted.
			ToSendVector.add(new PropertyHolder(WebDavField.TIMEZONEID,tzid));
				
			// Carries the appointment's calendar uid onto the request; it is null if the element
			// has none.
			ToSendVector.add(new PropertyHolder(WebDavField.CALENDARUID,this.getCalendarUid()));
     		                     
      // Invitees are written again because the request is a different item from the appointment
      // patched in update.
      ToSendVector = fillInvitees(ToSendVector);
          
      if(m_oPimRecurrencePatternItem == null)
      {
				ToSendVector.add(new PropertyHolder(WebDavField.INSTANCETYPE,"0"));
      }
      else {
	    	
	    	
	    	ExWebDavPimNewRecurrencePatternItem pimRecurrencePatternItem = (ExWebDavPimNewRecurrencePatternItem)m_oPimRecurrencePatternItem;
      	  //  Recurrencing Item
					if(pimRecurrencePatternItem.isItRecurringItem())
					{
					  ToSendVector.add(new PropertyHolder(WebDavField.INSTANCETYPE,"1"));
					  
					  String recurPatternString = pimRecurrencePatternItem.getRecurrencePatternString();
					  ToSendVector.add(new PropertyHolder(WebDavField.RRULE,new PropertyHolder(WebDavField.V,recurPatternString)));

	            Vector ExceptionDates = m_oPimRecurrencePatternItem.getExceptionDates();
	                   
							if( ExceptionDates != null)
							{
								Vector exceptionDatesValues = new Vector();
								for( int i = 0; i < ExceptionDates.size(); i++ )
								{
									WebDavDate webDavDate = new WebDavDate((Date)ExceptionDates.elementAt( i ),this.getPimSession());
									exceptionDatesValues.add( new PropertyHolder(WebDavField.V,webDavDate.getFormattedDate()) );
								}
								ToSendVector.add( new PropertyHolder(WebDavField.EXDATE,exceptionDatesValues));
							}
					}
      }

      ToSendVector.add(new PropertyHolder(WebDavField.RESPONSESTATUS,"1"));
                
   		ToSendVector.add(new PropertyHolder(WebDavField.RESPONSESTATE,"0"));

      ToSendVector.add(new PropertyHolder(WebDavField.APPTSTATEFLAGS,"3"));

			ToSendVector.add(new PropertyHolder(WebDavField.MAPI_BUSYSTATUS,"1"));
		
			ToSendVector.add(new PropertyHolder(WebDavField.MAPI_INTENDEBUSYSTATUS,"2"));
		        
			ToSendVector.add(new PropertyHolder(WebDavField.RESPONSEREQUESTED,"1"));
          
			String xmlString = WebDavHelper.createPropertyUpdateXml(ToSendVector);
				
			// The request goes under a new unique name in the appointment's folder. The name is
			// derived from the subject set on this object or, if none, the server subject.
			String fileName = this.getPimSession().getHttpConnector().getUniqueFileName(this.getFolderName(),((m_szSubject==null) ? this.getSubject() : m_szSubject ));
          
			HTTPResponse returnedHTTPResponse = this.getPimSession().getHttpConnector().sendRequest("PROPPATCH",fileName,xmlString);
          
			// Moved to the session's mail submission URI only after the write returned a 2xx
			// status.
			if((returnedHTTPResponse.getStatusCode() >= 200) && (returnedHTTPResponse.getStatusCode() < 300))
			{
				returnedHTTPResponse = this.getPimSession().getHttpConnector().move(fileName,this.getPimSession().getPimFolderType().getMailSubmissionURI(this.getPimSession()));
			}
			// This tests the move response when the write succeeded, and otherwise the write
			// response, so a non-2xx status from either step throws. A failed move leaves the
			// written item in the folder.
			if((returnedHTTPResponse.getStatusCode() < 200) || (returnedHTTPResponse.getStatusCode() >= 300))
			{
				throw new PimException(0, "The meeting request was not sent: HTTP " + returnedHTTPResponse.getStatusCode());
			}
          
    }
    catch(Exception exception)
    {
    	throw new ExWebDavPimException( exception );
    }

  }
  
  /**
   * Doubles single quotes so the value can be used inside a quoted SQL literal.
   */
  private static String escapeSqlLiteral(String value)
  {
    // Null passes through unchanged.
    if (value == null)
    {
      return null;
    }
    // Each ' becomes '', e.g. it's becomes it''s; no other character changes.
    StringBuffer buffer = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c == '\'')
      {
        buffer.append("''");
      }
      else
      {
        buffer.append(c);
      }
    }
    return buffer.toString();
  }

  /**
   * Encodes XML markup characters so the value is kept as element text.
   */
  private static String escapeXmlText(String value)
  {
    if (value == null)
    {
      return null;
    }
    // Apostrophes are left as is; element text does not need them escaped. For example a<b becomes
    // a&lt;b.
    StringBuffer buffer = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&': buffer.append("&amp;"); break;
        case '<': buffer.append("&lt;"); break;
        case '>': buffer.append("&gt;"); break;
        case '"': buffer.append("&quot;"); break;
        default: buffer.append(c);
      }
    }
    return buffer.toString();
  }

  /**
   * This method returns the ExchangeDavURI 
   */
  
  private String getFileName()
        throws ExWebDavPimException
  {
    try
    {
		   // The item's DAV href, used as the target of PROPPATCH and DELETE.
		   return XMLUtilities.getValue(m_oElement,WebDavField.HREF);
    } 
    catch( Exception exception )
    {
    	throw new ExWebDavPimException( exception );
    }
    
  }

  /**
   * Return the receipients for the ExWebDavPimAppointmentItem
   * 
   * @result PimRecipientItems for this ExWebDavPimMessageItem
   * @exception ExWebDavPimException Something went wrong
   */
  ExWebDavPimRecipientItems pimRecipientItems;
  public PimRecipientItems getRecipientItems()
        throws ExWebDavPimException
  {
  	try
  	{
  		// Parsed from the To header once and kept, so later changes to the element are not seen. A
  		// missing header gives an empty collection.
  		if( pimRecipientItems == null )
  		{
  			pimRecipientItems = 
  				new ExWebDavPimOldRecipientItems(this.getPimSession());
  			String to = XMLUtilities.getValue(m_oElement,WebDavField.HEADER_TO);
  			if( to != null )
  			{
  				WebDavPimUtility.parseAndAddRecipientsforAppointments( this.getPimSession(),
  																					    pimRecipientItems,
  																					    to,
  																					    PimRecipientType.TO );
  			}
  		}
  		return pimRecipientItems;
  	}
  	catch( Exception exception )
  	{
  		throw new ExWebDavPimException( exception );
  	}
  }
  

  public void send()
    throws ExWebDavPimException
  {
  	// Not implemented
  }
  /**
   * This method sets the type of the message.It may be appointment or meeting.
   * @exception ExWebDavPimException if the type is not correct or some problem  
   */
  public void setType(PimCalendarType pimCalendarType)
  throws ExWebDavPimException
  {
    m_oPimCalendarType = pimCalendarType;
  }
    
  /**
   * This method gets the type of the Message.
   * @return  the type of the message i.e Appointment/Meeting.
   * @exception ExWebDavPimException if some problem occured.
   */
  public PimCalendarType getType()
  throws ExWebDavPimException
  {
    try
    {
      // A missing response status, or the value mapped from NONE, means a plain appointment. Any
      // other value, including an unknown one, means a meeting.
      String responseStatus = XMLUtilities.getValue(m_oElement, WebDavMapiFieldHelper.getReplaceWebDavField(WebDavField.MAPI_RESPONSESTATUS));
		          
		  if((responseStatus == null) || (responseStatus !=null && responseStatus.equals(ExWebDavPimMeetingItemResponseTypeMapper.getType(PimMeetingItemResponseType.NONE))))
		  {
          //  회의요청이 아니다.
		      return PimCalendarType.APPOINTMENT;
		  }
      else
      {
		      // 이것은 회의 요청이다.
		      return PimCalendarType.MEETING;
		   
      }
          
    }
    catch(Exception e)
    {
    	throw new ExWebDavPimException(e);
    }      	
  }  
	public void setStatus(PimMeetingItemResponseType pimMeetingItemResponseType)
	throws PimException
	{
		
	}
	
	public PimMeetingItemResponseType getStatus() throws PimException
	{
		return null;		
	}

    /**
     * 구현되지 않았다. 항상 null을 돌려준다.
     * 
     */
    public PimMessageItem forward()
            throws ExWebDavPimException
    {
        return null;
    }

    /**
     * 문서의 명칭을 얻기 위해 사용된다.
     * Name is designed to be used for displaying to the user
     */
    public String getName() throws ExWebDavPimException
    {
        return "Appointment: " + this.getSubject() + " in " + this.getLocation();
    }

}
