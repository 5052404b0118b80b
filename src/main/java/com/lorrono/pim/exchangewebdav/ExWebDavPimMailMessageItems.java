/*
 * Lists the messages of a mail folder through ExWebDavPimFolderItems, giving it the properties to
 * fetch and a filter that leaves out folders. Each element the base class returns is wrapped in a
 * new ExWebDavPimOldMailItem bound to this session and folder, and a null element ends the walk.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.interfaces.PimMailMessageItem;
import com.lorrono.pim.interfaces.PimMailMessageItems;

import java.util.Arrays;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * The messages of a mail folder, each an ExWebDavPimOldMailItem. The body is
 * not listed: a message reads it when asked.<BR>
 */
public class ExWebDavPimMailMessageItems extends ExWebDavPimFolderItems implements PimMailMessageItems {

    /**
     * Static, so every instance asks for the same properties; a field a message needs beyond these
     * is not in its element.
     */
    private static Vector m_vFields = new Vector(Arrays.asList(new WebDavField[] {
        WebDavField.HREF, WebDavField.UID, WebDavField.SUBJECT, WebDavField.FROMEMAIL, WebDavField.FROMNAME,
        WebDavField.TO, WebDavField.CC, WebDavField.READSTATUS, WebDavField.IMPORTANCE, WebDavField.CLASSTYPE,
        WebDavField.DATERECEIVED, WebDavField.HAS_ATTACHMENT, WebDavField.GETCONTENTLENGTH }));

    public ExWebDavPimMailMessageItems(ExWebDavPimFolder oPimFolder) throws ExWebDavPimException {
        super(oPimFolder, m_vFields, new ExWebDavPimMailMessageItemFilter());
    }

    public PimMailMessageItem getFirstMailMessageItem() throws PimException {
        return getMailMessageItem(getFirstElement());
    }

    public PimMailMessageItem getNextMailMessageItem() throws PimException {
        return getMailMessageItem(getNextElement());
    }

    private PimMailMessageItem getMailMessageItem(Element oElement) {
        // Each call makes a new object, so two calls for the same message give two distinct items.
        return (oElement == null) ? null : new ExWebDavPimOldMailItem(getPimSession(), getPimFolder(), oElement);
    }
}
