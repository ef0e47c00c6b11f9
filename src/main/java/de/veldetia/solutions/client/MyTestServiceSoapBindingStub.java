/*
 * Client proxy for the MyTestService web service. Each business method builds a fresh Axis Call
 * through createCall, names its operation in NAMESPACE, declares its int parameters as xsd:int,
 * sets the return type and invokes the call with the boxed arguments. createCall copies the
 * endpoint, timeout and port name cached on the Stub superclass into each call, so a stub without
 * an endpoint fails before any request is sent.
 */
package de.veldetia.solutions.client;

public class MyTestServiceSoapBindingStub extends org.apache.axis.client.Stub implements de.veldetia.solutions.client.TestService {
    /**
     * Used only as the namespace of the operation names; the address that requests go to comes
     * from cachedEndpoint.
     */
    static final java.lang.String NAMESPACE = "http://localhost:8880/axis/services/MyTestService";
    static final javax.xml.namespace.QName XSD_INT = new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int");
    static final javax.xml.namespace.QName XSD_STRING = new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string");

    public MyTestServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service is replaced by a new Axis Service, so the stub always has one to create
        // calls from.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        // Without an endpoint URL there is nowhere to send the call, so a NoEndPointException is
        // thrown.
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
            // Headers and attachments set on the stub are copied into this call, after the call's
            // own settings.
            setRequestHeaders(_call);
            setAttachments(_call);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure while building the call reaches the caller as an AxisFault, with the
            // original throwable as its cause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public java.lang.String getAddress(int randomizationEnabled) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call = createCall();
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, "getAddress"));
        _call.addParameter("randomizationEnabled", XSD_INT, javax.xml.rpc.ParameterMode.IN);
        _call.setReturnType(XSD_STRING, java.lang.String.class);
        return (java.lang.String) _call.invoke(new java.lang.Object[] {new java.lang.Integer(randomizationEnabled)});
    }

    public int sum(int parta, int partb) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call = createCall();
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, "sum"));
        _call.addParameter("parta", XSD_INT, javax.xml.rpc.ParameterMode.IN);
        _call.addParameter("partb", XSD_INT, javax.xml.rpc.ParameterMode.IN);
        _call.setReturnType(XSD_INT, int.class);
        // The two arguments must be given in the order their parameters were added.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {new java.lang.Integer(parta), new java.lang.Integer(partb)});
        // JavaUtils.convert turns the deserialized response into an Integer before unboxing; for
        // example, sum(2, 40) gives 42.
        return ((java.lang.Integer) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.Integer.class)).intValue();
    }
}
