/*
 * Defines a fixed catalogue of shared WebDavField instances, each pairing a NameSpace with a
 * property or element name and, for a few, a WebDavDataType. Other code refers to these static
 * constants instead of spelling out names. getNameSpaceWithProperty, toString and
 * getActualNameSpaceWithProperty turn a field into text by putting the namespace's text directly
 * before the name, with no separator. The constructor sets all three values once and getters read
 * them, so an instance's contents do not change. The same name can appear under several
 * namespaces, and two pairs are declared twice as separate objects.
 */
package com.lorrono.pim.exchangewebdav.util;

/**
 * Equality is inherited from Object, so two WebDavField instances are equal only when they are the
 * same object; a field built anew with the same namespace and name is a different key in a map or
 * set, even though both print the same text.
 */
public class WebDavField {
	/**
	 * Namespace that qualifies the name. getActualNameSpaceWithProperty calls a method on it, so a
	 * null here makes that method throw NullPointerException, while getNameSpaceWithProperty would
	 * print the word null in its place.
	 */
	private NameSpace m_oNameSpace;
	private String m_szPropertyName;
	/**
	 * Null for every constant made through the two-argument constructor, which is most of them;
	 * only fields built with the three-argument form carry a type.
	 */
	private WebDavDataType m_oDataType;

	// Default NameSpace for Recipient Items,Mail Message

	public static WebDavField SUBJECT                       = new WebDavField( NameSpace.HTTPMAIL, "subject" );
	/**
	 * FROM and HEADER_FROM share the name from but sit in HTTPMAIL and MHEADER, so their text
	 * forms differ only in the namespace prefix; TO with HEADER_TO and CC with HEADER_CC follow
	 * the same split.
	 */
	public static WebDavField FROM                          = new WebDavField( NameSpace.HTTPMAIL,"from" );
	public static WebDavField HEADER_FROM                   = new WebDavField( NameSpace.MHEADER,"from" );
	public static WebDavField FROMNAME                      = new WebDavField( NameSpace.HTTPMAIL,"fromname" );
	public static WebDavField FROMEMAIL                     = new WebDavField( NameSpace.HTTPMAIL,"fromemail" );
	public static WebDavField DATERECEIVED                  = new WebDavField( NameSpace.HTTPMAIL,"datereceived" );
	/**
	 * BODY and TEXTDESCRIPTION are separate objects with the same HTTPMAIL namespace and name, so
	 * they produce identical text yet are not equal to each other.
	 */
	public static WebDavField BODY                          = new WebDavField( NameSpace.HTTPMAIL,"textdescription" );
	public static WebDavField TO                            = new WebDavField( NameSpace.HTTPMAIL,"to" );
	public static WebDavField DISPLAY_TO                    = new WebDavField( NameSpace.HTTPMAIL,"displayto" );
	public static WebDavField HEADER_TO                     = new WebDavField( NameSpace.MHEADER,"to" );
	public static WebDavField HEADER_CC                     = new WebDavField( NameSpace.MHEADER,"cc" );
	public static WebDavField CC                            = new WebDavField( NameSpace.HTTPMAIL,"cc" );
	/**
	 * Unlike TO and CC, BCC exists only under MHEADER; this catalogue has no HTTPMAIL counterpart
	 * for it.
	 */
	public static WebDavField BCC                           = new WebDavField( NameSpace.MHEADER,"bcc" );
	public static WebDavField HAS_ATTACHMENT                = new WebDavField( NameSpace.HTTPMAIL,"hasattachment" );
	public static WebDavField READSTATUS                    = new WebDavField( NameSpace.HTTPMAIL,"read" );
	/**
	 * Same namespace and name as OUTLOOKMESSAGECLASS further down, but a distinct object, so code
	 * that matches by reference must use the very constant it declared.
	 */
	public static WebDavField CLASSTYPE                     = new WebDavField( NameSpace.EXCH,"outlookmessageclass" );
	public static WebDavField IMPORTANCE                    = new WebDavField( NameSpace.HTTPMAIL,"importance" );
	public static WebDavField REPLY_ID                      = new WebDavField( NameSpace.REPL, "repl-uid" );
	public static WebDavField GETCONTENTTYPE                = new WebDavField( NameSpace.DAV,"getcontenttype" );
	public static WebDavField	ATTACHMENTLIST				= new WebDavField( NameSpace.DAV, "attachmentlist" );
	public static WebDavField ATTACHMENTFILENAME            = new WebDavField( NameSpace.HTTPMAIL,"attachmentfilename" );
	/**
	 * PROPTAG names are passed verbatim, leading x included, and carry no data type, so
	 * getDataType gives null here as for the other two-argument fields.
	 */
	public static WebDavField	ATTACHMENTMIMETYPE			= new WebDavField( NameSpace.PROPTAG, "x370e001e" );
	public static WebDavField	ATTACHMENTSIZE				= new WebDavField( NameSpace.PROPTAG, "x0e200003" );
	public static WebDavField	FINVITED					= new WebDavField( NameSpace.MAPI, "finvited" );

	/**
	 * RESPONSESTATUS uses a readable name in MAPI, whereas MAPI_RESPONSESTATUS below uses a
	 * hex-style name in MAPI_ID_1; they are separate fields and nothing in this class links them.
	 */
	public static WebDavField RESPONSESTATUS              = new WebDavField( NameSpace.MAPI,"responsestatus" );
	public static WebDavField MAPI_RESPONSESTATUS         = new WebDavField( NameSpace.MAPI_ID_1,"0x8218" ); //The recipient's appointment response status (for example, "accepted", "declined", or "tentative").
	public static WebDavField MAPI_APPOINTMENTSTATUS      = new WebDavField( NameSpace.MAPI_ID_1,"0x8217" ); //The overall appointment status (for example, "in conflict", "cancelled", or "recurring").
	public static WebDavField RESPONSESTATE               = new WebDavField( NameSpace.MAPI,"responsestate" );
	public static WebDavField APPTSTATEFLAGS              = new WebDavField( NameSpace.MAPI,"apptstateflags" );
	/**
	 * busystatus also appears under CALENDAR as BUSYSTATUS, and intendedbusystatus appears under
	 * both MAPI and EXCH, so pick the constant by namespace, not by name alone.
	 */
	public static WebDavField MAPI_BUSYSTATUS             = new WebDavField( NameSpace.MAPI,"busystatus" );
	public static WebDavField MAPI_INTENDEBUSYSTATUS      = new WebDavField( NameSpace.MAPI,"intendedbusystatus" );
	public static WebDavField EXCH_INTENDEBUSYSTATUS      = new WebDavField( NameSpace.EXCH,"intendedbusystatus" );
	public static WebDavField PATTERNSTART                = new WebDavField( NameSpace.EXCH,"patternstart" );
	public static WebDavField PATTERNEND                  = new WebDavField( NameSpace.EXCH,"patternend" );

	public static WebDavField DTSTAMP                     = new WebDavField( NameSpace.CALENDAR,"dtstamp" );
	/**
	 * CALENDARUID and UID share the name uid but differ in namespace (CALENDAR versus DAV), so
	 * their text forms are not interchangeable.
	 */
	public static WebDavField CALENDARUID                 = new WebDavField( NameSpace.CALENDAR,"uid" );
	public static WebDavField NOMODIFYEXCEPTIONS          = new WebDavField( NameSpace.EXCH,"nomodifyexceptions" );
	public static WebDavField REPLYTIME                   = new WebDavField( NameSpace.CALENDAR,"replytime" );
	public static WebDavField ORGANIZER                   = new WebDavField( NameSpace.CALENDAR,"organizer" );
	public static WebDavField ATTENDEESTATUS              = new WebDavField( NameSpace.CALENDAR,"attendeestatus" );

	public static WebDavField PRIORITY                    = new WebDavField( NameSpace.MHEADER,"priority" );

	public static WebDavField TEXTDESCRIPTION             = new WebDavField( NameSpace.HTTPMAIL,"textdescription" );

	public static WebDavField	LOCATION					= new WebDavField( NameSpace.CALENDAR, "location" );
	public static WebDavField DTEND                       = new WebDavField( NameSpace.CALENDAR,"dtend" );
	public static WebDavField DTSTART                     = new WebDavField( NameSpace.CALENDAR,"dtstart" );
	public static WebDavField INSTANCETYPE                = new WebDavField( NameSpace.CALENDAR,"instancetype" ); // 0,1=recurring master,2=exception
	public static WebDavField METHOD                      = new WebDavField( NameSpace.CALENDAR,"method" ); // ADD,PUBLISH,REQUEST,REPLY,CANCEL,COUNTER,DECLINECOUNTER,X-NO-TIMEZONE
	public static WebDavField	ALLDAYEVENT					= new WebDavField( NameSpace.CALENDAR, "alldayevent" );
	public static WebDavField	CREATED						= new WebDavField( NameSpace.CALENDAR, "created" );
	public static WebDavField	TIMEZONEID					= new WebDavField( NameSpace.CALENDAR, "timezoneid" );

	// MAPITAGS
	public static WebDavField OUTLOOKMESSAGECLASS         = new WebDavField( NameSpace.EXCH,"outlookmessageclass" );
	public static WebDavField OUTLOOKFOLDERCLASS          = new WebDavField( NameSpace.EXCH,"outlookfolderclass" );

	/**
	 * propfind, prop, href and response are element names of the WebDAV protocol rather than item
	 * properties, so this one class describes both request elements and stored properties under
	 * DAV.
	 */
	public static WebDavField PROPFIND                    = new WebDavField( NameSpace.DAV,"propfind" );
	public static WebDavField PROP                        = new WebDavField( NameSpace.DAV,"prop" );
	public static WebDavField	VISIBLECOUNT				= new WebDavField( NameSpace.DAV,"visiblecount" );
	public static WebDavField SQL                         = new WebDavField( NameSpace.DAV,"sql" );
	public static WebDavField CONTENTCLASS                = new WebDavField( NameSpace.DAV,"contentclass" );
	public static WebDavField CONTENT_CLASS               = new WebDavField( NameSpace.MHEADER,"content-class" );
	public static WebDavField UID                         = new WebDavField( NameSpace.DAV,"uid" );
	public static WebDavField SEARCHREQUEST               = new WebDavField( NameSpace.DAV,"searchrequest" );

	// special field keywords
	public static WebDavField CN                          = new WebDavField( NameSpace.CONTACTS,"cn" );
	public static WebDavField CO                          = new WebDavField( NameSpace.CONTACTS,"co" );
	public static WebDavField EMAIL1                      = new WebDavField( NameSpace.CONTACTS,"email1" );
	/**
	 * Each contact email slot has two constants, EMAIL1 under CONTACTS and MAPIEMAIL1 under MAPI
	 * with a longer name, and slots 2 and 3 follow the same pattern.
	 */
	public static WebDavField	MAPIEMAIL1 = new WebDavField( NameSpace.MAPI, "email1originaldisplayname" );
	public static WebDavField FACSIMILETELEPHONENUMBER    = new WebDavField( NameSpace.CONTACTS,"facsimiletelephonenumber" );
	/**
	 * Names keep their exact casing, so HOMECITY yields homeCity while OTHERCITY yields othercity;
	 * nothing here normalises case, so any edit must copy the spelling exactly.
	 */
	public static WebDavField HOMECITY                    = new WebDavField( NameSpace.CONTACTS,"homeCity" );
	public static WebDavField HOMEPOSTALCODE              = new WebDavField( NameSpace.CONTACTS,"homePostalCode" );
	public static WebDavField HOMESTATE                   = new WebDavField( NameSpace.CONTACTS,"homeState" );
	public static WebDavField HOMESTREET                  = new WebDavField( NameSpace.CONTACTS,"homeStreet" );
	public static WebDavField OTHERCITY                   = new WebDavField( NameSpace.CONTACTS,"othercity" );
	public static WebDavField OTHERPOSTALCODE             = new WebDavField( NameSpace.CONTACTS,"otherpostalcode" );
	public static WebDavField OTHERSTATE                  = new WebDavField( NameSpace.CONTACTS,"otherstate" );
	public static WebDavField OTHERSTREET                 = new WebDavField( NameSpace.CONTACTS,"otherstreet" );
	public static WebDavField OTHERCOUNTRY                = new WebDavField( NameSpace.CONTACTS,"othercountry" );
	public static WebDavField EMAIL2                      = new WebDavField( NameSpace.CONTACTS,"email2" );
	public static WebDavField	MAPIEMAIL2 = new WebDavField( NameSpace.MAPI, "email2originaldisplayname" );
	public static WebDavField EMAIL3                      = new WebDavField( NameSpace.CONTACTS,"email3" );
	public static WebDavField	MAPIEMAIL3 = new WebDavField( NameSpace.MAPI, "email3originaldisplayname" );
	public static WebDavField FIRSTNAME                   = new WebDavField( NameSpace.CONTACTS,"givenName" );
	public static WebDavField SN                          = new WebDavField( NameSpace.CONTACTS,"sn" );

	public static WebDavField MEETINGSTATUS               = new WebDavField( NameSpace.CALENDAR, "meetingstatus" );

	public static WebDavField V                           = new WebDavField( NameSpace.XML,"v" );
	public static WebDavField RRULE                       = new WebDavField( NameSpace.CALENDAR,"rrule" );
	public static WebDavField BUSYSTATUS                  = new WebDavField( NameSpace.CALENDAR,"busystatus" );
	public static WebDavField RESPONSEREQUESTED           = new WebDavField( NameSpace.CALENDAR,"responserequested" );
	public static WebDavField RESPONSE                    = new WebDavField( NameSpace.DAV,"response" );

	public static WebDavField FILEASID                    = new WebDavField( NameSpace.CONTACTS,"fileasid" );
	public static WebDavField FILEAS                      = new WebDavField( NameSpace.CONTACTS,"fileas" );
	public static WebDavField REMINDEROFFSET              = new WebDavField( NameSpace.CALENDAR,"reminderoffset" );

	public static WebDavField HREF                        = new WebDavField( NameSpace.DAV,"href" );

	// persona fields
	public static WebDavField TELEPHONENUMBER             = new WebDavField( NameSpace.CONTACTS,"telephoneNumber" );
	public static WebDavField HOMEPHONE                   = new WebDavField( NameSpace.CONTACTS,"homePhone" );
	public static WebDavField MOBILE                      = new WebDavField( NameSpace.CONTACTS,"mobile" );
	public static WebDavField TITLE                       = new WebDavField( NameSpace.CONTACTS,"title" );
	public static WebDavField	O							= new WebDavField( NameSpace.CONTACTS, "o" );
	public static WebDavField	STREET						= new WebDavField( NameSpace.CONTACTS, "street" );
	public static WebDavField	ST							= new WebDavField( NameSpace.CONTACTS, "st" );
	public static WebDavField	POSTALCODE					= new WebDavField( NameSpace.CONTACTS, "postalcode" );
	public static WebDavField	HOMECOUNTRY					= new WebDavField( NameSpace.CONTACTS, "homeCountry" );
	public static WebDavField	L							= new WebDavField( NameSpace.CONTACTS, "l" );
	public static WebDavField	EXDATE						= new WebDavField( NameSpace.CALENDAR, "exdate" );
	public static WebDavField	DISPLAYNAME					= new WebDavField( NameSpace.DAV, "displayname" );
	public static WebDavField	DURATION					= new WebDavField( NameSpace.CALENDAR, "duration" );
	public static WebDavField	TIMEZONE					= new WebDavField( NameSpace.CALENDAR, "timezone" );

	// Exchange search fields
	public static WebDavField	ITEM						= new WebDavField( NameSpace.WM, "item" );
	public static WebDavField	DN							= new WebDavField( NameSpace.WM, "DN" );
	public static WebDavField	EM							= new WebDavField( NameSpace.WM, "EM" );
	public static WebDavField	FN							= new WebDavField( NameSpace.WM, "FN" );
	public static WebDavField	LN							= new WebDavField( NameSpace.WM, "LN" );
	public static WebDavField	CY							= new WebDavField( NameSpace.WM, "CY" );
	public static WebDavField	PH							= new WebDavField( NameSpace.WM, "PH" );
	public static WebDavField	TL							= new WebDavField( NameSpace.WM, "TL" );
	public static WebDavField	CP							= new WebDavField( NameSpace.WM, "CP" );
	public static WebDavField	OF							= new WebDavField( NameSpace.WM, "OF" );

	public static WebDavField MIDDLENAME                  = new WebDavField( NameSpace.CONTACTS,"middlename" );

	public static WebDavField TRANSPARENT                 = new WebDavField( NameSpace.CALENDAR,"transparent" );

	public static WebDavField MESSAGE_ID                  = new WebDavField( NameSpace.MHEADER,"message-id" );

// LorronoPimSyncID is WebDav runtime attribute.
// This has no persistent meaning.
	public static WebDavField ALIGOPIMSYNCID                  = new WebDavField( NameSpace.DAV, "LorronoPimSyncID" );

	/**
	 * Outside the task block, ISFOLDER is the only constant built with a data type, so getDataType
	 * returns BOOLEAN for it and null for its DAV neighbours such as OBJECTCOUNT.
	 */
	public static WebDavField ISFOLDER                    = new WebDavField( NameSpace.DAV, "isfolder", WebDavDataType.BOOLEAN );
	public static WebDavField OBJECTCOUNT                 = new WebDavField( NameSpace.DAV, "objectcount" );

	public static WebDavField AN                          = new WebDavField( NameSpace.WM,"AN" );

	// specific task properties
	public static WebDavField TASK_STATUS                 = new WebDavField( NameSpace.MAPI_ID_2, "0x8101", WebDavDataType.INTEGER );
	public static WebDavField TASK_PERCENTAGE_COMPLETE    = new WebDavField( NameSpace.MAPI_ID_2, "0x8102", WebDavDataType.FLOAT );
	public static WebDavField TASK_TEAM_TASK              = new WebDavField( NameSpace.MAPI_ID_2, "0x8103" );
	public static WebDavField TASK_START_DATE             = new WebDavField( NameSpace.MAPI_ID_2, "0x8104", WebDavDataType.DATETIMETZ );
	/**
	 * The COMMON start and end dates live in MAPI_ID_4 rather than MAPI_ID_2, so they are separate
	 * properties from TASK_START_DATE and TASK_END_DATE, although they share the DATETIMETZ type.
	 */
	public static WebDavField COMMON_TASK_START_DATE      = new WebDavField( NameSpace.MAPI_ID_4, "0x8516", WebDavDataType.DATETIMETZ );
	public static WebDavField TASK_END_DATE               = new WebDavField( NameSpace.MAPI_ID_2, "0x8105", WebDavDataType.DATETIMETZ );
	public static WebDavField COMMON_TASK_END_DATE        = new WebDavField( NameSpace.MAPI_ID_4, "0x8517", WebDavDataType.DATETIMETZ );
	public static WebDavField TASK_DATE_COMPLETED         = new WebDavField( NameSpace.MAPI_ID_2, "0x810f" );
	public static WebDavField TASK_ACTUAL_WORK            = new WebDavField( NameSpace.MAPI_ID_2, "0x8110" );
	public static WebDavField TASK_TOTAL_WORK             = new WebDavField( NameSpace.MAPI_ID_2, "0x8111" );
	public static WebDavField TASK_STATE                  = new WebDavField( NameSpace.MAPI_ID_2, "0x8113", WebDavDataType.BOOLEAN );
	public static WebDavField TASK_COMPLETE               = new WebDavField( NameSpace.MAPI_ID_2, "0x811c", WebDavDataType.BOOLEAN );
	public static WebDavField TASK_OWNER                  = new WebDavField( NameSpace.MAPI_ID_2, "0x811f" );
	public static WebDavField TASK_IS_RECURRING           = new WebDavField( NameSpace.MAPI_ID_2, "0x8126" );	

	public static WebDavField LNG                         = new WebDavField( NameSpace.MAPI_ID_4, "0x8510" );
	
	public static WebDavField SPECIAL                  = new WebDavField( NameSpace.HTTPMAIL, "special" );
	public static WebDavField UNREADCOUNT                 = new WebDavField( NameSpace.HTTPMAIL, "unreadcount" ); 
		
	public static WebDavField GETCONTENTLENGTH            = new WebDavField( NameSpace.DAV, "getcontentlength" ); 
	
	/**
	 * These names sit in HTTPMAIL alongside message fields such as SUBJECT; the class draws no
	 * line between them, so the constant's name is the only grouping.
	 */
	public static WebDavField CALENDAR                    = new WebDavField( NameSpace.HTTPMAIL, "calendar" ); 
	public static WebDavField CONTACTS                    = new WebDavField( NameSpace.HTTPMAIL, "contacts" ); 
	public static WebDavField INBOX                       = new WebDavField( NameSpace.HTTPMAIL, "inbox" ); 
	public static WebDavField TASKS                       = new WebDavField( NameSpace.HTTPMAIL, "tasks" ); 
	public static WebDavField DRAFTS                      = new WebDavField( NameSpace.HTTPMAIL, "drafts" ); 
	public static WebDavField OUTBOX                      = new WebDavField( NameSpace.HTTPMAIL, "outbox" ); 
	public static WebDavField SENTITEMS                   = new WebDavField( NameSpace.HTTPMAIL, "sentitems" ); 
	public static WebDavField DELETEDITEMS                = new WebDavField( NameSpace.HTTPMAIL, "deleteditems" ); 
	public static WebDavField JOURNAL                     = new WebDavField( NameSpace.HTTPMAIL, "journal" );
	public static WebDavField NOTES                       = new WebDavField( NameSpace.HTTPMAIL, "notes" );
   public static WebDavField SENDMSG                     = new WebDavField( NameSpace.HTTPMAIL, "sendmsg" );

	/**
	 * Delegates with a null data type, which is how most constants end up with no type; callers of
	 * getDataType must allow for null.
	 */
	public WebDavField(NameSpace oNameSpace, String szPropertyName) {
		this( oNameSpace, szPropertyName, null );
	}

	/**
	 * Stores the three references as given, with no checks or copies, and the class has no setter,
	 * so the values stay fixed for the object's life.
	 */
	public WebDavField(NameSpace oNameSpace, String szPropertyName, WebDavDataType oDataType) {
		m_oNameSpace = oNameSpace;
		m_szPropertyName = szPropertyName;
		m_oDataType = oDataType;
	}

	public NameSpace getNameSpace() {
		return( m_oNameSpace );
	}

	public String getPropertyName() {
		return( m_szPropertyName );
	}

	/**
	 * StringBuffer.append(Object) prints the namespace through its toString and then adds the name
	 * directly, with no separator. For SUBJECT the result is the HTTPMAIL text followed
	 * immediately by subject.
	 */
	public String getNameSpaceWithProperty() {
		return( new StringBuffer().append( getNameSpace() ).append( m_szPropertyName ).toString() );
	}

	public WebDavDataType getDataType() {
		return( m_oDataType );
	}
	
	/**
	 * Does the same concatenation but takes the namespace text from getActualNameSpace instead of
	 * toString. NameSpace decides whether those two differ, so this method and
	 * getNameSpaceWithProperty can give different strings for the same field.
	 */
	public String getActualNameSpaceWithProperty() {
		return( new StringBuffer().append( getNameSpace().getActualNameSpace() ).append( getPropertyName() ).toString() );
	}


	/**
	 * Returns the form built from NameSpace's toString, so string concatenation or logging of a
	 * field shows getNameSpaceWithProperty's text rather than the getActualNameSpace form.
	 */
	public String toString() {
		return( getNameSpaceWithProperty() );
	}
}
