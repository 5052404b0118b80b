/*
 * A PimItem whose content is read as a stream through getInputStream.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

import java.io.InputStream;

/**
 * An attachment.<BR>
 */
public interface PimAttachmentItem extends PimItem {

    InputStream getInputStream() throws PimException;
}
