/*
 * Builds a WebDAV query filter that selects calendar appointments, optionally narrowed by time,
 * importance, subject, body text, UID and display name. The constructor seeds the filter criteria
 * inherited from the message-item base class with the appointment-only conditions. Each setter
 * then appends its own condition or parenthesized group to that same criteria, so conditions
 * accumulate in the order the setters are called. Every setter leaves the criteria unchanged when
 * given null.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.PimImportanceType;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFilterParam;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimImportanceTypeMapper;
import com.lorrono.pim.exchangewebdav.util.WebDavDate;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.interfaces.PimAppointmentItemFilter;
import com.lorrono.pim.interfaces.PimFieldItems;

import java.util.Date;

public class ExWebDavPimAppointmentItemFilter extends ExWebDavPimMessageItemFilter
		implements PimAppointmentItemFilter {
	/**
	 * Seeds two groups: (message class is IPM.Appointment OR content class is the appointment
	 * class), then (instance type is not 1); any failure while building them is rethrown as
	 * ExWebDavPimException.
	 */
	public ExWebDavPimAppointmentItemFilter() throws ExWebDavPimException {
		try {
			// Operands are pushed here through setOperand, while the setters below add them
			// directly to the criteria; in both styles each OPEN needs a matching CLOSE.
			setOperand(PimFilterOperandType.OPEN);
			getFilterCriteria().addWithoutOrderBy(WebDavField.OUTLOOKMESSAGECLASS,
					ExWebDavPimFilterParam.EQUAL, "IPM.Appointment");
			setOperand(PimFilterOperandType.OR);
			getFilterCriteria().addWithoutOrderBy(WebDavField.CONTENTCLASS,
					ExWebDavPimFilterParam.EQUAL, "urn:content-classes:appointment");
			setOperand(PimFilterOperandType.CLOSE);
			setOperand(PimFilterOperandType.OPEN);
			getFilterCriteria().addWithoutOrderBy(WebDavField.INSTANCETYPE,
					ExWebDavPimFilterParam.NOTEQUAL_WITHOUT_QUOTES, "1");
			setOperand(PimFilterOperandType.CLOSE);
		}

		catch (final Exception oException) {
			throw new ExWebDavPimException(oException);
		}
	}

	public PimFieldItems getFieldItems() throws ExWebDavPimException {
		return null;
	}

	/**
	 * Adds the group (end before date OR (start before date AND not all-day)); with the date
	 * 10:00, a timed 09:00–11:00 appointment still matches through its start, while an all-day one
	 * matches only if it ends before 10:00.
	 */
	public void setEndTime(final Date dtEndTime) throws ExWebDavPimException {
		if (dtEndTime != null) {
			// One conversion feeds both comparisons, so they use identical formatted date text.
			final WebDavDate oDate = new WebDavDate(dtEndTime);
			getFilterCriteria().add(PimFilterOperandType.OPEN);
			getFilterCriteria().addWithoutOrderBy(WebDavField.DTEND,
					ExWebDavPimFilterParam.LESSTHAN, oDate.getWebDavDateFormat());
			getFilterCriteria().add(PimFilterOperandType.OR);
			// sub-query: starts before the date and is not an all-day event
			getFilterCriteria().add(PimFilterOperandType.OPEN);
			getFilterCriteria().addWithoutOrderBy(WebDavField.DTSTART,
					ExWebDavPimFilterParam.LESSTHAN, oDate.getWebDavDateFormat());
			getFilterCriteria().add(PimFilterOperandType.AND);
			getFilterCriteria().addWithoutOrderBy(WebDavField.ALLDAYEVENT,
					ExWebDavPimFilterParam.EQUAL_WITHOUT_QUOTES, "false");
			getFilterCriteria().add(PimFilterOperandType.CLOSE);
			getFilterCriteria().add(PimFilterOperandType.CLOSE);
		}
	}

	/**
	 * The generic importance is translated to the server's priority value by the mapper and
	 * compared with the unquoted operator.
	 */
	public void setImportance(final PimImportanceType oImportanceType) throws ExWebDavPimException {
		if (oImportanceType != null) {
			getFilterCriteria().addWithoutOrderBy(WebDavField.PRIORITY,
					ExWebDavPimFilterParam.EQUAL_WITHOUT_QUOTES,
					ExWebDavPimImportanceTypeMapper.getType(oImportanceType));
		}
	}

	/**
	 * Mirror of setEndTime: (start after date OR (end after date AND not all-day)); with the date
	 * 10:00, a timed 09:00–11:00 appointment matches through its end.
	 */
	public void setStartTime(final Date dtStartTime) throws ExWebDavPimException {
		if (dtStartTime != null) {
			final WebDavDate oDate = new WebDavDate(dtStartTime);
			getFilterCriteria().add(PimFilterOperandType.OPEN);
			// Unlike the other date comparisons, this one goes through add rather than
			// addWithoutOrderBy.
			getFilterCriteria().add(WebDavField.DTSTART, ExWebDavPimFilterParam.GREATERTHAN,
					oDate.getWebDavDateFormat());
			getFilterCriteria().add(PimFilterOperandType.OR);
			// sub-query: ends after the date and is not an all-day event
			getFilterCriteria().add(PimFilterOperandType.OPEN);
			getFilterCriteria().addWithoutOrderBy(WebDavField.DTEND,
					ExWebDavPimFilterParam.GREATERTHAN, oDate.getWebDavDateFormat());
			getFilterCriteria().add(PimFilterOperandType.AND);
			getFilterCriteria().addWithoutOrderBy(WebDavField.ALLDAYEVENT,
					ExWebDavPimFilterParam.EQUAL_WITHOUT_QUOTES, "false");
			getFilterCriteria().add(PimFilterOperandType.CLOSE);
			getFilterCriteria().add(PimFilterOperandType.CLOSE);
		}
	}

	/**
	 * The argument is passed to LIKE exactly as given; no wildcard characters are added here, so
	 * callers must supply any pattern themselves.
	 */
	public void setSubject(final String szSubject) throws ExWebDavPimException {
		if (szSubject != null) {
			getFilterCriteria().addWithoutOrderBy(WebDavField.SUBJECT, ExWebDavPimFilterParam.LIKE,
					szSubject);
		}
	}

	public void setText(final String szText) throws ExWebDavPimException {
		if (szText != null) {
			getFilterCriteria().addWithoutOrderBy(WebDavField.BODY, ExWebDavPimFilterParam.LIKE,
					szText);
		}
	}
	
	/**
	 * The UID and display-name conditions use add rather than addWithoutOrderBy; the UID is
	 * matched with LIKE, while the display name must be exactly equal.
	 */
	public void setID(final String szUID) throws ExWebDavPimException {
		if (szUID != null) {
			getFilterCriteria().add(WebDavField.UID, ExWebDavPimFilterParam.LIKE, szUID);
		}
	}
	
	public void setDisplayName(final String szDisplayName) throws ExWebDavPimException {
		if (szDisplayName != null) {
			getFilterCriteria().add(WebDavField.DISPLAYNAME, ExWebDavPimFilterParam.EQUAL,
					szDisplayName);
		}
	}

}
