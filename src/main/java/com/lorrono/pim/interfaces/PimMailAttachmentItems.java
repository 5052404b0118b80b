/*
 * Adds to the attachment walk a second walk typed as mail attachments, so callers need no cast.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * The attachments of a mail message.<BR>
 */
public interface PimMailAttachmentItems extends PimAttachmentItems {

    PimMailAttachmentItem getFirstMailAttachmentItem() throws PimException;

    PimMailAttachmentItem getNextMailAttachmentItem() throws PimException;
}
