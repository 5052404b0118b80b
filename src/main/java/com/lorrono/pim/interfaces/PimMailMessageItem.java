/*
 * Declares the readable and writable parts of a mail message, its attachments and recipients, and
 * replies to it. Every member can throw PimException.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimImportanceType;
import com.lorrono.pim.exceptions.PimException;

import java.util.Date;

/**
 * A mail message.<BR>
 */
public interface PimMailMessageItem extends PimMessageItem {

    String getSubject() throws PimException;

    void setSubject(String subject) throws PimException;

    String getBody() throws PimException;

    void setBody(String body) throws PimException;

    PimAddressEntryItem getSender() throws PimException;

    boolean getUnread() throws PimException;

    void setUnread(boolean unread) throws PimException;

    PimImportanceType getImportance() throws PimException;

    Date getTimeReceived() throws PimException;

    /**
     * Two sizes are declared: this one for the whole message, and getBodySize for its body alone.
     */
    long getSize() throws PimException;

    long getBodySize() throws PimException;

    boolean hasAttachment() throws PimException;

    PimMailAttachmentItems getAttachmentItems() throws PimException;

    PimRecipientItems getRecipientItems() throws PimException;

    /**
     * reply and replyAll return a PimMailMessageItem, so the answer can be edited with the same
     * setters as this message.
     */
    PimMailMessageItem reply() throws PimException;

    PimMailMessageItem replyAll() throws PimException;
}
