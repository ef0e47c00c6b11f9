/* Stand-in for VeriSign's TSIK toolkit (no registry serves it): trusts a fixed set of public keys. */
package org.xmltrustcenter.verifier;

import java.security.PublicKey;
import java.util.Collection;

public class SimpleTrustVerifier {

    private final Collection trustedKeys;

    public SimpleTrustVerifier(Collection trustedKeys) {
        this.trustedKeys = trustedKeys;
    }

    public boolean isTrusted(PublicKey key) {
        return trustedKeys.contains(key);
    }
}
