/*
 * Remote interface with one SOAP operation that returns a version string.
 */
package de.veldetia.solutions.client;

public interface Version extends java.rmi.Remote {
    public String getVersion() throws java.rmi.RemoteException;
}
