/*
 * Declares whether a reminder is set and its lead time in seconds before the start.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * The reminder of an appointment.<BR>
 */
public interface PimReminderItem {

    boolean isReminderSet() throws PimException;

    int getNoOfSecondsBeforeStart() throws PimException;
}
