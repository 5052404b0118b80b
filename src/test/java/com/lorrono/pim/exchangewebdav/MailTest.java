/*
 * Covers the mail side of the WebDAV container: reading Inbox messages and their fields, reading
 * attachments, marking a message read, deleting, replying, replying to all and forwarding. Sent
 * messages are checked by logging on as the recipient and finding them by subject, or by reading
 * the sender's Sent Items map.
 */
package com.lorrono.pim.exchangewebdav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimImportanceType;
import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.PimTestCase;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimInbox;
import com.lorrono.pim.interfaces.PimMailAttachmentItem;
import com.lorrono.pim.interfaces.PimMailAttachmentItems;
import com.lorrono.pim.interfaces.PimMailMessageItem;
import com.lorrono.pim.interfaces.PimMailMessageItems;
import com.lorrono.pim.interfaces.PimRecipientItem;

import java.time.Instant;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class MailTest extends PimTestCase {

    /**
     * Walks the whole Inbox from its first message and returns the first with exactly this
     * subject, or null if none matches; each call restarts the walk.
     */
    private static PimMailMessageItem message(PimContainer container, String subject) throws PimException {
        PimMailMessageItems messages = ((PimInbox) container.getFolder(PimFolderType.INBOX)).getMailMessageItems();
        for (PimMailMessageItem m = messages.getFirstMailMessageItem(); m != null; m = messages.getNextMailMessageItem()) {
            if (m.getSubject().equals(subject)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void listsTheInboxWithTheMessageFields() throws PimException {
        // The checks depend on the Inbox order of the test data: the read message comes first,
        // then the report.
        PimMailMessageItems messages = ((PimInbox) logon("testuser1").getFolder(PimFolderType.INBOX)).getMailMessageItems();
        PimMailMessageItem lunch = messages.getFirstMailMessageItem();
        assertEquals("Lunch on Friday", lunch.getSubject());
        assertFalse(lunch.getUnread());
        assertFalse(lunch.hasAttachment());
        PimMailMessageItem report = messages.getNextMailMessageItem();
        assertEquals("Quarterly report", report.getSubject());
        assertEquals("The report and its figures are attached.", report.getBody());
        assertEquals("Hello User", report.getSender().getName());
        assertTrue(report.getUnread());
        assertEquals(PimImportanceType.HIGH, report.getImportance());
        assertEquals(Date.from(Instant.parse("2026-12-01T09:15:00Z")), report.getTimeReceived());
        // The size covers the whole message, not just the body text, so it exceeds the body length
        // and equals getBodySize.
        assertTrue(report.getSize() > report.getBody().length());
        assertEquals(report.getSize(), report.getBodySize());
        assertTrue(report.hasAttachment());
        assertNull(messages.getNextMailMessageItem());
    }

    @Test
    public void readsTheAttachments() throws Exception {
        PimMailAttachmentItems attachments = message(logon("testuser1"), "Quarterly report").getAttachmentItems();
        PimMailAttachmentItem report = attachments.getFirstMailAttachmentItem();
        assertEquals("report.txt", report.getName());
        // The attachment ID is the message's URL path, with the space written as %20, followed by
        // the attachment name.
        assertTrue(report.getID().endsWith("/exchange/testuser1/Inbox/Quarterly%20report.EML/report.txt"));
        assertArrayEquals("Revenue grew in every region.".getBytes(), report.getInputStream().readAllBytes());
        assertEquals("figures.csv", attachments.getNextMailAttachmentItem().getName());
        assertNull(attachments.getNextMailAttachmentItem());
    }

    @Test
    public void marksAMessageReadAndDeletesIt() throws PimException {
        PimContainer container = logon("testuser1");
        PimMailMessageItem report = message(container, "Quarterly report");
        // The flag change reaches the server only through update; a new lookup then reads it back.
        report.setUnread(false);
        report.update();
        assertFalse(message(container, "Quarterly report").getUnread());

        // Deletion goes through a new lookup, and afterwards neither the Inbox walk nor the server
        // store holds the message.
        message(container, "Quarterly report").delete();
        assertNull(message(container, "Quarterly report"));
        assertNull(stored("/exchange/testuser1/Inbox/Quarterly report.EML"));
    }

    @Test
    public void sendsAReplyToTheSender() throws PimException {
        PimMailMessageItem reply = message(logon("hello"), "Project plan").reply();
        reply.setBody("Looks good.");
        // update sends the reply: the recipient gets it with "RE: " before the subject, and no
        // copy stays in Drafts, where the colon in the file name becomes an underscore.
        reply.update();
        PimMailMessageItem received = message(logon("testuser1"), "RE: Project plan");
        assertEquals("Looks good.", received.getBody());
        assertEquals("hello@testdomain.net", received.getSender().getEmailAddress());
        assertNull(stored("/exchange/hello/Drafts/RE_ Project plan.EML"));
    }

    @Test
    public void repliesToASenderNoAddressBookKnows() throws PimException {
        // Changing the sender in the server map shows that a reply goes to an address that no
        // address book holds.
        stored("/exchange/hello/Inbox/Project plan.EML").put("urn:schemas:httpmail:fromemail", "partner@example.com");
        message(logon("hello"), "Project plan").reply().update();
        assertEquals("partner@example.com", stored("/exchange/hello/Sent Items/RE_ Project plan.EML").get("urn:schemas:httpmail:to"));
    }

    @Test
    public void repliesToAllButTheCurrentUser() throws PimException {
        // Reply-all sends to the original sender, copies the other recipients, leaves out the
        // current user, and carries the original body when none is set.
        message(logon("hello"), "Project plan").replyAll().update();
        Map<String, Object> sent = stored("/exchange/hello/Sent Items/RE_ Project plan.EML");
        assertEquals("testuser1@testdomain.net", sent.get("urn:schemas:httpmail:to"));
        assertEquals("alice.anderson@testdomain.net", sent.get("urn:schemas:httpmail:cc"));
        assertEquals("Here is the plan for next quarter.", message(logon("testuser1"), "RE: Project plan").getBody());
        // The current user's own Inbox gets no copy of the reply.
        assertNull(message(logon("hello"), "RE: Project plan"));
    }

    @Test
    public void forwardsAMessageWithItsAttachments() throws PimException {
        PimMailMessageItem forward = (PimMailMessageItem) message(logon("hello"), "Project plan").forward();
        PimRecipientItem recipient = forward.getRecipientItems().addRecipientItem();
        recipient.setEmailAddress("testuser1@testdomain.net");
        recipient.setRecipientType(PimRecipientType.TO);
        // The recipient is updated before the forward is, the order in which it is included in the
        // sent message.
        recipient.update();
        forward.update();
        PimMailMessageItem received = message(logon("testuser1"), "FW: Project plan");
        assertEquals("Here is the plan for next quarter.", received.getBody());
        // The forward carries both the original body and its attachment.
        assertEquals("plan.txt", received.getAttachmentItems().getFirstMailAttachmentItem().getName());

        PimMailMessageItem gone = message(logon("hello"), "Project plan");
        gone.delete();
        // Forwarding a message that was just deleted is expected to fail; only the failure is
        // checked.
        code(gone::forward);
    }
}
