/*
 * The folder properties to cache sit in a static Vector filled once at class load. Callers get
 * that same Vector, so adding to it changes it for all of them.
 */
package com.lorrono.pim.exchangewebdav.util;

import java.util.Vector;

/**
 *	ExWebDavPimFolderCacheHelper - the folder fields to cache.<BR>
 */
public class ExWebDavPimFolderCacheHelper {

    private static Vector m_vFieldsToBeCached = new Vector();

    static {
        m_vFieldsToBeCached.add(WebDavField.DISPLAYNAME);
        m_vFieldsToBeCached.add(WebDavField.OUTLOOKFOLDERCLASS);
        m_vFieldsToBeCached.add(WebDavField.HREF);
    }

    public static Vector getFieldsToCache() {
        return m_vFieldsToBeCached;
    }
}
