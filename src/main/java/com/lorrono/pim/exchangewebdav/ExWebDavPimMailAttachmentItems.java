/*
 * Lists a message's attachments with one X-MS-ENUMATTS request to the message's HREF, made in the
 * constructor, and makes an ExWebDavPimMailAttachmentItem of each RESPONSE element of the reply.
 * After that the list is fixed: later calls read the Vector and never go back to the server.
 * Navigation uses the index inherited from ExWebDavPimItems, which the mail and plain attachment
 * getters share, and it ends with null.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.StringUtility;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimAttachmentItem;
import com.lorrono.pim.interfaces.PimMailAttachmentItem;
import com.lorrono.pim.interfaces.PimMailAttachmentItems;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * The attachments of a message, as X-MS-ENUMATTS lists them.<BR>
 */
public class ExWebDavPimMailAttachmentItems extends ExWebDavPimItems implements PimMailAttachmentItems {

    /**
     * Filled only in the constructor, in the order the reply lists its responses.
     */
    private Vector m_vPimMailAttachmentItems = new Vector();

    public ExWebDavPimMailAttachmentItems(ExWebDavPimSession oPimSession, Element oElement) throws PimException {
        super(oPimSession);
        String szXml = StringUtility.getTextAfterEncoding(oPimSession.getHttpConnector().sendRequest("X-MS-ENUMATTS",
            XMLUtilities.getValue(oElement, WebDavField.HREF), null));
        // A reply with no RESPONSE element leaves the list empty, so the first getter returns
        // null.
        int iCount = XMLUtilities.getNumOfElements(szXml, WebDavField.RESPONSE);
        for (int i = 0; i < iCount; i++) {
            m_vPimMailAttachmentItems.add(new ExWebDavPimMailAttachmentItem(oPimSession,
                XMLUtilities.getValueAsElement(szXml, WebDavField.RESPONSE, i)));
        }
    }

    public int getCount() {
        return m_vPimMailAttachmentItems.size();
    }

    public PimMailAttachmentItem getFirstMailAttachmentItem() {
        return getMailAttachmentItem(getFirstIndex());
    }

    public PimMailAttachmentItem getNextMailAttachmentItem() {
        return getMailAttachmentItem(getNextIndex());
    }

    public PimAttachmentItem getFirstAttachmentItem() {
        return getFirstMailAttachmentItem();
    }

    public PimAttachmentItem getNextAttachmentItem() {
        return getNextMailAttachmentItem();
    }

    /**
     * An out-of-range index gives null rather than an exception. With two attachments, first reads
     * index 0 and next reads 1; the next call moves to 2 and gets null. A next call before any
     * first moves the index from -1 to 0.
     */
    private PimMailAttachmentItem getMailAttachmentItem(int iIndex) {
        return (iIndex < 0 || iIndex >= getCount()) ? null : (PimMailAttachmentItem)m_vPimMailAttachmentItems.elementAt(iIndex);
    }
}
