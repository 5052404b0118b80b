/*
 * The filter connectives as fixed instances. The private constructor keeps the set at these four,
 * and toString gives the token each one writes.
 */
package com.lorrono.pim;

/**
 * The operands that join the conditions of a filter<BR>
 */
public final class PimFilterOperandType {

    private String m_szType;

    public static final PimFilterOperandType AND = new PimFilterOperandType("AND");
    public static final PimFilterOperandType OR = new PimFilterOperandType("OR");
    /**
     * OPEN and CLOSE print as a single parenthesis each, not as a word, unlike AND and OR.
     */
    public static final PimFilterOperandType OPEN = new PimFilterOperandType("(");
    public static final PimFilterOperandType CLOSE = new PimFilterOperandType(")");

    private PimFilterOperandType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
