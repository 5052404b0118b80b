package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * The filter of an address entry collection.<BR>
 */
public interface PimAddressEntryItemFilter extends PimFilter {

    void setFirstName(String firstName) throws PimException;

    void setLastName(String lastName) throws PimException;
}
