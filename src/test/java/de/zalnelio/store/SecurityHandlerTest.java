/*
 * Unit tests for ClientSecurityHandler and ServerSecurityHandler that run the handlers directly on
 * message contexts of a local AxisClient engine, with no server involved. handler sets the
 * key-store options and initializes a handler; signedRequest builds a raw sum request and passes
 * it through the client handler. The tests cover a full round trip, a Body swapped between two
 * signed requests, and handlers whose key store cannot be opened.
 */
package de.zalnelio.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.axis.utils.XMLUtils;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class SecurityHandlerTest {

    /**
     * One engine is shared by every message context the tests create.
     */
    private static final AxisClient ENGINE = new AxisClient();

    private static BasicHandler handler(BasicHandler handler, String keystore) {
        // Gives the usual key-store password, so only the failure test needs the three-argument
        // form.
        return handler(handler, keystore, "storePwd");
    }

    private static BasicHandler handler(BasicHandler handler, String keystore, String keystorePassword) {
        handler.setOption("keystore", keystore);
        handler.setOption("keystorePassword", keystorePassword);
        handler.setOption("keyPassword", "keyPwd");
        // init is called only after all three options are set, and the same handler object is
        // returned so that it can be invoked at once.
        handler.init();
        return handler;
    }

    private static MessageContext signedRequest(int parta, int partb) throws Exception {
        MessageContext msgCtx = new MessageContext(ENGINE);
        // A minimal envelope whose Body holds parta and partb as plain text, so any later change
        // by the handlers can be seen in the string.
        msgCtx.setRequestMessage(new Message("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><ns1:sum xmlns:ns1=\"urn:test\"><parta>" + parta + "</parta><partb>" + partb
                + "</partb></ns1:sum></soapenv:Body></soapenv:Envelope>"));
        // The client handler rewrites the request message inside msgCtx, so the returned context
        // holds the signed and encrypted request.
        handler(new ClientSecurityHandler(), "client.jceks").invoke(msgCtx);
        return msgCtx;
    }

    private static SOAPHeaderElement securityHeader(MessageContext msgCtx) throws Exception {
        // Finds the WS-Security header by the server handler's own namespace and element name;
        // gives null when the header is absent.
        return msgCtx.getRequestMessage().getSOAPEnvelope().getHeaderByName(ServerSecurityHandler.WSSE_URI, ServerSecurityHandler.SECURITY);
    }

    @Test
    public void clientSignsAndEncryptsAndServerVerifiesAndDecrypts() throws Exception {
        MessageContext msgCtx = signedRequest(1234, 5678);
        String sent = msgCtx.getRequestMessage().getSOAPPartAsString();
        assertNotNull(securityHeader(msgCtx));
        // Neither the element names nor the values may appear in the sent text, which shows the
        // Body content was encrypted.
        assertFalse(sent, sent.contains("parta") || sent.contains("1234") || sent.contains("5678"));

        List<String> logged = new ArrayList<>();
        // Collects every message the server handler logs, so the last assertion can check that the
        // decrypted values never appear in the log.
        Logger.getLogger(ServerSecurityHandler.class.getName()).addHandler(new Handler() {
            public void publish(LogRecord record) { logged.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        });
        handler(new ServerSecurityHandler(), "server.jceks").invoke(msgCtx);
        // After the server handler runs, the original Body content must be readable again.
        assertTrue(msgCtx.getRequestMessage().getSOAPPartAsString().contains("<parta>1234</parta>"));
        // The header must be marked processed, otherwise Axis would refuse a mustUnderstand header
        // that nobody handled.
        assertTrue(securityHeader(msgCtx).isProcessed());
        assertFalse("the server logs what it decrypted", logged.toString().contains("1234"));
    }

    @Test
    public void serverRefusesAContentChangedAfterSigning() throws Exception {
        // The signature of one request over the Body of another, encrypted for the server all the same.
        Document signed = signedRequest(2, 40).getRequestMessage().getSOAPEnvelope().getAsDocument();
        Document other = signedRequest(2, 41).getRequestMessage().getSOAPEnvelope().getAsDocument();
        // The Body is the envelope's last child here, since the request text has nothing after it
        // and the header is placed before the Body.
        Node body = signed.getDocumentElement().getLastChild();
        // The signature from the 2 + 40 request stays, but it is now paired with the encrypted
        // Body of the 2 + 41 request.
        signed.getDocumentElement().replaceChild(signed.importNode(other.getDocumentElement().getLastChild(), true), body);
        MessageContext msgCtx = new MessageContext(ENGINE);
        msgCtx.setRequestMessage(new Message(XMLUtils.DocumentToString(signed)));
        try {
            handler(new ServerSecurityHandler(), "server.jceks").invoke(msgCtx);
            fail("tampered request accepted");
        } catch (AxisFault e) {
            // The server must reject this with a verification failure, not with some other error.
            assertTrue(e.getMessage(), e.getMessage().contains("Verification failure"));
        }
    }

    @Test
    public void handlersWithoutALoadedKeyStoreRefuseToWork() throws Exception {
        // Key stores opened with another password than their own.
        BasicHandler[] handlers = {handler(new ClientSecurityHandler(), "client.jceks", "otherPwd"),
            handler(new ServerSecurityHandler(), "server.jceks", "otherPwd")};
        // Both handlers are checked the same way, each with its own key-store file.
        for (BasicHandler handler : handlers) {
            try {
                // An empty context is enough, since each handler must fail on its missing key
                // store before it reads any message.
                handler.invoke(new MessageContext(ENGINE));
                fail("no key store, yet " + handler.getClass().getName() + " went on");
            } catch (AxisFault e) {
                assertTrue(e.getMessage(), e.getMessage().contains("key store not initialized"));
            }
        }
    }
}
