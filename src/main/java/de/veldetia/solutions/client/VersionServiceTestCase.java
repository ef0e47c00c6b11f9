/*
 * JUnit 3 test that gets a VersionSoapBindingStub from VersionServiceLocator at its default
 * endpoint. A ServiceException becomes an assertion failure after its linked cause is printed. The
 * test then sets a one-minute timeout, calls getVersion once and passes if no exception is raised.
 */
package de.veldetia.solutions.client;

import junit.framework.TestCase;

public class VersionServiceTestCase extends TestCase {

    public VersionServiceTestCase(String name) {
        super(name);
    }

    public void test1VersionGetVersion() throws Exception {
        VersionSoapBindingStub binding;
        try {
            binding = (VersionSoapBindingStub)
                          new VersionServiceLocator().getVersion();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if (jre.getLinkedCause() != null) {
				jre.getLinkedCause().printStackTrace();
			}
            throw new junit.framework.AssertionFailedError(
                          "JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        // Test operation
        String value = null;
        value = binding.getVersion();
        // TBD - validate results
    }

}
