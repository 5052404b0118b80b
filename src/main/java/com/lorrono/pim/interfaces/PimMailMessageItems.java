package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * The messages of a mail folder.<BR>
 */
public interface PimMailMessageItems {

    PimMailMessageItem getFirstMailMessageItem() throws PimException;

    PimMailMessageItem getNextMailMessageItem() throws PimException;
}
