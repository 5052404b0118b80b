package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exceptions.PimException;

/**
 * An error of the Exchange WebDAV module.<BR>
 * One made from a PimException keeps its code and message.<BR>
 */
public class ExWebDavPimException extends PimException {

    public ExWebDavPimException(long lCode) {
        super(lCode);
    }

    public ExWebDavPimException(Exception oException) {
        super((oException instanceof PimException) ? ((PimException)oException).getCode() : 0,
              (oException instanceof PimException) ? oException.getMessage() : oException.toString());
        initCause(oException);
    }
}
