/*
 * Base for Axis message handlers that sign, encrypt, verify or decrypt SOAP messages, holding the
 * keystore and logger that subclasses share. Subclasses register the crypto provider and then load
 * a JCEKS keystore into the shared keyStore field. A null field after loading signals failure, and
 * both subclasses check it before processing a message. The class also creates fresh triple-DES
 * keys for symmetric encryption.
 */
package de.zalnelio.store;

import com.ibm.crypto.provider.IBMJCE;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.axis.components.logger.LogFactory;
import org.apache.axis.handlers.BasicHandler;
import org.apache.commons.logging.Log;

public abstract class AbstractSecurityHandler extends BasicHandler  {

    /**
     * Stays null until a load succeeds, and is reset to null on any load error.
     */
    protected KeyStore keyStore = null;
    protected Log log = LogFactory.getLog(this.getClass().getName());
	

	/**
	 * Load a keyStore from a file.
	 */
	protected void loadKeyStore(String filename, char[] keyStorePasswd) {
		// A null or empty name only logs and returns, leaving keyStore unchanged.
		if (filename == null || filename.equals("")) {
			log.error("No keystore configured for security handler!");
			return;
		}
		
		try {
			// The stream overload closes the stream; a missing file only logs an error.
			InputStream keyStream = new FileInputStream(filename);
			loadKeyStore(keyStream,keyStorePasswd);
		} catch (FileNotFoundException e) {
			log.error("Exception while initializing security handler: " + e.getMessage());
		}    
	}
	
	protected void showProviders(Provider[] providers) {
		// Logs each provider with its array index, name and info string.
		for (int i = 0; i < providers.length; i++) {
			Provider provider = providers[i];
			log.info(Integer.toString(i)+ ": "+provider.getName() + " INFO: " + provider.getInfo());  
		} 
	}
	
    /**
     * Registers the IBM crypto provider used for generating
     * SOAP/Security messages and removes the SunJCE provider.
     */
    protected void registerSecurityProvider(){
    
        log.info("Register the IBM Crypto Provider ...");
        // Position 2 places the provider right after the first-ranked one; if a provider with the
        // same name is already installed, insertProviderAt leaves the list unchanged. Removing
        // SunJCE makes JCE lookups such as DESede resolve to other providers.
        Security.insertProviderAt(new IBMJCE(), 2);
        Security.removeProvider("SunJCE");         
        
    }
	/**
	 * Load a keyStore from a InputStream, and close the stream.
	 */
	protected void loadKeyStore(InputStream is,  char[] keyStorePasswd) {
		// The try-with-resources on an existing variable closes the stream on success and failure;
		// a null stream is not closed, and KeyStore.load(null, ...) creates an empty keystore, so
		// keyStore ends up non-null but without entries.
		try (is) {
			// JCEKS can hold secret keys as well as private keys and certificates.
			keyStore = KeyStore.getInstance("JCEKS");
			keyStore.load(is, keyStorePasswd);
			log.info("ClientSecurityHandler: Keystore successfully loaded.");
		} catch (Exception e) {
			log.error("Exception while initializing security handler: " + e.getMessage());
			keyStore = null;
		} 
	}	
	
    /**
     * Create a triple DES key for symmetric message encryption.
     */
    protected Key createTripleDESKey()   
		throws GeneralSecurityException {
		
        // DES_EDE_KEY_LEN is 24 bytes, the size of three 8-byte DES keys, all filled from
        // SHA1PRNG.
        byte[] rb = new byte[DESedeKeySpec.DES_EDE_KEY_LEN];
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        sr.nextBytes(rb);
        
        DESedeKeySpec keySpec = new DESedeKeySpec(rb);
		return SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);
	 
	 }	
}
