/*
 * Adds to an item its exception dates, passed as an untyped Vector whose element type is not
 * declared.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

import java.util.Vector;

/**
 * The recurrence pattern of an appointment.<BR>
 */
public interface PimRecurrencePatternItem extends PimItem {

    void setExceptionDates(Vector exceptionDates) throws PimException;

    Vector getExceptionDates() throws PimException;
}
