/*
 * Logs on to an Exchange WebDAV container and walks every inbox message; for each attachment it
 * prints the name and ID and gets then closes its input stream. Messages and attachments are both
 * read with cursor-style getFirst/getNext calls that end on null, with the attachment loop nested
 * inside the message loop. A PimException is reported by its code and message, and any other
 * exception prints a stack trace.
 */
import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimFactory;
import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimInbox;
import com.lorrono.pim.interfaces.PimMailAttachmentItem;
import com.lorrono.pim.interfaces.PimMailAttachmentItems;
import com.lorrono.pim.interfaces.PimMailMessageItem;
import com.lorrono.pim.interfaces.PimMailMessageItems;
import com.lorrono.pim.interfaces.PimUserInfo;

public class TestLorronoPimWebdav
{
    public static void main(String[] args)
    {

        try
        {

            // for webdav
            PimContainer vPimBaseExchangeContainer = PimFactory.getContainer(PimContainerType.EXCHANGE_WEBDAV);
            // Credentials, mailbox and endpoints are all set on this user info before logon; the
            // URL and the LDAP host and port can be overridden through system properties.
            PimUserInfo vPimUserInfo = vPimBaseExchangeContainer.addUserInfo();

            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_USERNAME, "qadomain/testuser1");
            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_PASSWORD, "<password>");
            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_MAILBOX, "testuser1");
            vPimUserInfo.set(PimUserInfoParameter.EXCHANGE_WEBDAV_URL, System.getProperty("exchange.url", "http://203.0.113.20"));

            // for jndi ldap contacts
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_SERVER, System.getProperty("ldap.server", "203.0.113.11"));
            // The LDAP bind user is a distinguished name, and the address book base is the subtree
            // searched for entries.
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_USERNAME, "CN=testuser1,CN=Users,DC=TESTDOMAIN,DC=NET");
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_PASSWORD, "<password>");
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_PORT, System.getProperty("ldap.port", "389"));
            vPimUserInfo.set(PimUserInfoParameter.JNDI_LDAP_AB_BASE, "CN=Users,DC=TESTDOMAIN,DC=NET");

            vPimBaseExchangeContainer.logon();

            PimInbox vPimInbox = (PimInbox) vPimBaseExchangeContainer.getFolder(PimFolderType.INBOX);
            PimMailMessageItems vPimMailMessageItems = vPimInbox.getMailMessageItems();
            // The message cursor ends on null, so an empty inbox skips the loop.
            PimMailMessageItem vPimMailMessageItem = vPimMailMessageItems.getFirstMailMessageItem();
            while (vPimMailMessageItem != null)
            {
                // Each message's attachments are walked until null before the next message is
                // fetched.
                PimMailAttachmentItems vPimMailAttachmentItems = vPimMailMessageItem.getAttachmentItems();
                PimMailAttachmentItem vPimMailAttachmentItem = vPimMailAttachmentItems.getFirstMailAttachmentItem();
                while (vPimMailAttachmentItem != null)
                {
                    System.out.println("filename =" + vPimMailAttachmentItem.getName());
                    System.out.println("inputstream =" + vPimMailAttachmentItem.getID());
                    // The stream is fetched and closed at once without reading any bytes, so it is
                    // not left open when the loop moves on.
                    vPimMailAttachmentItem.getInputStream().close();
                    vPimMailAttachmentItem = vPimMailAttachmentItems.getNextMailAttachmentItem();
                }
                vPimMailMessageItem = vPimMailMessageItems.getNextMailMessageItem();
            }

            // Logoff is inside the try block and runs only when every earlier step succeeded.
            vPimBaseExchangeContainer.logoff();
        }
        catch (PimException e)
        {
            // The PimException handler comes before the general one, so library errors print their
            // code and message instead of a stack trace.
            System.out.println("error code =" + e.getCode());
            System.out.println("error message=" + e.getMessage());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
