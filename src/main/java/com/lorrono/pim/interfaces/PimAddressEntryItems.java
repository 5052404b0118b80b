/*
 * Adds to PimItems an address-entry filter and first/next accessors that return
 * PimAddressEntryItem; every method may throw PimException.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * A collection of address entries.<BR>
 */
public interface PimAddressEntryItems extends PimItems {

    PimAddressEntryItemFilter getAddressEntryItemFilter() throws PimException;

    PimAddressEntryItem getFirstAddressEntryItem() throws PimException;

    PimAddressEntryItem getNextAddressEntryItem() throws PimException;
}
