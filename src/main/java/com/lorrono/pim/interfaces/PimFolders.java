/*
 * Adds a first-then-next walk over sub-folders to the count-and-sort collection.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * The sub-folders of a folder.<BR>
 */
public interface PimFolders extends PimItems {

    PimFolder getFirstFolder() throws PimException;

    PimFolder getNextFolder() throws PimException;
}
