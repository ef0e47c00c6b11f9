/*
 * Creates client proxies for the Version port on top of the Axis client service. Every path builds
 * a VersionSoapBindingStub with this locator as its service and the current WSDD service name as
 * port name. getVersion() parses the fixed address and delegates to the URL overload, while the
 * getPort methods serve generic JAX-RPC lookups by interface or by port QName. Only the implicit
 * default constructor exists, so the superclass uses its default engine configuration.
 */
package de.veldetia.solutions.client;

public class VersionServiceLocator extends org.apache.axis.client.Service implements VersionService {

    // Use to get a proxy class for Version
    private final String Version_address =
                              "http://localhost:8080/axis/services/Version";

    public String getVersionAddress() {
        return Version_address;
    }

    // The WSDD service name defaults to the port name.
    private String VersionWSDDServiceName = "Version";

    /**
     * Read each time a stub is made, so setVersionWSDDServiceName affects only stubs created
     * later.
     */
    public String getVersionWSDDServiceName() {
        return VersionWSDDServiceName;
    }

    public void setVersionWSDDServiceName(String name) {
        VersionWSDDServiceName = name;
    }

    /**
     * Wraps a MalformedURLException in a ServiceException; otherwise defers to getVersion(URL)
     * with the fixed address.
     */
    public Version getVersion() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Version_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getVersion(endpoint);
    }

    /**
     * Does not check the URL; an AxisFault while creating the stub returns null, so callers must
     * test the result.
     */
    public Version getVersion(java.net.URL portAddress)
                                             throws javax.xml.rpc.ServiceException {
        try {
            VersionSoapBindingStub _stub =
                              new VersionSoapBindingStub(portAddress, this);
            _stub.setPortName(getVersionWSDDServiceName());
            return _stub;

        } catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(
                                Class serviceEndpointInterface)
                                                throws javax.xml.rpc.ServiceException {
        try {
            // Matches Version and its subinterfaces; a null class makes isAssignableFrom throw,
            // and that exception is wrapped below.
            if (Version.class.isAssignableFrom(
                    serviceEndpointInterface)) {
                VersionSoapBindingStub _stub = new VersionSoapBindingStub(
                          new java.net.URL(Version_address), this);
                _stub.setPortName(getVersionWSDDServiceName());
                return _stub;
            }


        } catch (Throwable t) {
            // Every failure in the block, such as an AxisFault or MalformedURLException, becomes a
            // ServiceException, in contrast to getVersion(URL).
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached for interfaces not compatible with Version, for example TestService.class.
        throw new javax.xml.rpc.ServiceException(
                "There is no stub implementation for the interface:  " +
                        (serviceEndpointInterface == null ?
                                "null" :
                                serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName,
                                            Class serviceEndpointInterface)
                                                throws javax.xml.rpc.ServiceException {
        // Without a port name, the lookup is by interface only.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Compares only the local part; a match returns the default stub and ignores the interface
        // argument.
        if ("Version".equals(inputPortName)) {
            return getVersion();
        }
        else {
            // Other names need a Version-compatible interface; the stub's port name is then
            // replaced by the given QName.
            java.rmi.Remote _stub =
                        getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://localhost:8080/axis/services/Version", "VersionService");
    }

    /**
     * Created on the first getPorts call and reused afterwards; contains the one port QName
     * Version.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("Version"));
        }
        return ports.iterator();
    }
}
