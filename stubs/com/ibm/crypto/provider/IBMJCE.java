/*
 * Stand-in for IBM's JCE provider, which no registry serves. It offers the
 * services of the JDK's own SunJCE provider (JCEKS, DESede, the RSA cipher, ...)
 * under its own name, so that they stay available once SunJCE is removed.
 */
package com.ibm.crypto.provider;

import java.security.Provider;
import java.security.Security;

public final class IBMJCE extends Provider {

    // Kept from before the handlers remove SunJCE from the provider list.
    private static final Provider SUN_JCE = Security.getProvider("SunJCE");

    public IBMJCE() {
        super("IBMJCE", "1.0", "Stand-in for IBM's JCE provider, handing on to SunJCE");
    }

    public Provider.Service getService(String type, String algorithm) {
        return SUN_JCE.getService(type, algorithm);
    }
}
