package com.lorrono.pim.exchangewebdav;

/**
 * The reminder an appointment has on the server, set the given number of
 * seconds before its start.<BR>
 */
public class ExWebDavPimOldReminderItem implements ExWebDavPimReminderItem {

    private String m_szReminderOffset;

    public ExWebDavPimOldReminderItem(String szReminderOffset) {
        m_szReminderOffset = szReminderOffset;
    }

    public boolean isReminderSet() {
        return true;
    }

    public int getNoOfSecondsBeforeStart() {
        return Integer.parseInt(m_szReminderOffset);
    }
}
