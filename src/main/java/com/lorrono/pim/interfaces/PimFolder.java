/*
 * A PimItem that also gives its subfolders and the kind of items it holds.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimFolderItemsType;
import com.lorrono.pim.exceptions.PimException;

/**
 * A folder.<BR>
 */
public interface PimFolder extends PimItem {

    PimFolders getFolders() throws PimException;

    PimFolderItemsType getFolderItemsType() throws PimException;
}
