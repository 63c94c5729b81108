/*
 * Answers tree queries over Case2Case links, each naming a child case, an optional parent case, a
 * mount point and a path, and adds or removes a node's top link on a mount point. links filters
 * the link table by any mix of parent, child and mount point. depends climbs from the given cases
 * through parent links to the top of each chain. relationships and nodes turn a set of links into
 * a distinct list of links, or of the cases at one end read from the Case table.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.IDtoObjectInitializer;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.entities.data.Case2Case;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.ICatalogAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICase2CaseAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2CaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2CaseDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2CasePagedResult;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDtos;

/**
 * Links of cases (nodes) into trees under mount points; a link without a parent hangs its node
 * on the mount point. A null mountPoint argument means any.
 */
public class Case2CaseAction extends BaseAction<Case2Case, String, WsStatusWithCase2CaseDto, WsStatusWithCase2CaseDtos, WsStatusWithCase2CasePagedResult>
        implements ICase2CaseAction, ICatalogAction<Case2Case, String, Case, Long, Collection<Case2Case>, Collection<String>, Collection<Case>,
        WsStatusWithCase2CaseDto, WsStatus, WsStatusWithCase2CaseDtos, WsStatus, WsStatusWithCaseDtos> {

    private final Map<Long, Case> cases;
    private IDtoObjectInitializer collectionNodeInitializer;
    private IDtoObjectInitializer collectionNodeInitializerEager;

    public Case2CaseAction(Store store) {
        super(store, Case2Case::getId, Case2Case::setId, String::valueOf);
        this.cases = store.table(Case.class);
    }

    /**
     * A null parent, child or mount point drops that test, so links(null, 5, null) gives every
     * link whose child is case 5, on any mount point.
     */
    private List<Case2Case> links(Long parentId, Long childId, String mountPoint) {
        return where(link -> (parentId == null || parentId.equals(link.getParentId())) && (childId == null || childId.equals(link.getChildId()))
                && (mountPoint == null || mountPoint.equals(link.getMountPoint())));
    }

    private WsStatusWithCase2CaseDtos relationships(Collection<Case2Case> links) {
        return dtos(WsStatusWithCase2CaseDtos.class, links.stream().distinct().collect(Collectors.toList()));
    }

    /** The cases named by one end of the links, but for the left-out ones. */
    private WsStatusWithCaseDtos nodes(Collection<Case2Case> links, Function<Case2Case, Long> end, Set<Long> leftOut) {
        // Null ends, left-out ids and repeats are dropped, keeping first-seen order, and ids with
        // no case in the table are skipped. Each remaining case is passed to initialize with both
        // initializers before it is returned.
        List<Case> nodes = links.stream().map(end).filter(id -> id != null && !leftOut.contains(id)).distinct()
                .map(cases::get).filter(Objects::nonNull).collect(Collectors.toList());
        nodes.forEach(node -> initialize(node, collectionNodeInitializer, collectionNodeInitializerEager));
        return dtos(WsStatusWithCaseDtos.class, nodes);
    }

    private static Set<Long> ids(Collection<Case> nodes) {
        return nodes.stream().map(Case::getId).collect(Collectors.toSet());
    }

    /** Every link on the chains from the nodes up to their mount points; withoutMe leaves out the nodes' own links. */
    private Set<Case2Case> depends(Collection<Case> nodes, String mountPoint, boolean withoutMe) {
        // LinkedHashSet keeps the links in the order found and holds each one once.
        Set<Case2Case> chain = new LinkedHashSet<>();
        Deque<Long> todo = new ArrayDeque<>(ids(nodes));
        Set<Long> seen = new HashSet<>();
        while (!todo.isEmpty()) {
            Long child = todo.pop();
            // seen makes each case visited once, so a case reached through two parents, or a loop
            // of links, neither repeats work nor runs forever.
            if (seen.add(child)) {
                for (Case2Case link : links(null, child, mountPoint)) {
                    chain.add(link);
                    // A link with no parent is the top of a chain on its mount point: it is kept,
                    // but nothing is pushed after it. Example: case 3 is linked under 2, case 2
                    // under 1, and case 1 on the mount point with no parent. Starting from case 3,
                    // the walk collects all three links.
                    if (link.getParentId() != null) {
                        todo.push(link.getParentId());
                    }
                }
            }
        }
        if (withoutMe) {
            // In that example, withoutMe drops the link from 3 to 2, keeping only the links above
            // the given case.
            chain.removeIf(link -> ids(nodes).contains(link.getChildId()));
        }
        return chain;
    }

    public WsStatusWithCaseDtos nodesResultNewInstance(Context context) {
        return ok(WsStatusWithCaseDtos.class);
    }

    public WsStatusWithCase2CaseDtos getAllByPathStartsWith(Context context, String preffix) {
        // The path match is a plain string prefix, and links without a path never match.
        return findWhere(link -> link.getPath() != null && link.getPath().startsWith(preffix));
    }

    public WsStatusWithCase2CaseDtos getAllParentsRelationshipsByNodeId(Context context, Long nodeId, String mountPoint) {
        return relationships(links(null, nodeId, mountPoint));
    }

    public WsStatusWithCase2CaseDtos getAllChildrenRelationshipsByNodeId(Context context, Long nodeId, String mountPoint) {
        return relationships(links(nodeId, null, mountPoint));
    }

    public WsStatusWithCase2CaseDtos getAllParentsRelationshipsByNodeIdStr(Context context, String id, String mountPoint) {
        // A non-numeric id throws NumberFormatException from Long.valueOf.
        return getAllParentsRelationshipsByNodeId(context, Long.valueOf(id), mountPoint);
    }

    public WsStatusWithCase2CaseDtos getAllChildrenRelationshipsByNodeIdStr(Context context, String id, String mountPoint) {
        return getAllChildrenRelationshipsByNodeId(context, Long.valueOf(id), mountPoint);
    }

    public WsStatusWithCase2CaseDtos getAllDependsRelationshipsByNodes(Context context, Collection<Case> nodesList, String mountPoint) {
        return relationships(depends(nodesList, mountPoint, false));
    }

    public WsStatusWithCase2CaseDtos getAllDependsRelationshipsByNodesWithoutMe(Context context, Collection<Case> nodesList, String mountPoint) {
        return relationships(depends(nodesList, mountPoint, true));
    }

    public WsStatusWithCaseDtos getAllDependsNodesByNodes(Context context, Collection<Case> nodesList, String mountPoint) {
        // Takes the parent end of each chain link, so in the example above the result is cases 2
        // and 1. The top link adds nothing, since its parent is null.
        return nodes(depends(nodesList, mountPoint, false), Case2Case::getParentId, Collections.emptySet());
    }

    public WsStatusWithCaseDtos getAllDependsNodesByNodesWithoutMe(Context context, Collection<Case> nodesList, String mountPoint) {
        // The given cases are also left out of the parents, which matters when one given case lies
        // above another.
        return nodes(depends(nodesList, mountPoint, true), Case2Case::getParentId, ids(nodesList));
    }

    public WsStatusWithCaseDtos getAllDependsNodes(Context context, Case node, String mountPoint) {
        return getAllDependsNodesByNodes(context, Collections.singletonList(node), mountPoint);
    }

    public WsStatusWithCaseDtos getAllChildrenNodes(Context context, Case node, String mountPoint) {
        // Uses the child end of the node's own links, so only direct children are returned, not
        // deeper ones.
        return nodes(links(node.getId(), null, mountPoint), Case2Case::getChildId, Collections.emptySet());
    }

    public WsStatusWithCaseDtos getAllChildrenNodesWithTheTypeCode(Context context, Case node, String typeCode, String mountPoint) {
        WsStatusWithCaseDtos children = getAllChildrenNodes(context, node, mountPoint);
        // Objects.equals lets a null typeCode keep just the children that have no type code.
        children.getDtos().removeIf(child -> !Objects.equals(typeCode, child.getTypeCode()));
        return children;
    }

    public WsStatusWithCaseDtos getAllParentsNodes(Context context, Case node, String mountPoint) {
        return nodes(links(null, node.getId(), mountPoint), Case2Case::getParentId, Collections.emptySet());
    }

    public WsStatusWithCase2CaseDto addNodeToMountPoint(Context context, Case node, String mountPoint) {
        Case2Case link = new Case2Case();
        link.setChildId(node.getId());
        link.setMountPoint(mountPoint);
        // The link has no parent, which marks it as hanging on the mount point. For mount point
        // "docs" and case 42, the path is "docs/42".
        link.setPath(mountPoint + "/" + node.getId());
        return insert(context, link);
    }

    public WsStatus removeNodeFromMountPoint(Context context, Case node, String mountPoint) {
        // Only the node's parentless links on exactly this mount point are taken, and links under
        // a parent case stay. A null mount point matches only links whose mount point is null.
        List<Case2Case> links = where(link -> link.getParentId() == null && node.getId().equals(link.getChildId()) && Objects.equals(mountPoint, link.getMountPoint()));
        return links.isEmpty() ? error(WsStatus.class, "Case " + node.getId() + " is not on mount point " + mountPoint) : removeBag(context, links);
    }

    public void setCollectionNodeInitializer(IDtoObjectInitializer initializer) {
        this.collectionNodeInitializer = initializer;
    }

    public void setCollectionNodeInitializerEager(IDtoObjectInitializer initializer) {
        this.collectionNodeInitializerEager = initializer;
    }
}
