package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.StringUtility;
import com.lorrono.pim.exchangewebdav.util.WebDavDate;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;
import com.lorrono.pim.exchangewebdav.util.xml.DocumentFactory;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;

import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * An appointment that is not on the server yet. Its first update() creates
 * it in the calendar; the properties are written as for an existing
 * appointment, and getID() is then the server's DAV:uid.<BR>
 * It stands on an element of its own, which says that it has no server
 * address yet, is no all-day event, and that its recurrence pattern is new.<BR>
 */
public class ExWebDavPimNewAppointmentItem extends ExWebDavPimOldAppointmentItem {

    private Element m_oElement;

    private String m_szSubject;

    private WebDavDate m_oStartTime;

    private WebDavDate m_oEndTime;

    public ExWebDavPimNewAppointmentItem(ExWebDavPimSession oPimSession, ExWebDavPimFolder oPimFolder) throws ExWebDavPimException {
        // The empty href is what update() reads as "not created yet"; the uid stays empty until
        // the first update reads it back.
        this(oPimSession, oPimFolder, DocumentFactory.openStringAsDom(
            "<D:response xmlns:D=\"DAV:\" xmlns:C=\"urn:schemas:calendar:\"><D:href/><D:uid/>"
            + "<C:alldayevent>0</C:alldayevent><C:instancetype>1</C:instancetype><C:rrule/></D:response>").getDocumentElement());
    }

    private ExWebDavPimNewAppointmentItem(ExWebDavPimSession oPimSession, ExWebDavPimFolder oPimFolder, Element oElement)
        throws ExWebDavPimException {
        super(oPimSession, oPimFolder, oElement);
        m_oElement = oElement;
    }

    public void setSubject(String szSubject) throws ExWebDavPimException {
        // The subject is kept here as well, because getSubject() answers from this field and
        // update() names the new file after it.
        super.setSubject(szSubject);
        m_szSubject = szSubject;
    }

    public String getSubject() {
        // Never null: a subject that was never set gives "".
        return (m_szSubject == null) ? "" : m_szSubject;
    }

    public void setStartTime(Date oStartTime) throws ExWebDavPimException {
        super.setStartTime(oStartTime);
        // A null time still goes to the superclass, but the value held here stays as it was.
        if (oStartTime != null) {
            m_oStartTime = new WebDavDate(oStartTime, getPimSession());
        }
    }

    public void setEndTime(Date oEndTime) throws ExWebDavPimException {
        super.setEndTime(oEndTime);
        if (oEndTime != null) {
            m_oEndTime = new WebDavDate(oEndTime, getPimSession());
        }
    }

    public WebDavDate getWebDavStartTime() {
        return m_oStartTime;
    }

    public WebDavDate getWebDavEndTime() {
        return m_oEndTime;
    }

    public Date getStartTime() {
        return (m_oStartTime == null) ? null : m_oStartTime.getDate();
    }

    public Date getEndTime() {
        return (m_oEndTime == null) ? null : m_oEndTime.getDate();
    }

    /**
     * The first update creates the appointment at a new address in the
     * calendar, where nothing is left if what was set is refused; each update
     * writes what was set.<BR>
     */
    public void update() throws ExWebDavPimException {
        try {
            Element oHref = XMLUtilities.getValueAsElement(m_oElement, WebDavField.HREF);
            // An empty href means the appointment is not on the server yet. Any other text means
            // it was already created.
            boolean bIsNew = (oHref.getTextContent().length() == 0);
            if (bIsNew) {
                oHref.setTextContent(getPimSession().getHttpConnector().getUniqueFileName(getFolderName(), getSubject()));
            }
            try {
                super.update();
            } catch (ExWebDavPimException e) {
                // The href is emptied again so that the next update() counts as the first one and
                // picks a fresh name.
                if (bIsNew) {
                    oHref.setTextContent("");
                }
                throw e;
            }
            try {
                if (bIsNew) {
                    // These are sent only on creation: the content class, the message class, and
                    // instance type 0 unless the pattern recurs.
                    Vector vProperties = new Vector();
                    vProperties.add(new PropertyHolder(WebDavField.CONTENTCLASS, "urn:content-classes:appointment"));
                    vProperties.add(new PropertyHolder(WebDavField.OUTLOOKMESSAGECLASS, "IPM.Appointment"));
                    // The recurrence pattern of a new appointment must be an
                    // ExWebDavPimNewRecurrencePatternItem.
                    if (!((ExWebDavPimNewRecurrencePatternItem)getRecurrencePatternItem()).isItRecurringItem()) {
                        vProperties.add(new PropertyHolder(WebDavField.INSTANCETYPE, "0"));
                    }
                    getPimSession().getHttpConnector().sendRequest("PROPPATCH", oHref.getTextContent(), WebDavHelper.createPropertyUpdateXml(vProperties));
                }

                // The uid is read back on every update, not only the first, and stored in the
                // element's uid.
                Vector vUid = new Vector();
                vUid.add(new PropertyHolder(WebDavField.UID));
                String szUid = XMLUtilities.getValue(StringUtility.getTextAfterEncoding(getPimSession().getHttpConnector().sendPropFind(
                    oHref.getTextContent(), WebDavHelper.createPropFindXml(vUid))), WebDavField.UID);
                XMLUtilities.getValueAsElement(m_oElement, WebDavField.UID).setTextContent(szUid);
            } catch (ExWebDavPimException e) {
                // Only a new appointment is deleted; an existing one keeps what super.update()
                // wrote.
                if (bIsNew) {
                    // what the first update wrote is taken away again
                    getPimSession().getHttpConnector().delete(oHref.getTextContent());
                    oHref.setTextContent("");
                }
                throw e;
            }
        } catch (Exception e) {
            // Every failure leaves wrapped in a new ExWebDavPimException, including those rethrown
            // above.
            throw new ExWebDavPimException(e);
        }
    }
}
