/*
 * Gives each test class one in-memory directory server loaded from an LDIF file, and each test a
 * fresh Exchange test server seeded from an XML file, so Exchange changes made by one test never
 * reach the next. Helpers fill a container's settings for both back ends, log a user on through
 * the WebDAV container, read what the Exchange server stored, and capture the code of a
 * PimException.
 */
package com.lorrono.pim;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimUserInfo;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import exchange.ExchangeServer;
import ldap.LdapServer;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the directory stand-in for each test class and a fresh Exchange
 * stand-in, with the sample mailboxes, for each test.
 */
public abstract class PimTestCase {

    /**
     * One password serves every sample user, for both Exchange and the directory.
     */
    protected static final String PASSWORD = "<password>";
    /**
     * This is both the parent DN of each user entry and the address book base.
     */
    protected static final String USERS = "CN=Users,DC=TESTDOMAIN,DC=NET";

    protected static InMemoryDirectoryServer ldap;
    protected ExchangeServer exchange;
    private String exchangeUrl;

    @BeforeClass
    public static void startDirectory() throws Exception {
        // Port 0 is passed here; the port actually used is read back with getListenPort when the
        // settings are filled.
        ldap = LdapServer.start(0, "stubs/ldap/directory.ldif");
    }

    @AfterClass
    public static void stopDirectory() {
        ldap.shutDown(true);
    }

    @Before
    public void startExchange() throws Exception {
        exchange = new ExchangeServer(new File("stubs/exchange/seed.xml"));
        // The URL uses the port that start returns, so each test points at its own server.
        exchangeUrl = "http://127.0.0.1:" + exchange.start(0);
    }

    @After
    public void stopExchange() {
        exchange.stop();
    }

    /** The settings of a user (hello or testuser1) of the sample data. */
    protected PimUserInfo userInfo(PimContainer container, String user) throws PimException {
        PimUserInfo info = container.addUserInfo();
        // "hello" logs on as testdomain/hello, and any other name as qadomain/<name>.
        info.set(PimUserInfoParameter.EXCHANGE_USERNAME, (user.equals("hello") ? "testdomain/" : "qadomain/") + user);
        info.set(PimUserInfoParameter.EXCHANGE_PASSWORD, PASSWORD);
        info.set(PimUserInfoParameter.EXCHANGE_MAILBOX, user);
        info.set(PimUserInfoParameter.EXCHANGE_WEBDAV_URL, exchangeUrl);
        info.set(PimUserInfoParameter.JNDI_LDAP_SERVER, "127.0.0.1");
        info.set(PimUserInfoParameter.JNDI_LDAP_PORT, String.valueOf(ldap.getListenPort()));
        info.set(PimUserInfoParameter.JNDI_LDAP_USERNAME, "CN=" + user + "," + USERS);
        info.set(PimUserInfoParameter.JNDI_LDAP_PASSWORD, PASSWORD);
        info.set(PimUserInfoParameter.JNDI_LDAP_AB_BASE, USERS);
        return info;
    }

    protected PimContainer logon(String user) throws PimException {
        PimContainer container = PimFactory.getContainer(PimContainerType.EXCHANGE_WEBDAV);
        userInfo(container, user);
        container.logon();
        return container;
    }

    /** What the Exchange stand-in holds at that path, or null. */
    protected Map<String, Object> stored(String path) {
        // Reads the server's item map directly, bypassing the PIM API, to check what a test wrote.
        ExchangeServer.Item item = exchange.items.get(path);
        return item == null ? null : item.props;
    }

    protected static long code(ThrowingRunnable action) {
        try {
            action.run();
        } catch (PimException e) {
            return e.getCode();
        }
        // This is reached only if the action returned normally; exceptions of other types pass
        // through uncaught.
        throw new AssertionError("no PimException");
    }

    protected interface ThrowingRunnable {
        void run() throws PimException;
    }
}
