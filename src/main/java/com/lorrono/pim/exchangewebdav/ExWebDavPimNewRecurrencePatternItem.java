package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimRecurrencePatternDayType;
import com.lorrono.pim.PimRecurrencePatternMonthType;
import com.lorrono.pim.PimRecurrencePatternNthType;
import com.lorrono.pim.PimRecurrencePatternType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimNthRecurParameter;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRecurrencePatternDayTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRecurrencePatternMonthTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimRecurrencePatternNthTypeMapper;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimYearlyRecurParameter;
import com.lorrono.pim.exchangewebdav.util.WebDavDate;
import com.lorrono.pim.interfaces.PimFieldItems;
import com.lorrono.pim.util.RecurrenceUtil;

import java.util.Date;
import java.util.Vector;

/**
* The Exchange WebDAV based class for Recurrence Pattern.
* It builds the recurrence rule string for the associated appointment.
*/
public class ExWebDavPimNewRecurrencePatternItem
extends ExWebDavPimItem
implements
ExWebDavPimRecurrencePatternItem
{

    /**
    * The AppointmentItem instance associated with this RecurrencePattern.
    */
	private ExWebDavPimAppointmentItem m_oPimAppointmentItem;

	private PimRecurrencePatternType m_oPimRecurrencePatternType;
	private int m_iInterval;
	/**
	 * Holds distinct PimRecurrencePatternDayType values in order of last occurrence. It stays null
	 * until a non-empty vector is set.
	 */
	private Vector m_vDaysOfWeek;
	/**
	 * Holds distinct Integers from 1 to 31. Validation replaces it with an empty vector if it was
	 * never set.
	 */
	private Vector m_vDaysOfMonth;
	/**
	 * -1 marks a count that was never set. Any value of zero or below produces no COUNT.
	 */
	private int m_iNoOfOccurences = -1;
	private WebDavDate m_oRecurrenceEndDate;
	/**
	* This is to indicate whether ExWebDavPimNewRecurrencePatternItem.update() was called
	* to make sure that this Item is actually  a recurring one and not updated to be.
	*/
	private boolean m_bIsUpdateCalled;
	/**
	 * Built by update; null until the first successful update.
	 */
	private String m_szRecurrencePatternString;
	private Vector m_vExceptionDates = null;

	/**
	 * This field, m_oPimRecurrencePatternDayType and m_oPimYearlyRecurParameter form one group,
	 * written via getType(). m_oPimNthType, m_oPimDayType and m_oPimMonthType form another,
	 * written via the mappers. update checks this group first.
	 */
	private ExWebDavPimNthRecurParameter m_oPimNthRecurParameter;
	private PimRecurrencePatternDayType m_oPimRecurrencePatternDayType;
	private PimRecurrencePatternNthType m_oPimNthType;
	private PimRecurrencePatternDayType m_oPimDayType;
	private ExWebDavPimYearlyRecurParameter m_oPimYearlyRecurParameter;
	private PimRecurrencePatternMonthType m_oPimMonthType;
	
    public ExWebDavPimNewRecurrencePatternItem(ExWebDavPimAppointmentItem oPimAppointmentItem)
    {
        // The appointment must be non-null; its session becomes this item's session.
        super(oPimAppointmentItem.getPimSession());
        m_oPimAppointmentItem = oPimAppointmentItem;
    }

	public ExWebDavPimAppointmentItem getPimAppointmentItem(){
		return(this.m_oPimAppointmentItem);
	}
	
	public String getRecurrencePatternString(){
		return(this.m_szRecurrencePatternString);
	}
	
	/**
	* Set the type of the recurrence pattern either by <code>PimRecurrencePatternType.DAILY</code>,
	* <code>PimRecurrencePatternType.WEEKLY</code>, <code>PimRecurrencePatternType.MONTHLY</code> or
	* <code>PimRecurrencePatternType.YEARLY</code> keywords. A null type is ignored.
	*
	* @param oPimRecurrencePatternType The type to associate
	* @exception PimException System Exception
	* @see com.lorrono.pim.PimRecurrencePatternType
	*/
	public void setType( PimRecurrencePatternType oPimRecurrencePatternType )
	throws PimException{
		try{
			// A null type keeps the previous one. doValidityCheck fails with error 60 only if no
			// type was ever set.
			if ( oPimRecurrencePatternType != null ){
				this.m_oPimRecurrencePatternType = oPimRecurrencePatternType;
			} // end of if ()
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Set the interval in terms of days in case the recurrence pattern is Daily, in terms of weeks
	* in case the recurrence pattern is Weekly, in terms of months in case the recurrence
	* pattern is Monthly and in terms of years in case the recurrence pattern is Yearly
	*
	* @param iInterval The interval to associate
	* @exception PimException System Exception
	*/
	public void setInterval( int iInterval )
	throws PimException{
		try{
			// Zero or negative values are ignored and the previous interval is kept.
			// doValidityCheck turns an interval that was never set into 1.
			if ( iInterval > 0 ){
				this.m_iInterval = iInterval;
			} // end of if ()
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Set the days of the week for a recurrence pattern of type Weekly.
	* The valid days are the keywords like
	* <code>PimRecurrencePatternDayType.MONDAY</code>,
	* <code>PimRecurrencePatternDayType.TUESDAY</code>,
	* <code>PimRecurrencePatternDayType.WEDNESDAY</code>,
	* <code>PimRecurrencePatternDayType.THURSDAY</code>,
	* <code>PimRecurrencePatternDayType.FRIDAY</code>,
	* <code>PimRecurrencePatternDayType.SATURDAY</code> and
	* <code>PimRecurrencePatternDayType.SUNDAY</code>.
	*
	* @param vDaysOfWeek Contains days of the week to associate
	* @exception PimException System Exception
	*/
	public void setDaysOfWeek( Vector vDaysOfWeek )
	throws PimException{
		try{
			if ( vDaysOfWeek == null ){
				throw new ExWebDavPimException( 55L );
			} // end of if ()

			// An empty vector leaves the previous days unchanged rather than clearing them.
			if ( vDaysOfWeek.size() > 0 ){
				Vector vTempVector = new Vector();

				for ( int i = 0; i < vDaysOfWeek.size(); i ++ ){
					Object oObject = vDaysOfWeek.elementAt( i );

					if ( oObject instanceof PimRecurrencePatternDayType ){
						// Only the last occurrence of a repeated day is kept, so the result
						// follows the order of last occurrences. Example: [MONDAY, TUESDAY,
						// MONDAY] becomes [TUESDAY, MONDAY].
						int iRepeatIndex = vDaysOfWeek.lastIndexOf( oObject );

						if ( i == iRepeatIndex ){
							vTempVector.add( oObject );
						} // end of if ()
					} else {
						throw new ExWebDavPimException( 55L );
					} // end of if-else
				} // end of for ()
				m_vDaysOfWeek = vTempVector;
			} // end of if ()
			return;
		}catch ( Exception oException ){
			// Every failure, including a null vector or a non-day element, surfaces as error 55
			// without the underlying cause.
			throw new ExWebDavPimException( 55L );
		} // end of try-catch
	}

	/**
	* Set the days of the month if the recurrence pattern is of type Monthly.
	*
	* @param vDaysOfMonth Contains days of the month
	* @exception PimException System Exception
	*/
	public void setDaysOfMonth( Vector vDaysOfMonth )
	throws PimException{
		try{
			if ( vDaysOfMonth == null ){
				throw new ExWebDavPimException( 56L );
			} // end of if ()

			// An empty vector leaves the earlier days in place.
			if ( vDaysOfMonth.size() > 0 ){
				Vector vTempVector = new Vector();

				for ( int i = 0; i < vDaysOfMonth.size(); i ++ ){
					// A non-Integer element throws ClassCastException and a null element
					// NullPointerException. The catch below turns both into error 56.
					int iDayOfMonth = ((Integer)vDaysOfMonth.elementAt( i )).intValue();

					// Days must be 1 to 31. Month length is not checked here, so 31 is accepted
					// for any month.
					if ( iDayOfMonth <= 0 || iDayOfMonth > 31 ){
						throw new ExWebDavPimException( 56L );
					} // end of if ()

					// As with the days of the week, only the last copy of each day survives.
					// Example: [5, 10, 5] becomes [10, 5], and update then uses only 10.
					int iRepeatIndex = vDaysOfMonth.lastIndexOf( new Integer( iDayOfMonth ));

					if ( i == iRepeatIndex ){
						vTempVector.add( new Integer( iDayOfMonth ));
					} // end of if ()
				} // end of for ()
				this.m_vDaysOfMonth = vTempVector;
			} // end of if ()
			return;
		}catch ( Exception oException ){
			throw new ExWebDavPimException( 56L );
		} // end of try-catch
	}

	/**
	* Set the number of occurrences for a recurring item.
	*
	* @param iNoOfOccurrences The count to associate
	* @exception PimException System Exception
	*/
	public void setNoOfOccurrences( int iNoOfOccurrences )
	throws PimException{
		try{
			// The count is not validated. A value of zero or below makes update write no COUNT,
			// and any end date overrides it.
			this.m_iNoOfOccurences = iNoOfOccurrences;
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	public void setNoOfInstances(int iNoOfInstances) throws PimException{
		this.setNoOfOccurrences(iNoOfInstances);
	}


	/**
	* Set the last occurring date of a recurring item
	*
	* @param oEndDate Date that contains the end date
	* @exception PimException System Exception
	*/
	public void setRecurrenceEndDate( Date oEndDate )
	throws PimException{
		try{
			// Null is ignored, so an end date once set stays until another date replaces it.
			if ( oEndDate != null ){
				this.m_oRecurrenceEndDate = new WebDavDate( oEndDate , this.getPimSession() );
			} // end of if ()
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Set the exception dates of a recurring item
	*
	* @param vExceptionDates Vector that contains the exception dates of type Date
	* @exception PimException System Exception
	*/
	public void setExceptionDates( Vector vExceptionDates )
	throws ExWebDavPimException{
		try{
			// Null or empty input leaves the earlier exception dates in place. A null or non-Date
			// element fails with error 28 before anything is stored.
			if ( !( vExceptionDates == null ) && !( vExceptionDates.size() <= 0 ) ){
				for ( int i = 0; i < vExceptionDates.size(); i ++ ){
					Date oDate = (Date)vExceptionDates.elementAt( i );

					if ( oDate == null ){
						throw new ExWebDavPimException( 28L );
					}
				}
				// The caller's vector itself is stored, so later changes to it show up through
				// getExceptionDates.
				this.m_vExceptionDates = vExceptionDates;
			} // end of if ()
		}catch ( Exception oException ){
			throw new ExWebDavPimException( 28L );
		} // end of try-catch
	}

	/**
	* Retrieves a Vector of all exception dates associated with this recurrence pattern.
	* @return Vector containing all exception dates as type date
	* @exception PimException System exception
	*/
	public Vector getExceptionDates()
	throws ExWebDavPimException{
		try{
			return ( this.m_vExceptionDates );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Convenience method to create a new recurrence item of type Daily. System sets the type of the recurrence
	* as Daily if this function is called.
	*
	* @param oEndDate End date of the recurring item.
	* @param iInterval The interval in terms of days.
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createDailyEveryNDays( Date oEndDate , int iInterval )
	throws ExWebDavPimException{
		try{
			// The create methods overwrite only the fields they take. Values from earlier calls,
			// such as days of the week or an end date, remain and still affect update. A null end
			// date here keeps any earlier one.
			this.setType( PimRecurrencePatternType.DAILY );
			this.setInterval( iInterval );
			this.setRecurrenceEndDate( oEndDate );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Convenience method to create a new recurrence item of type Daily. System sets the type of the recurrence
	* as Daily if this function is called.
	*
	* @param iNoOfOccurrences Number of the occurrences of the recurring item.
	* @param iInterval The interval in terms of days.
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createDailyEveryNDays( int iNoOfOccurrences , int iInterval )
	throws ExWebDavPimException{
		try{
			// Because an end date wins over a count, this count is written only if no end date was
			// ever set on this item.
			this.setType( PimRecurrencePatternType.DAILY );
			this.setNoOfOccurrences( iNoOfOccurrences );
			this.setInterval( iInterval );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Convenience method to create a new recurrence item of type Weekly. System sets the type of the recurrence
	* as Weekly if this function is called.
	*
	* @param oEndDate End date of the recurring item
	* @param iInterval The interval in terms of weeks
	* @param vDaysOfWeek Days of the week for the recurrence
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createWeeklyEveryNWeeks( Date oEndDate , int iInterval , Vector vDaysOfWeek )
	throws ExWebDavPimException{
		try{
			this.setType( PimRecurrencePatternType.WEEKLY );
			this.setInterval( iInterval );
			this.setDaysOfWeek( vDaysOfWeek );
			this.setRecurrenceEndDate( oEndDate );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Convenience method to create a new recurrence item of type Weekly. System sets the type of the recurrence
	* as Weekly if this function is called.
	*
	* @param iNoOfOccurrences Number of occurrences
	* @param iInterval The interval in terms of weeks
	* @param vDaysOfWeek Days of the week for the recurrence
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createWeeklyEveryNWeeks( int iNoOfOccurrences , int iInterval , Vector vDaysOfWeek )
	throws ExWebDavPimException{
		try{
			this.setType( PimRecurrencePatternType.WEEKLY );
			this.setNoOfOccurrences( iNoOfOccurrences );
			this.setInterval( iInterval );
			this.setDaysOfWeek( vDaysOfWeek );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}
	
	public void createWeeklyNoOfInstances( int iNoOfInstances , int iInterval , Vector vDaysOfWeek )
	throws PimException{
		this.createWeeklyEveryNWeeks( iNoOfInstances , iInterval , vDaysOfWeek );
	}	

	/**
	* Convenience method to create a new recurrence item of type Monthly. System sets the type of the recurrence
	* as Monthly if this function is called.
	*
	* @param oEndDate End date of the recurring item
	* @param iInterval The interval to associate in terms of months
	* @param vDaysOfMonth Days of the month for the recurrence
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createMonthlyEveryNMonths( Date oEndDate , int iInterval , Vector vDaysOfMonth )
	throws ExWebDavPimException{
		try{
			this.setType( PimRecurrencePatternType.MONTHLY );
			this.setInterval( iInterval );
			this.setDaysOfMonth( vDaysOfMonth );
			this.setRecurrenceEndDate( oEndDate );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Convenience method to create a new recurrence item of type Monthly. System sets the type of the recurrence
	* as Monthly if this function is called.
	*
	* @param iNoOfOccurrences Number of occurrences
	* @param iInterval The interval to associate in terms of months
	* @param vDaysOfMonth Days of the month for the recurrence
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createMonthlyEveryNMonths( int iNoOfOccurrences , int iInterval , Vector vDaysOfMonth )
	throws ExWebDavPimException{
		try{
			this.setType( PimRecurrencePatternType.MONTHLY );
			this.setNoOfOccurrences( iNoOfOccurrences );
			this.setInterval( iInterval );
			this.setDaysOfMonth( vDaysOfMonth );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	public void createYearlyTheNthDayOfMonth(int iNoOfOccurences ,
	        						PimRecurrencePatternNthType pimRecurrencePatternNthType ,
	        						PimRecurrencePatternDayType pimRecurrencePatternDayType ,
	        						PimRecurrencePatternMonthType pimRecurrencePatternMonthType	        						
	        					) throws PimException{
		this.setType( PimRecurrencePatternType.YEARLY );
		// These types feed the second yearly branch of update, which is used only when the
		// ExWebDavPimNthRecurParameter group is incomplete. The interval is not set here, so it
		// stays as before or becomes 1.
		this.setNoOfOccurrences( iNoOfOccurences ); 
		this.setNthType(pimRecurrencePatternNthType); 		
		this.setDayType(pimRecurrencePatternDayType); 
		this.setMonthType(pimRecurrencePatternMonthType); 			
	}	

	public void createYearlyTheNthDayOfMonth(Date dtRecurrenceEndDate ,
	        							PimRecurrencePatternNthType pimRecurrencePatternNthType ,
	        							PimRecurrencePatternDayType pimRecurrencePatternDayType ,
	        							PimRecurrencePatternMonthType pimRecurrencePatternMonthType	        							
	        							) throws PimException{
		this.setType( PimRecurrencePatternType.YEARLY );
		this.setRecurrenceEndDate(dtRecurrenceEndDate); 
		this.setNthType(pimRecurrencePatternNthType); 		
		this.setDayType(pimRecurrencePatternDayType); 
		this.setMonthType(pimRecurrencePatternMonthType); 			
	}	
	
	/**
	* Convenience method to create a new recurrence item of type Yearly. System sets the type of the recurrence
	* as Yearly if this function is called.
	*
	* @param oEndDate End date of the recurring item
	* @param iInterval The interval to associate in terms of years
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createYearlyEveryNYears( Date oEndDate , int iInterval )
	throws ExWebDavPimException{
		try{
			this.setType( PimRecurrencePatternType.YEARLY );
			this.setInterval( iInterval );
			this.setRecurrenceEndDate( oEndDate );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Convenience method to create a new recurrence item of type Yearly. System sets the type of the recurrence
	* as Yearly if this function is called.
	*
	* @param iNoOfOccurrences Number of occurrences
	* @param iInterval The interval to associate in terms of years
	* @exception PimException System Exception
	* @see #setInterval( int ) setInterval
	* @see #setDaysOfWeek( Vector ) setDaysOfWeek
	* @see #setDaysOfMonth( Vector ) setDaysOfMonth
	* @see #setRecurrenceEndDate( Date ) setRecurrenceEndDate
	* @see #setNoOfOccurrences( int ) setNoOfOccurrences
	* @see #setType( PimRecurrencePatternType ) setType
	*/
	public void createYearlyEveryNYears( int iNoOfOccurrences , int iInterval )
	throws ExWebDavPimException{
		try{
			this.setType( PimRecurrencePatternType.YEARLY );
			this.setNoOfOccurrences( iNoOfOccurrences );
			this.setInterval( iInterval );
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	public void createYearly(int noOfOccurences , ExWebDavPimNthRecurParameter nthRecurParamInstance ,
	        				PimRecurrencePatternDayType dayInstance ,
	        				ExWebDavPimYearlyRecurParameter yearlyRecurParameterInstance
	    			   ) throws ExWebDavPimException{
		try{
			// This fills the parameter group that the yearly branch of update checks first. The
			// interval is not set here.
			this.setNoOfOccurrences(noOfOccurences); 
			this.setType( PimRecurrencePatternType.YEARLY );
			this.m_oPimNthRecurParameter = nthRecurParamInstance ;
			this.m_oPimRecurrencePatternDayType = dayInstance ;
			this.m_oPimYearlyRecurParameter = yearlyRecurParameterInstance ;
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} 
				
	}
	
	public void createYearly(Date recurrenceEndDate , ExWebDavPimNthRecurParameter nthRecurParamInstance ,
			        				PimRecurrencePatternDayType dayInstance ,
			        				ExWebDavPimYearlyRecurParameter yearlyRecurParameterInstance
			    			   ) throws ExWebDavPimException{
				try{
					this.setType( PimRecurrencePatternType.YEARLY );
					this.setRecurrenceEndDate(recurrenceEndDate); 
					this.m_oPimNthRecurParameter = nthRecurParamInstance ;
					this.m_oPimRecurrencePatternDayType = dayInstance ;
					this.m_oPimYearlyRecurParameter = yearlyRecurParameterInstance ;
				}catch ( Exception oException ){
					throw new ExWebDavPimException( oException );
				} 
	}	
	

	/**
	* Check if the item is recurring, i.e. whether update() completed successfully.
	*
	* @return boolean Returns a <code>boolean</code> value indicating if the item is recurring.
	* @exception PimException System Exception
	*/
	public boolean isItRecurringItem()
	throws ExWebDavPimException{
		// True only between a completed update and the next delete or update attempt.
		return this.m_bIsUpdateCalled;
	}

	/**
	* Helper method to do various validity checks of the RecurrencePatternItem.
	* Called by the update method.
	*/
	private void doValidityCheck()
	 throws ExWebDavPimException
	{
		try
		{
			// first perform various tests to see if the
			// object is in a valid state
            WebDavDate oStartTime = this.getPimAppointmentItem().getWebDavStartTime();
			// Both appointment times are required (error 59) because the checks below compare
			// against them.
			if (oStartTime == null)
			{
				throw new ExWebDavPimException(59L);
			}

			WebDavDate oEndTime = this.getPimAppointmentItem().getWebDavEndTime();
			if (oEndTime == null)
			{
				throw new ExWebDavPimException(59L);
			}

			// An end time equal to the start time passes; only an end before the start fails, with
			// error 13.
			if ( !oEndTime.after(oStartTime) && !oEndTime.equals(oStartTime)){
					throw new ExWebDavPimException(13L);
			}

			if (this.m_oRecurrenceEndDate != null)
			{
			    // The recurrence end must be strictly after the appointment's end time; an equal
			    // time fails with error 61.
			    if (!m_oRecurrenceEndDate.after(oEndTime))
			    {
			        throw new ExWebDavPimException(61L);
			    }
			}

			// Without a type update has no branch to build from. A type set once stays, because
			// setType ignores null.
			if (this.m_oPimRecurrencePatternType == null)
			{
				throw new ExWebDavPimException(60L);
			}

			// Replacing null with an empty vector lets the monthly branch of update decide on size
			// alone. It also makes getDaysOfMonth non-null after a validated update.
			if (this.m_vDaysOfMonth == null)
			{
				this.m_vDaysOfMonth = new Vector();
			}

			// Non-positive intervals become 1, so every INTERVAL check in update is true and
			// INTERVAL is always written. Example: DAILY with a count of 5 and no interval set
			// builds "FREQ=DAILY;COUNT=5;INTERVAL=1;WKST=SU".
			if (this.m_iInterval < 1)
			{
				this.m_iInterval = 1;
			}
		}
		catch (Exception oException)
		{
			throw new ExWebDavPimException(oException);
		}
	}
	
	/**
	 * sets the <code>ExWebDavPimNthRecurParameter</code> that corresponds
	 * to the nth day of the month.
	 * @param pimNthRecurParameter the NthrecurParameter instance.
	 */
	public void setPimNthRecurParameter(ExWebDavPimNthRecurParameter pimNthRecurParameter){
		this.m_oPimNthRecurParameter = pimNthRecurParameter;
	}
	
	/**
	 * This method is needed to set the nth day of the month 
	 * @param pimRecurrencePatternNthType
	 */
	public void setNthType(PimRecurrencePatternNthType pimRecurrencePatternNthType){
		this.m_oPimNthType = pimRecurrencePatternNthType; 
	}
	
	public void setDayType(PimRecurrencePatternDayType pimRecurrencePatternDayType){
		this.m_oPimDayType =  pimRecurrencePatternDayType;
	}
	
	public void setMonthType(PimRecurrencePatternMonthType pimRecurrencePatternMonthType) throws PimException{
		this.m_oPimMonthType =  pimRecurrencePatternMonthType ;
	}	

	
	/**
	 * This method sets the day property of the 'When' field
	 * @param dayInstance
	 */
	public void setPimRecurrencePatternDayType(PimRecurrencePatternDayType dayInstance){
		this.m_oPimRecurrencePatternDayType = dayInstance; 
	}
	
	public void setPimYearlyRecurParameter(ExWebDavPimYearlyRecurParameter yearInstance){
		this.m_oPimYearlyRecurParameter = yearInstance ;
	}
	
	public void createMonthlyEveryNMonths(int iNoOfOccurrences ,
											ExWebDavPimNthRecurParameter nthRecurParamInstance ,
											PimRecurrencePatternDayType dayInstance ,
											int iInterval
											) throws PimException 
	{
		this.setType( PimRecurrencePatternType.MONTHLY );
		this.setNoOfOccurrences( iNoOfOccurrences ); 			
		this.setInterval( iInterval );
		// The monthly branch uses this group only when no days of the month are stored.
		this.m_oPimNthRecurParameter = nthRecurParamInstance ;
		this.m_oPimRecurrencePatternDayType = dayInstance ;		

	}	
	
	public void createMonthlyEveryNMonths(Date  recurrenceEndDate ,
									ExWebDavPimNthRecurParameter nthRecurParamInstance ,
									PimRecurrencePatternDayType dayInstance ,
									int iInterval
									) throws PimException
	{
		this.setType( PimRecurrencePatternType.MONTHLY );
		this.setRecurrenceEndDate(recurrenceEndDate); 			
		this.setInterval( iInterval );
		this.m_oPimNthRecurParameter = nthRecurParamInstance ;
		this.m_oPimRecurrencePatternDayType = dayInstance ;		
						
	}
	
	public void createMonthlyTheNthDayOfEveryNMonth(int iNoOfOccurrences ,
									PimRecurrencePatternNthType nthType ,
									PimRecurrencePatternDayType dayInstance ,
									int iInterval
									) throws PimException{
		this.setType( PimRecurrencePatternType.MONTHLY );
		this.setNoOfOccurrences( iNoOfOccurrences ); 			
		this.setInterval( iInterval );
		// With a day type other than DAY, update also recomputes the appointment's start and end
		// from these values.
		this.setNthType(nthType);
		this.setDayType(dayInstance);			
	}
	
	
	public void createMonthlyTheNthDayOfEveryNMonth(Date  recurrenceEndDate , 
									PimRecurrencePatternNthType nthType ,
									PimRecurrencePatternDayType dayInstance ,
									int iInterval
									) throws PimException{
		this.setType( PimRecurrencePatternType.MONTHLY );
		this.setRecurrenceEndDate(recurrenceEndDate); 			
		this.setInterval( iInterval );
		this.setNthType(nthType);
		this.setDayType(dayInstance);	
	
	}
	
	
	/**
	* Validates the <code>PimRecurrencePatternItem</code> and builds its
	* recurrence pattern string, adjusting the appointment's start and end times where needed.
	*
	* @see #delete() delete
	* @exception PimException System Exception
	*/
	public void update()
	throws ExWebDavPimException{
		try{
			doValidityCheck();
			// The flag is cleared before the string is built, so an exception part-way through
			// leaves isItRecurringItem false. If doValidityCheck throws first, the flag keeps its
			// earlier value. The stored pattern string is replaced only at the end, so a failed
			// update keeps the previous string.
			m_bIsUpdateCalled = false;
			StringBuffer oStringBuffer = new StringBuffer();
			if(m_oPimRecurrencePatternType.equals(PimRecurrencePatternType.DAILY)){  
				oStringBuffer.append("FREQ=DAILY");
				this.addNoOfOccurences(oStringBuffer);
				if(this.m_iInterval > 0 ){
					oStringBuffer.append(";");
					oStringBuffer.append("INTERVAL=" + this.m_iInterval);
				} // end of if() 
				oStringBuffer.append( ";" );
				oStringBuffer.append( "WKST=SU" );
			}
			else if(m_oPimRecurrencePatternType.equals(PimRecurrencePatternType.WEEKLY)){  
				oStringBuffer.append("FREQ=WEEKLY");
				this.addNoOfOccurences(oStringBuffer);
				// interval of no weeks
				if(this.m_iInterval > 0 ){
					oStringBuffer.append(";");
					oStringBuffer.append("INTERVAL=" + this.m_iInterval);
				} // end of if () 
				// Days of week
				if(this.m_vDaysOfWeek != null && this.m_vDaysOfWeek.size() > 0 ){
					oStringBuffer.append(";");
					oStringBuffer.append("BYDAY");
					oStringBuffer.append("=");
					// Days are written comma-separated in stored order, with no trailing comma.
					// That order is the order of each day's last occurrence in the vector given to
					// setDaysOfWeek.
					for (int i=0;i<this.m_vDaysOfWeek.size() ;i++ ){
						PimRecurrencePatternDayType pimRecurrencePatternDayType = 
										(PimRecurrencePatternDayType)(this.m_vDaysOfWeek.elementAt(i) ) ;
						String day =ExWebDavPimRecurrencePatternDayTypeMapper.getType(pimRecurrencePatternDayType);
					    if(i !=0 ){
							oStringBuffer.append(",");
					    }
					    oStringBuffer.append(day);
					}//end of for()
				}// end of if()
				oStringBuffer.append( ";" );
				oStringBuffer.append( "WKST=SU" );
				Date actualStartTime = RecurrenceUtil.getValidStartDateForCreateWeeklyWithDaysOfWeek( 
							this.m_oPimAppointmentItem.getStartTime() , this.m_vDaysOfWeek );
				// The start is set before the end is recomputed, because the new end is derived
				// from the still-unchanged end time and the new start. Each weekly update rewrites
				// the appointment times again, so repeated updates act on times already adjusted.
				this.m_oPimAppointmentItem.setStartTime(actualStartTime);
				this.m_oPimAppointmentItem.setEndTime( RecurrenceUtil.getCorrespondingEndDate( 
										this.m_oPimAppointmentItem.getEndTime() , actualStartTime) );
			}
			else if(m_oPimRecurrencePatternType.equals(PimRecurrencePatternType.MONTHLY)){
				oStringBuffer.append("FREQ=MONTHLY");
				this.addNoOfOccurences(oStringBuffer);
				if(this.m_iInterval > 0 ){
					oStringBuffer.append(";");
					oStringBuffer.append("INTERVAL=" + this.m_iInterval);
				} // end of if () 
				// Branch order sets precedence: explicit days of the month win over an
				// ExWebDavPimNthRecurParameter, which wins over the nth type and day type pair.
				// Since setDaysOfMonth ignores an empty vector, days stored earlier keep
				// precedence over a later nth-day create call.
				if(this.m_vDaysOfMonth !=null && this.m_vDaysOfMonth.size() > 0 ){
					oStringBuffer.append(";");
					oStringBuffer.append("BYMONTHDAY=");
					// only the first day of the month is used
					int bymonthday = ((Integer)(this.m_vDaysOfMonth.elementAt(0))).intValue(); 
					oStringBuffer.append(bymonthday); 
					// Only that first day is passed when recomputing the start, so the start and
					// BYMONTHDAY agree. Example: days [15, 1] give ";BYMONTHDAY=15" and a start
					// recomputed from day 15 alone.
					Vector actualDaysOfMonth = new Vector();
					actualDaysOfMonth.add(this.m_vDaysOfMonth.elementAt(0));
					Date actualStartTime = RecurrenceUtil.getValidStartDateForCreateMonthlyWithDaysOfMonth(
							this.m_oPimAppointmentItem.getStartTime() , actualDaysOfMonth) ;
					this.m_oPimAppointmentItem.setStartTime(actualStartTime);
					this.m_oPimAppointmentItem.setEndTime( RecurrenceUtil.getCorrespondingEndDate( 
						this.m_oPimAppointmentItem.getEndTime() , actualStartTime ) );
				}else if( (this.m_oPimNthRecurParameter != null) && (this.m_oPimRecurrencePatternDayType != null )) {
					oStringBuffer.append(";");
					oStringBuffer.append("BYDAY=");
					// For the DAY day type the nth value goes into BYSETPOS. Otherwise it comes
					// before the day inside BYDAY, separated by a space. This branch never changes
					// the appointment's start or end.
					if(this.m_oPimRecurrencePatternDayType.equals(PimRecurrencePatternDayType.DAY)){
						oStringBuffer.append(ExWebDavPimRecurrencePatternDayTypeMapper.getType(this.m_oPimRecurrencePatternDayType));
						oStringBuffer.append(";");
						oStringBuffer.append("BYSETPOS=");
						oStringBuffer.append(this.m_oPimNthRecurParameter.getType());
					}else {
						oStringBuffer.append(this.m_oPimNthRecurParameter.getType());
						oStringBuffer.append(" ");
						oStringBuffer.append(ExWebDavPimRecurrencePatternDayTypeMapper.getType(this.m_oPimRecurrencePatternDayType));
	                    }
				}else if( (this.m_oPimNthType != null)  
						 &&(this.m_oPimDayType != null ))  {
					oStringBuffer.append(";");
					oStringBuffer.append("BYDAY=");
					// Same layout as the branch above, but the nth value comes through the
					// nth-type mapper. Only the non-DAY form below recomputes the appointment's
					// start and end.
					if(this.m_oPimDayType.equals(PimRecurrencePatternDayType.DAY)){
						oStringBuffer.append(ExWebDavPimRecurrencePatternDayTypeMapper.getType(this.m_oPimDayType));
						oStringBuffer.append(";");
						oStringBuffer.append("BYSETPOS=");
						oStringBuffer.append(ExWebDavPimRecurrencePatternNthTypeMapper.getType(this.m_oPimNthType));
					}else {
						oStringBuffer.append(ExWebDavPimRecurrencePatternNthTypeMapper.getType(this.m_oPimNthType));
						oStringBuffer.append(" ");
						oStringBuffer.append(ExWebDavPimRecurrencePatternDayTypeMapper.getType(this.m_oPimDayType));
						Date actualStartTime = RecurrenceUtil.getValidStartDateForCreateMonthlyWithTheNthDayOfEveryNMonth(
								this.m_oPimAppointmentItem.getStartTime() , this.m_oPimNthType , this.m_oPimDayType ) ;
						this.m_oPimAppointmentItem.setStartTime(actualStartTime);
						this.m_oPimAppointmentItem.setEndTime( RecurrenceUtil.getCorrespondingEndDate( 
						this.m_oPimAppointmentItem.getEndTime() , actualStartTime) );
					}
				}
				oStringBuffer.append( ";" );
				oStringBuffer.append( "WKST=SU" );
			}//end of else if
			else if(m_oPimRecurrencePatternType.equals(PimRecurrencePatternType.YEARLY)){
				oStringBuffer.append("FREQ=YEARLY");
				this.addNoOfOccurences(oStringBuffer);
				// INTERVAL
				if(this.m_iInterval > 0 ){
					oStringBuffer.append(";");				
					oStringBuffer.append("INTERVAL=" + this.m_iInterval);
				} 
				// THE NTH RECUR PARAMETER'S DAY
				if( (this.m_oPimNthRecurParameter != null) && (this.m_oPimYearlyRecurParameter != null ) 
					&& (this.m_oPimRecurrencePatternDayType != null)){
					// Taken only when the nth parameter, the yearly parameter and the day type are
					// all set, and it wins over the nth, month and day type branch below. The
					// appointment times are not changed here.
					oStringBuffer.append(";");
					oStringBuffer.append("BYDAY=");
					oStringBuffer.append(this.m_oPimNthRecurParameter.getType());
					oStringBuffer.append(" ");
					oStringBuffer.append(ExWebDavPimRecurrencePatternDayTypeMapper.getType(this.m_oPimRecurrencePatternDayType ));
					// the yearly recurrence parameter details
					oStringBuffer.append(";");
					oStringBuffer.append( "BYMONTH");
					oStringBuffer.append("=");
					oStringBuffer.append(this.m_oPimYearlyRecurParameter.getType());
				}else if(  (this.m_oPimNthType !=null) && (this.m_oPimMonthType !=null )  
								&& (this.m_oPimDayType !=null) 
						 ){
					// Reached when the parameter group above is incomplete but the nth, month and
					// day types are all set. This is the only yearly branch that recomputes the
					// appointment times.
					oStringBuffer.append(";");
					oStringBuffer.append("BYDAY=");
					oStringBuffer.append(ExWebDavPimRecurrencePatternNthTypeMapper.getType(this.m_oPimNthType));
					oStringBuffer.append(" ");
					oStringBuffer.append(ExWebDavPimRecurrencePatternDayTypeMapper.getType(this.m_oPimDayType));					
					oStringBuffer.append(";");	
					oStringBuffer.append( "BYMONTH");
					oStringBuffer.append("=");
					oStringBuffer.append(ExWebDavPimRecurrencePatternMonthTypeMapper.getType(this.m_oPimMonthType));
					Date actualStartTime = RecurrenceUtil.getValidStartDateForCreateYearlyWithTheNthDayOfTheNthMonth(
							this.m_oPimAppointmentItem.getStartTime() , 
							this.m_oPimNthType , this.m_oPimDayType , this.m_oPimMonthType ) ;
					this.m_oPimAppointmentItem.setStartTime(actualStartTime);
					this.m_oPimAppointmentItem.setEndTime( RecurrenceUtil.getCorrespondingEndDate( 
						this.m_oPimAppointmentItem.getEndTime() , actualStartTime ) );	
					
				} else{ // default: the day and month of the appointment's start time

					// the month
					WebDavDate webDavDate = this.getPimAppointmentItem().getWebDavStartTime();
					// With neither group complete, the day and month come from the appointment's
					// start as WebDavDate reports them. Example: getIntegerDay 14 and
					// getIntegerMonth 3 give ";BYMONTHDAY=14;BYMONTH=3".
					int month = webDavDate.getIntegerMonth();
					int day = webDavDate.getIntegerDay();
					oStringBuffer.append(";");
					oStringBuffer.append("BYMONTHDAY=");					
					oStringBuffer.append(day);
					oStringBuffer.append(";");					
					oStringBuffer.append("BYMONTH");
					oStringBuffer.append("=");							
					oStringBuffer.append(month);
				}												
				oStringBuffer.append( ";" );
				oStringBuffer.append( "WKST=SU" );				
			}//end of else if
			this.m_szRecurrencePatternString = oStringBuffer.toString(); 
			// Set only after the new string is stored, so a true flag always goes with a string
			// built from the current fields.
			this.m_bIsUpdateCalled = true;
		}catch ( Exception oException ){
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	} // end of update()

	private void addNoOfOccurences(StringBuffer oStringBuffer){
		// An end date always wins. COUNT is written only when no end date is set and the count is
		// positive, so the default -1, zero or a negative count writes neither part and the rule
		// has no end. Example: no end date and a count of 5 append ";COUNT=5".
		if(this.m_oRecurrenceEndDate == null && this.m_iNoOfOccurences > 0){
			oStringBuffer.append(";");
			oStringBuffer.append("COUNT=" + this.m_iNoOfOccurences);						
		}else if (this.m_oRecurrenceEndDate !=null ){
			oStringBuffer.append(";");		
			oStringBuffer.append("UNTIL="+ this.m_oRecurrenceEndDate.getFormattedDateForRecurrence() );						
		}
	} // end of addNoOfOccurences(StringBuffer oStringBuffer)

	/**
	* Marks the <code>PimRecurrencePatternItem</code> as no longer recurring.
	*
	* @see #update() update
	* @exception PimException System Exception
	*/
	public void delete()
	throws ExWebDavPimException
	{
		try
		{
            // Only the flag is cleared. The pattern fields and the last built string remain, so a
            // later update rebuilds the same pattern.
            this.m_bIsUpdateCalled = false;
		}
		catch (Exception oException)
		{
			throw new ExWebDavPimException(oException);
		}
	}
	
	/**
	 * The flag argument is not used.
	 */
	public void delete(boolean flag) throws PimException{
		this.delete();
	}	

	/**
	* Gets the identity of the <code>PimRecurrencePatternItem</code>.
	*
	* @return String The identity in String format
	* @exception PimException System Exception
	*/
	public String getID()
	throws ExWebDavPimException
	{
		try
		{
		    //Not Implemented of yet.
		    return null;
		}
		catch (Exception oException)
		{
			throw new ExWebDavPimException(oException);
		}
	}

	/**
	* This method is empty.
	*
	* @return PimFieldItems null is returned
	* @exception PimException System Exception
	*/
	public PimFieldItems getFieldItems()
	throws ExWebDavPimException
	{
		try
		{
		    //Not Implemented of yet.
		    return null;
		}
		catch (Exception oException)
		{
			throw new ExWebDavPimException(oException);
		}
	}

	/**
	* Gets the actual name <code>'Recurrence Pattern Item'</code> of the <code>PimRecurrencePatternItem</code>.
	*
	* @return String The name
	* @exception PimException System Exception
	*/
	public String getName()
	throws ExWebDavPimException
	{
		try
		{
			return "Recurrence Pattern Item";
		}
		catch (Exception oException)
		{
			throw new ExWebDavPimException(oException);
		}
	}

	/**
	* Get the type of the recurrence pattern.
	*
	* @return PimRecurrencePatternType The <code>PimRecurrencePatternType</code> for the recurrence
	* @exception PimException System Exception
	* @see com.lorrono.pim.PimRecurrencePatternType
	*/
	public PimRecurrencePatternType getType()
	throws PimException
	{
		try
		{
			return( this.m_oPimRecurrencePatternType );
		}
		catch( Exception oException )
		{
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Get the interval between two occurrences of a recurring item.
	*
	* @return int Returns an <code>int</code> value indicating the interval
	* @exception PimException System Exception
	*/
	public int getInterval()
	throws PimException
	{
		try
		{
			return( this.m_iInterval );
		}
		catch( Exception oException )
		{
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Get the days of the week for the recurrence pattern.
	*
	* @return Vector Contains type of <code>com.lorrono.pim.PimRecurrencePatternDayType</code>
	* @exception PimException System Exception
	* @see #getType() getType
	* @see com.lorrono.pim.PimRecurrencePatternType
	*/
	public Vector getDaysOfWeek()
	throws PimException
	{
		try
		{
			return( this.m_vDaysOfWeek );
		}
		catch( Exception oException )
		{
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Get the days of the month if the recurrence pattern is Monthly.
	*
	* @return Vector Contains type of <code>java.util.Integer</code>
	* @exception PimException System Exception
	* @see #getType() getType
	* @see com.lorrono.pim.PimRecurrencePatternType
	*/
	public Vector getDaysOfMonth()
	throws PimException
	{
		try
		{
			return( this.m_vDaysOfMonth );
		}
		catch( Exception oException )
		{
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Get the number of occurrences of a recurring item.
	*
	* @return int Returns an <code>int</code> value indicating the no of occurrences
	* @exception PimException System Exception
	*/
	public int getNoOfOccurrences()
	throws PimException
	{
		try
		{
			// Returns -1 when no count was ever set.
			return( this.m_iNoOfOccurences );
		}
		catch( Exception oException )
		{
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	* Get the end date of a recurring item.
	*
	* @return Date The end date of a recurring item
	* @see #getNoOfOccurrences() getNoOfOccurrences
	* @exception PimException System Exception
	*/
	public Date getRecurrenceEndDate()
	throws PimException
	{
		try
		{
			if( this.m_oRecurrenceEndDate == null )
			{
				return( null );
			} // end of if ()
			return( m_oRecurrenceEndDate.getDate() );
		}
		catch( Exception oException )
		{
			throw new ExWebDavPimException( oException );
		} // end of try-catch
	}

	/**
	 * returns the PimRecurrencePattern nth instance
	 * @return the nth type
	 * @throws PimException
	 */
	public PimRecurrencePatternNthType getNthType() throws PimException {
		return this.m_oPimNthType; 
	}
	
	/**
	 * returns the PimRecurrencePatternDayType
	 * @return the day type
	 * @throws PimException
	 */
	public PimRecurrencePatternDayType getDayType() throws PimException{
		return this.m_oPimDayType;
	}
	
	/**
	 * returns the PimRecurrenceMonthType
	 * @return the month type
	 * @throws PimException
	 */
	public PimRecurrencePatternMonthType getMonthType() throws PimException{
		return this.m_oPimMonthType;
	}

	/**
	 * returns a vector of months 
	 * @return Vector containing the month type
	 * @throws PimException
	 */
	public Vector getMonthsOfYear() throws PimException{
		// The vector always holds one element, which is null when no month type has been set.
		Vector v = new Vector();
		v.add(this.getMonthType());
		return v;
	}
	
}
