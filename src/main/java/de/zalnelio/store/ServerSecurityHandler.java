/*
 * Axis handler for incoming requests that checks and removes the protection applied by the client
 * handler. init registers the provider and loads the keystore named by the keystore option. invoke
 * turns the request envelope into a DOM and has WSSecurity verify signatures against the Client
 * certificate's public key and decrypt with the Server private key. It then writes the decrypted
 * document back as the SOAP part and marks the Security header processed. Any invalid verification
 * result aborts the request with an AxisFault.
 */
package de.zalnelio.store;

import com.verisign.messaging.MessageValidity;
import com.verisign.messaging.WSSecurity;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.security.Key;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.xml.transform.stream.StreamSource;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;
import org.xmltrustcenter.verifier.SimpleTrustVerifier;

public class ServerSecurityHandler extends AbstractSecurityHandler {

	/**
	 * Namespace and local name used to find the Security header after decryption.
	 */
	public static final String WSSE_URI    = "http://schemas.xmlsoap.org/ws/2002/07/secext";	
	public static final String SECURITY    = "Security";	
   


	public ServerSecurityHandler() {
		super();
	}

	public void init() {
		URL keyStoreUrl = null;
		log.info("ServerSecurityHandler: Initialiazing...");
		// The resource path is resolved relative to this class's package unless it begins with a
		// slash.
		keyStoreUrl = this.getClass().getResource(
			(String) getOption("keystore"));
		registerSecurityProvider();
		try {
			loadKeyStore(keyStoreUrl.openStream(),
				((String) getOption("keystorePassword")).toCharArray());
		} catch (IOException e) {
			// An unreadable keystore is only logged; keyStore stays null, and every invoke then
			// fails.
			log.info("Error loading keystore " + e.getMessage());
		}
	}
	
	
	public void invoke(MessageContext msgCtx) throws AxisFault {
	
		if (keyStore == null) 
			throw new AxisFault("ServerSecurityHandler:key store not initialized ");

		try {
			Message msg  = msgCtx.getRequestMessage();
			Document doc = msg.getSOAPEnvelope().getAsDocument();
			verifyAndDecrypt(doc);
			String str = XMLUtils.DocumentToString(doc);
			// Logs the full decrypted envelope at debug level.
			log.debug(str);
			
			StreamSource s = new StreamSource(
				new StringReader(str));
			msg.getSOAPPart().setContent(s);
			
			// Mark Security Header as "Processed".
			SOAPHeaderElement secHeader = msg.getSOAPEnvelope().getHeaderByName(WSSE_URI, SECURITY);
			
			// The header is fetched from the envelope rebuilt from the new content; marking it
			// processed keeps Axis's mustUnderstand check from rejecting it.
			if (secHeader != null) {
			
				secHeader.setProcessed(true);
			}
		} catch (Exception e) {
				e.printStackTrace();
				throw new AxisFault("Exception in ServerSecurityHandler : " + e.getMessage());
		}

	}
	
	private void verifyAndDecrypt(Document soapMsg) throws Exception {
		log.info("ServerSecurityHandler: verify signature and decrypt message...");
	
        // The client's certificate (public key) contains all information
	    // required for the signature verification.
        
		X509Certificate certClient = (X509Certificate) keyStore.getCertificate("Client");
		// The verifier is given only the Client public key as a trusted key.
		SimpleTrustVerifier trustVerifier = 
		    new SimpleTrustVerifier(
		            Collections.singleton(certClient.getPublicKey()));
			                 
		
		// Server private key, protected by the keyPassword option, matching the Server public key
		// the client uses to wrap the data key.
		Key keyDecKey = keyStore.getKey("Server", ((String) getOption("keyPassword")).toCharArray());
		
		
		WSSecurity wsse = new WSSecurity();
		MessageValidity[] validities = wsse.verifyAndDecrypt(soapMsg,
									             trustVerifier, null, 
								                 keyDecKey, null);
							                      
		// Every returned validity must pass; the first invalid one is logged with its reason and
		// aborts with an AxisFault, which invoke catches and wraps again. An empty array passes.
		for (int i = 0; i < validities.length; i++) {
			if (!validities[i].isValid()) {
				log.warn("ServerSecurityHandler: Verification failure : " 
								+validities[i].getReasonInvalid());
				throw new AxisFault("ServerSecurityHandler: Verification failure ");
			}
		}
		log.info("ServerSecurityHandler: done.");
		
	}



}
