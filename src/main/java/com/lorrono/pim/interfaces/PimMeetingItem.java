package com.lorrono.pim.interfaces;

/**
 * A meeting.<BR>
 */
public interface PimMeetingItem {
}
