/*
 * Restricts a message search to non-folder items, and setID also requires one UID, joined by the
 * default AND; neither condition adds an ORDER BY field.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.exchangewebdav.util.ExWebDavPimFilterParam;
import com.lorrono.pim.exchangewebdav.util.WebDavField;

/**
 * The filter of a folder's mail messages.<BR>
 */
public class ExWebDavPimMailMessageItemFilter extends ExWebDavPimMessageItemFilter {

    public ExWebDavPimMailMessageItemFilter() throws ExWebDavPimException {
        addWithoutOrderBy(WebDavField.ISFOLDER, ExWebDavPimFilterParam.EQUAL_WITHOUT_QUOTES, "false");
    }

    public void setID(String szUID) throws ExWebDavPimException {
        addWithoutOrderBy(WebDavField.UID, ExWebDavPimFilterParam.EQUAL, szUID);
    }
}
