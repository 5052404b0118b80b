package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimReminderItem;

/**
 * The reminder of an Exchange appointment.<BR>
 */
public interface ExWebDavPimReminderItem extends PimReminderItem {
}
