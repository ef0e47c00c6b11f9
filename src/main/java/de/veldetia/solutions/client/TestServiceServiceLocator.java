/*
 * Creates client proxies for the TestService port on top of the Axis client service. Every path
 * ends in a MyTestServiceSoapBindingStub built with this locator as its service and tagged with
 * the current WSDD service name as port name. getMyTestService() parses the fixed address and
 * delegates to the URL overload. The two getPort methods let generic JAX-RPC callers obtain the
 * same stub by interface or by port QName. An engine configuration may be handed to the superclass
 * through the second constructor.
 */
package de.veldetia.solutions.client;

public class TestServiceServiceLocator extends org.apache.axis.client.Service implements de.veldetia.solutions.client.TestServiceService {

    public TestServiceServiceLocator() {
    }


    /**
     * Passes the configuration to the Axis service, such as a FileProvider built from a
     * configuration file, as the test case does.
     */
    public TestServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    // Use to get a proxy class for MyTestService
    private final java.lang.String MyTestService_address = "http://localhost:8080/axis/services/MyTestService";

    public java.lang.String getMyTestServiceAddress() {
        return MyTestService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String MyTestServiceWSDDServiceName = "MyTestService";

    /**
     * Read each time a stub is created, so a later call to the setter affects only stubs made
     * afterwards.
     */
    public java.lang.String getMyTestServiceWSDDServiceName() {
        return MyTestServiceWSDDServiceName;
    }

    public void setMyTestServiceWSDDServiceName(java.lang.String name) {
        MyTestServiceWSDDServiceName = name;
    }

    /**
     * A MalformedURLException from the fixed address is wrapped in a ServiceException; the
     * constant shown parses, so control reaches the URL overload.
     */
    public de.veldetia.solutions.client.TestService getMyTestService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(MyTestService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getMyTestService(endpoint);
    }

    /**
     * Builds a stub for whatever URL is given, without checking it; an AxisFault during stub
     * construction yields null rather than an exception, so callers must test the result (the
     * tests assert non-null).
     */
    public de.veldetia.solutions.client.TestService getMyTestService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            de.veldetia.solutions.client.MyTestServiceSoapBindingStub _stub = new de.veldetia.solutions.client.MyTestServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getMyTestServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts TestService or any subinterface of it; isAssignableFrom throws
            // NullPointerException for a null class, and the catch below wraps that in a
            // ServiceException.
            if (de.veldetia.solutions.client.TestService.class.isAssignableFrom(serviceEndpointInterface)) {
                de.veldetia.solutions.client.MyTestServiceSoapBindingStub _stub = new de.veldetia.solutions.client.MyTestServiceSoapBindingStub(new java.net.URL(MyTestService_address), this);
                _stub.setPortName(getMyTestServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure here, including a malformed address or an AxisFault, is rethrown
            // wrapped, unlike getMyTestService(URL), which returns null.
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached when the interface is not TestService-compatible, for example Version.class.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null port name falls back to lookup by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so any namespace with local part MyTestService yields
        // the default stub and the interface argument is ignored.
        if ("MyTestService".equals(inputPortName)) {
            return getMyTestService();
        }
        else  {
            // Other port names still need a TestService-compatible interface; the stub's port name
            // is then overwritten with the full QName given.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://localhost:8880/axis/services/MyTestService", "TestServiceService");
    }

    /**
     * Filled lazily on the first getPorts call and reused afterwards; holds the single port QName
     * MyTestService.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("MyTestService"));
        }
        return ports.iterator();
    }

}
