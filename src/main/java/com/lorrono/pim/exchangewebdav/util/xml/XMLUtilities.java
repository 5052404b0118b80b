/*
 * Finds WebDAV property elements in DOM trees or XML text by full name, which is the namespace URI
 * joined directly with the local name. Every lookup goes through find, which collects all matching
 * descendant elements in document order; elementAt then picks one of them by index. String inputs
 * are parsed with DocumentFactory.openStringAsDom before the search.
 */
package com.lorrono.pim.exchangewebdav.util.xml;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;
import com.lorrono.pim.exchangewebdav.util.WebDavField;

import java.io.StringWriter;
import java.util.Vector;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads WebDAV properties out of XML. A property is named by its full name,
 * namespace and name together (urn:schemas:httpmail:subject); a missing one
 * reads as null.<BR>
 */
public class XMLUtilities {

    public static String toXMLStringNS(Element oElement) throws ExWebDavPimException {
        try {
            StringWriter oWriter = new StringWriter();
            Transformer oTransformer = TransformerFactory.newInstance().newTransformer();
            // Without this setting the transformer starts the string with an <?xml …?>
            // declaration; with it, the result holds only the element's markup.
            oTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            oTransformer.transform(new DOMSource(oElement), new StreamResult(oWriter));
            return oWriter.toString();
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    /**
     * Returns "" where the property is missing or the text is no XML.<BR>
     */
    public static String getValue(String szXml, String szNameSpace, String szProperty) throws ExWebDavPimException {
        try {
            // The two parts are joined as given, so szNameSpace must end with its separator:
            // "urn:schemas:httpmail:" with "subject" matches, but "urn:schemas:httpmail" with
            // "subject" would not.
            String szValue = getValue(DocumentFactory.openStringAsDom(szXml), szNameSpace + szProperty, 0);
            return (szValue == null) ? "" : szValue;
        } catch (Exception e) {
            // Any failure here, parsing included, gives "", so this overload never throws despite
            // its signature; the other String overloads do not catch parse errors.
            return "";
        }
    }

    public static String getValue(String szXml, WebDavField oField) throws ExWebDavPimException {
        // Here a missing property gives null, unlike the overload above that takes a String
        // namespace, which gives "".
        return getValue(DocumentFactory.openStringAsDom(szXml), oField.getActualNameSpaceWithProperty(), 0);
    }

    public static String getValue(Element oElement, WebDavField oField) throws ExWebDavPimException {
        return getValue(oElement, oField.getActualNameSpaceWithProperty(), 0);
    }

    public static String getValue(Element oElement, String szField) throws ExWebDavPimException {
        return getValue(oElement, szField, 0);
    }

    public static String getValue(Element oElement, WebDavField oField, int iIndex) throws ExWebDavPimException {
        return getValue(oElement, oField.getActualNameSpaceWithProperty(), iIndex);
    }

    public static int getNumOfElements(String szXml, WebDavField oField) throws ExWebDavPimException {
        return getNumOfElements(DocumentFactory.openStringAsDom(szXml), oField);
    }

    public static int getNumOfElements(Document oDocument, WebDavField oField) throws ExWebDavPimException {
        return find(oDocument, oField.getActualNameSpaceWithProperty()).size();
    }

    public static int getNumOfElements(Element oElement, WebDavField oField) throws ExWebDavPimException {
        return find(oElement, oField.getActualNameSpaceWithProperty()).size();
    }

    public static Element getValueAsElement(String szXml, WebDavField oField, int iIndex) throws ExWebDavPimException {
        return getValueAsElement(DocumentFactory.openStringAsDom(szXml), oField, iIndex);
    }

    public static Element getValueAsElement(Document oDocument, WebDavField oField, int iIndex) throws ExWebDavPimException {
        return elementAt(find(oDocument, oField.getActualNameSpaceWithProperty()), iIndex);
    }

    public static Element getValueAsElement(Element oElement, WebDavField oField) throws ExWebDavPimException {
        return elementAt(find(oElement, oField.getActualNameSpaceWithProperty()), 0);
    }

    private static String getValue(Node oNode, String szField, int iIndex) {
        Element oElement = elementAt(find(oNode, szField), iIndex);
        // getTextContent joins the text of all descendants, so a property holding <a>x</a><b>y</b>
        // reads as "xy"; an element that is present but empty gives "", not null.
        return (oElement == null) ? null : oElement.getTextContent();
    }

    private static Element elementAt(Vector vElements, int iIndex) {
        // A negative or too-large index gives null instead of throwing.
        return (iIndex < 0 || iIndex >= vElements.size()) ? null : (Element)vElements.elementAt(iIndex);
    }

    /**
     * The elements below the node whose namespace and name make the full name.<BR>
     */
    private static Vector find(Node oNode, String szField) {
        Vector vElements = new Vector();
        if (oNode == null) {
            return vElements;
        }
        // The wildcards list every descendant element in document order, leaving out the node
        // itself. A search from an element therefore never matches that element, while a search
        // from a Document can match its root. A node that is neither a Document nor an Element
        // fails the cast.
        NodeList oList = (oNode instanceof Document)
            ? ((Document)oNode).getElementsByTagNameNS("*", "*")
            : ((Element)oNode).getElementsByTagNameNS("*", "*");
        for (int i = 0; i < oList.getLength(); i++) {
            Node oItem = oList.item(i);
            // An element without a namespace concatenates as "null" plus its local name, so it
            // matches only a full name that starts with "null".
            if (szField.equals(oItem.getNamespaceURI() + oItem.getLocalName())) {
                vElements.add(oItem);
            }
        }
        return vElements;
    }
}
