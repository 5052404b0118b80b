package com.lorrono.pim.exchangewebdav.util;

/**
 * MAPI id property names such as 0x8218 are no legal XML names. Exchange
 * sends them anyway, so answers are rewritten before they are parsed.<BR>
 */
public class WebDavMapiFieldHelper {

    /**
     * The legal XML name that replaces the field's property name.<BR>
     */
    public static String getReplceValue(WebDavField oField) {
        return "_" + oField.getPropertyName();
    }

    /**
     * The full name of the field in a rewritten answer.<BR>
     */
    public static String getReplaceWebDavField(WebDavField oField) {
        return oField.getNameSpace().getActualNameSpace() + getReplceValue(oField);
    }
}
