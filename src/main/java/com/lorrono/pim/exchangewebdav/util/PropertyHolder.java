package com.lorrono.pim.exchangewebdav.util;

import java.util.Vector;

/**
 * A WebDAV property with its value: none, a String, a nested PropertyHolder
 * or a Vector of PropertyHolders.<BR>
 */
public class PropertyHolder {

    private WebDavField m_oField;

    private Object m_oValue;

    public PropertyHolder(WebDavField oField) {
        m_oField = oField;
    }

    public PropertyHolder(WebDavField oField, String szValue) {
        m_oField = oField;
        m_oValue = szValue;
    }

    public PropertyHolder(WebDavField oField, PropertyHolder oValue) {
        m_oField = oField;
        m_oValue = oValue;
    }

    public PropertyHolder(WebDavField oField, Vector vValues) {
        m_oField = oField;
        m_oValue = vValues;
    }

    public WebDavField getField() {
        return m_oField;
    }

    public Object getValue() {
        return m_oValue;
    }
}
