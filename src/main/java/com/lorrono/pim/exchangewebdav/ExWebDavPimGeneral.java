package com.lorrono.pim.exchangewebdav;

/**
 * A folder of other items (journal, notes, …).<BR>
 */
public class ExWebDavPimGeneral extends ExWebDavPimFolder {

    public ExWebDavPimGeneral(ExWebDavPimSession oPimSession, String szFullFolderName, String szDisplayName) {
        super(oPimSession, szFullFolderName, "", szDisplayName);
    }
}
