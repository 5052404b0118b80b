/*
 * Builds a message filter in memory, with no server, and checks the WHERE clause text and the
 * ORDER BY list it produces. Each setOperand call decides how the next criterion joins the
 * previous ones, and OPEN and CLOSE set off a group.
 */
package com.lorrono.pim.exchangewebdav;

import static org.junit.Assert.assertEquals;

import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFilterParam;
import com.lorrono.pim.exchangewebdav.util.WebDavField;

import org.junit.Test;

public class MessageItemFilterTest {

    @Test
    public void writesTheCriteriaAsAWhereClause() throws ExWebDavPimException {
        ExWebDavPimMessageItemFilter filter = new ExWebDavPimMessageItemFilter();
        filter.setOperand(PimFilterOperandType.AND);
        // LIKE puts % on both sides of the value and doubles the single quote, giving '%it''s%';
        // BEGINSWITH adds only a trailing %, and NOTEQUAL_WITHOUT_QUOTES writes the value bare.
        filter.addWithoutOrderBy(WebDavField.SUBJECT, ExWebDavPimFilterParam.LIKE, "it's");
        filter.add(WebDavField.INSTANCETYPE, ExWebDavPimFilterParam.NOTEQUAL_WITHOUT_QUOTES, "1");
        // The AND set before the first criterion is not written; the AND set before add joins the
        // second, and the group opened here inherits the last operand before the parenthesis.
        filter.setOperand(PimFilterOperandType.OPEN);
        filter.addWithoutOrderBy(WebDavField.FIRSTNAME, ExWebDavPimFilterParam.BEGINSWITH, "A");
        filter.setOperand(PimFilterOperandType.OR);
        filter.addWithoutOrderBy(WebDavField.SN, ExWebDavPimFilterParam.EQUAL, "B");
        // The OR set after CLOSE has no criterion after it, so nothing is written for it.
        filter.setOperand(PimFilterOperandType.CLOSE);
        filter.setOperand(PimFilterOperandType.OR);
        assertEquals("\"urn:schemas:httpmail:subject\" LIKE '%it''s%' AND \"urn:schemas:calendar:instancetype\" != 1"
                     + " AND (\"urn:schemas:contacts:givenName\" LIKE 'A%' OR \"urn:schemas:contacts:sn\" = 'B')",
                     filter.getWhereString());
        // Only add adds to ORDER BY, so the three addWithoutOrderBy calls leave a single entry.
        assertEquals(1, filter.getOrderBy().size());
    }
}
