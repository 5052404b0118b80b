/*
 * Keeps the XML body, method and target folder of one request, and the field its answer is read
 * from, each stored by a setter as given with no checks; a part never set stays null.
 */
package com.lorrono.pim.exchangewebdav.util;

/**
 * A request to send to the server, and the field its answer is read from.<BR>
 */
public class ExWebDavPimRequestResponse {

    private String m_szRequestXml;

    private String m_szRequestMethod;

    private String m_szRequestFolder;

    /**
     * Null until setResponseField is called.
     */
    private WebDavField m_oResponseField;

    public void setRequestXml(String szRequestXml) {
        m_szRequestXml = szRequestXml;
    }

    public String getRequestXml() {
        return m_szRequestXml;
    }

    public void setRequestMethod(String szRequestMethod) {
        m_szRequestMethod = szRequestMethod;
    }

    public String getRequestMethod() {
        return m_szRequestMethod;
    }

    public void setRequestFolder(String szRequestFolder) {
        m_szRequestFolder = szRequestFolder;
    }

    public String getRequestFolder() {
        return m_szRequestFolder;
    }

    public void setResponseField(WebDavField oResponseField) {
        m_oResponseField = oResponseField;
    }
}
