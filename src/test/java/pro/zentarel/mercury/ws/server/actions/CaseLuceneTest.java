/*
 * Tests the Lucene search methods of ICaseAction on the shared server. Cases carrying city and
 * kind properties and an inventory code become searchable only after TestServer.reindex wakes the
 * index secretary and waits for its run, so each test inserts, reindexes and then searches. Hits
 * are checked as ordered id lists, which makes the sort argument part of every assertion.
 */
package pro.zentarel.mercury.ws.server.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static pro.zentarel.mercury.ws.server.TestServer.CONTEXT;
import static pro.zentarel.mercury.ws.server.TestServer.client;
import static pro.zentarel.mercury.ws.server.TestServer.reindex;
import static pro.zentarel.mercury.ws.server.actions.CaseServicesTest.ids;
import static pro.zentarel.mercury.ws.server.actions.CaseServicesTest.newCase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCasePagedResult;

public class CaseLuceneTest {

    private final ICaseAction cases;

    public CaseLuceneTest() throws Exception {
        cases = client(ICaseAction.class);
    }

    /**
     * Always passes true as the third insert argument; the fault test shows that even such a case
     * is not found until a reindex has run.
     */
    private Case insert(String typeCode, String inventoryCode, String city, String kind) {
        Case c = newCase(typeCode, "city", city, "kind", kind);
        c.setInventoryCode(inventoryCode);
        return cases.insert(CONTEXT, c, true).getDto();
    }

    /**
     * Pairs alternate arguments as key and value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> map(String... entries) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put(entries[i], entries[i + 1]);
        }
        return map;
    }

    private static List<Long> hits(WsStatusWithCasePagedResult result) {
        return ids(result.getDtos());
    }

    @Test
    public void casesAreFoundByEverySearchAfterAWakeUp() throws Exception {
        Case c1 = insert("LUCENE", "INV-501", "Bergen", "loan");
        Case c2 = insert("LUCENE", "INV-502", "Tromso", "loan");
        Case c3 = insert("LUCENE", "INV-503", "Bergen", "lease");
        reindex();
        // The lowercase "bergen" is expected to match the stored "Bergen", giving c1 and c3 in
        // ascending id order.
        assertEquals(ids(Arrays.asList(c1, c3)), hits(cases.searchLuceneByParamsWithSorting(CONTEXT, map("typeCode", "LUCENE", "city", "bergen"), "AND", null, "id ASC")));
        // OR mode: c2 matches on city Tromso and c3 on kind lease; c1 matches neither.
        assertEquals(ids(Arrays.asList(c2, c3)), hits(cases.searchLuceneByParamsWithSorting(CONTEXT, map("city", "Tromso", "kind", "lease"), "OR", null, "id")));
        assertEquals(ids(Arrays.asList(c2, c1)), hits(cases.searchLuceneByQueryWithSorting(CONTEXT, "typeCode:LUCENE AND kind:loan", null, "id DESC")));
        assertEquals(ids(Arrays.asList(c1, c3)), hits(cases.searchLuceneWithQueriesWithSorting(CONTEXT, map("city", "Bergen", "typeCode", "LUCENE"), null, "id ASC")));
        // Page 0 of size 2 sorted by city descending puts Tromso (c2) first, then the Bergen cases
        // by id descending, so c3; the total still counts all three.
        WsStatusWithCasePagedResult page = cases.searchLuceneByQueryWithSorting(CONTEXT, "typeCode:LUCENE", new PageTransportable(0, 2), "city DESC, id DESC");
        assertEquals(ids(Arrays.asList(c2, c3)), hits(page));
        assertEquals(3, page.getTotalCount());
        // The fieldless query is expected to hit only the two Bergen cases, c1 and c3.
        assertEquals(2, cases.searchLuceneByQuery(CONTEXT, "LUCENE bergen", null).getTotalCount());
        assertEquals(c1.getId(), cases.searchLuceneById(CONTEXT, c1.getId()).getDto().getId());
        assertEquals(ids(Arrays.asList(c2)), hits(cases.searchLuceneByInventoryCode(CONTEXT, "INV-502", null)));
        assertEquals("LUCENE", cases.getLuceneSearchableFieldsByTypeCodes(CONTEXT, Collections.singleton("LUCENE")).getSearchableFieldByNameMap().get("city"));
        assertEquals("LUCENE", cases.getLuceneSearchableFields(CONTEXT).getSearchableFieldByNameMap().get("kind"));
        // A query with an unbalanced parenthesis is expected to answer a non-zero status code
        // rather than throw.
        assertNotEquals(0, cases.searchLuceneByQuery(CONTEXT, "typeCode:(", null).getCode());
    }

    @Test
    public void changesAreIndexedByTheNextRun() throws Exception {
        Case moved = insert("REINDEX", "INV-601", "Oslo", "loan");
        Case removed = insert("REINDEX", "INV-602", "Oslo", "loan");
        // A third case, inserted with false and a 40000-character property, is present during both
        // reindex runs but is never searched for.
        cases.insert(CONTEXT, newCase("REINDEX", "status", "open", "notes", "x".repeat(40000)), false);
        reindex();
        moved.getProperties().put("city", "Narvik");
        moved.setStatus(1L);
        cases.update(CONTEXT, moved, false);
        cases.remove(CONTEXT, removed);
        Case added = insert("REINDEX", "INV-603", "Narvik", "loan");
        Map<String, String> narvik = map("typeCode", "REINDEX", "city", "Narvik");
        // Before the next run the index still holds the old state, so neither the moved case nor
        // the added one is found under Narvik.
        assertEquals(0, cases.searchLuceneByParams(CONTEXT, narvik, null, null).getTotalCount());
        reindex();
        assertEquals(ids(Arrays.asList(moved, added)), hits(cases.searchLuceneByParamsWithSorting(CONTEXT, narvik, null, null, "id")));
        // After the run Oslo finds nothing: moved now has Narvik and removed was deleted.
        assertEquals(0, cases.searchLuceneByParams(CONTEXT, map("typeCode", "REINDEX", "city", "Oslo"), null, null).getTotalCount());
    }

    @Test
    public void idAndInventoryCodeSearchesFailAsFaults() throws Exception {
        // This case is never reindexed, so both the unknown id and its own id are expected to
        // throw MercuryException instead of answering a status.
        Case unindexed = insert("FAULT", "INV-701", "Oslo", "loan");
        for (Long id : new Long[] { -1L, unindexed.getId() }) {
            try {
                cases.searchLuceneById(CONTEXT, id);
                fail("no case is indexed under " + id);
            } catch (MercuryException expected) {
            }
        }
        try {
            cases.searchLuceneByInventoryCode(CONTEXT, " ", null);
            fail("a blank inventory code must fail");
        } catch (MercuryException expected) {
        }
    }
}
