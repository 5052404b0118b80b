/*
 * Fetches the items of one stored WebDAV request (method, folder and XML body taken from an
 * ExWebDavPimRequestResponse) and hands them out as one DOM Element per item number. With page
 * size -1, load fetches the whole result once and keeps the parsed document; with any other page
 * size, getElement fetches a window of items with a ranged request and keys each element by its
 * absolute item number in m_oElementMap. Both paths decode the body as UTF-8 when Content-Type
 * names no charset and rewrite a fixed set of MAPI property names before parsing.
 * setAllItemsReqRes must be called before anything is fetched; until then load does nothing and
 * getNumOfElements returns -1.
 */
package com.lorrono.pim.exchangewebdav.util;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;
import com.lorrono.pim.exchangewebdav.ExWebDavPimSession;
import com.lorrono.pim.exchangewebdav.util.xml.DocumentFactory;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExWebDavPimMessageItemsCache {

    private ExWebDavPimSession m_oPimSession;

    private ExWebDavPimRequestResponse m_oCountReqRes;

    private ExWebDavPimRequestResponse m_oAllItemsReqRes;

    /**
     * Raw body of the unpaged fetch; together with m_oDocument it forms the whole-result cache,
     * which nothing here clears, so a later setAllItemsReqRes does not cause a refetch once both
     * are set.
     */
    private String m_szXmlResponse;

    private Document m_oDocument;

    /**
     * Set to true only by setAllItemsReqRes; every server request in this class is guarded by it.
     */
    private boolean m_bCanItBeLoaded;

    /** If it is -1 then there is no Batch Size preference.
      * i.e The Elements are read in whole.If there is any change
      * then we read batch wise (i.e Chunks)
      **/
    private int m_iPageSize = -1;

    /** Contains A Number Vs Element Hashtable
      **/
    private HashMap m_oElementMap;

    /** Current Lower Limit
      **/
    private int m_iCurrentLowerLimit = -1;

    /** Current Upper Limit
      **/
    private int m_iCurrentUpperLimit = -1;


    /** Constructor.
      *
      * @param pimSession session to be used to perform Http operations.
      */
    public ExWebDavPimMessageItemsCache(ExWebDavPimSession pimSession) {

        m_oPimSession = pimSession;

        m_oElementMap = new HashMap();
        // Both limits at -1 mean no window is loaded; getElement tests for exactly this pair to
        // pick the first-fetch range.
        m_iCurrentLowerLimit = -1;
        m_iCurrentUpperLimit = -1;
    }

    public void setCountReqRes(ExWebDavPimRequestResponse reqres) {
        m_oCountReqRes = reqres;
    }

    /**
     * Getter for ExWebDavPimSession .
     *
     * @return ExWebDavPimSession
     **/
    public ExWebDavPimSession getPimSession() {
        return m_oPimSession;
    }

    public void setAllItemsReqRes(ExWebDavPimRequestResponse reqres) {
        m_oAllItemsReqRes = reqres;
        m_bCanItBeLoaded = true;
    }

    /**
     * Counts RESPONSE elements in the fully loaded result; -1 means the count is unknown (paged
     * mode or no request set), not zero items.
     */
    public int getNumOfElements() throws ExWebDavPimException {

        if (m_iPageSize == -1) {

            if (m_bCanItBeLoaded == false) {
                return -1;
            } else {

                this.load();

                return XMLUtilities.getNumOfElements(
                                                     m_oDocument,
                                                     WebDavField.RESPONSE
                                                     );
            }

        } else {
            return -1;
        }

    }

    /**
      * Set Batch Size I.e  Page Size.
      * If the page size is -1 then there is no limit i.e all the Elements are
      * read together.
      **/
    public void setPageSize(int iBatchSize) {
        // Does not clear the current window or element map; the new size applies from the next
        // window miss.
        m_iPageSize = iBatchSize;
    }



    /**
      * Loads the items in the given range from the server.
      *
      **/
    public String loadData(int lowerRange,int upperRange)
        throws  ExWebDavPimException {

        // Sends the stored request limited to lowerRange..upperRange and returns the rewritten
        // body, or null when no request has been set; nothing is cached here.
        try {

            if (m_bCanItBeLoaded == true) {

                HTTPResponse response = getPimSession().getHttpConnector().
                    sendRequestWithRange(
                                         m_oAllItemsReqRes.getRequestMethod(),
                                         m_oAllItemsReqRes.getRequestFolder(),
                                         m_oAllItemsReqRes.getRequestXml(),
                                         lowerRange,
                                         upperRange
                                         );
                String webDavContentType = response.getHeader("Content-Type");
                String szXmlResponse = null;
                // The charset test is a case-sensitive substring search: "text/xml" decodes the
                // raw bytes as UTF-8, while "text/xml; charset=utf-8", or no header at all, uses
                // getText.
                if ((webDavContentType != null) &&
                    (webDavContentType.indexOf("charset") == -1)) {
                    //No charset given: decode the body as UTF-8
                    byte[] bytes = response.getData();
                    szXmlResponse = new String( bytes, "UTF-8" );
                } else {
                    szXmlResponse = response.getText();
                }
                
                   // Names are rewritten before returning, so the DOM built from this text sees
                   // the replaced names.
                   szXmlResponse = 
                  this.replaceMapiFields(szXmlResponse);
                return szXmlResponse;
            }

            return null;

        } catch(Exception e) {
            throw new ExWebDavPimException(e);
        }
    }


    /** Load all data lazily... . Less(one) Server Hit.
      *
      *
      **/
    public void load()
        throws  ExWebDavPimException {

        try {

            if (m_bCanItBeLoaded == true) {

                // Fetches only while either cached form is missing, so repeated calls on one
                // instance make a single request.
                if ((m_szXmlResponse == null) ||
                    (m_oDocument == null)) {

                    HTTPResponse response = this.
                    getPimSession().
                            getHttpConnector().sendRequest(
                                                 m_oAllItemsReqRes.
                                                     getRequestMethod(),
                                                 m_oAllItemsReqRes.
                                                     getRequestFolder(),
                                                 m_oAllItemsReqRes.getRequestXml()
                                                 );

                    String webDavContentType = response.getHeader("Content-Type");

                    if ((webDavContentType != null) &&
                        (webDavContentType.indexOf("charset") == -1)) {
                        //No charset given: decode the body as UTF-8
                        byte[] bytes = response.getData();
                        m_szXmlResponse = new String( bytes, "UTF-8" );
                    } else {
                        m_szXmlResponse = response.getText();
                    }
                    
                    m_szXmlResponse = this.replaceMapiFields(m_szXmlResponse);
                    // Parsing happens after the MAPI rewrite, so all later lookups on m_oDocument
                    // see the replaced names.
                    m_oDocument = DocumentFactory.openStringAsDom(m_szXmlResponse);
                }
            }

        } catch(Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    /**
      * Replaces the MAPI property names in the response with their
      * replacement values.
      **/
    private String replaceMapiFields(String szXmlResponse) {

        // Applies replaceMapiField for fourteen fixed fields in turn, each step working on the
        // previous step's output.
        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.MAPI_RESPONSESTATUS,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.MAPI_APPOINTMENTSTATUS,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_STATUS,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_PERCENTAGE_COMPLETE,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_TEAM_TASK,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_START_DATE,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_END_DATE,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_DATE_COMPLETED,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_ACTUAL_WORK,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_TOTAL_WORK,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_STATE,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_COMPLETE,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_OWNER,
                                 szXmlResponse);

        szXmlResponse =
            this.
                replaceMapiField(
                                 WebDavField.TASK_IS_RECURRING,
                                 szXmlResponse);

        return szXmlResponse;
    }

    private String replaceMapiField(
                                    WebDavField oField, String szXmlResponse
                                    ) {

        // The text searched for is the field's property name; its substitute comes from
        // WebDavMapiFieldHelper.
        String szLookingValue = oField.getPropertyName();
        String szReplaceValue =
            WebDavMapiFieldHelper.getReplceValue(oField);

        // The replace call is skipped when the property name does not occur in the body.
        if (szXmlResponse.indexOf(szLookingValue) != -1) {
            szXmlResponse =
                StringUtility.
                    replace(
                            szXmlResponse,
                            szLookingValue,
                            szReplaceValue);
        }



        return szXmlResponse;
    }

    /** Return the Element For the Needed Item  Number
      *
      **/
     public Element getElement(int itemNumber)
         throws ExWebDavPimException {


         // Unpaged mode: the whole result is loaded once and the item is picked by its position
         // among RESPONSE elements; the window fields are not used.
         if (m_iPageSize == -1) {

             try {

                 /* If Batch Page Size is not given then the message
                    items are read in whole.Else we read in chunks */
                 this.load();

                 return XMLUtilities.
                     getValueAsElement(
                                       m_oDocument,
                                       WebDavField.RESPONSE,
                                       itemNumber
                                       );

             } catch (Exception e) {
                 throw new ExWebDavPimException(e);
             }
         }

         try {

             // Only in paged mode does a negative item number give null.
             if (itemNumber < 0) {
                return null;
             }

             int iUpperRange = -1;

             int iLowerRange = -1;

             // Both limits are inclusive. A hit can still give null: a window recorded as 10..20
             // from a response with only 5 items holds keys 10..14, so item 17 returns null
             // without a refetch.
             if ( (itemNumber >=  m_iCurrentLowerLimit) &&
                  (itemNumber <=  m_iCurrentUpperLimit)
                 ) {

                 //Already Cached. Return these cached values
                 return (Element)m_oElementMap.get(new Integer(itemNumber));
             }

             else {

                 if ( (m_iCurrentLowerLimit == -1) &&
                      (m_iCurrentUpperLimit == -1)
                    ) {

                     // First fetch starts the window at the requested item: page size 10 and item
                     // 25 give range 25..35.
                     iLowerRange = itemNumber;
                     iUpperRange = iLowerRange + m_iPageSize;
                 }

                 else {

                     if (itemNumber <  m_iCurrentLowerLimit) {

                         // Below the window, the new range ends at the item: from window 25..35,
                         // item 20 gives 10..20, and item 5 gives -5, clamped to 0..5.
                         iUpperRange = itemNumber;

                         iLowerRange = iUpperRange -  m_iPageSize ;

                         if (iLowerRange < 0) {
                             iLowerRange = 0;
                         }
                     } else if (itemNumber > m_iCurrentUpperLimit) {

                         // Above the window, the new range starts at the item: from window 25..35,
                         // item 40 gives 40..50.
                         iLowerRange = itemNumber;
                         iUpperRange = itemNumber + m_iPageSize;
                     }

                 }

             }

             try {

                 // Map and limits are reset before the fetch, so a failed or empty fetch leaves no
                 // window and the next call fetches again.
                 m_oElementMap = new HashMap();
                 m_iCurrentLowerLimit = -1;
                 m_iCurrentUpperLimit = -1;

                 String szXmlResponse = loadData(iLowerRange,iUpperRange);

                 //An HTML page instead of a WebDAV response means no items
                 if ( (szXmlResponse.indexOf("<HTML>")  != -1 ) &&
                      (szXmlResponse.indexOf("<HEAD>")  != -1 ) &&
                      (szXmlResponse.indexOf("<META")  != -1 )
                  ) {

                     // An HTML page means no items; the window stays empty, so the next call
                     // requests the range again.
                     return null;
                 }


                 Document oDocument = DocumentFactory.
                     openStringAsDom(szXmlResponse);

                 int iNumOfElements = XMLUtilities.
                     getNumOfElements(
                                      oDocument,
                                      WebDavField.RESPONSE
                                      );

                 for (int iItemNum = 0; iItemNum < iNumOfElements; iItemNum++) {

                     Element oElement = XMLUtilities.
                         getValueAsElement(
                                           oDocument,
                                           WebDavField.RESPONSE,
                                           iItemNum
                                           );

                     // Keys are absolute item numbers: with lower range 10, the fourth element
                     // (position 3) is stored under 13.
                     int iReqNumber = iLowerRange +  iItemNum;

                     m_oElementMap.put(
                                       new Integer(iReqNumber),
                                       oElement
                                       );
                 }

                 // Limits record the requested range, not the number of elements actually
                 // received.
                 m_iCurrentLowerLimit = iLowerRange;

                 m_iCurrentUpperLimit = iUpperRange;

             } catch(Exception exception) {
                 throw new ExWebDavPimException(exception);
             }

             // The requested item is now the lower or upper limit of the new window, so this call
             // takes the cache branch and makes no further request.
             return (this.getElement(itemNumber));

         } catch (Exception e) {
             // Exceptions already wrapped by the inner catch are wrapped once more here.
             throw new ExWebDavPimException(e);
         }

     }
}
