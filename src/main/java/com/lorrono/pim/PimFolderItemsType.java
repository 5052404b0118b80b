/*
 * Twelve fixed kinds of folder content, each a singleton printed exactly as its constant is named.
 * The class is final and its constructor private, so identity comparison is reliable.
 */
package com.lorrono.pim;

/**
 * The kind of items a folder holds<BR>
 */
public final class PimFolderItemsType {

    /**
     * Set once by the private constructor and never changed, so each constant's text is fixed.
     */
    private String m_szType;

    public static final PimFolderItemsType INBOX_ITEMS = new PimFolderItemsType("INBOX_ITEMS");
    public static final PimFolderItemsType OUTBOX_ITEMS = new PimFolderItemsType("OUTBOX_ITEMS");
    public static final PimFolderItemsType SENT_ITEMS = new PimFolderItemsType("SENT_ITEMS");
    public static final PimFolderItemsType DELETED_ITEMS = new PimFolderItemsType("DELETED_ITEMS");
    public static final PimFolderItemsType DRAFT_ITEMS = new PimFolderItemsType("DRAFT_ITEMS");
    public static final PimFolderItemsType MAIL_ITEMS = new PimFolderItemsType("MAIL_ITEMS");
    /**
     * The text matches the constant's name letter for letter, so toString returns the same
     * spelling the field uses.
     */
    public static final PimFolderItemsType APPOINTMNENT_ITEMS = new PimFolderItemsType("APPOINTMNENT_ITEMS");
    public static final PimFolderItemsType CONTACT_ITEMS = new PimFolderItemsType("CONTACT_ITEMS");
    public static final PimFolderItemsType JOURNAL_ITEMS = new PimFolderItemsType("JOURNAL_ITEMS");
    public static final PimFolderItemsType NOTE_ITEMS = new PimFolderItemsType("NOTE_ITEMS");
    public static final PimFolderItemsType TASK_ITEMS = new PimFolderItemsType("TASK_ITEMS");
    public static final PimFolderItemsType GENERAL_ITEMS = new PimFolderItemsType("GENERAL_ITEMS");

    /**
     * Private, so the twelve constants above are the only values of this type.
     */
    private PimFolderItemsType(String szType) {
        m_szType = szType;
    }

    public String toString() {
        return m_szType;
    }
}
