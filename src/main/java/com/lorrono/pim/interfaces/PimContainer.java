package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.exceptions.PimException;

/**
 * The entry point of a PIM back end: logs a user on and hands out folders.<BR>
 */
public interface PimContainer {

    PimUserInfo addUserInfo() throws PimException;

    void logon() throws PimException;

    void logoff() throws PimException;

    PimFolder getFolder(PimFolderType folderType) throws PimException;

    PimFolder getFolder(PimFolderType folderType, String mailbox) throws PimException;

    PimAddressEntryItem getCurrentUser() throws PimException;
}
