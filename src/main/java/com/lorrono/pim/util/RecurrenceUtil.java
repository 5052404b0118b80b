package com.lorrono.pim.util;

import com.lorrono.pim.PimRecurrencePatternDayType;
import com.lorrono.pim.PimRecurrencePatternMonthType;
import com.lorrono.pim.PimRecurrencePatternNthType;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Finds where a recurring appointment really starts: the first start on or
 * after the given one that fits its pattern, at the same time of day.<BR>
 */
public class RecurrenceUtil {

    private static PimRecurrencePatternDayType[] m_oDaysOfWeek = {
        PimRecurrencePatternDayType.SUNDAY, PimRecurrencePatternDayType.MONDAY, PimRecurrencePatternDayType.TUESDAY,
        PimRecurrencePatternDayType.WEDNESDAY, PimRecurrencePatternDayType.THURSDAY, PimRecurrencePatternDayType.FRIDAY,
        PimRecurrencePatternDayType.SATURDAY };

    public static Date getValidStartDateForCreateWeeklyWithDaysOfWeek(Date oStart, Vector vDaysOfWeek) {
        return find(oStart, vDaysOfWeek, 0, null, null, null);
    }

    /**
     * Only the first day of the month given is used.<BR>
     */
    public static Date getValidStartDateForCreateMonthlyWithDaysOfMonth(Date oStart, Vector vDaysOfMonth) {
        return find(oStart, null, ((Integer)vDaysOfMonth.elementAt(0)).intValue(), null, null, null);
    }

    public static Date getValidStartDateForCreateMonthlyWithTheNthDayOfEveryNMonth(Date oStart,
        PimRecurrencePatternNthType oNth, PimRecurrencePatternDayType oDay) {
        return find(oStart, null, 0, oNth, oDay, null);
    }

    public static Date getValidStartDateForCreateYearlyWithTheNthDayOfTheNthMonth(Date oStart,
        PimRecurrencePatternNthType oNth, PimRecurrencePatternDayType oDay, PimRecurrencePatternMonthType oMonth) {
        return find(oStart, null, 0, oNth, oDay, oMonth);
    }

    /**
     * The end on the new start's day, at the old end's time of day.<BR>
     */
    public static Date getCorrespondingEndDate(Date oOldEnd, Date oNewStart) {
        Calendar oEnd = Calendar.getInstance();
        oEnd.setTime(oOldEnd);
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.setTime(oNewStart);
        oEnd.set(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
        return oEnd.getTime();
    }

    /**
     * Steps a day at a time, over two years at most, to the first day that fits
     * every condition given (days of the week, day of the month, nth day, month).<BR>
     */
    private static Date find(Date oStart, Vector vDaysOfWeek, int iDayOfMonth,
        PimRecurrencePatternNthType oNth, PimRecurrencePatternDayType oDay, PimRecurrencePatternMonthType oMonth) {
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.setTime(oStart);
        for (int i = 0; i < 800; i++, oCalendar.add(Calendar.DATE, 1)) {
            if ((vDaysOfWeek == null || vDaysOfWeek.isEmpty() || vDaysOfWeek.contains(getDayType(oCalendar)))
                && (iDayOfMonth == 0 || oCalendar.get(Calendar.DAY_OF_MONTH) == iDayOfMonth)
                && (oMonth == null || oCalendar.get(Calendar.MONTH) + 1 == Integer.parseInt(oMonth.toString()))
                && (oNth == null || isNthDay(oCalendar, oNth, oDay))) {
                return oCalendar.getTime();
            }
        }
        return oStart;
    }

    /**
     * Whether the day is the nth (or, for LAST, the last) of its kind in its month.<BR>
     */
    private static boolean isNthDay(Calendar oCalendar, PimRecurrencePatternNthType oNth, PimRecurrencePatternDayType oDay) {
        if (!isDay(oCalendar, oDay)) {
            return false;
        }
        int iNth = Integer.parseInt(oNth.toString());
        int iStep = (iNth > 0) ? -1 : 1;
        int iCount = 0;
        Calendar oOther = (Calendar)oCalendar.clone();
        for (oOther.add(Calendar.DATE, iStep); oOther.get(Calendar.MONTH) == oCalendar.get(Calendar.MONTH); oOther.add(Calendar.DATE, iStep)) {
            if (isDay(oOther, oDay)) {
                iCount++;
            }
        }
        return iCount == Math.abs(iNth) - 1;
    }

    private static boolean isDay(Calendar oCalendar, PimRecurrencePatternDayType oDay) {
        return oDay == PimRecurrencePatternDayType.DAY || oDay == getDayType(oCalendar);
    }

    private static PimRecurrencePatternDayType getDayType(Calendar oCalendar) {
        return m_oDaysOfWeek[oCalendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
