/*
 * Lists a calendar folder's appointments through one search of a fixed field list, wrapping each
 * row as an existing appointment. Lookup by id runs a separate search instead of scanning this
 * listing.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFilterParam;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.interfaces.PimAppointmentItem;
import com.lorrono.pim.interfaces.PimAppointmentItemFilter;
import com.lorrono.pim.interfaces.PimAppointmentItems;

import java.util.Arrays;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * The appointments of a calendar folder, each an ExWebDavPimOldAppointmentItem,
 * listed with the fields of the appointment's own master query.<BR>
 */
public class ExWebDavPimAppointmentItems extends ExWebDavPimFolderItems implements PimAppointmentItems {

    /**
     * Built once per class and shared by all instances. HREF is among the fields each row must
     * carry so its item can be addressed.
     */
    private static Vector m_vFields = new Vector(Arrays.asList(new WebDavField[] {
        WebDavField.UID, WebDavField.SUBJECT, WebDavField.TEXTDESCRIPTION, WebDavField.PRIORITY, WebDavField.LOCATION,
        WebDavField.INSTANCETYPE, WebDavField.RRULE, WebDavField.V, WebDavField.EXDATE, WebDavField.METHOD,
        WebDavField.DTEND, WebDavField.DTSTART, WebDavField.REMINDEROFFSET, WebDavField.ALLDAYEVENT,
        WebDavField.BUSYSTATUS, WebDavField.RESPONSEREQUESTED, WebDavField.MEETINGSTATUS,
        WebDavField.OUTLOOKMESSAGECLASS, WebDavField.CONTENTCLASS, WebDavField.DISPLAYNAME, WebDavField.DURATION,
        WebDavField.CALENDARUID, WebDavField.HEADER_TO, WebDavField.MAPI_RESPONSESTATUS, WebDavField.HREF,
        WebDavField.ORGANIZER }));

    /**
     * The filter comes from the caller, so the same class serves both a full calendar listing and
     * a one-id lookup.
     */
    public ExWebDavPimAppointmentItems(ExWebDavPimFolder oPimFolder, ExWebDavPimMessageItemFilter oFilter) {
        super(oPimFolder, m_vFields, oFilter);
    }

    /**
     * Returns an ExWebDavPimNewAppointmentItem tied to this folder's session. It is not taken from
     * the search results.
     */
    public PimAppointmentItem addAppointmentItem() throws PimException {
        return new ExWebDavPimNewAppointmentItem(getPimSession(), getPimFolder());
    }

    /**
     * The folder's appointment whose DAV:uid is the id, or null.<BR>
     */
    public PimAppointmentItem getAppointmentItem(String szID) throws PimException {
        // A fresh filter with only the uid test, so this collection's own conditions and sort
        // order do not affect the lookup.
        ExWebDavPimMessageItemFilter oFilter = new ExWebDavPimMessageItemFilter();
        oFilter.addWithoutOrderBy(WebDavField.UID, ExWebDavPimFilterParam.EQUAL, szID);
        // Runs a second collection's search and keeps its first row. If no appointment has that
        // uid, the result is null.
        return new ExWebDavPimAppointmentItems(getPimFolder(), oFilter).getFirstAppointmentItem();
    }

    public PimAppointmentItemFilter getAppointmentItemFilter() {
        return (PimAppointmentItemFilter)getFilter();
    }

    /**
     * Starts the search again, so the filter and sort order in force now are used.
     */
    public PimAppointmentItem getFirstAppointmentItem() throws PimException {
        return getAppointmentItem(getFirstElement());
    }

    /**
     * Continues the current listing. The result is null past the last row, or if no listing has
     * been started yet.
     */
    public PimAppointmentItem getNextAppointmentItem() throws PimException {
        return getAppointmentItem(getNextElement());
    }

    private PimAppointmentItem getAppointmentItem(Element oElement) throws ExWebDavPimException {
        // Each non-null row becomes an ExWebDavPimOldAppointmentItem built from the answered
        // element.
        return (oElement == null) ? null : new ExWebDavPimOldAppointmentItem(getPimSession(), getPimFolder(), oElement);
    }
}
