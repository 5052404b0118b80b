package com.lorrono.pim.exchangewebdav;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.PimImportanceType;
import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;
import com.lorrono.pim.exchangewebdav.util.WebDavPimUtility;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimMailItem;
import com.lorrono.pim.interfaces.PimMailMessageItem;
import com.lorrono.pim.interfaces.PimMessageItem;
import com.lorrono.pim.interfaces.PimRecipientItem;
import com.lorrono.pim.interfaces.PimRecipientItems;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * This Mail item can be received from Exchange Server via WebDav.
 * It represents an existing Mail message in user's folder in Exchange Server.
 */
public class ExWebDavPimOldMailItem extends ExWebDavPimOldMailMessageItem implements PimMailItem
{
  /**
   * Flag to indicate the setUnread() method is called by user.
   */
  private boolean bIsSetUnreadMethodCalled;
  /**
   * Attribute value that represents unread state.
   */
  private boolean bUnread;
  /**
   * Attribute value that holds recipient(s) of this message.
   */
  private ExWebDavPimRecipientItems oPimRecipientItems;
  
  /**
   * Constructor method.
   * @param oElement element received from Exchange Server which contains
   * this Mail item's property values
   * @param pimFolder folder where this message/item resides on Exchange Server
   */
  public ExWebDavPimOldMailItem(ExWebDavPimSession pimSession,
                                ExWebDavPimFolder pimFolder,
                                Element oElement) 
  {
    super(pimSession, pimFolder, oElement);
  }
  
  /**
   * An existing message's body, subject and importance are not changed by these calls; each
   * returns without effect.
   */
  public void setBody(String value) throws ExWebDavPimException {}
  public void setSubject(String value) throws ExWebDavPimException {}
  public void setImportance(PimImportanceType importanceType) throws ExWebDavPimException {}
  
  /**
   * Sets unread state.
   * @param isUnread unread state of message
   * @exception ExWebDavPimException
   */
  public void setUnread(boolean isUnread) throws ExWebDavPimException 
  {
    try 
    {
      // This only records the new state; the server sees it when update() is called.
      bIsSetUnreadMethodCalled = true;
      bUnread = isUnread;
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * @return recipient item
   * @exception ExWebDavPimException
   */
  public PimRecipientItems getRecipientItems() throws ExWebDavPimException 
  {
    try 
    {
      // The list is rebuilt from the stored element on every call, from the TO and CC fields only.
      // Changes made to the returned collection are not kept on this item.
      ExWebDavPimRecipientItems recipients = new ExWebDavPimOldRecipientItems(getPimSession());
      String value = XMLUtilities.getValue(getElement(), WebDavField.TO);
      WebDavPimUtility.parseAndAddRecipients(getPimSession(), recipients, value, PimRecipientType.TO);
      value = XMLUtilities.getValue(getElement(), WebDavField.CC);
      WebDavPimUtility.parseAndAddRecipients(getPimSession(), recipients, value, PimRecipientType.CC);
      return recipients;
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  public void send() throws ExWebDavPimException {}
  
  /**
   * Sends reply back to the sender of this message.
   * @return message item that was created based on this message item
   * @exception ExWebDavPimException
   * @see com.lorrono.pim.interfaces.PimMailItem
   */
  public PimMailMessageItem reply() throws ExWebDavPimException 
  {
    return reply(false);
  }
  
  /**
   * Sends reply back to everyone who has sent/received this message.
   * @return message item that was created based on this message item
   * @exception ExWebDavPimException
   * @see com.lorrono.pim.interfaces.PimMailItem
   */
  public PimMailMessageItem replyAll() throws ExWebDavPimException 
  {
    return reply(true);
  }
  
  /**
   * Sub method for replying actions of this message.
   * @param all "true" for creating reply to all, "false" otherwise
   * @return message item that was created based on this message item
   * @exception ExWebDavPimException
   * @see com.lorrono.pim.interfaces.PimMailItem
   */
  public PimMailMessageItem reply(boolean all) throws ExWebDavPimException 
  {
    try 
    {
      // The reply is created in this message's folder. Its subject gains another "RE: " each time,
      // so a reply to "RE: x" has the subject "RE: RE: x".
      ExWebDavPimNewMailItem newMessage = new ExWebDavPimNewMailItem(getPimSession(), getPimFolder());
      
      // set a string to the subject
      newMessage.setSubject("RE: " + getSubject());
      
      // Set the body of the new message item which contains a body of the old message item
      newMessage.setBody(getBody());
      
      PimRecipientItems recipients = newMessage.getRecipientItems();
      
      // Recipient of this mail message is always the sender of the old message.
      PimRecipientItem item = recipients.addRecipientItem();
      // This is null when neither address book finds the sender; the raw FROMEMAIL value is used
      // instead.
      PimAddressEntryItem senderAddress = getSender();
      // a sender that no address book knows is answered at the address the message came from
      item.setEmailAddress((senderAddress != null) ? senderAddress.getEmailAddress() : XMLUtilities.getValue(getElement(), WebDavField.FROMEMAIL));
      item.setRecipientType(PimRecipientType.TO);
      item.resolve();
      item.update();
      
      // current user should be excluded from the recipient list
      PimAddressEntryItem currentUser = getPimSession().getCurrentUser();
      // With no current user, this stays null and no recipient is excluded.
      String userEmailAddress = null;
      if (currentUser != null)
      {
        userEmailAddress = currentUser.getEmailAddress();
      }
      
      // A plain reply stops here with the original sender as the only recipient.
      if (all == true)
      {
        PimRecipientItems oldRecipients = getRecipientItems();
        PimRecipientItem oldRecipient = oldRecipients.getFirstRecipientItem();
        while (oldRecipient != null)
        {
          if (userEmailAddress != null)
          {
            // The match is exact and case-sensitive. Only old TO and CC recipients are filtered,
            // not the sender entry added above.
            if (oldRecipient.getEmailAddress().equals(userEmailAddress) == false)
            {
              item = recipients.addRecipientItem();
              item.setEmailAddress(oldRecipient.getEmailAddress());
              // Each copied recipient keeps its original TO or CC type.
              item.setRecipientType(oldRecipient.getRecipientType());
              item.resolve();
              item.update();
            }
          }
          else
          {
            item = recipients.addRecipientItem();
            item.setEmailAddress(oldRecipient.getEmailAddress());
            item.setRecipientType(oldRecipient.getRecipientType());
            item.resolve();
            item.update();
          }
          oldRecipient = oldRecipients.getNextRecipientItem();
        }
      }
      return newMessage;
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * Forward this message. 
   * @return a new message item which is created based on this message
   * @exception ExWebDavPimException
   * @see com.lorrono.pim.interfaces.PimMailItem
   */
  public PimMessageItem forward() throws ExWebDavPimException 
  {
    try 
    {
      // The server answers the forward command with an HTML page, and the draft's id is read from
      // a hidden MsgID input in that page.
      HTTPResponse httpResponse =
          getPimSession().getHttpConnector().sendRequest(getHref() + "/?Cmd=forward&CmdForward=edit");
      
      String href = httpResponse.getText();
      
      String sub = null;
      if (href != null)
      {
        int firstIndex = href.indexOf("<INPUT type=\"hidden\" name=\"MsgID\" value=\"/");
        if (firstIndex != -1)
        {
          int secondIndex = href.indexOf("EML", firstIndex);
          if (secondIndex != -1)
          {
            // The marker searched for is 42 characters long, so offset 41 is its final "/"; sub
            // keeps that slash and runs through "EML". For example, the marker followed by
            // "Drafts/x.EML" gives sub = "/Drafts/x.EML".
            sub = href.substring(firstIndex+41, secondIndex+3);
          }
        }
      }
      
      String oldHref = getHref();
      
      if (sub != null)
      {
        if (oldHref != null)
        {
          // Two path segments are dropped from this item's href before sub is appended. For
          // example, "/exchange/user/Inbox/a.EML" becomes "/exchange/user", and the draft href
          // becomes "/exchange/user/Drafts/x.EML".
          int firstIndex = oldHref.lastIndexOf("/");
          if (firstIndex != -1)
          {            
            oldHref = oldHref.substring(0, firstIndex);
            firstIndex = oldHref.lastIndexOf("/");
            oldHref = oldHref.substring(0, firstIndex);
          }
        }
      }
      else
      {
        // This is thrown when the page has no MsgID marker or no "EML" after it; the catch below
        // wraps it in ExWebDavPimException.
        throw new PimException(0, "The server gave no forward draft");
      }
      
      ExWebDavPimForwardMailItem forwardMessage =
          new ExWebDavPimForwardMailItem(getPimSession(), getPimFolder());
      
      forwardMessage.setHref(oldHref + sub);      
      return forwardMessage;
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * Deletes this Mail message item from user's folder in Exchange Server.
   * @param isImmediately ignored
   * @exception PimException
   */
  public void delete(boolean isImmediately) throws PimException 
  {
    // The flag has no effect; this always performs the same delete as delete().
    delete();
  }
  
  /**
   * Updates and re-registers Mail message item. This method has to be called
   * when you attempt to update an existing Mail Message item.
   * @exception ExWebDavPimException
   * @see com.lorrono.pim.interfaces.PimItem
   */
  public void update() throws ExWebDavPimException 
  {
    try 
    {
      // Nothing is written unless setUnread was called on this object. The flag is never cleared,
      // so every later update() sends the read status again.
      if (bIsSetUnreadMethodCalled == true)
      {
        Vector oVector = new Vector();
        if (bUnread == true)
        {
          // The value "0" marks the message unread and "1" marks it read, the same mapping
          // getUnread() reads back.
          oVector.add(new PropertyHolder(WebDavField.READSTATUS, "0"));      
        }
        else
        {
          oVector.add(new PropertyHolder(WebDavField.READSTATUS, "1"));
        }
        
        String xmlstring = WebDavHelper.createPropertyUpdateXml(oVector);
        
        getPimSession().getHttpConnector().sendRequest("PROPPATCH", getHref(), xmlstring);
      }
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
  
  /**
   * Does nothing for an existing Mail item.
   * @exception ExWebDavPimException
   */
  public void update(boolean isTemporary, boolean viewRefresh) throws ExWebDavPimException {}
  
  /**
   * @return Mail message item's name
   * @exception ExWebDavPimException
   */
  public String getName() throws ExWebDavPimException 
  {
    try 
    {
      return "Mail Item with subject: " + getSubject();
    }
    catch(Exception e)
    {
      throw new ExWebDavPimException(e);
    }
  }
}
