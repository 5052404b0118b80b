/*
 * Parses a recurrence rule string such as "FREQ=MONTHLY;INTERVAL=2;BYDAY=2MO" into the recurrence
 * settings inherited from ExWebDavPimNewRecurrencePatternItem. The constructor stores the string
 * and calls initialize, which splits it on ";" and passes each "NAME=VALUE" part to
 * setAppropriateFields in string order. Each recognised name calls one or more inherited setters,
 * and unrecognised names are skipped. BYSETPOS reads the days of week stored by an earlier BYDAY,
 * so the order of the parts changes the result.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimRecurrencePatternDayType;
import com.lorrono.pim.PimRecurrencePatternType;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimNthRecurParameter;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRecurrencePatternDayTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRecurrencePatternMonthTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRecurrencePatternNthTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimYearlyRecurParameter;
import com.lorrono.pim.exchangewebdav.util.WebDavDate;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Recurrence pattern built from a recurrence rule string of the form
 * "FREQ=...;COUNT=...;...".
 * <p>
 * 
 * @see com.lorrono.pim.exchangewebdav.ExWebDavPimItem
 */
public class ExWebDavPimOldRecurrencePatternItem
	extends
		ExWebDavPimNewRecurrencePatternItem

{
	/**
	 * Raw rule text; when null, initialize applies nothing and the pattern keeps what the
	 * superclass constructor set.
	 */
	private String m_szRecurrenceString;

	public ExWebDavPimOldRecurrencePatternItem( String recurrenceString, ExWebDavPimAppointmentItem oPimAppointmentItem )
	throws
		ExWebDavPimException

	{
		super( oPimAppointmentItem );
		
		m_szRecurrenceString = recurrenceString;
		// Parsing runs only after the field is assigned, because initialize reads it.
		initialize( );
	}

	/**
	 * Splits the recurrence string on ";" and applies each "NAME=VALUE" part.
	 */
	public void initialize( )
	throws
		ExWebDavPimException

	{
		try
		{
			if ( m_szRecurrenceString == null )
			{
				return;				
			}

			StringTokenizer stParts = new StringTokenizer( m_szRecurrenceString, ";" );

			while ( stParts.hasMoreTokens( ) )
			{
				String szPart = stParts.nextToken( );
				
				setAppropriateFields( szPart );
			}

			return;
		}
		catch ( Exception e )
		{
			// A failure in any part stops the loop, so later parts are not applied, and is wrapped
			// again even if it is already an ExWebDavPimException.
			throw new ExWebDavPimException( e );
		}
	}

	public void setAppropriateFields( String szPart )
	throws
		ExWebDavPimException

	{
		try {
			StringTokenizer stNameValue = new StringTokenizer( szPart, "=" );

			// A part without "=" or without a value makes nextToken throw NoSuchElementException,
			// which is reported as ExWebDavPimException; in "A=B=C" only "B" is used.
			String token = stNameValue.nextToken( );
			String value = stNameValue.nextToken( );

			if ( token.equals( "FREQ" ) )
			{ 
				// FREQ values other than these four leave the type unchanged.
				if ( value.equals( "DAILY" ) )
				{
					this.setType( PimRecurrencePatternType.DAILY );
				}
				else
				if ( value.equals( "WEEKLY" ) )
				{
					this.setType( PimRecurrencePatternType.WEEKLY );
				}
				else
				if ( value.equals( "MONTHLY" ) )
				{
					this.setType( PimRecurrencePatternType.MONTHLY );
				}
				else
				if ( value.equals( "YEARLY" ) )
				{
					this.setType( PimRecurrencePatternType.YEARLY );
				}				
			}
			else
			if ( token.equals( "COUNT" ) )
			{
				try
				{
					// A non-numeric COUNT is silently ignored, whereas a non-numeric INTERVAL,
					// BYSETPOS, BYMONTHDAY or BYMONTH aborts parsing.
					int intNoOfOccurences = Integer.parseInt( value );
					this.setNoOfOccurrences( intNoOfOccurences );
				}
				catch ( Exception e )
				{
				}
			}
			else
			if ( token.equals( "UNTIL" ) )
			{
				WebDavDate oWebDavDate = new WebDavDate( value, true, getPimSession( ) );
			
				this.setRecurrenceEndDate( oWebDavDate.getDate( ) );
			}
			else
			if ( token.equals( "INTERVAL" ) )
			{
				int intValue = Integer.parseInt( value );

				this.setInterval( intValue );
			}
			else
			if ( token.equals( "BYSETPOS" ) )
			{
				int intValue = Integer.parseInt( value );
				Vector oPimRecurrencePatternDayTypes = this.getDaysOfWeek( );
				StringBuffer oStringBuffer = new StringBuffer( );
				// Maps the days of week stored by an earlier BYDAY back to their names and joins
				// them with ", ", so two days give "X, Y".
				for ( int intLoop = 0; intLoop < oPimRecurrencePatternDayTypes.size( );  ++intLoop )
				{
					String day = ExWebDavPimRecurrencePatternDayTypeMapper.getType( ( PimRecurrencePatternDayType ) oPimRecurrencePatternDayTypes.elementAt( intLoop ) );
					
					if ( intLoop != 0 )
					{
						oStringBuffer.append( ", " );
					}

					oStringBuffer.append( day );
				}

				ExWebDavPimNthRecurParameter oPimNthRecurParameter = ExWebDavPimNthRecurParameter.getRecurParameter( intValue );
				
				this.setPimNthRecurParameter( oPimNthRecurParameter );
				this.setNthType( ExWebDavPimRecurrencePatternNthTypeMapper.getType( intValue + "" ) );
				this.setPimRecurrencePatternDayType( ExWebDavPimRecurrencePatternDayTypeMapper.getType( oStringBuffer.toString( ) ) );
				this.setDayType( ExWebDavPimRecurrencePatternDayTypeMapper.getType( oStringBuffer.toString( ) ) );

				// Clears the days of week once they have been folded into the nth day type, so the
				// pattern does not keep both forms.
				oPimRecurrencePatternDayTypes = new Vector( );

				this.setDaysOfWeek( oPimRecurrencePatternDayTypes );
			}
			else
			if ( token.equals( "BYDAY" ) )
			{
				boolean boolIsListOfDays = false;
		
				// A value without a comma may be an nth day such as "2MO" or "-1FR".
				if ( value.indexOf( "," ) == -1 )
				{
					// separate a leading number from the day name, e.g. "2MO" -> "2 MO"
					String szStringTemp = "";

					// A space is added after every character that is not a letter or '-': "-1FR"
					// becomes "-1 FR", which is then read as -1 and "FR".
					for ( int intLoop = 0; intLoop < value.length( ); ++intLoop )
					{
						char c = value.charAt( intLoop );

						if ( ( c == '-' ) ||
						     ( ( c >= 'A' ) && ( c <= 'Z' ) ) ||
						     ( ( c >= 'a' ) && ( c <= 'z' ) ) )
						{
							szStringTemp = szStringTemp + c;
						}
						else
						{
							szStringTemp = szStringTemp + c + " ";
						}
					}

					value = szStringTemp;
					
					StringTokenizer stNthDay = new StringTokenizer( value );
					
					try
					{
						// A bare day such as "MO" has no leading number, so parseInt fails and the
						// value is handled as a one-day list below.
						int intNthParameter = Integer.parseInt( stNthDay.nextToken( ) );
						String day = stNthDay.nextToken( );
						
						ExWebDavPimNthRecurParameter oPimNthRecurParameter = ExWebDavPimNthRecurParameter.getRecurParameter( intNthParameter );

						this.setPimNthRecurParameter( oPimNthRecurParameter );
						this.setNthType( ExWebDavPimRecurrencePatternNthTypeMapper.getType( intNthParameter + "" ) );
						this.setPimRecurrencePatternDayType( ExWebDavPimRecurrencePatternDayTypeMapper.getType( day.trim( ) ) );
						this.setDayType( ExWebDavPimRecurrencePatternDayTypeMapper.getType( day.trim( ) ) );
					}
					catch ( Exception e )
					{
						boolIsListOfDays = true;
					}
				}
				else
				{
					boolIsListOfDays = true;
				}

				if ( boolIsListOfDays )
				{
					// Uses the rewritten value; a bare day name is unchanged, because only letters
					// were copied.
					StringTokenizer stDays = new StringTokenizer( value, "," );

					Vector oPimRecurrencePatternDayTypes = new Vector( );

					while ( stDays.hasMoreTokens( ) )
					{
						String day = stDays.nextToken( );
						
						oPimRecurrencePatternDayTypes.add( ExWebDavPimRecurrencePatternDayTypeMapper.getType( day.trim( ) ) );
					}

					this.setDaysOfWeek( oPimRecurrencePatternDayTypes );
				}
			}
			else if ( token.equals( "BYMONTHDAY" ) )
			{
				// Only one day number is accepted; a list such as "1,15" fails parseInt and aborts
				// parsing.
				int intDay = Integer.parseInt( value );
				
				Vector oInteger = new Vector( );
				
				oInteger.add( new Integer( intDay ) );

				this.setDaysOfMonth( oInteger );
			}
			else
			if ( token.equals( "BYMONTH" ) )
			{
				int intValue = Integer.parseInt( value );

				// The month number sets both the yearly parameter and the month type.
				ExWebDavPimYearlyRecurParameter oPimYearlyRecurParameter = ExWebDavPimYearlyRecurParameter.getRecurParameter( intValue );
				
				this.setPimYearlyRecurParameter( oPimYearlyRecurParameter );
				this.setMonthType( ExWebDavPimRecurrencePatternMonthTypeMapper.getType( intValue ) );
			}
		} catch ( Exception e )
		{
			throw new ExWebDavPimException( e );
		}
	}
}
