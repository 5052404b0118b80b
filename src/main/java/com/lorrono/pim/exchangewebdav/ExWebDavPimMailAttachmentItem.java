/*
 * Wraps one RESPONSE element of an X-MS-ENUMATTS reply as an attachment. The id and name are read
 * from that element on each call. The content is fetched from the server only when a stream is
 * asked for.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimMailAttachmentItem;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.w3c.dom.Element;

/**
 * An attachment of a message: its id is its URL, its bytes are read by GET.<BR>
 */
public class ExWebDavPimMailAttachmentItem extends ExWebDavPimItem implements PimMailAttachmentItem {

    private Element m_oElement;

    public ExWebDavPimMailAttachmentItem(ExWebDavPimSession oPimSession, Element oElement) {
        super(oPimSession);
        m_oElement = oElement;
    }

    public String getID() throws ExWebDavPimException {
        return XMLUtilities.getValue(m_oElement, WebDavField.HREF);
    }

    /**
     * The file name.<BR>
     */
    public String getName() throws ExWebDavPimException {
        return XMLUtilities.getValue(m_oElement, WebDavField.ATTACHMENTFILENAME);
    }

    public InputStream getInputStream() throws ExWebDavPimException {
        try {
            // The whole response is read into memory before the stream is made, so a large
            // attachment is held as one byte array. Any failure, in the request or in reading the
            // id, comes out as an ExWebDavPimException.
            return new ByteArrayInputStream(getPimSession().getHttpConnector().sendRequest(getID()).getData());
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    /**
     * Both update and delete are empty: nothing is sent and the attachment stays as the server has
     * it.
     */
    public void update() {
    }

    public void delete() {
    }
}
