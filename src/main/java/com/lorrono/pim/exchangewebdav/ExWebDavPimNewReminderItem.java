package com.lorrono.pim.exchangewebdav;

/**
 * The reminder of an appointment that has none set.<BR>
 */
public class ExWebDavPimNewReminderItem implements ExWebDavPimReminderItem {

    public boolean isReminderSet() {
        return false;
    }

    public int getNoOfSecondsBeforeStart() {
        return 0;
    }
}
