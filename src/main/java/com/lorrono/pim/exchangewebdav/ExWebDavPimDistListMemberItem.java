/*
 * Defines the contract for a distribution-list member entry handled through the WebDAV session: it
 * is a message item that also satisfies PimAddressEntryItem. The constructor is the only concrete
 * code, and it hands the session to the message-item superclass. Every contact field, the
 * busy-status query and both member collections are abstract, so each concrete subclass decides
 * where values are read and written and what null or empty input means. Callers must work through
 * such a subclass, since this class cannot be instantiated.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimBusyStatusType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

import java.util.Date;

/**
 * Extending the message item gives members the session-bound behaviour of stored items, while the
 * interface fixes the address-entry accessors that other code calls.
 */
public abstract class ExWebDavPimDistListMemberItem extends ExWebDavPimMessageItem implements
		PimAddressEntryItem {

	/**
	 * The session is not stored here; it goes straight to the superclass, so any rules about it
	 * live there.
	 */
	public ExWebDavPimDistListMemberItem(ExWebDavPimSession oPimSession) {
		super(oPimSession);
	}

	/**
	 * Setters for the contact fields come first and the matching getters follow below. Every one
	 * may throw PimException, so callers must handle failure on writes as well as reads.
	 */
	public abstract void setCompanyName(String companyName) throws PimException;

	public abstract void setBusinessCity(String businessCity) throws PimException;

	public abstract void setBusinessCountry(String businessCountry) throws PimException;

	public abstract void setBusinessFaxNumber(String businessFaxNumber) throws PimException;

	public abstract void setBusinessState(String businessState) throws PimException;

	public abstract void setBusinessStreet(String businessStreet) throws PimException;

	public abstract void setBusinessZip(String businessZip) throws PimException;

	public abstract void setHomeCity(String homeCity) throws PimException;

	public abstract void setHomeCountry(String homeCountry) throws PimException;

	public abstract void setHomeState(String homeState) throws PimException;

	public abstract void setHomeStreet(String homeStreet) throws PimException;

	public abstract void setHomeZip(String homeZip) throws PimException;

	public abstract void setMobileTelephoneNumber(String mobileTelephoneNumber) throws PimException;

	public abstract void setBusinessTelephoneNumber(String businessTelephoneNumber) throws PimException;

	public abstract void setHomeTelephoneNumber(String homeTelephoneNumber) throws PimException;

	public abstract void setTitle(String title) throws PimException;

	public abstract void setAlternateFullName(String alternateFullName) throws PimException;

	public abstract void setEmailAddress(String emailAddress) throws PimException;

	public abstract void setFirstName(String firstName) throws PimException;

	public abstract void setLastName(String lastName) throws PimException;

	public abstract void setMiddleName(String middleName) throws PimException;

	/**
	 * The window is given by two dates plus an interval in minutes. How the range is split, and
	 * what a zero or negative interval does, is left to the subclass.
	 */
	public abstract PimBusyStatusType getBusyStatusType(Date startDateTime, Date endDateTime, int intervalMinutes)
			throws PimException;

	/**
	 * Returns a PimAddressEntryItems collection whose contents are defined by the implementation,
	 * separately from getMembers below.
	 */
	public abstract PimAddressEntryItems addMembers() throws PimException;

	public abstract String getCompanyName() throws PimException;

	public abstract String getBusinessCity() throws PimException;

	public abstract String getBusinessCountry() throws PimException;

	public abstract String getBusinessFaxNumber() throws PimException;

	public abstract String getBusinessState() throws PimException;

	public abstract String getBusinessStreet() throws PimException;

	public abstract String getBusinessZip() throws PimException;

	public abstract String getHomeCity() throws PimException;

	public abstract String getHomeCountry() throws PimException;

	public abstract String getHomeState() throws PimException;

	public abstract String getHomeStreet() throws PimException;

	public abstract String getHomeZip() throws PimException;

	public abstract String getMobileTelephoneNumber() throws PimException;

	public abstract String getHomeTelephoneNumber() throws PimException;

	public abstract String getBusinessTelephoneNumber() throws PimException;

	public abstract String getTitle() throws PimException;

	public abstract String getAlternateFullName() throws PimException;

	public abstract String getEmailAddress() throws PimException;

	public abstract String getFirstName() throws PimException;

	public abstract String getLastName() throws PimException;

	public abstract String getMiddleName() throws PimException;

	/**
	 * This getter has no matching setter here, so the logon name is read-only through this type.
	 */
	public abstract String getLogonName() throws PimException;

	public abstract PimAddressEntryItems getMembers() throws PimException;

}
