package com.lorrono.pim.interfaces;

/**
 * The fields of an item.<BR>
 */
public interface PimFieldItems {
}
