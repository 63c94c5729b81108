/*
 * Exercises the case-tree relation service ICase2CaseAction on the shared server. One test covers
 * record CRUD and lookups on a single parent-child link; the other builds a small graph over two
 * mount points and checks the ancestor, parent and child queries. Cases are inserted through
 * ICaseAction, links get a path of mountPoint/parentId/childId, and results are compared as sorted
 * sets of "parent>child" strings or case ids, so the assertions do not depend on the order the
 * server answers in.
 */
package pro.zentarel.mercury.ws.server.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static pro.zentarel.mercury.ws.server.TestServer.CONTEXT;
import static pro.zentarel.mercury.ws.server.TestServer.client;
import static pro.zentarel.mercury.ws.server.actions.CaseServicesTest.ids;
import static pro.zentarel.mercury.ws.server.actions.CaseServicesTest.newCase;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Test;

import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.entities.data.Case2Case;
import pro.zentarel.mercury.ws.server.api.actions.data.ICase2CaseAction;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;

public class Case2CaseTest {

    private final ICase2CaseAction tree;
    private final ICaseAction cases;

    public Case2CaseTest() throws Exception {
        tree = client(ICase2CaseAction.class);
        cases = client(ICaseAction.class);
    }

    private Case node(String typeCode) {
        return cases.insert(CONTEXT, newCase(typeCode), false).getDto();
    }

    /**
     * The path is built here, not by the server; e.g. mount /rel, parent 5 and child 6 give
     * "/rel/5/6", which the path-prefix lookup in relationRecordsAreKept relies on.
     */
    private Case2Case link(Case parent, Case child, String mountPoint) {
        Case2Case link = new Case2Case();
        link.setParentId(parent.getId());
        link.setChildId(child.getId());
        link.setMountPoint(mountPoint);
        link.setPath(mountPoint + "/" + parent.getId() + "/" + child.getId());
        return tree.insert(CONTEXT, link).getDto();
    }

    /**
     * The TreeSet sorts and removes duplicates, so only the content of the links is compared; a
     * mount-point link has no parent and shows as "null>id".
     */
    private static Set<String> pairs(List<Case2Case> links) {
        return links.stream().map(l -> l.getParentId() + ">" + l.getChildId()).collect(Collectors.toCollection(TreeSet::new));
    }

    private static Set<Long> set(List<Case> cases) {
        return new TreeSet<>(ids(cases));
    }

    private static Set<String> set(String... pairs) {
        return new TreeSet<>(Arrays.asList(pairs));
    }

    @Test
    public void relationRecordsAreKept() throws Exception {
        Case parent = node("REL");
        Case child = node("REL");
        Case2Case link = link(parent, child, "/rel");
        assertEquals(parent.getId(), tree.find(CONTEXT, link.getId()).getDto().getParentId());
        assertEquals(child.getId(), tree.findByKey(CONTEXT, link.getId()).getDto().getChildId());
        // The second id matches no record, so exactly one is expected back.
        assertEquals(1, tree.findByIdList(CONTEXT, Arrays.asList(link.getId(), "none")).getDtos().size());
        assertEquals(1, tree.getAllByPathStartsWith(CONTEXT, "/rel/" + parent.getId()).getDtos().size());
        assertEquals(link.getId(), tree.getAllChildrenRelationshipsByNodeIdStr(CONTEXT, parent.getId().toString(), "/rel").getDtos().get(0).getId());
        assertEquals(link.getId(), tree.getAllParentsRelationshipsByNodeId(CONTEXT, child.getId(), null).getDtos().get(0).getId());
        // A mount point with no matching links is expected to answer null dtos rather than an
        // empty list.
        assertEquals(null, tree.getAllParentsRelationshipsByNodeId(CONTEXT, child.getId(), "/other").getDtos());
        Case2Case filter = new Case2Case();
        filter.setMountPoint("/rel");
        assertEquals(1, tree.filterPaged(CONTEXT, filter, null).getTotalCount());
        link.setMountPoint("/rel2");
        assertEquals(WsStatus.OK, tree.update(CONTEXT, link).getCode());
        assertEquals(0, tree.filterPaged(CONTEXT, filter, null).getTotalCount());
        assertEquals(WsStatus.OK, tree.remove(CONTEXT, link).getCode());
        // Removing the same link a second time is expected to answer a non-OK status.
        assertNotEquals(WsStatus.OK, tree.remove(CONTEXT, link).getCode());
    }

    @Test
    public void catalogueWalksTheTree() throws Exception {
        // Graph under test: on /m1, mount -> a -> b -> c; on /m2, mount -> d -> c. So c has
        // ancestors a and b on /m1, and a, b and d overall.
        Case a = node("NODE");
        Case b = node("NODE");
        Case c = node("LEAF");
        Case d = node("NODE");
        Case2Case onM1 = tree.addNodeToMountPoint(CONTEXT, a, "/m1").getDto();
        assertEquals("/m1/" + a.getId(), onM1.getPath());
        tree.addNodeToMountPoint(CONTEXT, d, "/m2");
        link(a, b, "/m1");
        link(b, c, "/m1");
        link(d, c, "/m2");
        String ab = a.getId() + ">" + b.getId();
        String bc = b.getId() + ">" + c.getId();
        String mountA = "null>" + a.getId();
        List<Case> leaf = Arrays.asList(c);

        assertEquals(set(ab, bc, mountA), pairs(tree.getAllDependsRelationshipsByNodes(CONTEXT, leaf, "/m1").getDtos()));
        // With no mount point both trees count: a>b, b>c and mount>a on /m1 plus d>c and mount>d
        // on /m2, five links.
        assertEquals(5, tree.getAllDependsRelationshipsByNodes(CONTEXT, leaf, null).getDtos().size());
        // The WithoutMe variants leave out links touching the given nodes: with c alone, b>c goes;
        // with b and c, a>b goes as well.
        assertEquals(set(ab, mountA), pairs(tree.getAllDependsRelationshipsByNodesWithoutMe(CONTEXT, leaf, "/m1").getDtos()));
        assertEquals(set(mountA), pairs(tree.getAllDependsRelationshipsByNodesWithoutMe(CONTEXT, Arrays.asList(b, c), "/m1").getDtos()));
        assertEquals(set(Arrays.asList(a, b)), set(tree.getAllDependsNodesByNodes(CONTEXT, leaf, "/m1").getDtos()));
        assertEquals(set(Arrays.asList(a, b, d)), set(tree.getAllDependsNodes(CONTEXT, c, null).getDtos()));
        assertEquals(set(Arrays.asList(a)), set(tree.getAllDependsNodesByNodesWithoutMe(CONTEXT, leaf, "/m1").getDtos()));
        assertEquals(set(Arrays.asList(b, d)), set(tree.getAllParentsNodes(CONTEXT, c, null).getDtos()));
        assertEquals(set(Arrays.asList(c)), set(tree.getAllChildrenNodes(CONTEXT, d, "/m2").getDtos()));
        // Only children with type code LEAF count; a's single child b has type NODE, so the next
        // call for a expects null.
        assertEquals(set(Arrays.asList(c)), set(tree.getAllChildrenNodesWithTheTypeCode(CONTEXT, b, "LEAF", null).getDtos()));
        assertEquals(null, tree.getAllChildrenNodesWithTheTypeCode(CONTEXT, a, "LEAF", null).getDtos());

        // Removing a from /m1 deletes only its mount link, leaving a>b and b>c; a second removal
        // is expected to fail.
        assertEquals(WsStatus.OK, tree.removeNodeFromMountPoint(CONTEXT, a, "/m1").getCode());
        assertEquals(set(ab, bc), pairs(tree.getAllDependsRelationshipsByNodes(CONTEXT, leaf, "/m1").getDtos()));
        assertNotEquals(WsStatus.OK, tree.removeNodeFromMountPoint(CONTEXT, a, "/m1").getCode());
    }
}
