/*
 * Sends a forwarded mail over WebDAV. update gathers the recipients, subject, body and importance
 * into property pairs, writes them onto the message at the stored href with a PROPPATCH, and then
 * moves that message to the session's mail submission URI. setHref must be called before update,
 * because the href is the request target. Any exception raised on the way is rethrown wrapped in
 * an ExWebDavPimException.
 */
package com.lorrono.pim.exchangewebdav;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimImportanceTypeMapper;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimRecipientItem;
import com.lorrono.pim.interfaces.PimRecipientItems;

import java.util.Vector;

public class ExWebDavPimForwardMailItem extends ExWebDavPimNewMailItem {

    /**
     * Target URI of the message; it is replaced by the href parsed from the PROPPATCH response
     * before the move.
     */
    private String m_szHref;

    public ExWebDavPimForwardMailItem(ExWebDavPimSession pimSession, ExWebDavPimFolder pimFolder) {
        super(pimSession, pimFolder);
    }

    public void setHref(String href) {
        m_szHref = href;
    }

    public void update() throws PimException {
        try {
            PimRecipientItems pimRecipientItems = this.getRecipientItems();
            PimRecipientItem pimRecipientItem = pimRecipientItems.getFirstRecipientItem();
    
            String toBuffer = "";
            String ccBuffer = "";
            String bccBuffer = "";
            // Each address is appended with a trailing comma, so TO recipients a and b give
            // "a,b,"; the comma is trimmed when the property is built.
            while (pimRecipientItem != null) {
                if (pimRecipientItem.getRecipientType().equals(PimRecipientType.TO))
                    toBuffer += pimRecipientItem.getEmailAddress() + ",";
                else if (pimRecipientItem.getRecipientType().equals(PimRecipientType.CC))
                    ccBuffer += pimRecipientItem.getEmailAddress() + ",";
                if (pimRecipientItem.getRecipientType().equals(PimRecipientType.BCC))
                    bccBuffer += pimRecipientItem.getEmailAddress() + ",";
                pimRecipientItem = pimRecipientItems.getNextRecipientItem();
            }

            Vector toSend = new Vector();

            // Empty lists are skipped so no blank header is sent; substring drops the final comma,
            // turning "a,b," into "a,b".
            if (toBuffer.equals("") == false)
                toSend.add(new PropertyHolder(WebDavField.HEADER_TO, toBuffer.substring(0, (toBuffer.length() - 1))));

            if (ccBuffer.equals("") == false)
                toSend.add(new PropertyHolder(WebDavField.HEADER_CC, ccBuffer.substring(0, (ccBuffer.length() - 1))));

            if (bccBuffer.equals("") == false)
                toSend.add(new PropertyHolder(WebDavField.BCC, bccBuffer.substring(0, (bccBuffer.length() - 1))));

            if (this.getSubject() != null && this.getSubject().equals("") == false)
                toSend.add(new PropertyHolder(WebDavField.SUBJECT, this.getSubject()));

            if (this.getBody() != null && this.getBody().equals("") == false)
                toSend.add(new PropertyHolder(WebDavField.BODY, this.getBody()));

            // Exactly one of importance or priority is always sent; with no importance set,
            // priority "0" goes out instead.
            if (this.getImportance() != null) {
                toSend.add(new PropertyHolder(WebDavField.IMPORTANCE, ExWebDavPimImportanceTypeMapper.getType(this.getImportance())));
            } else {
                toSend.add(new PropertyHolder(WebDavField.PRIORITY, "0"));
            }

            String xmlString = WebDavHelper.createPropertyUpdateXml(toSend);
            HTTPResponse response = getPimSession().getHttpConnector().sendRequest("PROPPATCH", m_szHref, xmlString);

            // With a null response the earlier href is kept as the move source.
            if (response != null)
                m_szHref = XMLUtilities.getValue(response.getText(), WebDavField.HREF);

			// hand the message over to the mail submission URI to send it
			response = getPimSession().getHttpConnector().move(m_szHref, getPimSession().getPimFolderType().getMailSubmissionURI(getPimSession()));

        } catch (Exception e) { throw new ExWebDavPimException(e); }
    }
}
