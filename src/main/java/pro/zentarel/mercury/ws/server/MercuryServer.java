/*
 * Builds one Store and one CaseIndex and wraps an action around them for each table. It publishes
 * each action as a SOAP endpoint under a base address derived from the configured port. It then
 * creates an RMI registry holding a case searcher and a file-transfer service. main calls start,
 * prints every published address and the RMI address, and blocks. All endpoints work on the same
 * store and index instances.
 */
package pro.zentarel.mercury.ws.server;

import java.io.IOException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.melsaro.rmi.server.actions.CaseSearcherRMI;
import org.melsaro.rmi.server.actions.FileTransferRMI;
import org.melsaro.rmi.server.api.actions.ICaseSearcherRMI;
import org.melsaro.rmi.server.api.actions.IFileTransferRMI;
import org.melsaro.rmi.server.api.actions.ServerRmiProperties;
import org.springframework.remoting.rmi.RmiServiceExporter;

import pro.zentarel.mercury.business.lucene.CaseIndex;
import pro.zentarel.mercury.config.MercuryConfig;
import pro.zentarel.mercury.ws.server.actions.NotyficationAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.actions.business.lucene.CaseIndexSecretaryManagerAction;
import pro.zentarel.mercury.ws.server.actions.cache.CacheManagerAction;
import pro.zentarel.mercury.ws.server.actions.data.Case2CaseAction;
import pro.zentarel.mercury.ws.server.actions.data.Case2SubCaseAction;
import pro.zentarel.mercury.ws.server.actions.data.CaseAction;
import pro.zentarel.mercury.ws.server.actions.data.CaseDocumentAction;
import pro.zentarel.mercury.ws.server.actions.data.CaseHistoryStreamAction;
import pro.zentarel.mercury.ws.server.actions.data.CaseHistoryTraceAction;
import pro.zentarel.mercury.ws.server.actions.data.CaseLastUpdatedBufferAction;
import pro.zentarel.mercury.ws.server.actions.data.CaseLobPropertyAction;
import pro.zentarel.mercury.ws.server.actions.data.CommentAction;
import pro.zentarel.mercury.ws.server.actions.data.FileIndexAction;
import pro.zentarel.mercury.ws.server.actions.data.GroupCase2ParticipantAction;
import pro.zentarel.mercury.ws.server.actions.data.GroupCaseAction;
import pro.zentarel.mercury.ws.server.actions.data.KtmNumberAction;
import pro.zentarel.mercury.ws.server.actions.data.LoggerEventAction;
import pro.zentarel.mercury.ws.server.actions.dict.InitStatusAction;
import pro.zentarel.mercury.ws.server.actions.dict.RoleAction;
import pro.zentarel.mercury.ws.server.actions.dict.SourceAction;
import pro.zentarel.mercury.ws.server.actions.dict.TypeKindAction;
import pro.zentarel.mercury.ws.server.api.actions.INotyficationAction;
import pro.zentarel.mercury.ws.server.api.actions.business.lucene.ICaseIndexSecretaryManagerAction;
import pro.zentarel.mercury.ws.server.api.actions.cache.ICacheManagerAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICase2CaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICase2SubCaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseDocumentAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseHistoryStreamAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseHistoryTraceAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseLastUpdatedBufferAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseLobPropertyAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICommentAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IFileIndexAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IGroupCase2ParticipantAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IGroupCaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.IKtmNumberAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ILoggerEventAction;
import pro.zentarel.mercury.ws.server.api.actions.dict.IInitStatusAction;
import pro.zentarel.mercury.ws.server.api.actions.dict.IRoleAction;
import pro.zentarel.mercury.ws.server.api.actions.dict.ISourceAction;
import pro.zentarel.mercury.ws.server.api.actions.dict.ITypeKindAction;

/**
 * Starts Mercury: publishes every SOAP action and creates the RMI registry, all over one store.
 */
public class MercuryServer {

    /**
     * Configuration key read once by the constructor. A blank value there falls back to
     * DEFAULT_WS_PORT.
     */
    public static final String WS_PORT = "mercury.ws.server.port";

    public static final int DEFAULT_WS_PORT = 8080;

    /**
     * Shared by every action and by the RMI case searcher, so all of them see the same records.
     */
    private final Store store = new Store();
    /**
     * Shared by CaseAction, CaseIndexSecretaryManagerAction and the RMI case searcher.
     */
    private final CaseIndex index = new CaseIndex();
    /**
     * Filled by publish in publish order, only after each endpoint is created. main prints it.
     */
    private final List<String> addresses = new ArrayList<>();
    private final String baseAddress;

    public MercuryServer() {
        String port = MercuryConfig.getInstance().get(WS_PORT);
        baseAddress = "http://localhost:" + (StringUtils.isBlank(port) ? DEFAULT_WS_PORT : Integer.parseInt(port)) + "/mercury/";
    }

    public static void main(String[] args) throws Exception {
        MercuryServer server = new MercuryServer();
        // start publishes everything before anything is printed, so the printed list is complete.
        server.start();
        server.addresses.forEach(System.out::println);
        // The port comes from ServerRmiProperties, the same source start uses to create the
        // registry.
        System.out.println(ServerRmiProperties.RMI_PROTOCOL + "localhost:" + ServerRmiProperties.getPort());
        // Joining the current thread never returns, which keeps main from ending while the
        // endpoints serve.
        Thread.currentThread().join();
    }

    public void start() throws IOException {
        // Created before publishing so that the same instance serves ILoggerEventAction and backs
        // NotyficationAction below.
        LoggerEventAction loggerEvents = new LoggerEventAction(store);
        publish(IInitStatusAction.class, new InitStatusAction(store));
        publish(IRoleAction.class, new RoleAction(store));
        publish(ISourceAction.class, new SourceAction(store));
        publish(ITypeKindAction.class, new TypeKindAction(store));
        publish(ICommentAction.class, new CommentAction(store));
        publish(IGroupCaseAction.class, new GroupCaseAction(store));
        publish(IGroupCase2ParticipantAction.class, new GroupCase2ParticipantAction(store));
        publish(IKtmNumberAction.class, new KtmNumberAction(store));
        publish(ILoggerEventAction.class, loggerEvents);
        publish(ICaseHistoryStreamAction.class, new CaseHistoryStreamAction(store));
        publish(ICaseHistoryTraceAction.class, new CaseHistoryTraceAction(store));
        publish(ICaseLobPropertyAction.class, new CaseLobPropertyAction(store));
        // Wraps the loggerEvents instance published above, not a new one.
        publish(INotyficationAction.class, new NotyficationAction(loggerEvents));
        publish(ICacheManagerAction.class, new CacheManagerAction(store));
        // CaseAction gets the shared index as well as the store.
        publish(ICaseAction.class, new CaseAction(store, index));
        publish(ICaseLastUpdatedBufferAction.class, new CaseLastUpdatedBufferAction(store));
        publish(ICase2SubCaseAction.class, new Case2SubCaseAction(store));
        publish(ICaseDocumentAction.class, new CaseDocumentAction(store));
        publish(ICase2CaseAction.class, new Case2CaseAction(store));
        publish(ICaseIndexSecretaryManagerAction.class, new CaseIndexSecretaryManagerAction(store, index));
        // Kept in a variable because the RMI file-transfer service below is built on this same
        // instance.
        FileIndexAction fileIndex = new FileIndexAction(store);
        publish(IFileIndexAction.class, fileIndex);
        // Created after every SOAP endpoint. If no registry can be made on that port,
        // createRegistry throws a RemoteException, which is an IOException, and start passes it
        // on.
        Registry registry = LocateRegistry.createRegistry(ServerRmiProperties.getPort());
        // Bound under the interface's simple name, ICaseSearcherRMI. rebind replaces any earlier
        // binding of that name.
        registry.rebind(ICaseSearcherRMI.class.getSimpleName(), new CaseSearcherRMI(store, index));
        // Spring's exporter puts the file-transfer service in the same registry under
        // IFileTransferRMI. It exports only when afterPropertiesSet runs, so that call must come
        // after every setter.
        RmiServiceExporter transfer = new RmiServiceExporter();
        transfer.setRegistry(registry);
        transfer.setServiceName(IFileTransferRMI.class.getSimpleName());
        transfer.setServiceInterface(IFileTransferRMI.class);
        transfer.setService(new FileTransferRMI(fileIndex));
        // Turns off Spring's remote invocation trace interceptor for this service.
        transfer.setRegisterTraceInterceptor(false);
        transfer.afterPropertiesSet();
    }

    private <T> void publish(Class<T> service, T action) {
        // The type parameter ties the implementation to its interface at compile time, and the
        // interface also decides the address: IRoleAction gives baseAddress followed by
        // RoleAction.
        String address = address(service);
        JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
        factory.setServiceClass(service);
        factory.setAddress(address);
        factory.setServiceBean(action);
        // create starts the endpoint. The address is recorded only if create succeeds, so a
        // failing publish leaves no entry.
        factory.create();
        addresses.add(address);
    }

    /** Where a service is published: its interface name without the leading I. */
    public String address(Class<?> service) {
        // Drops the first character of the simple name, so ICaseAction becomes CaseAction.
        return baseAddress + service.getSimpleName().substring(1);
    }
}
