/*
 * Service interface that hands out TestService proxies, either for a built-in default endpoint
 * address or for a URL the caller supplies.
 */
package de.veldetia.solutions.client;

public interface TestServiceService extends javax.xml.rpc.Service {
    public String getMyTestServiceAddress();

    public TestService getMyTestService() throws javax.xml.rpc.ServiceException;

    public TestService getMyTestService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
