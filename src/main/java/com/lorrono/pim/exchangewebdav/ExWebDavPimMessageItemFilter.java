package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFilterParam;
import com.lorrono.pim.exchangewebdav.util.PropertyHolder;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.interfaces.PimFilter;

import java.util.Vector;

/**
 * The filter of a folder's items: its criteria, kept as added (conditions,
 * AND, OR and parentheses), become the WHERE clause of a search; AND joins
 * two neighbouring conditions or groups.<BR>
 */
public class ExWebDavPimMessageItemFilter implements PimFilter {

    private Vector m_vCriteria = new Vector();

    private Vector m_vOrderBy = new Vector();

    public ExWebDavPimMessageItemFilter() throws ExWebDavPimException {
    }

    /**
     * The criteria are kept by the filter itself.<BR>
     */
    public ExWebDavPimMessageItemFilter getFilterCriteria() {
        return this;
    }

    public void setOperand(PimFilterOperandType oOperand) throws ExWebDavPimException {
        add(oOperand);
    }

    public void add(PimFilterOperandType oOperand) throws ExWebDavPimException {
        m_vCriteria.add(oOperand);
    }

    /**
     * Adds the condition, and orders by its field.<BR>
     */
    public void add(WebDavField oField, ExWebDavPimFilterParam oParam, String szValue) throws ExWebDavPimException {
        addWithoutOrderBy(oField, oParam, szValue);
        m_vOrderBy.add(new PropertyHolder(oField));
    }

    public void addWithoutOrderBy(WebDavField oField, ExWebDavPimFilterParam oParam, String szValue) throws ExWebDavPimException {
        m_vCriteria.add("\"" + oField.getActualNameSpaceWithProperty() + "\" " + oParam + " " + oParam.getValue(szValue));
    }

    public Vector getOrderBy() {
        return m_vOrderBy;
    }

    /**
     * The WHERE clause; an operand with no condition after it is left out.<BR>
     */
    public String getWhereString() throws ExWebDavPimException {
        StringBuffer oWhere = new StringBuffer();
        boolean bAfterCondition = false;
        Object oOperand = null;
        for (int i = 0; i < m_vCriteria.size(); i++) {
            Object oCriterion = m_vCriteria.elementAt(i);
            if (oCriterion == PimFilterOperandType.AND || oCriterion == PimFilterOperandType.OR) {
                oOperand = bAfterCondition ? oCriterion : null;
            } else if (oCriterion == PimFilterOperandType.CLOSE) {
                oWhere.append(")");
                bAfterCondition = true;
                oOperand = null;
            } else {
                if (bAfterCondition) {
                    oWhere.append(" ").append((oOperand == null) ? PimFilterOperandType.AND : oOperand).append(" ");
                }
                oWhere.append(oCriterion);
                bAfterCondition = (oCriterion != PimFilterOperandType.OPEN);
                oOperand = null;
            }
        }
        return oWhere.toString();
    }
}
