package com.lorrono.pim.interfaces;

/**
 * An attachment of a mail message.<BR>
 */
public interface PimMailAttachmentItem extends PimAttachmentItem {
}
