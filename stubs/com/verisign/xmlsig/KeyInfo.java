/* Stand-in for VeriSign's TSIK toolkit (no registry serves it): the key info of a signature. */
package com.verisign.xmlsig;

import java.security.cert.X509Certificate;

public class KeyInfo {

    private X509Certificate certificate;

    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }
}
