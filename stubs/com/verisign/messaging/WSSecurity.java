/*
 * Stand-in for VeriSign's TSIK toolkit (no registry serves it): signs and
 * encrypts the Body of a SOAP message under a WS-Security header, and
 * decrypts and verifies it, handing the XML Signature and XML Encryption
 * work on to Apache Santuario.
 */
package com.verisign.messaging;

import com.verisign.xmlenc.AlgorithmType;
import com.verisign.xmlsig.KeyInfo;
import com.verisign.xmlsig.SigningKey;

import java.security.Key;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.apache.xml.security.Init;
import org.apache.xml.security.algorithms.MessageDigestAlgorithm;
import org.apache.xml.security.c14n.Canonicalizer;
import org.apache.xml.security.encryption.EncryptedKey;
import org.apache.xml.security.encryption.XMLCipher;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.Constants;
import org.apache.xml.security.utils.EncryptionConstants;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmltrustcenter.verifier.SimpleTrustVerifier;

public class WSSecurity {

    private static final String WSSE_URI = "http://schemas.xmlsoap.org/ws/2002/07/secext";
    private static final String BODY_ID = "Body";

    static {
        // Axis joins the lines of the text it is given: nothing signed may hold a line break.
        System.setProperty("org.apache.xml.security.ignoreLineBreaks", "true");
        Init.init();
    }

    /**
     * Signs the Body with the signing key, the signer's certificate in the key info,
     * then encrypts the Body's content with dataEncKey, itself wrapped for keyEncKey.
     * encryptingKeyInfo is not used by this stand-in.
     */
    public void signAndEncrypt(Document soapMsg, SigningKey signingKey, KeyInfo signingKeyInfo,
            Key dataEncKey, AlgorithmType dataEncAlgorithm, Key keyEncKey, AlgorithmType keyEncAlgorithm,
            KeyInfo encryptingKeyInfo) throws Exception {
        Element envelope = soapMsg.getDocumentElement();
        Element body = child(envelope, "Body");
        body.setAttributeNS(null, "Id", BODY_ID);
        body.setIdAttributeNS(null, "Id", true);
        Element header = child(envelope, "Header");
        if (header == null) {
            header = soapMsg.createElementNS(envelope.getNamespaceURI(), envelope.getPrefix() + ":Header");
            envelope.insertBefore(header, body);
        }
        Element security = soapMsg.createElementNS(WSSE_URI, "wsse:Security");
        security.setAttributeNS(envelope.getNamespaceURI(), envelope.getPrefix() + ":mustUnderstand", "1");
        header.appendChild(security);

        XMLSignature signature = new XMLSignature(soapMsg, "", XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA256,
                Canonicalizer.ALGO_ID_C14N_EXCL_OMIT_COMMENTS);
        security.appendChild(signature.getElement());
        Transforms transforms = new Transforms(soapMsg);
        transforms.addTransform(Transforms.TRANSFORM_C14N_EXCL_OMIT_COMMENTS);
        signature.addDocument("#" + BODY_ID, transforms, MessageDigestAlgorithm.ALGO_ID_DIGEST_SHA256);
        signature.addKeyInfo(signingKeyInfo.getCertificate());
        signature.sign(signingKey.getPrivateKey());

        XMLCipher keyCipher = XMLCipher.getInstance(keyEncAlgorithm.getURI());
        keyCipher.init(XMLCipher.WRAP_MODE, keyEncKey);
        EncryptedKey encryptedKey = keyCipher.encryptKey(soapMsg, dataEncKey);
        XMLCipher dataCipher = XMLCipher.getInstance(dataEncAlgorithm.getURI());
        dataCipher.init(XMLCipher.ENCRYPT_MODE, dataEncKey);
        org.apache.xml.security.keys.KeyInfo keyInfo = new org.apache.xml.security.keys.KeyInfo(soapMsg);
        keyInfo.add(encryptedKey);
        dataCipher.getEncryptedData().setKeyInfo(keyInfo);
        dataCipher.doFinal(soapMsg, body, true);
    }

    /**
     * Decrypts the Body's content with keyDecKey, then checks each signature of the
     * WS-Security header: one validity a signature, none for an unsigned message.
     * verifyingKeyInfo and decryptingKeyInfo are not used by this stand-in.
     */
    public MessageValidity[] verifyAndDecrypt(Document soapMsg, SimpleTrustVerifier trustVerifier,
            KeyInfo verifyingKeyInfo, Key keyDecKey, KeyInfo decryptingKeyInfo) throws Exception {
        Element body = child(soapMsg.getDocumentElement(), "Body");
        NodeList encrypted = body.getElementsByTagNameNS(EncryptionConstants.EncryptionSpecNS,
                EncryptionConstants._TAG_ENCRYPTEDDATA);
        if (encrypted.getLength() > 0) {
            XMLCipher cipher = XMLCipher.getInstance();
            cipher.init(XMLCipher.DECRYPT_MODE, null);
            cipher.setKEK(keyDecKey);
            cipher.doFinal(soapMsg, (Element) encrypted.item(0));
        }
        if (body.hasAttributeNS(null, "Id")) {
            body.setIdAttributeNS(null, "Id", true);
        }
        List<MessageValidity> validities = new ArrayList<MessageValidity>();
        NodeList headers = soapMsg.getElementsByTagNameNS(WSSE_URI, "Security");
        for (int i = 0; i < headers.getLength(); i++) {
            NodeList signatures = ((Element) headers.item(i)).getElementsByTagNameNS(
                    Constants.SignatureSpecNS, Constants._TAG_SIGNATURE);
            for (int j = 0; j < signatures.getLength(); j++) {
                validities.add(check((Element) signatures.item(j), trustVerifier));
            }
        }
        return validities.toArray(new MessageValidity[0]);
    }

    private static MessageValidity check(Element element, SimpleTrustVerifier trustVerifier) {
        try {
            XMLSignature signature = new XMLSignature(element, "");
            X509Certificate signer = signature.getKeyInfo().getX509Certificate();
            if (signer == null || !trustVerifier.isTrusted(signer.getPublicKey())) {
                return new MessageValidity("the signer is not trusted");
            }
            if (!signature.checkSignatureValue(signer)) {
                return new MessageValidity("the signature does not verify");
            }
            return new MessageValidity(null);
        } catch (Exception e) {
            return new MessageValidity("the signature cannot be checked: " + e.getMessage());
        }
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }
}
