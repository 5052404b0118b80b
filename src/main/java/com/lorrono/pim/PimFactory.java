package com.lorrono.pim;

import com.lorrono.pim.exchangewebdav.ExWebDavPimContainer;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.jndi.JndiPimContainer;

/**
 * Makes the container of each kind.<BR>
 */
public class PimFactory {

    /**
     * A new container of that kind, or null for a kind there is none of.<BR>
     */
    public static PimContainer getContainer(PimContainerType oPimContainerType) {
        if (oPimContainerType == PimContainerType.EXCHANGE_WEBDAV) {
            return new ExWebDavPimContainer();
        } else if (oPimContainerType == PimContainerType.JNDI) {
            return new JndiPimContainer();
        }
        return null;
    }
}
