package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * A folder of address entries.<BR>
 */
public interface PimAddressBook {

    PimAddressEntryItems getAddressEntryItems() throws PimException;
}
