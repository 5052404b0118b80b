package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimRecurrencePatternItem;

/**
 * The recurrence pattern of an Exchange appointment.<BR>
 */
public interface ExWebDavPimRecurrencePatternItem extends PimRecurrencePatternItem {
}
