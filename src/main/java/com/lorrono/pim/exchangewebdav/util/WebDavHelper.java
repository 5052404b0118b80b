/*
 * Builds request bodies from Vectors of PropertyHolder. PROPFIND and PROPPATCH share createXml,
 * where appendProperty walks each holder, recursing into nested values and recording each
 * namespace it meets so the root can declare them as n0, n1 and so on. SEARCH bodies are an
 * Exchange SQL string, built in plain text and then escaped as a whole into D:sql.
 */
package com.lorrono.pim.exchangewebdav.util;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;

import java.util.Vector;

/**
 * Writes the bodies of PROPFIND, PROPPATCH and SEARCH requests from Vectors
 * of PropertyHolders.<BR>
 */
public class WebDavHelper {

    public static String createPropFindXml(Vector vProperties) throws ExWebDavPimException {
        // With no wrapper, the holders sit directly in prop: a subject field in
        // urn:schemas:httpmail: with no value gives <n0:propfind
        // …><n0:prop><n1:subject></n1:subject></n0:prop></n0:propfind>.
        return createXml("propfind", "prop", null, vProperties);
    }

    public static String createPropertyUpdateXml(Vector vProperties) throws ExWebDavPimException {
        // The set wrapper makes every holder a value to write; this body has no remove section.
        return createXml("propertyupdate", "prop", "set", vProperties);
    }

    /**
     * SELECT "…", … FROM "folder" WHERE … ORDER BY "…" [ASC|DESC], …
     * The limit is not written.<BR>
     */
    public static String createSearchRequestXml(Vector vSelect, String szFrom, String szWhere,
                                                Vector vOrderBy, Vector vLimit) throws ExWebDavPimException {
        StringBuffer oSql = new StringBuffer("SELECT ");
        appendList(oSql, vSelect);
        oSql.append(" FROM \"").append(szFrom).append("\"");
        if (szWhere != null && szWhere.length() > 0) {
            oSql.append(" WHERE ").append(szWhere);
        }
        if (vOrderBy != null && vOrderBy.size() > 0) {
            oSql.append(" ORDER BY ");
            appendList(oSql, vOrderBy);
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><D:searchrequest xmlns:D=\"DAV:\"><D:sql>"
            + escape(oSql.toString()) + "</D:sql></D:searchrequest>";
    }

    private static void appendList(StringBuffer oSql, Vector vProperties) {
        for (int i = 0; i < vProperties.size(); i++) {
            PropertyHolder oHolder = (PropertyHolder)vProperties.elementAt(i);
            // From the second entry on, a comma comes first, and a holder's value follows its
            // quoted name; this is how ORDER BY gets its direction, so a displayname holder with
            // the value DESC gives "DAV:displayname" DESC.
            oSql.append((i == 0) ? "\"" : ", \"").append(oHolder.getField().getActualNameSpaceWithProperty()).append("\"");
            if (oHolder.getValue() != null) {
                oSql.append(" ").append(oHolder.getValue());
            }
        }
    }

    /**
     * &lt;root&gt;[&lt;wrapper&gt;]&lt;prop&gt;…&lt;/prop&gt;…, each namespace declared on the root.<BR>
     */
    private static String createXml(String szRoot, String szProp, String szWrapper, Vector vProperties) {
        Vector vNameSpaces = new Vector();
        // DAV: is added first so that it always gets prefix n0, the prefix used for the root,
        // wrapper and prop elements.
        vNameSpaces.add("DAV:");
        StringBuffer oBody = new StringBuffer();
        for (int i = 0; i < vProperties.size(); i++) {
            appendProperty(oBody, (PropertyHolder)vProperties.elementAt(i), vNameSpaces);
        }
        StringBuffer oXml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><n0:").append(szRoot);
        for (int i = 0; i < vNameSpaces.size(); i++) {
            // The prefix number is the namespace's index in the Vector, so DAV: followed by
            // urn:schemas:httpmail: gives xmlns:n0="DAV:" xmlns:n1="urn:schemas:httpmail:".
            oXml.append(" xmlns:n").append(i).append("=\"").append(escape((String)vNameSpaces.elementAt(i))).append("\"");
        }
        oXml.append(">").append(szWrapper == null ? "" : "<n0:" + szWrapper + ">").append("<n0:").append(szProp).append(">");
        oXml.append(oBody).append("</n0:").append(szProp).append(">").append(szWrapper == null ? "" : "</n0:" + szWrapper + ">");
        return oXml.append("</n0:").append(szRoot).append(">").toString();
    }

    private static void appendProperty(StringBuffer oXml, PropertyHolder oHolder, Vector vNameSpaces) {
        String szNameSpace = oHolder.getField().getNameSpace().getActualNameSpace();
        // A namespace seen again reuses its first index, so one prefix serves it throughout the
        // request, nested holders included.
        if (!vNameSpaces.contains(szNameSpace)) {
            vNameSpaces.add(szNameSpace);
        }
        String szName = "n" + vNameSpaces.indexOf(szNameSpace) + ":" + oHolder.getField().getPropertyName();
        oXml.append("<").append(szName).append(">");
        Object oValue = oHolder.getValue();
        // Each element of a Vector value must be a PropertyHolder, or the cast throws
        // ClassCastException; a null value leaves the element empty.
        if (oValue instanceof PropertyHolder) {
            appendProperty(oXml, (PropertyHolder)oValue, vNameSpaces);
        } else if (oValue instanceof Vector) {
            for (int i = 0; i < ((Vector)oValue).size(); i++) {
                appendProperty(oXml, (PropertyHolder)((Vector)oValue).elementAt(i), vNameSpaces);
            }
        } else if (oValue != null) {
            oXml.append(escape((String)oValue));
        }
        oXml.append("</").append(szName).append(">");
    }

    private static String escape(String szText) {
        // The & replacement must run first; run later, it would rewrite the & of the entities that
        // the other replacements add.
        return StringUtility.replace(StringUtility.replace(StringUtility.replace(StringUtility.replace(
            szText, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;");
    }
}
