/* Stand-in for VeriSign's TSIK toolkit (no registry serves it): makes signing keys. */
package com.verisign.xmlsig;

import java.security.Key;
import java.security.PrivateKey;

public final class SigningKeyFactory {

    private SigningKeyFactory() {
    }

    public static SigningKey makeSigningKey(Key key) {
        return new SigningKey((PrivateKey) key);
    }
}
