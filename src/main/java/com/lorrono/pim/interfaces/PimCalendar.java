/*
 * Declares the one accessor that yields a calendar's appointments.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * A calendar folder.<BR>
 */
public interface PimCalendar {

    PimAppointmentItems getAppointmentItems() throws PimException;
}
