package de.veldetia.solutions.client;

import org.apache.axis.configuration.FileProvider;

/**
 * Calls the services at localhost:8080 with values from the arguments:
 * [--secure] parta partb randomizationEnabled. With --secure, MyTestService
 * is called through client-config.xml, signed and encrypted.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        boolean secure = args[0].equals("--secure");
        int i = secure ? 1 : 0;
        TestServiceServiceLocator locator = secure
                ? new TestServiceServiceLocator(new FileProvider(Example.class.getResourceAsStream("client-config.xml")))
                : new TestServiceServiceLocator();
        TestService service = locator.getMyTestService();
        int parta = Integer.parseInt(args[i]);
        int partb = Integer.parseInt(args[i + 1]);
        int randomizationEnabled = Integer.parseInt(args[i + 2]);

        System.out.println("getVersion: " + new VersionServiceLocator().getVersion().getVersion());
        System.out.println("sum(" + parta + ", " + partb + "): " + service.sum(parta, partb));
        System.out.println("getAddress(" + randomizationEnabled + "): " + service.getAddress(randomizationEnabled));
    }
}
