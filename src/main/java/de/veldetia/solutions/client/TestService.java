/*
 * Remote interface declaring two SOAP operations: an address lookup that takes an int flag, and
 * integer addition.
 */
package de.veldetia.solutions.client;

public interface TestService extends java.rmi.Remote {
    public String getAddress(int randomizationEnabled) throws java.rmi.RemoteException;
    public int sum(int parta, int partb) throws java.rmi.RemoteException;
}
