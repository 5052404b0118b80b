/*
 * Creates, finds by ID, filters, counts and walks appointments with first/next accessors; unlike
 * PimAddressEntryItems, it extends no other interface.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * The appointments of a calendar.<BR>
 */
public interface PimAppointmentItems {

    PimAppointmentItem addAppointmentItem() throws PimException;

    PimAppointmentItem getAppointmentItem(String id) throws PimException;

    PimAppointmentItemFilter getAppointmentItemFilter() throws PimException;

    int getCount() throws PimException;

    PimAppointmentItem getFirstAppointmentItem() throws PimException;

    PimAppointmentItem getNextAppointmentItem() throws PimException;
}
