package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimAppointmentItems;
import com.lorrono.pim.interfaces.PimCalendar;

/**
 * A calendar folder of a mailbox.<BR>
 */
public class ExWebDavPimCalendar extends ExWebDavPimFolder implements PimCalendar {

    public ExWebDavPimCalendar(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "IPF.Appointment", szDisplayName);
    }

    public String getFolderName() throws ExWebDavPimException {
        return getFullFolderName();
    }

    /**
     * A new collection of the folder's appointments on every call.<BR>
     */
    public PimAppointmentItems getAppointmentItems() throws ExWebDavPimException {
        return new ExWebDavPimAppointmentItems(this, new ExWebDavPimAppointmentItemFilter());
    }
}
