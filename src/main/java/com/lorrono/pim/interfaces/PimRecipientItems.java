/*
 * Declares adding a recipient, which returns a PimRecipientItem whose setters then apply, plus a
 * first-then-next walk.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

/**
 * The recipients of a message.<BR>
 */
public interface PimRecipientItems {

    PimRecipientItem addRecipientItem() throws PimException;

    PimRecipientItem getFirstRecipientItem() throws PimException;

    PimRecipientItem getNextRecipientItem() throws PimException;
}
