/*
 * Holds one instant and converts it between WebDAV's text forms. Every format reads and writes in
 * UTC, while day boundaries, month and day of month are taken in the session's time zone, or in
 * UTC when no session is given. A parse failure in either form is wrapped in ExWebDavPimException,
 * so callers handle one exception type.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;
import com.lorrono.pim.exchangewebdav.ExWebDavPimSession;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date as WebDAV writes it: ISO 8601 in UTC (2026-12-10T08:30:00.000Z), or
 * 20261210T083000Z in a recurrence rule. Days are counted in the session's
 * time zone.<BR>
 */
public class WebDavDate {

    /**
     * The Z is a literal, which is correct only because getFormat sets every formatter to UTC.
     */
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static final String RECURRENCE_FORMAT = "yyyyMMdd'T'HHmmss'Z'";

    /**
     * This form has no zone marker, yet it is still printed in UTC.
     */
    private static final String FILTER_FORMAT = "yyyy/MM/dd HH:mm:ss";

    private Date m_oDate;

    private ExWebDavPimSession m_oPimSession;

    public WebDavDate(Date oDate) {
        this(oDate, null);
    }

    public WebDavDate(Date oDate, ExWebDavPimSession oPimSession) {
        m_oDate = oDate;
        m_oPimSession = oPimSession;
    }

    public WebDavDate(String szWebDavDate, ExWebDavPimSession oPimSession) throws ExWebDavPimException {
        this(szWebDavDate, false, oPimSession);
    }

    public WebDavDate(String szWebDavDate, boolean bIsRecurrenceFormat, ExWebDavPimSession oPimSession)
        throws ExWebDavPimException {
        m_oPimSession = oPimSession;
        try {
            // The ISO form goes through Instant.parse, which also accepts a timestamp without
            // milliseconds; the recurrence form is parsed with the UTC formatter.
            m_oDate = bIsRecurrenceFormat ? getFormat(RECURRENCE_FORMAT).parse(szWebDavDate)
                                          : Date.from(Instant.parse(szWebDavDate));
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    public Date getDate() {
        return m_oDate;
    }

    public String getFormattedDate() {
        return getFormat(ISO_FORMAT).format(m_oDate);
    }

    public String getFormattedDateForRecurrence() {
        return getFormat(RECURRENCE_FORMAT).format(m_oDate);
    }

    /**
     * The form a search condition compares dates in.<BR>
     */
    public String getWebDavDateFormat() {
        return getFormat(FILTER_FORMAT).format(m_oDate);
    }

    /**
     * Moves the date to the midnight that starts its day.<BR>
     */
    public void resetToThisDay() {
        // Fields are set in the calendar's zone. For example, 08:30 UTC under a session at
        // UTC+02:00 is 10:30 local time, so it becomes local 00:00, which is 22:00 UTC of the
        // previous day.
        Calendar oCalendar = getCalendar();
        oCalendar.set(Calendar.HOUR_OF_DAY, 0);
        oCalendar.set(Calendar.MINUTE, 0);
        oCalendar.set(Calendar.SECOND, 0);
        oCalendar.set(Calendar.MILLISECOND, 0);
        m_oDate = oCalendar.getTime();
    }

    /**
     * Moves the date to the midnight that ends its day.<BR>
     */
    public void resetToNextDay() {
        resetToThisDay();
        Calendar oCalendar = getCalendar();
        // Adding a calendar day rather than 24 hours keeps the result at midnight across a
        // daylight-saving change, when the day lasts 23 or 25 hours.
        oCalendar.add(Calendar.DATE, 1);
        m_oDate = oCalendar.getTime();
    }

    public int getIntegerMonth() {
        // Calendar.MONTH counts from 0, so December gives 11 + 1 = 12.
        return getCalendar().get(Calendar.MONTH) + 1;
    }

    public int getIntegerDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    public boolean after(WebDavDate oWebDavDate) {
        return m_oDate.after(oWebDavDate.getDate());
    }

    public boolean equals(Object oObject) {
        // Only the instants are compared; the session is ignored, which matches hashCode.
        return (oObject instanceof WebDavDate) && m_oDate.equals(((WebDavDate)oObject).getDate());
    }

    public int hashCode() {
        return m_oDate.hashCode();
    }

    private Calendar getCalendar() {
        Calendar oCalendar = Calendar.getInstance(TimeZone.getTimeZone(
            (m_oPimSession == null) ? "UTC" : m_oPimSession.getTimeZone().toString()));
        oCalendar.setTime(m_oDate);
        return oCalendar;
    }

    private static SimpleDateFormat getFormat(String szFormat) {
        // A new formatter is made on each call, since SimpleDateFormat keeps parse state and must
        // not be shared between threads.
        SimpleDateFormat oFormat = new SimpleDateFormat(szFormat);
        oFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return oFormat;
    }
}
