package com.lorrono.pim.interfaces;

/**
 * A mail item.<BR>
 */
public interface PimMailItem {
}
