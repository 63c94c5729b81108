/*
 * Declares the JAX-WS contract for Case2Case records that relate Case entities. Every operation
 * takes a Context first. The first group covers single and bulk create, read, update and remove,
 * plus filtering by an example Case2Case, either unpaged or paged. The later group walks the
 * relation graph, mostly by a Case node or a node id together with a mountPoint string. Results
 * come back as a wrapper around one DTO, a collection of DTOs or a paged result; the only
 * exception is persistentClassNewInstance, which returns a bare entity.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.entities.data.Case2Case;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2CaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2CaseDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2CasePagedResult;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDtos;

/**
 * Сегмент API для Отношений между Объектами PROIBPM system
 */
@WebService
public interface ICase2CaseAction extends IActionRoot, IActionNVP {

    /**
     * This is the only operation here that returns a bare Case2Case instead of a WsStatus-based
     * wrapper, so no status object accompanies its result.
     */
    Case2Case persistentClassNewInstance(@WebParam(name = "context") Context context);

    /**
     * find and findByKey both take a String id and return the same WsStatusWithCase2CaseDto type;
     * only their operation names differ.
     */
    WsStatusWithCase2CaseDto find(
        @WebParam(name = "context") Context context,
        @WebParam(name = "id") String id);
    
    WsStatusWithCase2CaseDtos findAll(
	@WebParam(name = "context") Context context);
    WsStatusWithCase2CaseDto findFirst(
	@WebParam(name = "context") Context context);
    /**
     * insert and update answer with a single Case2Case DTO wrapper, while remove answers with a
     * plain WsStatus that carries no record.
     */
    WsStatusWithCase2CaseDto insert(
	@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Case2Case entityObject);
    WsStatusWithCase2CaseDto update(
	@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Case2Case entityObject);
    WsStatus remove(
	@WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Case2Case entityObject);
    /**
     * The Bag variants take a whole Collection of entities in one call: insertBag and updateBag
     * answer with a DTO collection, and removeBag answers with a plain WsStatus.
     */
    WsStatusWithCase2CaseDtos insertBag(
	@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Case2Case> entityObjects);
    WsStatusWithCase2CaseDtos updateBag(
	@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Case2Case> entityObjects);
    WsStatus removeBag(
	@WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Case2Case> entityObjects);
    WsStatusWithCase2CaseDtos findByIdList(
	@WebParam(name = "context") Context context,
        @WebParam(name = "idList") Collection<String> idList);
    /**
     * filter receives a whole Case2Case as its criterion rather than separate fields. filterPaged
     * takes the same criterion plus a PageTransportable and returns a paged result type instead of
     * a plain collection.
     */
    WsStatusWithCase2CaseDtos filter(
	@WebParam(name = "context") Context context,
        @WebParam(name = "filter") Case2Case filter);
    /**
     * This operation takes only the Context and returns the same WsStatusWithCase2CasePagedResult
     * type that filterPaged returns.
     */
    WsStatusWithCase2CasePagedResult pagedResultNewInstance(
	@WebParam(name = "context") Context context);
    WsStatusWithCase2CasePagedResult filterPaged(
	@WebParam(name = "context") Context context,
        @WebParam(name = "filter") Case2Case filter,
        @WebParam(name = "page") PageTransportable page);
    
    // IActionNVP
    WsStatusWithCase2CaseDto findByKey(
        @WebParam(name = "context") Context context,
        @WebParam(name = "id") String id);

    // I<NODE>Action
    WsStatusWithCaseDtos getAllChildrenNodesWithTheTypeCode(
        @WebParam(name = "context") Context context,
        @WebParam(name = "node") Case node,
	@WebParam(name = "typeCode") String typeCode,
        @WebParam(name = "mountPoint") String mountPoint);

    /**
     * Relationship lookups by id come in two forms: the ...ByNodeIdStr operations take the node id
     * as a String named id, and the ...ByNodeId operations further down take it as a Long named
     * nodeId. Both forms add a mountPoint and return collections of Case2Case DTOs.
     */
    WsStatusWithCase2CaseDtos getAllParentsRelationshipsByNodeIdStr(
        @WebParam(name = "context") Context context,
        @WebParam(name = "id") String id,
        @WebParam(name = "mountPoint") String mountPoint);

    WsStatusWithCase2CaseDtos getAllChildrenRelationshipsByNodeIdStr(
        @WebParam(name = "context") Context context,
        @WebParam(name = "id") String id,
        @WebParam(name = "mountPoint") String mountPoint);
    /**
     * findByKeyBag takes String keys, matching the String id of findByKey, and returns a single
     * DTO collection.
     */
    WsStatusWithCase2CaseDtos findByKeyBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "idList") Collection<String> idList);

    /**
     * Like pagedResultNewInstance, this operation takes only the Context. Its return type is the
     * Case DTO collection wrapper used by the node queries below, not a relationship wrapper.
     */
    WsStatusWithCaseDtos nodesResultNewInstance(
        @WebParam(name = "context") Context context);
    WsStatusWithCase2CaseDtos getAllByPathStartsWith(
        @WebParam(name = "context") Context context,
        @WebParam(name = "preffix") String preffix);

    WsStatusWithCase2CaseDtos getAllParentsRelationshipsByNodeId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "nodeId") Long nodeId,
        @WebParam(name = "mountPoint") String mountPoint);

    WsStatusWithCase2CaseDtos getAllChildrenRelationshipsByNodeId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "nodeId") Long nodeId,
        @WebParam(name = "mountPoint") String mountPoint);
    /**
     * The four depends operations take a collection of Case nodes plus a mountPoint. Each
     * WithoutMe variant has the same parameters as its counterpart and differs only by name. The
     * Relationships pair returns Case2Case DTOs, while the Nodes pair returns Case DTOs.
     */
    WsStatusWithCase2CaseDtos getAllDependsRelationshipsByNodes(
        @WebParam(name = "context") Context context,
        @WebParam(name = "nodesList") Collection<Case> nodesList,
        @WebParam(name = "mountPoint") String mountPoint);
    WsStatusWithCase2CaseDtos getAllDependsRelationshipsByNodesWithoutMe(
        @WebParam(name = "context") Context context,
        @WebParam(name = "nodesList") Collection<Case> nodesList,
        @WebParam(name = "mountPoint") String mountPoint);
    WsStatusWithCaseDtos getAllDependsNodesByNodes(
        @WebParam(name = "context") Context context,
        @WebParam(name = "nodesList") Collection<Case> nodesList,
        @WebParam(name = "mountPoint") String mountPoint);
    WsStatusWithCaseDtos getAllDependsNodesByNodesWithoutMe(
        @WebParam(name = "context") Context context,
        @WebParam(name = "nodesList") Collection<Case> nodesList,
        @WebParam(name = "mountPoint") String mountPoint);
    /**
     * From here down, the single-node queries take a whole Case rather than an id, together with a
     * mountPoint, and return Case DTO collections.
     */
    WsStatusWithCaseDtos getAllDependsNodes(
        @WebParam(name = "context") Context context,
        @WebParam(name = "node") Case node,
        @WebParam(name = "mountPoint") String mountPoint);

    WsStatusWithCaseDtos getAllChildrenNodes(
        @WebParam(name = "context") Context context,
        @WebParam(name = "node") Case node,
        @WebParam(name = "mountPoint") String mountPoint);
    WsStatusWithCaseDtos getAllParentsNodes(
        @WebParam(name = "context") Context context,
        @WebParam(name = "node") Case node,
        @WebParam(name = "mountPoint") String mountPoint);

    /**
     * addNodeToMountPoint answers with a single Case2Case DTO wrapper, while
     * removeNodeFromMountPoint answers with a bare WsStatus. Both identify the node by a whole
     * Case and the target by a mountPoint string.
     */
    WsStatusWithCase2CaseDto addNodeToMountPoint(
        @WebParam(name = "context") Context context,
        @WebParam(name = "node") Case node,
        @WebParam(name = "mountPoint") String mountPoint);

    WsStatus removeNodeFromMountPoint(
        @WebParam(name = "context") Context context,
        @WebParam(name = "node") Case node,
        @WebParam(name = "mountPoint") String mountPoint);
}
