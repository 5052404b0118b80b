package com.lorrono.pim.exchangewebdav.util.xml;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Makes namespace-aware DOM documents.<BR>
 */
public class DocumentFactory {

    public static Document createDOMDocument() throws ExWebDavPimException {
        try {
            return newFactory().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    public static Document openStringAsDom(String szXml) throws ExWebDavPimException {
        try {
            return newFactory().newDocumentBuilder().parse(new InputSource(new StringReader(szXml)));
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    private static DocumentBuilderFactory newFactory() {
        DocumentBuilderFactory oFactory = DocumentBuilderFactory.newInstance();
        oFactory.setNamespaceAware(true);
        return oFactory;
    }
}
