/*
 * Holds a mail message being composed, kept only in memory. Subject, body, importance and sender
 * are stored in private fields by their setters and returned by the matching getters without any
 * server call. The recipient list is created on first request and then reused. Folder lookups
 * resolve through the owning folder's full name and the session's drafts folder path, and
 * subclasses supply reply and replyAll.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimImportanceType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimFieldItems;
import com.lorrono.pim.interfaces.PimMailAttachmentItems;
import com.lorrono.pim.interfaces.PimMailMessageItem;
import com.lorrono.pim.interfaces.PimRecipientItems;

import java.util.Date;

abstract public class ExWebDavPimNewMailMessageItem extends ExWebDavPimMessageItem implements PimMailMessageItem {
    /**
     * Set once at construction; getFolderName dereferences it, so a null folder throws
     * NullPointerException on that call.
     */
    private ExWebDavPimFolder m_oPimFolder;
    private String m_szSubject;
    private String m_szBody;
    private PimImportanceType o_PimImportanceType;
    private PimAddressEntryItem o_PimAddressEntryItem;
    private PimRecipientItems o_PimRecipientItems;

    public ExWebDavPimNewMailMessageItem(ExWebDavPimSession pimSession, ExWebDavPimFolder pimFolder) {
        super(pimSession);
        m_oPimFolder = pimFolder;
    }

    /**
     * Delegates to the owning folder, so the name follows whatever full name that folder reports
     * at call time.
     */
    protected String getFolderName() throws ExWebDavPimException {
        return m_oPimFolder.getFullFolderName();
    }

    /**
     * Resolved through the session's folder type on each call rather than stored.
     */
    protected String getDraftsFolderFullName() throws ExWebDavPimException {
        return this.getPimSession().getPimFolderType().getDraftsFullName(this.getPimSession());
    }


    /**
    * Field item methods
    */
    public void setClassType() throws ExWebDavPimException {

    }
    public void setID() throws ExWebDavPimException {

    }

    /**
    * Mail Field item methods
    */
    public Date getTimeReceived() throws ExWebDavPimException {
        try {
          return null;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    /**
     * Stores the reference as given with no checks; a null subject is accepted and returned by
     * getSubject.
     */
    public void setSubject(String subject) throws ExWebDavPimException {
        try {
            m_szSubject = subject;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    public void setBody(String body) throws ExWebDavPimException {
        try {
            m_szBody = body;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    public void setImportance(PimImportanceType pimImportanceType) throws ExWebDavPimException {
        try {
            o_PimImportanceType = pimImportanceType;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    public void setUnread(boolean unread) throws ExWebDavPimException {
    }

    /**
     * The sender is kept as given and used by getSenderName.
     */
    public void setSender(PimAddressEntryItem pimAddressEntryItem) throws ExWebDavPimException {
        try {
            o_PimAddressEntryItem = pimAddressEntryItem;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    public void delete() throws ExWebDavPimException {

    }

    public void delete(boolean bUseDeletedItems) throws PimException  {

    }

    public PimFieldItems getFieldItems() throws ExWebDavPimException {
        try {
          return null ;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    public boolean hasAttachment() throws ExWebDavPimException {
        try {
          return false ;
        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }

    public void sendReadReceipt() throws PimException {

    }

    abstract public PimMailMessageItem reply() throws PimException;
    abstract public PimMailMessageItem replyAll() throws PimException;

    /**
     * Created on first call and cached, so every later call returns the same collection and
     * recipients added through it accumulate on this message.
     */
    public PimRecipientItems getRecipientItems() throws PimException {
        if (o_PimRecipientItems == null)
            o_PimRecipientItems = new ExWebDavPimNewRecipientItems(this.getPimSession());
        return o_PimRecipientItems;
    }

    public String getSubject() throws PimException {
        return m_szSubject;
    }

    public PimImportanceType getImportance() throws PimException {
        return o_PimImportanceType;
    }

    /**
     * Returns false whatever was passed to setUnread, because setUnread stores nothing.
     */
    public boolean getUnread() throws PimException {
        return false;
    }

    public PimAddressEntryItem getSender() throws PimException {
        return o_PimAddressEntryItem;
    }

    /**
     * A missing sender gives a null name instead of an exception.
     */
    public String getSenderName() throws PimException {
        PimAddressEntryItem pimAddressEntryItem = getSender();
        if (pimAddressEntryItem == null)
            return null;
        return pimAddressEntryItem.getName();
    }

    public PimMailAttachmentItems getAttachmentItems() throws PimException {
		return null;
    }

    public String getBody() throws PimException {
        return m_szBody;
    }

    /**
     * Returns -1 without measuring the stored body; getSize below does the same for the whole
     * message.
     */
    public long getBodySize() throws PimException {

        return -1;
    }

    public long getSize() throws PimException {

        return -1;
    }
}
