/*
 * Declares a message recipient whose address and type can be set and read, and whose matching
 * address book entry can be fetched.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exceptions.PimException;

/**
 * A recipient of a message.<BR>
 */
public interface PimRecipientItem extends PimItem {

    void setEmailAddress(String emailAddress) throws PimException;

    void setRecipientType(PimRecipientType recipientType) throws PimException;

    void resolve() throws PimException;

    String getEmailAddress() throws PimException;

    PimRecipientType getRecipientType() throws PimException;

    /**
     * The entry has the same type, PimAddressEntryItem, that getSender returns.
     */
    PimAddressEntryItem getAddressEntryItem() throws PimException;
}
