/*
 * Builds empty or parsed DOM documents, each from a freshly configured factory, and wraps any
 * configuration, parse or I/O error in ExWebDavPimException.
 */
package com.lorrono.pim.exchangewebdav.util.xml;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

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
            // The string is read as characters, so an encoding named in the XML declaration does
            // not change how it is decoded.
            return newFactory().newDocumentBuilder().parse(new InputSource(new StringReader(szXml)));
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    private static DocumentBuilderFactory newFactory() throws ParserConfigurationException {
        DocumentBuilderFactory oFactory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, elements carry no namespace URI, so namespace-based lookups
        // such as getElementsByTagNameNS would find nothing in a WebDAV answer.
        oFactory.setNamespaceAware(true);
        // a WebDAV answer has no DOCTYPE: refuse one, and with it any external entity
        oFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return oFactory;
    }
}
