/*
 * Declares a first-then-next walk over a collection of attachments, and each step can throw
 * PimException.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * A collection of attachments.<BR>
 */
public interface PimAttachmentItems {

    PimAttachmentItem getFirstAttachmentItem() throws PimException;

    PimAttachmentItem getNextAttachmentItem() throws PimException;
}
