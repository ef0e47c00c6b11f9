/*
 * Integration tests that start MyTestService's SimpleAxisServer once for the class and call it
 * through the locators, with each endpoint URL built on the port the server actually got. The
 * tests share the static server and the services base URL, so startServer has to run before any
 * test and stopServer after the last one.
 */
package de.veldetia.solutions.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.URL;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.veldetia.solutions.server.MyTestService;

public class ServicesTest {

    private static SimpleAxisServer server;
    private static String services;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the tests do not clash with a server already
        // listening on 8080.
        server = MyTestService.start(0, true);
        services = "http://localhost:" + server.getServerSocket().getLocalPort() + "/axis/services/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static TestService myTestService(TestServiceServiceLocator locator) throws Exception {
        return locator.getMyTestService(new URL(services + "MyTestService"));
    }

    @Test
    public void sum() throws Exception {
        assertEquals(42, myTestService(new TestServiceServiceLocator()).sum(2, 40));
    }

    @Test
    public void getAddressAnswersTheHostOrARandomAddress() throws Exception {
        TestService service = myTestService(new TestServiceServiceLocator());
        // With 0, the answer must be this host's own address.
        assertEquals(InetAddress.getLocalHost().getHostAddress(), service.getAddress(0));
        String random = service.getAddress(1);
        assertTrue(random, random.matches("(\\d{1,3}\\.){3}\\d{1,3}"));
        // Two random answers are expected to differ.
        assertNotEquals(random, service.getAddress(1));
    }

    @Test
    public void getVersion() throws Exception {
        String version = new VersionServiceLocator().getVersion(new URL(services + "Version")).getVersion();
        assertTrue(version, version.startsWith("Apache Axis version: 1.4"));
    }

    @Test
    public void secureSum() throws Exception {
        FileProvider config = new FileProvider(getClass().getResourceAsStream("client-config.xml"));
        // The locator reads its configuration from client-config.xml on the test classpath; a
        // negative sum, -5 + 3 = -2, is checked on this path.
        assertEquals(-2, myTestService(new TestServiceServiceLocator(config)).sum(-5, 3));
    }
}
