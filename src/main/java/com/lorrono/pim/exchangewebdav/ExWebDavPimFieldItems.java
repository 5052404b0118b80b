package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.interfaces.PimFieldItems;

import org.w3c.dom.Element;

/**
 * The fields of an item, as the server answered them.<BR>
 */
public class ExWebDavPimFieldItems implements PimFieldItems {

    private Element m_oElement;

    public ExWebDavPimFieldItems(Element oElement) {
        m_oElement = oElement;
    }
}
