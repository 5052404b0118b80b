package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * An entry of an address book: a person or a distribution list.<BR>
 */
public interface PimAddressEntryItem extends PimItem {

    String getFirstName() throws PimException;

    String getLastName() throws PimException;

    String getEmailAddress() throws PimException;

    String getCompanyName() throws PimException;

    PimAddressEntryItems getMembers() throws PimException;
}
