/*
 * Shared by folders, appointments, attachments and address entries: an ID, a name, update and
 * delete.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * An item.<BR>
 */
public interface PimItem {

    String getID() throws PimException;

    String getName() throws PimException;

    void update() throws PimException;

    void delete() throws PimException;
}
