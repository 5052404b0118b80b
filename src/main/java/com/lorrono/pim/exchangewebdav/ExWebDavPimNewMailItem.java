/*
 * Builds mail messages on the client before anything reaches the server. reply, replyAll and
 * forward make new ExWebDavPimNewMailItem copies of this message. update hands the subject, body,
 * importance and recipients to an ExWebDavPimForwardMailItem draft, and the draft's own update
 * does the storing. The folder given at construction is kept so that every copy and draft is made
 * in it.
 */
package com.lorrono.pim.exchangewebdav;

import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimMailItem;
import com.lorrono.pim.interfaces.PimMailMessageItem;
import com.lorrono.pim.interfaces.PimMessageItem;
import com.lorrono.pim.interfaces.PimRecipientItem;
import com.lorrono.pim.interfaces.PimRecipientItems;

/**
 * A mail message being written, such as a reply. update() sends it as
 * Exchange does: it is written into Drafts and moved to the mail submission URI.<BR>
 */
public class ExWebDavPimNewMailItem extends ExWebDavPimNewMailMessageItem implements PimMailItem {

    private ExWebDavPimFolder m_oPimFolder;

    public ExWebDavPimNewMailItem(ExWebDavPimSession oPimSession, ExWebDavPimFolder oPimFolder) {
        super(oPimSession, oPimFolder);
        m_oPimFolder = oPimFolder;
    }

    public String getID() {
        // The message has no server id; the draft made in update is a separate object.
        return null;
    }

    public String getName() throws PimException {
        return "Mail Item with subject: " + getSubject();
    }

    /**
     * Sends the message through a draft of it, as a forward is sent.<BR>
     */
    public void update() throws PimException {
        ExWebDavPimForwardMailItem oDraft = new ExWebDavPimForwardMailItem(getPimSession(), m_oPimFolder);
        oDraft.setHref(getPimSession().getHttpConnector().getUniqueFileName(getDraftsFolderFullName(), getSubject()));
        oDraft.setSubject(getSubject());
        oDraft.setBody(getBody());
        oDraft.setImportance(getImportance());
        // Both casts expect this library's recipient classes. Each recipient of this message is
        // added to the draft as the same object, not as a copy.
        ExWebDavPimRecipientItems oDraftRecipients = (ExWebDavPimRecipientItems)oDraft.getRecipientItems();
        PimRecipientItems oPimRecipientItems = getRecipientItems();
        for (PimRecipientItem oItem = oPimRecipientItems.getFirstRecipientItem(); oItem != null; oItem = oPimRecipientItems.getNextRecipientItem()) {
            oDraftRecipients.add((ExWebDavPimRecipientItem)oItem);
        }
        oDraft.update();
    }

    public void send() throws PimException {
        update();
    }

    /**
     * A reply to the sender of this message, the current user.<BR>
     */
    public PimMailMessageItem reply() throws PimException {
        return reply(false);
    }

    /**
     * A reply to the sender and every other recipient of this message.<BR>
     */
    public PimMailMessageItem replyAll() throws PimException {
        return reply(true);
    }

    public PimMessageItem forward() throws PimException {
        return copy("FW: ");
    }

    private PimMailMessageItem reply(boolean bAll) throws PimException {
        // The prefix is always added, so replying to "RE: Plan" gives "RE: RE: Plan".
        ExWebDavPimNewMailItem oReply = copy("RE: ");
        String szUser = getPimSession().getCurrentUser().getEmailAddress();
        addRecipient(oReply, szUser, PimRecipientType.TO);
        PimRecipientItems oPimRecipientItems = getRecipientItems();
        // When bAll is false, the loop condition stops the loop before its first pass. Otherwise
        // each recipient keeps its own type, and any address equal to the user's, ignoring case,
        // is skipped. With TO user@x and CC a@x, replyAll gives TO user@x once and CC a@x.
        for (PimRecipientItem oItem = oPimRecipientItems.getFirstRecipientItem(); bAll && oItem != null; oItem = oPimRecipientItems.getNextRecipientItem()) {
            if (!oItem.getEmailAddress().equalsIgnoreCase(szUser)) {
                addRecipient(oReply, oItem.getEmailAddress(), oItem.getRecipientType());
            }
        }
        return oReply;
    }

    /**
     * Only the subject and body are carried over; importance and recipients are not, so forward
     * returns a message with no recipients.
     */
    private ExWebDavPimNewMailItem copy(String szPrefix) throws PimException {
        ExWebDavPimNewMailItem oCopy = new ExWebDavPimNewMailItem(getPimSession(), m_oPimFolder);
        oCopy.setSubject(szPrefix + getSubject());
        oCopy.setBody(getBody());
        return oCopy;
    }

    private static void addRecipient(ExWebDavPimNewMailItem oMessage, String szEmailAddress, PimRecipientType oType) throws PimException {
        PimRecipientItem oItem = oMessage.getRecipientItems().addRecipientItem();
        oItem.setEmailAddress(szEmailAddress);
        oItem.setRecipientType(oType);
        // update is called after the address and type are set, so the recipient is stored with
        // both.
        oItem.update();
    }
}
