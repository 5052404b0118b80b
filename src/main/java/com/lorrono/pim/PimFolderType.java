/*
 * The eight folders a container can be asked for. ExWebDavPimContainer.getFolder tests the
 * argument against each of them with == and maps it to one session call.
 */
package com.lorrono.pim;

/**
 * The folders a container hands out<BR>
 */
public final class PimFolderType {

    private String m_szType;

    public static final PimFolderType INBOX = new PimFolderType("INBOX");
    public static final PimFolderType OUTBOX = new PimFolderType("OUTBOX");
    public static final PimFolderType CALENDAR = new PimFolderType("CALENDAR");
    /**
     * Maps to the session's getContact in the Exchange WebDAV container.
     */
    public static final PimFolderType PERSONAL_ADDRESS_BOOK = new PimFolderType("PERSONAL_ADDRESS_BOOK");
    public static final PimFolderType GLOBAL_ADDRESS_BOOK = new PimFolderType("GLOBAL_ADDRESS_BOOK");
    public static final PimFolderType TASKS = new PimFolderType("TASKS");
    /**
     * PRIVATE_ROOT and PUBLIC_ROOT take no mailbox argument in ExWebDavPimContainer.getFolder.
     */
    public static final PimFolderType PRIVATE_ROOT = new PimFolderType("PRIVATE_ROOT");
    public static final PimFolderType PUBLIC_ROOT = new PimFolderType("PUBLIC_ROOT");

    private PimFolderType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
