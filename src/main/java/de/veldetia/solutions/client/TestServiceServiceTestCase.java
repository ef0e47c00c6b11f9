/*
 * JUnit 3 tests that obtain a MyTestServiceSoapBindingStub from TestServiceServiceLocator and call
 * each remote operation once against the locator's default endpoint. The first test builds the
 * locator from a client-config.xml resource, while the second uses the default engine
 * configuration. Both turn a ServiceException into an assertion failure and set a one-minute
 * timeout. They pass as long as the call completes without an exception.
 */
package de.veldetia.solutions.client;

import java.io.InputStream;

import junit.framework.TestCase;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.configuration.FileProvider;

public class TestServiceServiceTestCase extends TestCase {
    public TestServiceServiceTestCase(String name) {
        super(name);
    }

    public void test1MyTestServiceGetAddress() throws Exception {
    	MyTestServiceSoapBindingStub binding;
        try {
        	// getResource resolves the name relative to this class's package, so client-config.xml
        	// must sit in the same package directory on the classpath.
        	InputStream cfg =  this.getClass().getResource("client-config.xml").openStream(); 
        	EngineConfiguration conf = new FileProvider(cfg);
        	binding = (MyTestServiceSoapBindingStub)
                          new TestServiceServiceLocator(conf).getMyTestService();
 
        }
        catch (javax.xml.rpc.ServiceException jre) {
            // Prints the wrapped cause, such as a MalformedURLException, before failing the test.
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        // Test operation
        java.lang.String value = null;
        // Network or SOAP errors surface as RemoteException and fail the test through the throws
        // clause.
        value = binding.getAddress(0);
        // TBD - validate results
    }

    public void test2MyTestServiceSum() throws Exception {
        MyTestServiceSoapBindingStub binding;
        try {
            binding = (MyTestServiceSoapBindingStub)
                          new TestServiceServiceLocator().getMyTestService();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        // Test operation
        int value = -3;
        value = binding.sum(0,0);
        // TBD - validate results
    }

}
