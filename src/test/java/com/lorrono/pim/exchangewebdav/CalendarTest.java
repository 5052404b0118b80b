/*
 * Exercises the Exchange WebDAV calendar through the PIM interfaces. Each test logs on as "hello",
 * creates or looks up appointments, saves them, and then checks the property map the test server
 * holds for the saved item. A new appointment's recurrence pattern is configured and updated
 * before the appointment itself is updated. Expected times are built in local time by at and
 * compared either as Date values parsed from stored instants or as UTC strings from format, so the
 * checks hold in any JVM time zone. Failing saves are checked through the number that code
 * returns.
 */
package com.lorrono.pim.exchangewebdav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimRecurrencePatternDayType;
import com.lorrono.pim.PimRecurrencePatternMonthType;
import com.lorrono.pim.PimRecurrencePatternNthType;
import com.lorrono.pim.PimTestCase;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimNthRecurParameter;
import com.lorrono.pim.interfaces.PimAppointmentItem;
import com.lorrono.pim.interfaces.PimAppointmentItemFilter;
import com.lorrono.pim.interfaces.PimAppointmentItems;
import com.lorrono.pim.interfaces.PimCalendar;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.Test;

public class CalendarTest extends PimTestCase {

    /**
     * Prefix shared by the calendar property names in the stored maps; helpers append the short
     * name, so date(stored, "dtstart") reads "urn:schemas:calendar:dtstart".
     */
    private static final String CALENDAR = "urn:schemas:calendar:";

    /**
     * clear() drops the current time that getInstance starts with, so milliseconds are zero and
     * two calls with the same arguments give equal Dates. The month argument is 1-based and
     * shifted to Calendar's 0-based field, so at(2027, 2, 1, 8) is 1 February 2027 at 08:00 local
     * time.
     */
    private static Date at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0, 0);
        return calendar.getTime();
    }

    /**
     * Formats in UTC because the stored rule and exception strings end in a literal Z; a new
     * SimpleDateFormat is built on each call.
     */
    private static String format(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Instant.parse accepts only the UTC form ending in Z, such as "2027-02-01T07:00:00Z", and
     * throws if the property is missing or shaped differently, so a wrong stored format fails the
     * test at this point.
     */
    private static Date date(Map<String, Object> props, String name) {
        return Date.from(Instant.parse((String) props.get(CALENDAR + name)));
    }

    /**
     * Logs on again on each call, so each call gives a new item list with no filter; the listing
     * test relies on this to see all appointments after filtering an earlier list.
     */
    private PimAppointmentItems appointments() throws PimException {
        return ((PimCalendar) logon("hello").getFolder(PimFolderType.CALENDAR, "hello")).getAppointmentItems();
    }

    /**
     * Vector equality compares element by element in order, so the exception dates must come back
     * in the order they were set.
     */
    private static Vector<Date> dates(Date... dates) {
        return new Vector<>(List.of(dates));
    }

    @Test
    public void createsARecurringAppointmentAndEditsItsExceptions() throws PimException {
        PimAppointmentItems appointments = appointments();
        PimAppointmentItem appointment = appointments.addAppointmentItem();
        appointment.setSubject("created thru api");
        appointment.setText("testing first line \n testing second line");
        appointment.setStartTime(at(2027, 2, 1, 8));
        appointment.setEndTime(at(2027, 2, 1, 16));
        // A newly added appointment hands out the New pattern type, which carries the create
        // methods and setExceptionDates.
        ExWebDavPimNewRecurrencePatternItem pattern = (ExWebDavPimNewRecurrencePatternItem) appointment.getRecurrencePatternItem();
        // Exception dates are set before the daily rule is created, and the pattern is updated
        // before the appointment, the same order used by every creation in this class.
        pattern.setExceptionDates(dates(at(2027, 2, 23, 8), at(2027, 2, 26, 8)));
        pattern.createDailyEveryNDays(at(2027, 6, 30, 0), 1);
        pattern.update();
        appointment.update();
        String id = appointment.getID();

        // Reloading by the saved ID gives the pattern type for existing items, whose exceptions
        // must read back as the two dates set at creation.
        PimAppointmentItem edit = appointments.getAppointmentItem(id);
        ExWebDavPimRecurrencePatternItem recurrence = (ExWebDavPimRecurrencePatternItem) edit.getRecurrencePatternItem();
        assertEquals(dates(at(2027, 2, 23, 8), at(2027, 2, 26, 8)), recurrence.getExceptionDates());
        // The new dates replace the old ones rather than being added to them: the stored exdate
        // below holds only these two.
        recurrence.setExceptionDates(dates(at(2027, 2, 28, 8), at(2027, 3, 1, 8)));
        recurrence.update();
        edit.update();

        // The stored path is the calendar folder plus the subject plus ".EML".
        Map<String, Object> stored = stored("/exchange/hello/Calendar/created thru api.EML");
        assertEquals(id, stored.get("DAV:uid"));
        assertEquals("created thru api", stored.get("urn:schemas:httpmail:subject"));
        assertEquals(at(2027, 2, 1, 8), date(stored, "dtstart"));
        assertEquals(at(2027, 2, 1, 16), date(stored, "dtend"));
        // UNTIL uses the basic UTC form; in a UTC JVM, 30 June 2027 00:00 gives
        // "UNTIL=20270630T000000Z".
        assertEquals(List.of("FREQ=DAILY;UNTIL=" + format(at(2027, 6, 30, 0), "yyyyMMdd'T'HHmmss'Z'") + ";INTERVAL=1;WKST=SU"),
                     stored.get(CALENDAR + "rrule"));
        String iso = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        // Exception dates use the extended form with milliseconds; in a UTC JVM, 28 February 08:00
        // gives "2027-02-28T08:00:00.000Z".
        assertEquals(List.of(format(at(2027, 2, 28, 8), iso), format(at(2027, 3, 1, 8), iso)), stored.get(CALENDAR + "exdate"));
        assertEquals("1", stored.get(CALENDAR + "instancetype"));
    }

    /**
     * Lets each recurrence test pass its pattern setup as a lambda that may throw PimException.
     */
    private interface Pattern {
        void set(ExWebDavPimNewRecurrencePatternItem pattern) throws PimException;
    }

    /** Creates an appointment from 9 to 10 on Wednesday 6 January 2027 with the pattern, and gives what the server holds. */
    private Map<String, Object> recurring(String subject, Pattern setting) throws PimException {
        PimAppointmentItem appointment = appointments().addAppointmentItem();
        appointment.setSubject(subject);
        appointment.setStartTime(at(2027, 1, 6, 9));
        appointment.setEndTime(at(2027, 1, 6, 10));
        ExWebDavPimNewRecurrencePatternItem pattern = (ExWebDavPimNewRecurrencePatternItem) appointment.getRecurrencePatternItem();
        // The lambda runs before pattern.update, so the rule exists when the pattern and then the
        // appointment are saved.
        setting.set(pattern);
        pattern.update();
        appointment.update();
        return stored("/exchange/hello/Calendar/" + subject + ".EML");
    }

    /**
     * The rule is stored as a one-element list. The end must be exactly one hour (3,600,000 ms)
     * after the expected start, because every appointment made by recurring lasts from 9 to 10.
     */
    private static void assertRecurrence(Map<String, Object> stored, String rule, Date start) {
        assertEquals(List.of(rule), stored.get(CALENDAR + "rrule"));
        assertEquals(start, date(stored, "dtstart"));
        assertEquals(new Date(start.getTime() + 3600000), date(stored, "dtend"));
    }

    @Test
    public void weeklyOnDaysStartsOnTheFirstOfThem() throws PimException {
        // The appointment starts on Wednesday 6 January; the first Monday or Saturday from then is
        // Saturday 9 January, so the stored start moves there.
        assertRecurrence(recurring("weekly", p -> p.createWeeklyEveryNWeeks(5, 1,
                             new Vector<>(List.of(PimRecurrencePatternDayType.MONDAY, PimRecurrencePatternDayType.SATURDAY)))),
                         "FREQ=WEEKLY;COUNT=5;INTERVAL=1;BYDAY=MO,SA;WKST=SU", at(2027, 1, 9, 9));
    }

    @Test
    public void monthlyOnADayStartsOnThatDay() throws PimException {
        // Day 15 is after the 6th, so the stored start moves to 15 January at 9.
        assertRecurrence(recurring("monthly", p -> p.createMonthlyEveryNMonths(3, 1, new Vector<>(List.of(15)))),
                         "FREQ=MONTHLY;COUNT=3;INTERVAL=1;BYMONTHDAY=15;WKST=SU", at(2027, 1, 15, 9));
    }

    @Test
    public void monthlyOnTheNthDayStartsOnIt() throws PimException {
        // Tuesday 5 January is the first Tuesday of January 2027, so the second is 12 January,
        // where the stored start moves; BYDAY is written with a space, as "2 TU".
        assertRecurrence(recurring("second tuesday", p -> p.createMonthlyTheNthDayOfEveryNMonth(3,
                             PimRecurrencePatternNthType.SECOND, PimRecurrencePatternDayType.TUESDAY, 1)),
                         "FREQ=MONTHLY;COUNT=3;INTERVAL=1;BYDAY=2 TU;WKST=SU", at(2027, 1, 12, 9));
        // Giving the position as a number yields the same rule, but the stored start stays on 6
        // January.
        assertRecurrence(recurring("second tuesday by position", p -> p.createMonthlyEveryNMonths(3,
                             ExWebDavPimNthRecurParameter.getRecurParameter(2), PimRecurrencePatternDayType.TUESDAY, 1)),
                         "FREQ=MONTHLY;COUNT=3;INTERVAL=1;BYDAY=2 TU;WKST=SU", at(2027, 1, 6, 9));
    }

    @Test
    public void yearlyOnTheNthDayOfAMonthStartsOnIt() throws PimException {
        // 31 March 2027 is a Wednesday, so the last Friday of March is the 26th; LAST is written
        // as -1 in BYDAY.
        assertRecurrence(recurring("yearly", p -> p.createYearlyTheNthDayOfMonth(2, PimRecurrencePatternNthType.LAST,
                             PimRecurrencePatternDayType.FRIDAY, PimRecurrencePatternMonthType.MARCH)),
                         "FREQ=YEARLY;COUNT=2;INTERVAL=1;BYDAY=-1 FR;BYMONTH=3;WKST=SU", at(2027, 3, 26, 9));
    }

    @Test
    public void listsTheAppointmentsInATimeSpanAndDeletesOne() throws PimException {
        PimAppointmentItems appointments = appointments();
        // The filter belongs to this list object, and its span, 8 to 20 January, limits the count
        // and the iteration that follow to one appointment.
        PimAppointmentItemFilter filter = appointments.getAppointmentItemFilter();
        filter.setStartTime(at(2027, 1, 8, 0));
        filter.setEndTime(at(2027, 1, 20, 0));
        assertEquals(1, appointments.getCount());
        assertEquals("Team meeting", ((ExWebDavPimOldAppointmentItem) appointments.getFirstAppointmentItem()).getSubject());
        assertNull(appointments.getNextAppointmentItem());

        // A new list from a new logon carries no filter and sees both appointments.
        appointments = appointments();
        assertEquals(2, appointments.getCount());
        ExWebDavPimOldAppointmentItem dentist = (ExWebDavPimOldAppointmentItem) appointments.getFirstAppointmentItem();
        assertEquals("Dentist", dentist.getSubject());
        // Deleting removes the item from this list's count and from the server's store.
        dentist.delete();
        assertEquals(1, appointments.getCount());
        assertNull(stored("/exchange/hello/Calendar/Dentist.EML"));
    }

    @Test
    public void sendsTheRequestOfAnUpdatedMeeting() throws PimException {
        PimAppointmentItems appointments = appointments();
        // The subject filter "team" selects the meeting whose stored subject is "Team meeting".
        appointments.getAppointmentItemFilter().setSubject("team");
        // Saving an existing meeting with no changes still writes the attendee to the stored item
        // and delivers a meeting request to the attendee's Inbox.
        appointments.getFirstAppointmentItem().update();
        assertEquals("testuser1@testdomain.net", stored("/exchange/hello/Calendar/Team meeting.EML").get("urn:schemas:mailheader:to"));
        Map<String, Object> request = stored("/exchange/testuser1/Inbox/Team meeting-2.EML");
        assertEquals("IPM.Schedule.Meeting.Request", request.get("http://schemas.microsoft.com/exchange/outlookmessageclass"));
        assertEquals("Team meeting", request.get("urn:schemas:httpmail:subject"));
    }

    @Test
    public void theRequestOfAMeetingCarriesWhatWasSetAndReachesEachRecipient() throws PimException {
        // Editing the server map before logon puts the organizer's own address among the
        // attendees; the request below must still go only to the other attendee.
        stored("/exchange/hello/Calendar/Team meeting.EML").put("urn:schemas:mailheader:to", "hello@testdomain.net, testuser1@testdomain.net");
        PimAppointmentItems appointments = appointments();
        appointments.getAppointmentItemFilter().setSubject("team");
        ExWebDavPimOldAppointmentItem meeting = (ExWebDavPimOldAppointmentItem) appointments.getFirstAppointmentItem();
        meeting.setStartTime(at(2027, 1, 13, 9));
        meeting.setEndTime(at(2027, 1, 13, 10));
        meeting.update();
        Map<String, Object> request = stored("/exchange/testuser1/Inbox/Team meeting-2.EML");
        assertEquals("testuser1@testdomain.net", request.get("urn:schemas:mailheader:to"));
        assertEquals(at(2027, 1, 13, 9), date(request, "dtstart"));
        assertEquals(at(2027, 1, 13, 10), date(request, "dtend"));

        meeting.setAllDayEvent(true);
        meeting.update();
        // A second save sends a second request, stored under its own path, and it carries the
        // all-day flag set just before.
        assertEquals("1", stored("/exchange/testuser1/Inbox/Team meeting-2-2.EML").get(CALENDAR + "alldayevent"));
    }

    @Test
    public void reportsAMeetingRequestTheServerRefuses() throws PimException {
        PimAppointmentItems appointments = appointments();
        appointments.getAppointmentItemFilter().setSubject("team");
        PimAppointmentItem meeting = appointments.getFirstAppointmentItem();
        // With the calendar folder gone from the test server, the save is expected to fail; only
        // its failure is checked, not which number it reports.
        exchange.items.remove("/exchange/hello/Calendar");
        code(meeting::update);
    }

    @Test
    public void readsAndSavesAnAppointmentWithoutTheOptionalProperties() throws PimException {
        Map<String, Object> dentist = stored("/exchange/hello/Calendar/Dentist.EML");
        // Removing the optional all-day property checks that reading tolerates its absence; the
        // organizer is also absent and reads as null.
        dentist.remove(CALENDAR + "alldayevent");
        ExWebDavPimOldAppointmentItem appointment = (ExWebDavPimOldAppointmentItem) appointments().getAppointmentItem((String) dentist.get("DAV:uid"));
        assertNull(appointment.getOrganizer());
        appointment.setAllDayEvent(true);
        appointment.setEndTime(at(2027, 1, 5, 12));
        appointment.update();
        // stored returns the server's live map, so the value written by update shows in the same
        // object fetched before the save.
        assertEquals("1", dentist.get(CALENDAR + "alldayevent"));
    }

    @Test
    public void refusesWhatCannotBeSaved() throws PimException {
        PimAppointmentItem appointment = appointments().addAppointmentItem();
        appointment.setStartTime(at(2027, 1, 6, 10));
        // An end before the start is refused with 13, and nothing is stored at the path below.
        appointment.setEndTime(at(2027, 1, 6, 9));
        assertEquals(13, code(appointment::update));
        assertNull(stored("/exchange/hello/Calendar/Untitled.EML"));

        appointment.setEndTime(at(2027, 1, 6, 11));
        ExWebDavPimNewRecurrencePatternItem pattern = (ExWebDavPimNewRecurrencePatternItem) appointment.getRecurrencePatternItem();
        // A pattern updated with no rule set is refused with 60.
        assertEquals(60, code(pattern::update));
        pattern.createDailyEveryNDays(at(2027, 1, 6, 10), 1);
        // A daily rule whose end falls at the appointment's own start gives 61; a monthly rule on
        // day 0 gives 56 from the create call itself, before any update.
        assertEquals(61, code(pattern::update));
        assertEquals(56, code(() -> pattern.createMonthlyEveryNMonths(3, 1, new Vector<>(List.of(0)))));
    }
}
