package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.exceptions.PimException;

/**
 * A filter of a collection.<BR>
 */
public interface PimFilter {

    void setOperand(PimFilterOperandType operand) throws PimException;
}
