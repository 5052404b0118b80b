/*
 * Adds to an item the single step of forwarding it.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * A message.<BR>
 */
public interface PimMessageItem extends PimItem {

    PimMessageItem forward() throws PimException;
}
