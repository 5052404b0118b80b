package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exchangewebdav.ExWebDavPimException;
import com.lorrono.pim.exchangewebdav.ExWebDavPimRecipientItem;
import com.lorrono.pim.exchangewebdav.ExWebDavPimRecipientItems;
import com.lorrono.pim.exchangewebdav.ExWebDavPimSession;

import java.util.StringTokenizer;

/**
 * Provides a set of functions that can be shared across the
 * webdav objects.
 */

public class WebDavPimUtility {
	
	public WebDavPimUtility() {

	}
	
	/**
	 * Every comma splits the list, so a display name containing a comma becomes two entries.
	 * StringTokenizer skips empty segments, and a null list adds nothing. Each recipient is
	 * updated on its own, so a later failure leaves earlier ones added.
	 */
	public static void parseAndAddRecipients(ExWebDavPimSession oSession, ExWebDavPimRecipientItems oRecipients, String szRecipientList, PimRecipientType oType) throws ExWebDavPimException {
		try {
			if (szRecipientList == null) {
				return;
			}
		// parse the sendto string using <>
			// need to check syntax of using , as separators
			StringTokenizer stRecipients = new StringTokenizer(szRecipientList,",");
			while ( stRecipients.hasMoreTokens() ) {
				String szCurrentRecipient = stRecipients.nextToken();
				int iOpenToken = szCurrentRecipient.indexOf("<");
				int iCloseToken = szCurrentRecipient.indexOf(">");
				ExWebDavPimRecipientItem oNewRecipient = new ExWebDavPimRecipientItem(oRecipients,oSession);
				if (iOpenToken != -1 && iCloseToken != -1) {
					// found <>
					oNewRecipient.setEmailAddress(szCurrentRecipient.substring(iOpenToken + 1,iCloseToken));
				} else { // just use whole string as string
					oNewRecipient.setEmailAddress(szCurrentRecipient.trim());
				}
				oNewRecipient.setRecipientType(oType);
				oNewRecipient.resolve();
				oNewRecipient.update();
			}
		} catch (Exception e) {
			throw new ExWebDavPimException(e);
		}
	}
	
	/**
	 * Same parsing as parseAndAddRecipients, except that the current user's own address is
	 * skipped.
	 */
	public static void parseAndAddRecipientsforAppointments(ExWebDavPimSession oSession, ExWebDavPimRecipientItems oRecipients, String szRecipientList, PimRecipientType oType) throws ExWebDavPimException {
		try {
			if (szRecipientList == null) {
				return;
			}
		// parse the sendto string using <>
			// need to check syntax of using , as separators
			StringTokenizer stRecipients = new StringTokenizer(szRecipientList,",");
			while ( stRecipients.hasMoreTokens() ) {
				String szCurrentRecipient = stRecipients.nextToken();
				int iOpenToken = szCurrentRecipient.indexOf("<");
				int iCloseToken = szCurrentRecipient.indexOf(">");
				String szEmailAddress = "";
				if (iOpenToken != -1 && iCloseToken != -1) {
					// found <>
					szEmailAddress = szCurrentRecipient.substring(iOpenToken + 1,iCloseToken);
				} else { // just use whole string as string
					szEmailAddress = szCurrentRecipient.trim();
				}
				// the current user is not added as a recipient of their own appointment
				if (!szEmailAddress.equalsIgnoreCase(oSession.getCurrentUser().getEmailAddress()))  {
					// Reached only when the address differs ignoring case. A null current-user
					// address never matches, so every entry is added.
					ExWebDavPimRecipientItem oNewRecipient = new ExWebDavPimRecipientItem(oRecipients,oSession);
					oNewRecipient.setEmailAddress(szEmailAddress);
					oNewRecipient.setRecipientType(oType);
					oNewRecipient.resolve();
					oNewRecipient.update();
				}
			}
		} catch (Exception e) {
			throw new ExWebDavPimException(e);
		}
	}

}
