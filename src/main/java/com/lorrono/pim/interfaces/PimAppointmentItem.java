/*
 * Appointment contract on top of PimItem: subject and text can only be set, start and end are read
 * and written as java.util.Date, and the recurrence pattern is exposed.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

import java.util.Date;

/**
 * An appointment of a calendar.<BR>
 */
public interface PimAppointmentItem extends PimItem {

    void setSubject(String subject) throws PimException;

    void setText(String text) throws PimException;

    void setStartTime(Date startTime) throws PimException;

    void setEndTime(Date endTime) throws PimException;

    Date getStartTime() throws PimException;

    Date getEndTime() throws PimException;

    PimRecurrencePatternItem getRecurrencePatternItem() throws PimException;
}
