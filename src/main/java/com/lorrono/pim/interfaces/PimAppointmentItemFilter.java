/*
 * Declares the conditions an appointment collection can be narrowed by: a time window, a subject
 * and a text, alongside PimFilter's operands.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

import java.util.Date;

/**
 * The filter of an appointment collection.<BR>
 */
public interface PimAppointmentItemFilter extends PimFilter {

    void setStartTime(Date startTime) throws PimException;

    void setEndTime(Date endTime) throws PimException;

    void setSubject(String subject) throws PimException;

    void setText(String text) throws PimException;
}
