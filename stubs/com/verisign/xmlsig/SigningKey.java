/* Stand-in for VeriSign's TSIK toolkit (no registry serves it): a private key to sign with. */
package com.verisign.xmlsig;

import java.security.PrivateKey;

public class SigningKey {

    private final PrivateKey privateKey;

    SigningKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
