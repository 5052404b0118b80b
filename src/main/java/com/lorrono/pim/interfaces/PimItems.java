/*
 * Declares what collections share: a count and a sort order, and both can throw PimException.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimSortType;
import com.lorrono.pim.exceptions.PimException;

/**
 * A collection of items.<BR>
 */
public interface PimItems {

    int getCount() throws PimException;

    void sort(PimSortType sortType) throws PimException;
}
