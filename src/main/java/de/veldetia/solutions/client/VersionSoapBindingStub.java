/*
 * Client proxy for the Version service's single operation, getVersion, which takes no arguments
 * and returns a string. It builds each call the same way as the MyTestService stub: createCall
 * checks for an endpoint, copies the cached endpoint, timeout and port name, and sets SOAP 1.1
 * encoding with an empty SOAPAction.
 */
package de.veldetia.solutions.client;

public class VersionSoapBindingStub extends org.apache.axis.client.Stub implements Version {
    static final javax.xml.namespace.QName XSD_STRING = new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string");

    public VersionSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service is replaced by a new Axis Service, so calls can still be created.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        // With no endpoint URL, a NoEndPointException is thrown before any call is built.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        try {
            org.apache.axis.client.Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            _call.setUseSOAPAction(true);
            _call.setSOAPActionURI("");
            _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
            setRequestHeaders(_call);
            setAttachments(_call);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure while building the call is wrapped in an AxisFault that keeps the cause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public java.lang.String getVersion() throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call = createCall();
        // The namespace here only qualifies the operation name; the request still goes to
        // cachedEndpoint.
        _call.setOperationName(new javax.xml.namespace.QName("http://localhost:8080/axis/services/Version", "getVersion"));
        _call.setReturnType(XSD_STRING, java.lang.String.class);
        // An empty argument array, since the operation declares no parameters; the result is a
        // String because of the return type set above.
        return (java.lang.String) _call.invoke(new java.lang.Object[] {});
    }
}
