/* Stand-in for VeriSign's TSIK toolkit (no registry serves it): an XML Encryption algorithm. */
package com.verisign.xmlenc;

import org.apache.xml.security.encryption.XMLCipher;

public final class AlgorithmType {

    public static final AlgorithmType TRIPLEDES = new AlgorithmType(XMLCipher.TRIPLEDES);
    public static final AlgorithmType RSA1_5 = new AlgorithmType(XMLCipher.RSA_v1dot5);

    private final String uri;

    private AlgorithmType(String uri) {
        this.uri = uri;
    }

    public String getURI() {
        return uri;
    }
}
