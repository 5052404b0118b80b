/*
 * Declares the one accessor that yields the folder's mail messages.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * A mail folder.<BR>
 */
public interface PimInbox {

    PimMailMessageItems getMailMessageItems() throws PimException;
}
