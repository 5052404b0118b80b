package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimBusyStatusType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

import java.util.Date;

public abstract class ExWebDavPimDistListMemberItem extends ExWebDavPimMessageItem implements
		PimAddressEntryItem {

	public ExWebDavPimDistListMemberItem(ExWebDavPimSession oPimSession) {
		super(oPimSession);
	}

	public abstract void setCompanyName(String arg) throws PimException;

	public abstract void setBusinessCity(String arg) throws PimException;

	public abstract void setBusinessCountry(String arg) throws PimException;

	public abstract void setBusinessFaxNumber(String arg) throws PimException;

	public abstract void setBusinessState(String arg) throws PimException;

	public abstract void setBusinessStreet(String arg) throws PimException;

	public abstract void setBusinessZip(String arg) throws PimException;

	public abstract void setHomeCity(String arg) throws PimException;

	public abstract void setHomeCountry(String arg) throws PimException;

	public abstract void setHomeState(String arg) throws PimException;

	public abstract void setHomeStreet(String arg) throws PimException;

	public abstract void setHomeZip(String arg) throws PimException;

	public abstract void setMobileTelephoneNumber(String arg) throws PimException;

	public abstract void setBusinessTelephoneNumber(String arg) throws PimException;

	public abstract void setHomeTelephoneNumber(String arg) throws PimException;

	public abstract void setTitle(String arg) throws PimException;

	public abstract void setAlternateFullName(String arg) throws PimException;

	public abstract void setEmailAddress(String arg) throws PimException;

	public abstract void setFirstName(String arg) throws PimException;

	public abstract void setLastName(String arg) throws PimException;

	public abstract void setMiddleName(String arg) throws PimException;

	public abstract PimBusyStatusType getBusyStatusType(Date arg0, Date arg1, int arg2)
			throws PimException;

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

	public abstract String getLogonName() throws PimException;

	public abstract PimAddressEntryItems getMembers() throws PimException;

}
