/*
 * Builds the shared server lazily and hands out JAX-WS proxies made by CXF's
 * JaxWsProxyFactoryBean. server() writes the web-service port, the RMI port and a temporary files
 * directory into system properties before MercuryServer is constructed and started. client() and
 * reindex() both resolve addresses through server(), so whichever is called first starts the
 * server.
 */
package pro.zentarel.mercury.ws.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.melsaro.rmi.server.actions.FileTransferRMI;
import org.melsaro.rmi.server.api.actions.ServerRmiProperties;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.ws.server.api.actions.business.lucene.ICaseIndexSecretaryManagerAction;

/**
 * Starts one server in-process on free ports for all tests, and makes clients of it.
 */
public final class TestServer {

    public static final Context CONTEXT = new Context("tester");

    private static MercuryServer server;

    private TestServer() {
    }

    /**
     * Synchronized so that concurrent first calls start only one server; once the field is set,
     * later calls return the running instance.
     */
    public static synchronized MercuryServer server() throws Exception {
        if (server == null) {
            System.setProperty(MercuryServer.WS_PORT, String.valueOf(freePort()));
            System.setProperty(ServerRmiProperties.SERVER_PORT, String.valueOf(freePort()));
            System.setProperty(FileTransferRMI.FILES_DIR, Files.createTempDirectory("mercury-test").toString());
            server = new MercuryServer();
            server.start();
        }
        return server;
    }

    public static <T> T client(Class<T> service) throws Exception {
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setAddress(server().address(service));
        return factory.create(service);
    }

    /** Wakes the index secretary and waits until its run is over. */
    public static void reindex() throws Exception {
        ICaseIndexSecretaryManagerAction secretary = client(ICaseIndexSecretaryManagerAction.class);
        secretary.wakeupSecretary(CONTEXT);
        // isWorking answers its flag as a string value, so this polls every 20 ms until it is no
        // longer "true", which makes reindex block until the secretary's run has ended.
        while ("true".equals(secretary.isWorking(CONTEXT).getValue())) {
            Thread.sleep(20);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
