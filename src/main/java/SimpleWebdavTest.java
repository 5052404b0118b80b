/*
 * Logs on to an Exchange WebDAV container, prints the global address book sorted ascending with a
 * first-name filter, prints each entry's members, and then ends the JVM through System.exit. Each
 * listing walks a collection cursor-style: the getFirst call returns the first item and the
 * getNext call returns the next one, with null marking the end. Later steps build a daily
 * recurring appointment with exception dates in a named mailbox's calendar, save it, reload it by
 * ID to replace those dates, and list a personal address book before and after filtering. The user
 * info is filled in before logon, and logoff comes last.
 */
import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimFactory;
import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimRecurrencePatternDayType;
import com.lorrono.pim.PimSortType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exchangewebdav.ExWebDavPimNewRecurrencePatternItem;
import com.lorrono.pim.exchangewebdav.ExWebDavPimRecurrencePatternItem;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimAppointmentItem;
import com.lorrono.pim.interfaces.PimAppointmentItems;
import com.lorrono.pim.interfaces.PimCalendar;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimUserInfo;

import java.util.Vector;

public class SimpleWebdavTest
{
    /**
     * Takes no arguments; the WebDAV URL, LDAP server and LDAP port come from the exchange.url,
     * ldap.server and ldap.port system properties, with built-in defaults when a property is
     * unset.
     */
    public static void main(String[] args)
    {

        try
        {
            // initialize the container
            PimContainer vPimContainer = PimFactory.getContainer(PimContainerType.EXCHANGE_WEBDAV);
            // The settings below go into this one user info record, and all of them are set before
            // the logon call.
            PimUserInfo vPimUserInfo = vPimContainer.addUserInfo();

            // set user information
            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_USERNAME, "testdomain/hello");
            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_PASSWORD, "<password>");
            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_MAILBOX, "hello");
            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_WEBDAV_URL, System.getProperty("exchange.url", "http://203.0.113.10"));


            // for jndi ldap contacts
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_SERVER, System.getProperty("ldap.server", "203.0.113.11"));
            // The LDAP bind user is a distinguished name, and the address book base below is the
            // subtree that holds the user entries.
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_USERNAME, "CN=hello,CN=Users,DC=TESTDOMAIN,DC=NET");
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_PASSWORD, "<password>");
            // The port is stored as a string; 389 is the standard plain LDAP port and is used when
            // ldap.port is unset.
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_PORT, System.getProperty("ldap.port", "389"));
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_AB_BASE, "CN=Users,DC=TESTDOMAIN,DC=NET");


            // logon to the container
            vPimContainer.logon();
            // getFolder returns a general folder that is cast to the address book type; a
            // mismatched type throws ClassCastException, which the catch at the end prints.
            PimAddressBook vPimGlobalAddressBook = (PimAddressBook) vPimContainer.getFolder(PimFolderType.GLOBAL_ADDRESS_BOOK);
            PimAddressEntryItems vPimGlobalAddressEntryItems = vPimGlobalAddressBook.getAddressEntryItems();
            // sort ascending
            vPimGlobalAddressEntryItems.sort(PimSortType.ASCENDING);

            // get the filter for the address entries
            PimAddressEntryItemFilter ePimAddressEntryItemFilter = vPimGlobalAddressEntryItems.getAddressEntryItemFilter();
            // The filter comes from this collection and is set up before the walk starts with
            // getFirstAddressEntryItem, so the sort and the filter are both in place when
            // iteration begins.
            ePimAddressEntryItemFilter.setFirstName("A");
            // AND is set as the operand for combining criteria, though only the first name is set
            // here.
            ePimAddressEntryItemFilter.setOperand(PimFilterOperandType.AND);


            // An empty collection makes getFirstAddressEntryItem return null, so the loop body
            // never runs.
            PimAddressEntryItem vPimAddressEntryItem = vPimGlobalAddressEntryItems.getFirstAddressEntryItem();
            while (vPimAddressEntryItem != null)
            {
                System.out.println("ID=" + vPimAddressEntryItem.getID() +
                        " FirstName =" + vPimAddressEntryItem.getFirstName() +
                        " LastName =" + vPimAddressEntryItem.getLastName() +
                        " Name is =" + vPimAddressEntryItem.getName() +
                        " EMAIL =" + vPimAddressEntryItem.getEmailAddress() +
                        " Company=" + vPimAddressEntryItem.getCompanyName());
                // getMembers can return null, and the check skips those entries; otherwise the
                // members are walked with their own collection's getFirst/getNext calls, separate
                // from the outer collection.
                PimAddressEntryItems aPimAddressEntryItems = vPimAddressEntryItem.getMembers();
                if (aPimAddressEntryItems != null)
                {
                    PimAddressEntryItem aPimAddressEntryItem = aPimAddressEntryItems.getFirstAddressEntryItem();
                    while (aPimAddressEntryItem != null)
                    {
                        // The plus-sign prefix marks member lines so they stand apart from
                        // top-level entries in the output.
                        System.out.println("+++++++++++++++++++++++++++++++ID=" + aPimAddressEntryItem.getID() +
                                " FirstName =" + aPimAddressEntryItem.getFirstName() +
                                " LastName =" + aPimAddressEntryItem.getLastName() +
                                " Name is =" + aPimAddressEntryItem.getName() +
                                " EMAIL =" + aPimAddressEntryItem.getEmailAddress() +
                                " Company=" + aPimAddressEntryItem.getCompanyName());
                        aPimAddressEntryItem = aPimAddressEntryItems.getNextAddressEntryItem();
                    }
                }
                // Advances the outer cursor only after all of this entry's members are printed.
                vPimAddressEntryItem = vPimGlobalAddressEntryItems.getNextAddressEntryItem();
            }


            // Terminates the JVM with exit status 0 once the global listing completes.
            System.exit(0);


            // This getFolder overload takes a mailbox name along with the folder type; the new
            // appointment is added to that calendar's item collection.
            PimCalendar vPimCalendar = (PimCalendar) vPimContainer.getFolder(PimFolderType.CALENDAR, "hello");
            PimAppointmentItems vPimAppointmentItems = vPimCalendar.getAppointmentItems();
            PimAppointmentItem vPimAppointmentItem = vPimAppointmentItems.addAppointmentItem();

            // create appointment
            vPimAppointmentItem.setSubject("created thru api");
            vPimAppointmentItem.setText("testing first line \n testing second line \n testing third line");

            // set the start date
            java.util.Calendar startCal = java.util.Calendar.getInstance();
            startCal.setTime(new java.util.Date());
            // The start is today at 08:30:00; only hour, minute and second are set, so the
            // milliseconds keep their current value.
            startCal.set(java.util.Calendar.HOUR_OF_DAY, 8);
            startCal.set(java.util.Calendar.MINUTE, 30);
            startCal.set(java.util.Calendar.SECOND, 00);
            vPimAppointmentItem.setStartTime(startCal.getTime());

            // set the end date
            java.util.Calendar endCal = java.util.Calendar.getInstance();
            endCal.setTime(new java.util.Date());
            // The end is today at 16:30, eight hours after the start; seconds and milliseconds
            // keep their current values.
            endCal.set(java.util.Calendar.HOUR_OF_DAY, 16);
            endCal.set(java.util.Calendar.MINUTE, 30);
            vPimAppointmentItem.setEndTime(endCal.getTime());

            // Calendar months are zero-based, so MONTH 5 is June: with day 30 this gives June 30
            // of the current year at the current time of day, and createDailyEveryNDays receives
            // this date together with 1.
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(java.util.Calendar.DAY_OF_MONTH, 30);
            cal.set(java.util.Calendar.MONTH, 5);
            System.out.println("end cal =" + cal.getTime());

            // create recurrence pattern item
            ExWebDavPimNewRecurrencePatternItem ePimNewRecurrencePatternItem =
                    (ExWebDavPimNewRecurrencePatternItem) vPimAppointmentItem.getRecurrencePatternItem();

            Vector cDaysOfMonth = new Vector();
            cDaysOfMonth.add(new Integer(1));
            cDaysOfMonth.add(new Integer(2));

            // The exception dates are days 23 and 26 of the current month at the current time; one
            // Calendar is reused, and each getTime call returns its own Date, so the two entries
            // differ.
            Vector cExceptionDates = new Vector();
            java.util.Calendar ecal = java.util.Calendar.getInstance();
            ecal.setTime(new java.util.Date());
            ecal.set(java.util.Calendar.DAY_OF_MONTH, 23);
            cExceptionDates.add(ecal.getTime());
            ecal.set(java.util.Calendar.DAY_OF_MONTH, 26);
            cExceptionDates.add(ecal.getTime());
            ePimNewRecurrencePatternItem.setExceptionDates(cExceptionDates);

            // create daily every n days
            ePimNewRecurrencePatternItem.createDailyEveryNDays(cal.getTime(), 1);

            Vector cDaysOfWeek = new Vector();
            cDaysOfWeek.add(PimRecurrencePatternDayType.MONDAY);
            cDaysOfWeek.add(PimRecurrencePatternDayType.SATURDAY);

            // The recurrence pattern is updated before its appointment, and the appointment's ID
            // is read only after the appointment's own update.
            ePimNewRecurrencePatternItem.update();
            vPimAppointmentItem.update();
            // get id
            String pimItemId = vPimAppointmentItem.getID();

            // Reloads the saved appointment by ID and replaces its exception dates with days 28
            // and 29 of the current month, again updating the pattern before the appointment.
            PimAppointmentItem vPimEditAppointmentItem = vPimAppointmentItems.getAppointmentItem(pimItemId);
            ExWebDavPimRecurrencePatternItem vRecurrenceItem =
                    (ExWebDavPimRecurrencePatternItem) vPimEditAppointmentItem.getRecurrencePatternItem();

            Vector iExceptionDates = new Vector();
            java.util.Calendar hcal = java.util.Calendar.getInstance();
            hcal.setTime(new java.util.Date());
            hcal.set(java.util.Calendar.DAY_OF_MONTH, 28);
            iExceptionDates.add(hcal.getTime());
            hcal.set(java.util.Calendar.DAY_OF_MONTH, 29);
            iExceptionDates.add(hcal.getTime());
            vRecurrenceItem.setExceptionDates(iExceptionDates);

            vRecurrenceItem.update();
            vPimEditAppointmentItem.update();

            // Terminates the JVM with exit status 0 after the edited appointment is saved.
            System.exit(0);

            // get the personal address book
            PimAddressBook vPimJNDILDAPAddressBook = (PimAddressBook) vPimContainer.getFolder(PimFolderType.PERSONAL_ADDRESS_BOOK);
            // The count is printed before and after the first-name and last-name filter and the
            // sort are applied, so the two numbers can be compared.
            PimAddressEntryItems vPimJNDILDAPAddressEntryItems = vPimJNDILDAPAddressBook.getAddressEntryItems();
            System.out.println(" count is before =" + vPimJNDILDAPAddressEntryItems.getCount());
            // get the filter for the address entries
            PimAddressEntryItemFilter vPimAddressEntryItemFilter = vPimJNDILDAPAddressEntryItems.getAddressEntryItemFilter();
            vPimAddressEntryItemFilter.setFirstName("a");
            vPimAddressEntryItemFilter.setLastName("a");
            vPimJNDILDAPAddressEntryItems.sort(PimSortType.ASCENDING);
            System.out.println("count is after =" + vPimJNDILDAPAddressEntryItems.getCount());

            // Reuses the entry variable from the global listing for this walk.
            vPimAddressEntryItem = vPimJNDILDAPAddressEntryItems.getFirstAddressEntryItem();
            while (vPimAddressEntryItem != null)
            {
                System.out.println("FirstName=" + vPimAddressEntryItem.getFirstName() + " LastName=" + vPimAddressEntryItem.getLastName());
                vPimAddressEntryItem = vPimJNDILDAPAddressEntryItems.getNextAddressEntryItem();

            }


            // Logoff sits inside the try block, so it runs only when no earlier step threw.
            vPimContainer.logoff();
        }
        catch (Exception e)
        {
            // Any exception, including a failed cast, ends the run with a printed stack trace.
            e.printStackTrace();
        }

    }


}
