package com.lorrono.pim.exchangewebdav;

/**
 * A message, appointment or contact held in an Exchange folder.<BR>
 */
public abstract class ExWebDavPimMessageItem extends ExWebDavPimItem {

    /**
     * The session is handed on to ExWebDavPimItem unchanged.
     */
    public ExWebDavPimMessageItem(ExWebDavPimSession oPimSession) {
        super(oPimSession);
    }
}
