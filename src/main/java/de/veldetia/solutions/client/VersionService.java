/*
 * Service interface supplying Version proxies for a default endpoint address or for a given URL.
 */
package de.veldetia.solutions.client;

public interface VersionService extends javax.xml.rpc.Service {
    public String getVersionAddress();

    public Version getVersion() throws javax.xml.rpc.ServiceException;

    public Version getVersion(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
