/*
 * Stand-in for the company directory (Active Directory): launches UnboundID's
 * in-memory LDAP server on 127.0.0.1 with the entries of an LDIF file, base
 * DC=TESTDOMAIN,DC=NET, schema checking off so that Active Directory
 * attributes and object classes load.
 *
 *   java -cp <test classpath> ldap.LdapServer [port] [LDIF file]
 */
package ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;

public class LdapServer {

    public static void main(String[] args) throws Exception {
        InMemoryDirectoryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 10389,
                                               args.length > 1 ? args[1] : "stubs/ldap/directory.ldif");
        System.out.println("LDAP stand-in on ldap://127.0.0.1:" + server.getListenPort());
    }

    /** Starts the server on the port (0: a free one); getListenPort() tells which. */
    public static InMemoryDirectoryServer start(int port, String ldif) throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("DC=TESTDOMAIN,DC=NET");
        config.setSchema(null);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), port, null));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.importFromLDIF(true, ldif);
        server.startListening();
        return server;
    }
}
