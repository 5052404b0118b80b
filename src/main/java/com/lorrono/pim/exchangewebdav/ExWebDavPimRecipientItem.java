package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimMeetingItemResponseType;
import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimAddressEntryItemFinder;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimFieldItems;
import com.lorrono.pim.interfaces.PimRecipientItem;

/**
 * The ExWebDavPimRecipientItem is a wrapper to the Pim representation of a
 * Recipient.
 * <p>
 * 
 * @see com.lorrono.pim.exchangewebdav.ExWebDavPimItem
 * @see com.lorrono.pim.interfaces.PimRecipientItem
 */
public class ExWebDavPimRecipientItem
	extends
		ExWebDavPimItem
	implements
		PimRecipientItem

{
	/**
	 * This is the owning list. delete() removes this recipient from it, and update() adds this
	 * recipient to it.
	 */
	private ExWebDavPimRecipientItems m_oPimRecipientItems;
	private PimAddressEntryItem m_oPimAddressEntryItem;
	private PimRecipientType m_oPimRecipientType;
	private String m_szEmailAddress;
	private String m_szName;

	/**
	 * Set the String representation of name
	 * 
	 * @param String Name
	 */
	public void setName( String szName )
	{
		m_szName = szName;
	}

	public ExWebDavPimRecipientItem( ExWebDavPimRecipientItems oPimRecipientItems, ExWebDavPimSession oPimSession )
	{
		super( oPimSession );

		m_oPimRecipientItems = oPimRecipientItems;
	}

	public void delete( )
	throws
		PimException

	{
		m_oPimRecipientItems.deleteRecipient( this );
	}

	/**
	 * The recursive flag has no effect. Both overloads remove only this recipient from its list.
	 */
	public void delete( boolean boolRecursiveDelete )
	throws
		PimException

	{
		delete( );
	}

	public PimFieldItems getFieldItems( )
	throws
		PimException

	{
		return null;
	}

	public String getID( )
	throws
		PimException

	{
		return null;
	}

	/**
	 * Get the name of the recipient.
	 * 
	 * @return String name of the recipient
	 */
	public String getName( )
	throws
		PimException

	{
		// Resolving first means an address-book entry's name wins over the stored name. When
		// neither exists, "" is returned.
		resolve( );

		if ( m_oPimAddressEntryItem != null )
		{
			return m_oPimAddressEntryItem.getName( );
		}
		else
		if ( m_szName != null )
		{
			return m_szName;
		}

		return "";
	}

	public void update( )
	throws
		PimException

	{
		// add to list of recipients

		if ( m_oPimAddressEntryItem != null )
		{
			// Only a recipient that already holds an address entry is added, whether it was set
			// directly or found by an earlier resolve. update itself does not resolve.
			m_oPimRecipientItems.add( this );
		}
	}

	/**
	 * Get the PimAddressEntryItem of the recipient
	 * 
	 * @return PimAddressEntryItem address entry object
	 */
	public PimAddressEntryItem getAddressEntryItem( )
	throws
		PimException

	{
		// The result stays null when the address book has no match.
		if ( m_oPimAddressEntryItem == null )
		{
			resolve( );
		}

		return m_oPimAddressEntryItem;
	}

	/**
	 * Get the email address of the recipient
	 * 
	 * @return String representation of email address
	 */
	public String getEmailAddress( )
	throws
		PimException

	{
		// An address-book entry's address wins over the stored one. When neither exists, "" is
		// returned.
		resolve( );

		if ( m_oPimAddressEntryItem != null )
		{
			return m_oPimAddressEntryItem.getEmailAddress( );
		}
		else
		if ( m_szEmailAddress != null )
		{
			return m_szEmailAddress;
		}

		return "";
	}

	/**
	 * Get the recipient type of the recipient
	 * 
	 * @return PimRecipientType recipient type
	 */
	public PimRecipientType getRecipientType( )
	throws
		PimException

	{
		// This is null until setRecipientType is called.
		return m_oPimRecipientType;
	}

	/**
	 * Get the PimMeetingItemResponseType for Meeting items
	 * 
	 * @return PimMeetingItemResponseType of meeting
	 */
	public PimMeetingItemResponseType getResponseType( )
	throws
		PimException

	{
		return null;
	}

	/**
	 * Resolve the Address entries against the Address Book
	 */
	public void resolve( )
	throws
		PimException

	{
		// A lookup runs only while no entry is held, so a failed search is repeated on every call.
		// When an email address is set, the name is never searched, even if the email search
		// fails.
		if ( m_oPimAddressEntryItem == null )
		{
			// search address book. If found, update.

			if ( m_szEmailAddress != null )
			{
				// search with email address

				m_oPimAddressEntryItem = ExWebDavPimAddressEntryItemFinder.searchFromABWithEmailAddress( m_szEmailAddress, getPimSession( ) );
			}
			else
			if ( m_szName != null )
			{
				// search with name

				m_oPimAddressEntryItem = ExWebDavPimAddressEntryItemFinder.searchFromABWithName( m_szName, getPimSession( ) );
			}
		}
	}

	/**
	 * Set the PimAddressEntryItem of the recipient
	 * 
	 * @param PimAddressEntryItem
	 *            address entry object
	 */
	public void setAddressEntryItem( PimAddressEntryItem oPimAddressEntryItem )
	throws
		PimException

	{
		// An entry set here stops resolve from doing any address-book lookup.
		m_oPimAddressEntryItem = oPimAddressEntryItem;
	}

	/**
	 * Set the String representation of email address
	 * 
	 * @param String
	 *            Email Address
	 */
	public void setEmailAddress( String szEmailAddress )
	throws
		PimException

	{
		m_szEmailAddress = szEmailAddress;
		// the entry found for the former address is no longer this recipient's
		m_oPimAddressEntryItem = null;
	}

	/**
	 * Set the recipient type of the recipient
	 * 
	 * @param PimRecipientType
	 *            recipient type
	 */
	public void setRecipientType( PimRecipientType oPimRecipientType )
	throws
		PimException

	{
		m_oPimRecipientType = oPimRecipientType;
	}
}
