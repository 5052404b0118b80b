/*
 * Adds to the generic appointment its session and its start and end times as WebDavDate values.
 * Both time methods can throw ExWebDavPimException.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exchangewebdav.util.WebDavDate;
import com.lorrono.pim.interfaces.PimAppointmentItem;

/**
 * An appointment of an Exchange calendar.<BR>
 */
public interface ExWebDavPimAppointmentItem extends PimAppointmentItem {

    ExWebDavPimSession getPimSession();

    WebDavDate getWebDavStartTime() throws ExWebDavPimException;

    WebDavDate getWebDavEndTime() throws ExWebDavPimException;
}
