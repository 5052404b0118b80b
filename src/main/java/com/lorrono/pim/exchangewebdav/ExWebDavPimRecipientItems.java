package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimItem;
import com.lorrono.pim.interfaces.PimRecipientItem;
import com.lorrono.pim.interfaces.PimRecipientItems;

import java.util.Vector;

/**
 * The ExWebDavPimRecipientItems is a wrapper to the Pim representation of a
 * collection of recipients.
 * <p>
 * 
 * @see com.lorrono.pim.exchangewebdav.ExWebDavPimItems
 * @see com.lorrono.pim.interfaces.PimRecipientItems
 */
public abstract class ExWebDavPimRecipientItems
	extends
		ExWebDavPimItems
	implements
		PimRecipientItems

{
	protected ExWebDavPimSession m_oPimSession;
	protected Vector m_vPimRecipientItems;

	public ExWebDavPimRecipientItems( ExWebDavPimSession oPimSession )
	{
		m_oPimSession = oPimSession;

		m_vPimRecipientItems = new Vector( );
	}

	public void add( ExWebDavPimRecipientItem oPimRecipientItem )
	{
		m_vPimRecipientItems.add( oPimRecipientItem );
	}

	public ExWebDavPimSession getPimSession( )
	{
		return m_oPimSession;
	}

	public PimItem addItem( )
	throws
		PimException

	{
		return addRecipientItem( );
	}

	public void delete( )
	throws
		PimException

	{
		m_vPimRecipientItems = new Vector( );
	}

	public int getCount( )
	throws
		PimException

	{
		return m_vPimRecipientItems.size( );
	}

	public PimItem getFirstItem( )
	throws
		PimException

	{
		return getFirstRecipientItem( );
	}

	public PimItem getItem( int intIndex )
	throws
		PimException

	{
		return getRecipientItem( intIndex );
	}

	public PimItem getItem( String szID )
	throws
		PimException

	{
		return getRecipientItem( szID );
	}

	public PimItem getLastItem( )
	throws
		PimException

	{
		return getLastRecipientItem( );
	}

	public PimItem getNextItem( )
	throws
		PimException

	{
		return getNextRecipientItem( );
	}

	public PimItem getPreviousItem( )
	throws
		PimException

	{
		return getPreviousRecipientItem( );
	}

	// an item specific addItem

	/**
	 * Add a new item of this recipient collection.
	 * 
	 * @return PimRecipientItem item that was added
	 */

	public PimRecipientItem addRecipientItem( )
	throws
		PimException

	{
		return new ExWebDavPimNewRecipientItem( this, getPimSession( ) );
	}

	/**
	 * Get the first item in this recipient collection.
	 * 
	 * @return PimRecipientItem first item
	 */

	public PimRecipientItem getFirstRecipientItem( )
	throws
		PimException

	{
		return getRecipientItem( getFirstIndex( ) );
	}

	/**
	 * Get the last item in this recipient collection.
	 * 
	 * @return PimRecipientItem last item
	 */

	public PimRecipientItem getLastRecipientItem( )
	throws
		PimException

	{
		return getRecipientItem( getLastIndex( ) );
	}

	/**
	 * Get the next item in this list.
	 * 
	 * @return PimRecipientItem next item
	 */

	public PimRecipientItem getNextRecipientItem( )
	throws
		PimException

	{
		return getRecipientItem( getNextIndex( ) );
	}

	/**
	 * Get the previous item in this list.
	 * 
	 * @return PimRecipientItem previous item
	 */

	public PimRecipientItem getPreviousRecipientItem( )
	throws
		PimException

	{
		return getRecipientItem( getPreviousIndex( ) );
	}


	/**
	 * Get an item in this collection, given the id.
	 * 
	 * @return PimRecipientItem item
	 */

	public PimRecipientItem getRecipientItem( String szID )
	throws
		PimException

	{
		return null;
	}

	/**
	 * Get an item in this collection, given its index. If intIndex is &lt; 0 or
	 * &gt;= getCount then null is returned.
	 * 
	 * @return PimRecipientItem item
	 */

	public PimRecipientItem getRecipientItem( int intIndex )
	throws
		PimException

	{
		if ( ( intIndex < 0 ) || ( intIndex >= getCount( ) ) )
		{
			return null;
		}

		return (PimRecipientItem) m_vPimRecipientItems.elementAt( intIndex );
	}

	public void deleteRecipient( ExWebDavPimRecipientItem oPimRecipientItem )
	{
		m_vPimRecipientItems.remove( oPimRecipientItem );
	}
}
