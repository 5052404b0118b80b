/*
 * Wraps one contact entry, held as a DOM element from a WebDAV response, as a PimAddressEntryItem
 * built on the message item base class. Getters read values straight from that element by
 * WebDavField key and return "" when a value is absent. Setters only record pending values in
 * fields. update() then sends every pending value, plus a derived full name and file-as string, in
 * one PROPPATCH to the item's href through the session's HTTP connector. delete() removes the item
 * at that href.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimBusyStatusType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.StringUtility;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.exchangewebdav.util.WebDavHelper;
import com.lorrono.pim.exchangewebdav.util.xml.XMLUtilities;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimFieldItems;
import com.lorrono.pim.interfaces.PimMessageItem;
import com.lorrono.pim.interfaces.PimRecipientItems;

import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

public class ExWebDavPimOldPersonalAddressEntryItem
    extends ExWebDavPimMessageItem
    implements PimAddressEntryItem
{

	/**
	 * Source for every getter, for getHref and for getFieldItems. It is assigned only in the
	 * constructor, so getters keep returning the values read at construction, even after setters
	 * or update() have run.
	 */
	private Element m_oElement;
	private ExWebDavPimFolder m_oPimFolder;
    private String m_szResponseXmlString;
	/**
	 * These m_sz fields hold pending edits. Null means "not changed", and update() skips it; any
	 * non-null value, including "", is sent. Nothing here clears them, so a second update() sends
	 * the same values again.
	 */
	private String m_szFirstName;
	private String m_szLastName;
	private String m_szEmailAddress;
	private String m_szBusinessCity;
	private String m_szBusinessCountry;
	private String m_szBusinessFaxNumber;
	private String m_szBusinessState;
	private String m_szBusinessStreet;
	private String m_szBusinessTelephoneNumber;
	private String m_szBusinessZip;
	private String m_szCompanyName;
	private String m_szHomeCity;
	private String m_szHomeCountry;
	private String m_szHomeState;
	private String m_szHomeStreet;
	private String m_szHomeTelephoneNumber;
	private String m_szHomeZip;
	private String m_szMobileTelephoneNumber;
	private String m_szTitle;
	private String m_szMiddleName;

	/**
	 * The session goes to the base class and provides the HTTP connector used by delete() and
	 * update(). The element and folder are kept as given.
	 */
	public ExWebDavPimOldPersonalAddressEntryItem(ExWebDavPimSession pimSession, ExWebDavPimFolder pimFolder, Element element)
			throws ExWebDavPimException
	{
		super(pimSession);
		m_oElement = element;
		m_oPimFolder = pimFolder;
	}


	private String getFolderName()
			throws ExWebDavPimException
	{
		return m_oPimFolder.getFullFolderName();
	}

	/**
	 * Returns the CN value, which is the key update() fills with the derived full name. Absence
	 * yields "", and any exception from the lookup is rethrown wrapped in ExWebDavPimException.
	 */
	public String getName()
		throws ExWebDavPimException
	{
		try
		{
      String szName = XMLUtilities.getValue(m_oElement, WebDavField.CN);
      
			if (szName != null)
			{
				return szName;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public PimAddressEntryItems getMembers()
			throws ExWebDavPimException
	{
        return null;
	}

	/**
	 * Returns the UID lookup as it comes, with no "" fallback, unlike the name getters.
	 */
	public String getID()
			throws ExWebDavPimException
	{
		try
		{
			return XMLUtilities.getValue(m_oElement, WebDavField.UID);
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public PimBusyStatusType getBusyStatusType(Date startDateTime, Date endDateTime, int intervalMinutes)
			throws ExWebDavPimException
	{
		try
		{
      return null;
		} catch (Exception e)
		{
			return PimBusyStatusType.UNKNOWN;
		}
	}

	/**
	 * The field collection is built over the same element, so it shows the same server-side values
	 * as the getters, not pending edits.
	 */
	public PimFieldItems getFieldItems()
			throws ExWebDavPimException
	{
		return new ExWebDavPimFieldItems(m_oElement);
	}

	/**
	 * This href is the request target for both delete() and the PROPPATCH in update(), so both act
	 * on the resource this element describes.
	 */
	public String getHref()
			throws ExWebDavPimException
	{
		return XMLUtilities.getValue(m_oElement, WebDavField.HREF);
	}

	/**
	 * Issues an HTTP delete on the item's href through the session's connector. No local state is
	 * changed afterwards.
	 */
	public void delete()
			throws ExWebDavPimException
	{
		getPimSession().getHttpConnector().delete(getHref());
	}

	/**
	 * The flag is not consulted. Both overloads issue the same delete on the href.
	 */
	public void delete(boolean bMoveToDeletedItemsFolder)
			throws PimException
	{
		delete();
	}

	/**
	 * Falls back to "" when MIDDLENAME is absent. It has no try/catch wrapper, so lookup
	 * exceptions pass through as thrown.
	 */
	public String getMiddleName()
		throws ExWebDavPimException
	{
		String szMiddleName = XMLUtilities.getValue(m_oElement, WebDavField.MIDDLENAME);
		if (szMiddleName == null)
		{
			szMiddleName = "";
		}
		return szMiddleName;
	}

	/**
	 * Builds "First Middle Last" only when at least one name part is pending; otherwise it returns
	 * null, and update() then sends no CN. Each part not pending is filled from the element
	 * through its getter, which yields "" when absent.
	 */
	private String getFullName ()
		throws ExWebDavPimException
	{
		String szFullName = null;
		if ((m_szFirstName != null) || (m_szMiddleName != null) || (m_szLastName != null))
		{
			String szCurrentMiddleName = getMiddleName();
			String szCurrentFirstName = getFirstName();
			String szCurrentLastName = getLastName();
			String szFirstName = (m_szFirstName != null ? m_szFirstName : szCurrentFirstName);
			String szMiddleName = (m_szMiddleName != null ? m_szMiddleName : szCurrentMiddleName);
			String szLastName = (m_szLastName != null ? m_szLastName : szCurrentLastName);
			// Example: setFirstName("Ann") only, with the element holding SN "Lee" and no middle
			// name, gives "Ann  Lee". The empty middle name still gets its separating spaces.
			szFullName = new StringBuffer().append(szFirstName).append(" ").append(szMiddleName).append(" ").append(szLastName).toString();
		}
		return szFullName;
	}

	/**
	 * Uses the same pending-or-stored merge as getFullName, but orders it "Last, First Middle". In
	 * the example above this gives "Lee, Ann " with a trailing space. It is null when no name part
	 * is pending, and then no FILEAS is sent.
	 */
	private String getFileAs ()
		throws ExWebDavPimException
	{
		String szFileAs = null;
		if ((m_szFirstName !=null) || (m_szMiddleName != null) || (m_szLastName !=  null))
		{
			String szCurrentMiddleName = getMiddleName();
			String szCurrentFirstName = getFirstName();
			String szCurrentLastName = getLastName();
			String szFirstName = (m_szFirstName != null ? m_szFirstName : szCurrentFirstName);
			String szMiddleName = (m_szMiddleName != null ? m_szMiddleName : szCurrentMiddleName);
			String szLastName = (m_szLastName != null ? m_szLastName : szCurrentLastName);
			szFileAs = new StringBuffer().append(szLastName).append(", ").append(szFirstName).append(" ").append(szMiddleName).toString();
		}
		return szFileAs;
	}

	/**
	 * Sends all locally set properties to the server in a single PROPPATCH request.
	 */
	public void update()
			throws ExWebDavPimException
	{
		try
		{
			// Collects one PropertyHolder per pending value in a fixed order, with CN first and
			// FILEAS last. The XML helper receives that order.
			Vector vcProperties = new Vector();
			// CN is never set directly. It is derived here whenever any of first, middle or last
			// name is pending.
			String szFullName = getFullName();
			if (szFullName != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.CN, szFullName));
			}
			if (m_szFirstName != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.FIRSTNAME, m_szFirstName));
			}
			if (m_szMiddleName != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.MIDDLENAME, m_szMiddleName));
			}
			if (m_szLastName != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.SN, m_szLastName));
			}
			if (m_szEmailAddress != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.EMAIL1, new StringBuffer().append("\"").append(m_szEmailAddress).append("\" <").append(m_szEmailAddress).append(">").toString()));
			}
			if (m_szBusinessCity != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.L, m_szBusinessCity));
			}
			if (m_szMobileTelephoneNumber != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.MOBILE, m_szMobileTelephoneNumber));
			}
			if (m_szTitle != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.TITLE, m_szTitle));
			}
			if (m_szBusinessCountry != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.CO, m_szBusinessCountry));
			}
			if (m_szBusinessFaxNumber != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.FACSIMILETELEPHONENUMBER, m_szBusinessFaxNumber));
			}
			if (m_szBusinessState != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.ST, m_szBusinessState));
			}
			if (m_szBusinessStreet != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.STREET, m_szBusinessStreet));
			}
			if (m_szBusinessTelephoneNumber != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.TELEPHONENUMBER, m_szBusinessTelephoneNumber));
			}
			if (m_szBusinessZip != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.POSTALCODE, m_szBusinessZip));
			}
			if (m_szCompanyName != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.O, m_szCompanyName));
			}
			if (m_szHomeCity != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.HOMECITY, m_szHomeCity));
			}
			if (m_szHomeCountry != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.HOMECOUNTRY, m_szHomeCountry));
			}
			if (m_szHomeState != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.HOMESTATE, m_szHomeState));
			}
			if (m_szHomeStreet != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.HOMESTREET, m_szHomeStreet));
			}
			if (m_szHomeTelephoneNumber != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.HOMEPHONE, m_szHomeTelephoneNumber));
			}
			if (m_szHomeZip != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.HOMEPOSTALCODE, m_szHomeZip));
			}
			String szFileAs = getFileAs();
			if (szFileAs != null)
			{
				vcProperties.add (new PropertyHolder(WebDavField.FILEAS, szFileAs));
			}
			// With no pending values the list is empty, but the helper is still called and the
			// request below is still made.
			String szXml = WebDavHelper.createPropertyUpdateXml(vcProperties);
        
			// Any failure in building or sending is rethrown wrapped in ExWebDavPimException. On
			// success the element is not reloaded, so getters keep showing the old values.
			getPimSession().getHttpConnector().sendRequest("PROPPATCH", getHref(), szXml);
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	/**
	 * Tries EMAIL1 first, the key update() writes, and then MAPIEMAIL1. It returns "" only when
	 * both are absent; otherwise the value found is passed through stripOutJustEmail.
	 */
	public String getEmailAddress()
			throws ExWebDavPimException
	{
		try
		{
			String szEmailAddress =  XMLUtilities.getValue(m_oElement, WebDavField.EMAIL1);
			if (szEmailAddress == null)
			{
				szEmailAddress = XMLUtilities.getValue(m_oElement, WebDavField.MAPIEMAIL1);
				if (szEmailAddress == null)
				{
					return "";
				}
			}
			return StringUtility.stripOutJustEmail(szEmailAddress);
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	/**
	 * Reads SN, the same key setLastName's value is written to by update().
	 */
	public String getLastName()
			throws ExWebDavPimException
	{
		try
		{
			String szLastName = XMLUtilities.getValue(m_oElement, WebDavField.SN);
			if (szLastName != null)
			{
				return szLastName;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	/**
	 * Reads FIRSTNAME, "" when absent. getFullName and getFileAs use this to fill a first name
	 * that is not pending.
	 */
	public String getFirstName()
			throws ExWebDavPimException
	{
		try
		{
			String szFirstName = XMLUtilities.getValue(m_oElement, WebDavField.FIRSTNAME);
			if (szFirstName != null)
			{
				return szFirstName;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	/**
	 * Prefers the full name assembled from pending name parts, and otherwise falls back to the
	 * stored CN through getName. Before any name setter is called, it returns the stored CN or "".
	 */
	public String getLogonName()
		throws PimException
	{
		String szFullName = getFullName();
		return (szFullName != null) ? szFullName : getName();
	}

	public String getAlternateFullName()
		throws PimException
	{
		return "";
	}

	/**
	 * Like the getters that follow, this reads one key, returns "" when absent and wraps
	 * exceptions. Each key matches the one update() writes for the paired setter: here
	 * TELEPHONENUMBER.
	 */
	public String getBusinessTelephoneNumber()
			throws ExWebDavPimException
	{
		try
		{
			String szBusinessTelephoneNumber = XMLUtilities.getValue(m_oElement, WebDavField.TELEPHONENUMBER);
			if (szBusinessTelephoneNumber != null)
			{
				return szBusinessTelephoneNumber;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}

	}

	public String getHomeTelephoneNumber()
			throws ExWebDavPimException
	{
		try
		{
			String szHomeTelephoneNumber = XMLUtilities.getValue(m_oElement, WebDavField.HOMEPHONE);
			if (szHomeTelephoneNumber != null)
			{
				return szHomeTelephoneNumber;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}

	}

	public String getMobileTelephoneNumber()
			throws ExWebDavPimException
	{
		try
		{
			String szMobileTelephoneNumber = XMLUtilities.getValue(m_oElement, WebDavField.MOBILE);
			if (szMobileTelephoneNumber != null)
			{
				return szMobileTelephoneNumber;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}

	}

	public String getBusinessFaxNumber()
			throws ExWebDavPimException
	{
		try
		{
			// The business fax is read from FACSIMILETELEPHONENUMBER, the key update() uses for
			// setBusinessFaxNumber.
			String szBusinessFaxNumber = XMLUtilities.getValue(m_oElement, WebDavField.FACSIMILETELEPHONENUMBER);
			if (szBusinessFaxNumber != null)
			{
				return szBusinessFaxNumber;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}

	}

	public String getTitle()
			throws ExWebDavPimException
	{
		try
		{
			String szTitle = XMLUtilities.getValue(m_oElement, WebDavField.TITLE);
			if (szTitle != null)
			{
				return szTitle;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getCompanyName()
			throws ExWebDavPimException
	{
		try
		{
			// The company name is read from O, the key update() writes for setCompanyName.
			String szCompanyName = XMLUtilities.getValue(m_oElement, WebDavField.O);
			if (szCompanyName != null)
			{
				return szCompanyName;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getBusinessStreet()
			throws ExWebDavPimException
	{
		try
		{
			String szBusinessStreet = XMLUtilities.getValue(m_oElement, WebDavField.STREET);
			if (szBusinessStreet != null)
			{
				return szBusinessStreet;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getBusinessCity()
			throws ExWebDavPimException
	{
		try
		{
			// The business city is read from L, the key update() writes for setBusinessCity.
			String szBusinessCity = XMLUtilities.getValue(m_oElement, WebDavField.L);
			if (szBusinessCity != null)
			{
				return szBusinessCity;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}

	}

	public String getBusinessState()
			throws ExWebDavPimException
	{
		try
		{
			// The business state comes from ST.
			String szBusinessState = XMLUtilities.getValue(m_oElement, WebDavField.ST);
			if (szBusinessState != null)
			{
				return szBusinessState;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getBusinessZip()
			throws ExWebDavPimException
	{
		try
		{
			// The business zip comes from POSTALCODE.
			String szBusinessZip = XMLUtilities.getValue(m_oElement, WebDavField.POSTALCODE);
			if (szBusinessZip != null)
			{
				return szBusinessZip;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getBusinessCountry()
			throws ExWebDavPimException
	{
		try
		{
			// The business country comes from CO.
			String szBusinessCountry = XMLUtilities.getValue(m_oElement, WebDavField.CO);
			if (szBusinessCountry != null)
			{
				return szBusinessCountry;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getHomeStreet()
			throws ExWebDavPimException
	{
		try
		{
			// The home address getters from here on use the HOME-prefixed keys that update()
			// writes for the matching setters.
			String szHomeStreet = XMLUtilities.getValue(m_oElement, WebDavField.HOMESTREET);
			if (szHomeStreet != null)
			{
				return szHomeStreet;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getHomeCity()
			throws ExWebDavPimException
	{
		try
		{
			String szHomeCity = XMLUtilities.getValue(m_oElement, WebDavField.HOMECITY);
			if (szHomeCity != null)
			{
				return szHomeCity;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getHomeState()
			throws ExWebDavPimException
	{
		try
		{
			String szHomeState = XMLUtilities.getValue(m_oElement, WebDavField.HOMESTATE);
			if (szHomeState != null)
			{
				return szHomeState;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getHomeZip()
			throws ExWebDavPimException
	{
		try
		{
			String szHomeZip = XMLUtilities.getValue(m_oElement, WebDavField.HOMEPOSTALCODE);
			if (szHomeZip != null)
			{
				return szHomeZip;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public String getHomeCountry()
			throws ExWebDavPimException
	{
		try
		{
			String szHomeCountry = XMLUtilities.getValue(m_oElement, WebDavField.HOMECOUNTRY);
			if (szHomeCountry != null)
			{
				return szHomeCountry;
			} else {
				return "";
			}
		} catch (Exception e)
		{
			 throw new ExWebDavPimException(e);
		}
	}

	public void send()
			throws ExWebDavPimException
	{}

  public PimMessageItem forward()
      throws ExWebDavPimException
  {
    return null;
  }

	public PimRecipientItems getRecipientItems()
			throws ExWebDavPimException
	{
    return null;
	}

	/**
	 * Like every setter below, this only records a pending value; nothing reaches the server until
	 * update(). Passing null withdraws the pending change rather than clearing the value on the
	 * server.
	 */
	public void setEmailAddress(String emailAddress)
			throws ExWebDavPimException
	{
		m_szEmailAddress = emailAddress;
	}

	public void setLastName(String lastName)
			throws ExWebDavPimException
	{
		// A pending last name also makes update() send recomputed CN and FILEAS values.
		m_szLastName = lastName;
	}

	public void setFirstName(String firstname)
			throws ExWebDavPimException
	{
		// A pending first name also makes update() send recomputed CN and FILEAS values.
		m_szFirstName = firstname;
	}

	public void setMiddleName(String middleName)
		throws PimException
	{
		// A pending middle name is sent under MIDDLENAME and also feeds CN and FILEAS. Passing ""
		// still counts as pending.
		m_szMiddleName = middleName;
	}

	public void setAlternateFullName(String alternateFullName)
		throws PimException
	{
	}

	public void setBusinessTelephoneNumber(String bTelNumber)
			throws ExWebDavPimException
	{
		// The business number is sent under TELEPHONENUMBER.
		m_szBusinessTelephoneNumber = bTelNumber;
	}

	public void setHomeTelephoneNumber(String hTelNumber)
			throws ExWebDavPimException
	{
		m_szHomeTelephoneNumber = hTelNumber;
	}

	public void setMobileTelephoneNumber(String mTelNumber)
			throws ExWebDavPimException
	{
		// The mobile number is sent under MOBILE.
		m_szMobileTelephoneNumber = mTelNumber;
	}

	public void setBusinessFaxNumber(String bFaxNumber)
			throws ExWebDavPimException
	{
		m_szBusinessFaxNumber = bFaxNumber;
	}

	public void setTitle(String title)
			throws ExWebDavPimException
	{
		m_szTitle = title;
	}

	public void setCompanyName(String companyName)
			throws ExWebDavPimException
	{
		m_szCompanyName = companyName;
	}

	public void setHomeStreet(String hStreet)
			throws ExWebDavPimException
	{
		m_szHomeStreet = hStreet;
	}

	public void setHomeCity(String hCity)
			throws ExWebDavPimException
	{
		m_szHomeCity = hCity;
	}

	public void setHomeState(String hState)
			throws ExWebDavPimException
	{
		m_szHomeState = hState;
	}

	public void setHomeZip(String hZip)
			throws ExWebDavPimException
	{
		m_szHomeZip = hZip;
	}

	public void setHomeCountry(String hCountry)
			throws ExWebDavPimException
	{
		m_szHomeCountry = hCountry;
	}

	public void setBusinessStreet(String bStreet)
			throws ExWebDavPimException
	{
		// The business street is sent under STREET.
		m_szBusinessStreet = bStreet;
	}

	public void setBusinessCity(String bCity)
			throws ExWebDavPimException
	{
		m_szBusinessCity = bCity;
	}

	public void setBusinessState(String bState)
			throws ExWebDavPimException
	{
		m_szBusinessState = bState;
	}

	public void setBusinessZip(String bZip)
			throws ExWebDavPimException
	{
		m_szBusinessZip = bZip;
	}

	public void setBusinessCountry(String bCountry)
			throws ExWebDavPimException
	{
		// The business country is sent under CO, the key getBusinessCountry reads.
		m_szBusinessCountry = bCountry;
	}

	 public PimAddressEntryItems  addMembers()
		throws PimException
	{
		return null;
	}

}
