/*
 * Presents one directory entry, made of its DN and the JNDI Attributes read with it, as a
 * PimAddressEntryItem. Each getter reads one attribute through get, which turns a missing
 * attribute or a read error into "". getMembers builds a new collection from a group's member DNs.
 */
package com.lorrono.pim.jndi;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItems;

import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * A person or distribution group of the directory, read with Active
 * Directory's attribute names; a missing attribute reads as "".<BR>
 */
public class JndiPimAddressEntryItem implements PimAddressEntryItem {

    private JndiPimContainer m_oContainer;

    private String m_szDn;

    private Attributes m_oAttributes;

    public JndiPimAddressEntryItem(JndiPimContainer oContainer, String szDn, Attributes oAttributes) {
        m_oContainer = oContainer;
        m_szDn = szDn;
        m_oAttributes = oAttributes;
    }

    /**
     * The DN.<BR>
     */
    public String getID() {
        return m_szDn;
    }

    /**
     * displayName, else cn.<BR>
     */
    public String getName() {
        String szName = get("displayName");
        // An empty displayName counts as missing, so cn is used instead; if both are absent, the
        // name is "".
        return (szName.length() > 0) ? szName : get("cn");
    }

    public String getFirstName() {
        return get("givenName");
    }

    public String getLastName() {
        return get("sn");
    }

    public String getEmailAddress() {
        return get("mail");
    }

    public String getCompanyName() {
        return get("company");
    }

    /**
     * The members of a group; null for a person.<BR>
     */
    public PimAddressEntryItems getMembers() throws PimException {
        try {
            Attribute oObjectClass = m_oAttributes.get("objectClass");
            // An entry is a group only if objectClass holds the value "group"; any other entry, or
            // one without objectClass, yields null rather than an empty collection.
            if (oObjectClass == null || !oObjectClass.contains("group")) {
                return null;
            }
            Vector vMemberDns = new Vector();
            Attribute oMembers = m_oAttributes.get("member");
            // Every value of member is collected in order; a group without that attribute gives an
            // empty Vector of DNs.
            for (NamingEnumeration oValues = (oMembers == null) ? null : oMembers.getAll(); oValues != null && oValues.hasMore(); ) {
                vMemberDns.add(oValues.next());
            }
            // The arguments are the reverse of JndiPimAddressBook's call: no base DN, and the
            // member DNs given.
            return new JndiPimAddressEntryItems(m_oContainer, null, vMemberDns);
        } catch (Exception e) {
            throw new PimException(0, e.toString());
        }
    }

    public void update() {
    }

    public void delete() {
    }

    private String get(String szAttribute) {
        try {
            Attribute oAttribute = m_oAttributes.get(szAttribute);
            // Only the first value of a multi-valued attribute is read; a value that is not a
            // String fails the cast, and the catch turns that into "" as for a missing attribute.
            return (oAttribute == null) ? "" : (String)oAttribute.get();
        } catch (Exception e) {
            return "";
        }
    }
}
