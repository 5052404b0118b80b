/*
 * Narrows a message-item search to contact records, adding more conditions through
 * addWithoutOrderBy so none of them changes the sort order.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFilterParam;
import com.lorrono.pim.exchangewebdav.util.WebDavField;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;

/**
 * The filter of a folder's contacts: names are matched by their beginning.<BR>
 */
public class ExWebDavPimAddressEntryItemFilter extends ExWebDavPimMessageItemFilter implements PimAddressEntryItemFilter {

    public ExWebDavPimAddressEntryItemFilter() throws ExWebDavPimException {
        // Every filter built here starts with the person content-class test, so the other
        // conditions only narrow down contacts.
        addWithoutOrderBy(WebDavField.CONTENTCLASS, ExWebDavPimFilterParam.EQUAL, "urn:content-classes:person");
    }

    public void setFirstName(String szFirstName) throws ExWebDavPimException {
        // Matches names by their start: Jo matches John and Joan. Each call adds a further
        // condition rather than replacing one.
        addWithoutOrderBy(WebDavField.FIRSTNAME, ExWebDavPimFilterParam.BEGINSWITH, szFirstName);
    }

    public void setLastName(String szLastName) throws ExWebDavPimException {
        addWithoutOrderBy(WebDavField.SN, ExWebDavPimFilterParam.BEGINSWITH, szLastName);
    }
}
