/*
 * Stand-in for the MyTestService server, which lies outside this project. It is
 * deployed by server-config.wsdd beside it and served by Axis's own SimpleAxisServer
 * on this machine's loopback, port 8080 unless a port is given as argument.
 * No string concatenation here: Axis 1.4 reads this class's bytecode for the
 * parameter names and fails on the invokedynamic that it compiles to.
 */
package de.veldetia.solutions.server;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.Random;

import org.apache.axis.transport.http.SimpleAxisServer;

public class MyTestService {

    private static final Random RANDOM = new Random();

    public int sum(int parta, int partb) {
        return parta + partb;
    }

    /** The address of this host when randomizationEnabled is 0, else a random IPv4 address. */
    public String getAddress(int randomizationEnabled) throws UnknownHostException {
        if (randomizationEnabled == 0) {
            return InetAddress.getLocalHost().getHostAddress();
        }
        return String.format("%d.%d.%d.%d", RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }

    /** Starts a SimpleAxisServer with server-config.wsdd on the loopback; port 0 takes a free one. */
    public static SimpleAxisServer start(int port, boolean daemon) throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        server.start(daemon);
        return server;
    }

    public static void main(String[] args) throws Exception {
        SimpleAxisServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, false);
        System.out.printf("MyTestService listening on http://localhost:%d/axis/services/%n", server.getServerSocket().getLocalPort());
    }
}
