/*
 * Axis handler for outgoing requests that signs and encrypts the SOAP envelope before it is sent.
 * init reads the keystore resource and password options, registers the provider and loads the
 * keystore. invoke converts the request envelope to a DOM and has WSSecurity sign it with the
 * Client private key. The body is encrypted with a new triple-DES key wrapped by the Server
 * certificate's public key, and the result is written back as the request's SOAP part.
 */
package de.zalnelio.store;

import com.verisign.messaging.WSSecurity;
import com.verisign.xmlenc.AlgorithmType;
import com.verisign.xmlsig.KeyInfo;
import com.verisign.xmlsig.SigningKey;
import com.verisign.xmlsig.SigningKeyFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.Key;
import java.security.cert.X509Certificate;

import javax.xml.transform.stream.StreamSource;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;

public class ClientSecurityHandler extends AbstractSecurityHandler {

	public ClientSecurityHandler() {
		super();
	}

	public void init() {
		log.info("ClientSecurityHandler: Initialiazing...");
		InputStream keyStream = null;	
		// The resource name is resolved relative to this class's package unless it starts with a
		// slash.
		String keyStoreName =  (String) getOption("keystore");
		// Registered before loading, so the JCEKS lookup runs against the updated provider list.
		registerSecurityProvider();
		try {
			
		    keyStream = this.getClass().getResource(
				keyStoreName).openStream(); 
        } catch (IOException e) {
			// On IOException keyStream stays null, so loadKeyStore yields an empty keystore and
			// the key lookups in invoke find no entries.
			log.info("Exception while initialising ClientSecurityHandler: " +e.getMessage());
		} 
		// A missing keystorePassword option makes the cast value null and throws
		// NullPointerException here.
		loadKeyStore(keyStream,((String) getOption("keystorePassword")).toCharArray());
	}
	
	public void invoke(MessageContext msgCtx) throws AxisFault {
	
		// Fails fast with an AxisFault when loading failed and left keyStore null.
		if (keyStore == null) 
			throw new AxisFault("ClientSecurityHandler: key store not initialized");

		try {
			Message msg = msgCtx.getRequestMessage();
			
			Document doc =msg.getSOAPEnvelope().getAsDocument();
			
			// doc is modified in place, then serialized and parsed back as the new SOAP part,
			// replacing the original envelope.
			signAndEncrypt(doc);
			String encStr = XMLUtils.DocumentToString(doc); 
			StreamSource s = new StreamSource(
				new StringReader(encStr));
			msg.getSOAPPart().setContent(s);
			
		} catch (Exception e) {
		     e.printStackTrace();
		     // Any failure is wrapped in an AxisFault that keeps only the message text, after the
		     // stack trace is printed.
		     throw new AxisFault("Exception in ClientSecurityHandler: " + e.getMessage());
		}
	}

	
	private void signAndEncrypt(Document soapMsg) throws Exception 
	{
		log.info("ClientSecurityHandler: Encrypting and signing the SOAP request...");

        // Create Client Key for signing filters and its certificate KeyInfo.
            
        Key privateKeyClient = keyStore.getKey("Client", ((String) getOption("keyPassword")).toCharArray()); 
		// Alias Client must hold a private key protected by the keyPassword option; its
		// certificate goes into the KeyInfo so the receiver can identify the signer.
		SigningKey signingKey = SigningKeyFactory.makeSigningKey(privateKeyClient);
 		KeyInfo signingKeyInfo = new KeyInfo();
		signingKeyInfo.setCertificate( (X509Certificate) keyStore.getCertificate("Client"));

		// Construct symmetric (triple-DES) encryption key.

		Key dataEncKey = createTripleDESKey();
		
		// For the key encryption method, we use the certified public key
		// of the server.

		Key keyEncKey = keyStore.getCertificate("Server").getPublicKey();
		// null means no KeyInfo is attached for the key-encryption key.
		KeyInfo encryptingKeyInfo = null;

		WSSecurity wsse = new WSSecurity();
		// Data is encrypted with triple DES, and the data key is wrapped with RSA PKCS#1 v1.5
		// using the Server public key; a new random data key is made for every message.
		wsse.signAndEncrypt(soapMsg,
							signingKey, signingKeyInfo,
							dataEncKey, AlgorithmType.TRIPLEDES, 
							keyEncKey, AlgorithmType.RSA1_5,encryptingKeyInfo);
		log.info("ClientSecurityHandler: Done.");
		
	}


}
