package com.lorrono.pim.exchangewebdav;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.PimImportanceType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimAddressEntryItemFinder;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimImportanceTypeMapper;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.StringUtility;
import com.lorrono.pim.exchangewebdav.util.WebDavDate;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAttachmentItem;
import com.lorrono.pim.interfaces.PimAttachmentItems;
import com.lorrono.pim.interfaces.PimFieldItems;
import com.lorrono.pim.interfaces.PimMailAttachmentItems;
import com.lorrono.pim.interfaces.PimMailMessageItem;

import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * This is a Mail message item that can be received from Exchange Server via WebDav.
 * It represents a Message in user's folder in Exchange Server.
 */
public abstract class ExWebDavPimOldMailMessageItem extends ExWebDavPimMessageItem implements PimMailMessageItem 
{
  /**
   * Attribute value that holds data including message properties.
   */
  private Element oElement;
  /**
   * Attribute value that holds a folder object of which this message resides.
   */
  private ExWebDavPimFolder oPimFolder;
 
  /**
   * Constructor method.
   * @param pimSession pimsession
   * @param pimFolder folder where this message/item resides on Exchange Server
   * @param oElement element received from Exchange Server which contains
   * this message item's property values
   */
  public ExWebDavPimOldMailMessageItem(ExWebDavPimSession pimSession,
                                       ExWebDavPimFolder pimFolder,
                                       Element oElement)
  {
    // Every getter reads from this element, so values reflect the message as it was when the
    // element was fetched.
    super(pimSession);
    this.oElement = oElement;
    oPimFolder = pimFolder;
  }
  
  protected Element getElement()
  {
    return oElement;
  }
  
  protected ExWebDavPimFolder getPimFolder()
  {
    return oPimFolder;
  }
  
  protected String getFolderName() throws ExWebDavPimException
  {
    return oPimFolder.getFullFolderName();
  }
  
  protected String getCalndarFolderName() throws ExWebDavPimException
  {
    // The calendar is looked up through getCalendar(null).
    return getPimSession().getCalendar(null).getFolderName();
  }
  
  protected String getHref() throws ExWebDavPimException
  {
    // The href is read from the stored element and is the address used for delete, PROPPATCH and
    // the forward command.
    return XMLUtilities.getValue(oElement, WebDavField.HREF);
  }
  
  /**
   * Returns an iterator object for iterating all attachment items from this message.
   * @return attachment collection(s)
   * @exception ExWebDavPimException
   * @see #getAttachmentItems
   */
  public PimMailAttachmentItems getAttachmentItems() throws ExWebDavPimException 
  {
    try 
    {
      return new ExWebDavPimMailAttachmentItems(getPimSession(), oElement);
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * @return subject
   * @exception ExWebDavPimException
   */
  public String getSubject() throws ExWebDavPimException 
  {
    try 
    {
      String value = XMLUtilities.getValue(oElement, WebDavField.SUBJECT);
      // A missing subject is returned as "", never null.
      if (value == null)
      {
        value = "";
      }
      return value;
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * @return body
   * @exception ExWebDavPimException
   */
  public String getBody() throws ExWebDavPimException 
  {
    try 
    {
      // The body is often absent from the listed properties; in that case it is fetched with a
      // folder search on this message's UID.
      String body = XMLUtilities.getValue(oElement, WebDavField.BODY);
      if (body == null)
      {
        Vector propVector = new Vector();
        String folderName = getFolderName();
        
        // set id (uid value) of target message to a filter instance 
        ExWebDavPimMailMessageItemFilter filter = new ExWebDavPimMailMessageItemFilter();
        filter.setID(getID());
        
        String where = filter.getWhereString();
        
        // fields
        Vector fields = new Vector();
        fields.add(WebDavField.BODY);
        fields.add(WebDavField.UID);
  
        // create property holders for the fields to select in the search request
        for (int i=0; i<fields.size(); i++)
        {
          // UID is selected along with BODY so each search response can be matched back to this
          // message.
          propVector.add(new PropertyHolder((WebDavField) fields.elementAt(i)));
        }
        
        String xmlstring = WebDavHelper.createSearchRequestXml(propVector, folderName, where, null, null);
        
        HTTPResponse httpResponse = getPimSession().getHttpConnector().sendSearch(getFolderName(), xmlstring);
        String responseXML = StringUtility.getTextAfterEncoding(httpResponse);
        
        int nElement = XMLUtilities.getNumOfElements(responseXML, WebDavField.RESPONSE);
        
        Element response = null;
        
        // The loop stops at the first response whose UID equals this message's ID.
        for (int i=0; i<nElement; i++)
        {
          response = XMLUtilities.getValueAsElement(responseXML, WebDavField.RESPONSE, i);
          if (response != null)
          {
            String value = XMLUtilities.getValue(response, WebDavField.UID);
            if (value.equals(getID()) == true)
            {
              break;
            }
          }
        }
        
        // This is reached only when the search returned no responses. It then yields null, whereas
        // a missing body below yields "".
        if (response == null)
        {
          return null;
        }
        else
        {
          body = XMLUtilities.getValue(response, WebDavField.BODY);
        }
      }
      if (body == null)
      {
        body = "";
      }
      return body;
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * @return importance type
   * @exception ExWebDavPimException
   * @see com.lorrono.pim.PimImportanceType
   */
  public PimImportanceType getImportance() throws ExWebDavPimException 
  {
    try 
    {
      String propValue = XMLUtilities.getValue(oElement, WebDavField.IMPORTANCE);
      // A missing importance property counts as NORMAL.
      if (propValue == null)
      {
        return PimImportanceType.NORMAL;
      }
      return ExWebDavPimImportanceTypeMapper.getType(propValue);
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * Sets the Mail message Item's unread state.
   * @param isUnread unread state to set
   * @exception PimException
   */
  public abstract void setUnread(boolean isUnread) throws PimException;
  
  /**
   * @return "true" if this message's state is "unread", otherwise "false"
   * @exception ExWebDavPimException
   */
  public boolean getUnread() throws ExWebDavPimException 
  {
    try
    {
      String propValue = XMLUtilities.getValue(oElement, WebDavField.READSTATUS);
      
      if (propValue != null)
      {
        // A non-numeric value throws NumberFormatException, which is wrapped below.
        int readValue = Integer.parseInt(propValue);
        switch(readValue)
        {
          // Only 0 means unread; 1, any other number or a missing value all read as not unread.
          case 1:
            return false;
          case 0:
            return true;
          default:
            return false;
        }
      }
      else
      {
        return false;
      }
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * @return the Sender of this Mail message item
   * @exception ExWebDavPimException
   */
  public PimAddressEntryItem getSender() throws ExWebDavPimException 
  {
    try
    {
      // go search in gab
      String emailAddress = XMLUtilities.getValue(oElement, WebDavField.FROMEMAIL);
      // The sender is looked up by email in the global address book first; the name is tried in
      // the address book only when no email is present.
      if (emailAddress != null)
      {
        return ExWebDavPimAddressEntryItemFinder.searchFromGABWithEmailAddress(emailAddress,
                                                                               getPimSession());
      }
      
      // go search in ab
      String senderName = XMLUtilities.getValue(oElement, WebDavField.FROMNAME);
      if (senderName != null)
      {
        return ExWebDavPimAddressEntryItemFinder.searchFromABWithName(senderName,
                                                                      getPimSession());
      }
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
    
    // This is reached only when neither FROMEMAIL nor FROMNAME is present.
    return null;
  }
  
  /**
   * @return sender's name
   * @exception PimException
   */
  public String getSenderName() throws PimException
  {
    PimAddressEntryItem senderItem = getSender();
    if (senderItem == null)
    {
      return null;
    }
    return senderItem.getName();
  }
  
  /**
   * @return message item's class type
   * @exception ExWebDavPimException
   */
  public String getClassType() throws ExWebDavPimException 
  {
    try 
    {
      return XMLUtilities.getValue(oElement, WebDavField.CLASSTYPE);
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * @return this message item's unique ID
   * @exception ExWebDavPimException
   */
  public String getID() throws ExWebDavPimException 
  {
    try
    {
      return XMLUtilities.getValue(oElement, WebDavField.UID);
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * Deletes this message item.
   * @exception PimException
   */
  public void delete() throws PimException 
  {
    getPimSession().getHttpConnector().delete(getHref());
  }
  
  public WebDavDate getWebDavTimeReceived() throws ExWebDavPimException
  {
    String value = XMLUtilities.getValue(oElement, WebDavField.DATERECEIVED);
    if (value == null)
    {
      return null;
    }
    
    WebDavDate date = new WebDavDate(value, getPimSession());
    return date;
  }
  
  /**
   * @return date when this message was received
   * @exception ExWebDavPimException
   * @see java.util.Date
   */
  public Date getTimeReceived() throws ExWebDavPimException 
  {
    try 
    {
      WebDavDate date = getWebDavTimeReceived();
      if (date != null)
      {
        return getWebDavTimeReceived().getDate();
      }
      return null;
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * @return field items
   * @exception ExWebDavPimException
   * @see com.lorrono.pim.interfaces.PimFieldItems
   */
  public PimFieldItems getFieldItems() throws ExWebDavPimException 
  {
    try 
    {
      return new ExWebDavPimFieldItems(oElement);
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * Does this message object have attachments or not?
   * @return "true" if it has attachment, otherwise "false"
   * @exception ExWebDavPimException
   */
  public boolean hasAttachment() throws ExWebDavPimException 
  {
    try
    {
      String value = XMLUtilities.getValue(oElement, WebDavField.HAS_ATTACHMENT);
      
      if (value == null)
      {
        return false;
      }
      
      // Only the exact string "1" means an attachment is present.
      if (value.equals("1") == true)
      {
        return true;
      }
      else if (value.equals("0") == true)
      {
        return false;
      }
      else
      {
        return false;
      }
      
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  public void sendReadReceipt() throws PimException {}
  
  /**
   * Returns total size of this mesage item in bytes.
   * @return total size of this message item
   */
  public long getSize() throws ExWebDavPimException
  {
    try
    {
      String value = XMLUtilities.getValue(oElement, WebDavField.GETCONTENTLENGTH);
      if (value != null)
      {
        // A missing or unparseable content length gives -1 instead of an exception.
        return Long.parseLong(value);
      }
      return -1;
    }
    catch(Exception e)
    {
      return -1;
    }
  }
  
  /**
   * Returns size of this message item's body in bytes, calculated as the total
   * size of this message item minus the size of its attachments.<p>
   * If the total size is unknown or the result is less than or equal to zero,
   * -1 is returned.
   * @return size of the body in bytes
   */
  public long getBodySize() throws ExWebDavPimException
  {
    try
    {
      long bodyTotalSize = getSize();
      
      if (bodyTotalSize == -1)
      {
        return -1;
      }
      
      PimAttachmentItems attachItems = getAttachmentItems();
      PimAttachmentItem attachItem = attachItems.getFirstAttachmentItem();
      
      long attachTotalSize = 0;
      
      // Each attachment adds 0, so the body size equals the total size. For example, a total of
      // 2048 returns 2048.
      while(attachItem != null)
      {
        // attachment sizes are not retrieved; each counts as zero
        long attachSize = 0;
        if (attachSize != -1)
        {
          attachTotalSize += attachSize;
        }
        attachItem = attachItems.getNextAttachmentItem();
      }
      long bodySize = bodyTotalSize - attachTotalSize;
      
      // A result of zero or less, and any exception raised here, gives -1.
      if (bodySize > 0)
      {
        return bodySize;
      }
    }
    catch(Exception e) {}
    
    return -1;
  }
  
  public abstract PimMailMessageItem replyAll() throws PimException;
  
  public abstract PimMailMessageItem reply() throws PimException;
}
