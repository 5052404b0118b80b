package com.lorrono.pim.jndi;

import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;

import java.util.Vector;

/**
 * The filter of a directory listing: names match by their beginning; the
 * conditions and operands, as set, become one LDAP search filter, AND
 * joining two conditions where no operand is set.<BR>
 */
public class JndiPimAddressEntryItemFilter implements PimAddressEntryItemFilter {

    private Vector m_vCriteria = new Vector();

    private int m_iPosition;

    public void setFirstName(String szFirstName) {
        m_vCriteria.add("(givenName=" + escape(szFirstName) + "*)");
    }

    public void setLastName(String szLastName) {
        m_vCriteria.add("(sn=" + escape(szLastName) + "*)");
    }

    public void setOperand(PimFilterOperandType oOperand) {
        m_vCriteria.add(oOperand);
    }

    /**
     * The LDAP filter, or null for an empty filter.<BR>
     */
    public String getFilterString() {
        m_iPosition = 0;
        return parse();
    }

    /**
     * Reads conditions and groups up to a CLOSE or the end; an operand with
     * nothing after it is left out.<BR>
     */
    private String parse() {
        String szFilter = null;
        String szOperator = "&";
        while (m_iPosition < m_vCriteria.size()) {
            Object oCriterion = m_vCriteria.elementAt(m_iPosition++);
            if (oCriterion == PimFilterOperandType.CLOSE) {
                break;
            } else if (oCriterion == PimFilterOperandType.AND || oCriterion == PimFilterOperandType.OR) {
                szOperator = (oCriterion == PimFilterOperandType.AND) ? "&" : "|";
            } else {
                String szTerm = (oCriterion == PimFilterOperandType.OPEN) ? parse() : (String)oCriterion;
                if (szTerm != null) {
                    szFilter = (szFilter == null) ? szTerm : "(" + szOperator + szFilter + szTerm + ")";
                    szOperator = "&";
                }
            }
        }
        return szFilter;
    }

    private static String escape(String szValue) {
        return szValue.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29");
    }
}
