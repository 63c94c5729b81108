package pro.zentarel.mercury.ws.server.api.actions;

import javax.jws.WebParam;

import org.apache.cxf.annotations.WSDLDocumentation;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.IDtoObjectInitializer;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;

/**
 * R-prefixed parameters are relationship types and N-prefixed ones are node types. Relationship
 * queries return RListResult and node queries return NListResult.
 */
public interface ICatalogAction<RelationshipArg, RelationshipIdArg, NodeArg, IdArg, RCollectionArg, RCollectionKeyPKArg, NCollectionArg, RSingleResult, RKeyPKResult, RListResult, RListKeyPKResult, NListResult> {

    @WSDLDocumentation("Utworzenie nowej instancji obiektu reprezentującego node.")
    public NListResult nodesResultNewInstance(@WebParam(name = "context") Context context);

    /* DEFAULT */
    public RListResult getAllByPathStartsWith(@WebParam(name = "context") Context context,
            @WebParam(name = "preffix") String preffix) throws MercuryException;

    /**
     * The Java parameter id is published as nodeId. mountPoint scopes which relationships are
     * returned.
     */
    public RListResult getAllParentsRelationshipsByNodeId(@WebParam(name = "context") Context context,
            @WebParam(name = "nodeId") IdArg id,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    public RListResult getAllChildrenRelationshipsByNodeId(@WebParam(name = "context") Context context,
            @WebParam(name = "nodeId") IdArg id,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /**
     *
     * @param context
     * @param nodesList
     * @param mountPoint
     * @return Zbiorczy zbiór zależność wszystkich nodes z ich mount points
     * @throws MercuryException
     */
    public RListResult getAllDependsRelationshipsByNodes(@WebParam(name = "context") Context context,
            @WebParam(name = "nodesList") NCollectionArg nodesList,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /**
     * Nigdy nie uwzględnia powiązania między zadanym nodesList, ani nie
     * uwzględnia zależności bezpośrednich dla nodesList
     *
     * @param context
     * @param nodesList
     * @param mountPoint
     * @return
     * @throws MercuryException
     */
    public RListResult getAllDependsRelationshipsByNodesWithoutMe(@WebParam(name = "context") Context context,
            @WebParam(name = "nodesList") NCollectionArg nodesList,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /**
     *
     * @param context
     * @param nodesList
     * @param mountPoint
     * @return Zbiorczy zbiór wszystkich zależnych nodes
     * @throws MercuryException
     */
    public NListResult getAllDependsNodesByNodes(@WebParam(name = "context") Context context,
            @WebParam(name = "nodesList") NCollectionArg nodesList,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /**
     * Nigdy nie uwzględnia powiązania między zadanym nodesList, ani nie
     * uwzględnia zależności bezpośrednich dla nodesList
     *
     * @param context
     * @param nodesList
     * @param mountPoint
     * @return Zbiorczy zbiór wszystkich zależnych nodes (uwzględnia check czy są w nodesList, które wyliczono)
     * @throws MercuryException
     */
    public NListResult getAllDependsNodesByNodesWithoutMe(@WebParam(name = "context") Context context,
            @WebParam(name = "nodesList") NCollectionArg nodesList,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /**
     * The single-node variants take NodeArg, while the collection variants above take
     * NCollectionArg.
     */
    public NListResult getAllDependsNodes(@WebParam(name = "context") Context context,
            @WebParam(name = "node") NodeArg node,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    public NListResult getAllChildrenNodes(@WebParam(name = "context") Context context,
            @WebParam(name = "node") NodeArg node,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    public NListResult getAllParentsNodes(@WebParam(name = "context") Context context,
            @WebParam(name = "node") NodeArg node,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /* UTILS */
    /**
     *
     * @param context
     * @param node
     * @param mountPoint
     * @return Zwraca relationship linkujący node i mount point
     * @throws MercuryException
     */
    public RSingleResult addNodeToMountPoint(@WebParam(name = "context") Context context,
            @WebParam(name = "node") NodeArg node,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /**
     * Only a WsStatus is returned here, unlike addNodeToMountPoint, which returns the linking
     * relationship.
     */
    public WsStatus removeNodeFromMountPoint(@WebParam(name = "context") Context context,
            @WebParam(name = "node") NodeArg node,
            @WebParam(name = "mountPoint") String mountPoint) throws MercuryException;

    /**
     * These setters take no Context or WebParam, unlike the other operations.
     */
    public void setCollectionNodeInitializer(IDtoObjectInitializer initializer) throws MercuryException;

    public void setCollectionNodeInitializerEager(IDtoObjectInitializer initializer) throws MercuryException;
}
