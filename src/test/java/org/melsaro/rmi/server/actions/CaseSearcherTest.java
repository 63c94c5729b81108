/*
 * Checks the RMI case searcher against a live index. Setup runs once: it inserts three RMI cases
 * that carry a region, an amount and a due date, plus one case without a region, then reindexes
 * and looks up the searcher in the registry. Both tests read those static cases, one covering
 * lookups with paging and sorting, the other covering metrics whose numbers follow from the
 * amounts 10, 30 and 5.
 */
package org.melsaro.rmi.server.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static pro.zentarel.mercury.ws.server.TestServer.CONTEXT;
import static pro.zentarel.mercury.ws.server.TestServer.client;
import static pro.zentarel.mercury.ws.server.TestServer.reindex;
import static pro.zentarel.mercury.ws.server.actions.CaseServicesTest.ids;
import static pro.zentarel.mercury.ws.server.actions.CaseServicesTest.newCase;

import java.io.IOException;
import java.rmi.registry.LocateRegistry;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.melsaro.rmi.server.api.actions.ICaseSearcherRMI;
import org.melsaro.rmi.server.api.actions.ServerRmiProperties;

import pl.scisoftware.filter.api.SortParams;

import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseAction;

public class CaseSearcherTest {

    private static ICaseSearcherRMI searcher;
    private static Case north;
    private static Case south;
    private static Case southToo;

    /**
     * Inserts a case with a region, an amount, a due date and an inventory code, and returns the
     * stored copy whose id the later assertions use.
     */
    private static Case insert(String code, String region, String amount, String due) throws Exception {
        Case c = newCase("RMI", "region", region, "amount", amount, "due", due);
        c.setInventoryCode(code);
        return client(ICaseAction.class).insert(CONTEXT, c, false).getDto();
    }

    @BeforeClass
    public static void indexCases() throws Exception {
        north = insert("INV-801", "north", "10", "2026-01-15");
        south = insert("INV-802", "south", "30", "2026-03-02");
        southToo = insert("INV-803", "south", "5", "2026-03-20");
        // This case has no region, so the region metrics see at least one record without that
        // field.
        client(ICaseAction.class).insert(CONTEXT, newCase("NO-REGION"), false);
        // Reindexing comes before the lookup so that searches see the new cases.
        reindex();
        searcher = (ICaseSearcherRMI) LocateRegistry.getRegistry("localhost", ServerRmiProperties.getPort()).lookup("ICaseSearcherRMI");
    }

    @Test
    public void casesAreFoundInTheIndex() throws Exception {
        assertEquals(north.getInventoryCode(), searcher.searchById(CONTEXT, north.getId()).getInventoryCode());
        assertEquals(south.getId(), searcher.searchById(CONTEXT, String.valueOf(south.getId())).getId());
        List<SortParams> byIdDown = Arrays.asList(new SortParams("id", false));
        // Page 0 of size 2, sorted by id with flag false, must hold southToo and then south.
        assertEquals(ids(Arrays.asList(southToo, south)), ids(searcher.searchIndex(CONTEXT, "typeCode:RMI", 0, 2, byIdDown, "cases", null).getResults()));
        // The total counts all three matches, not just the two rows on the page.
        assertEquals(3, searcher.searchIndex(CONTEXT, "typeCode:RMI", 0, 2, byIdDown, "cases", null).getTotalCount());
        assertEquals(ids(Arrays.asList(north)), ids(searcher.searchIndex(CONTEXT, "typeCode:RMI", null, null, null, null, "north").getResults()));
        // Expects south (amount 30) before southToo (amount 5) under the amount sort with flag
        // true.
        assertEquals(ids(Arrays.asList(south, southToo)), ids(searcher.searchIndex(CONTEXT, Map.of("region", "south"), "RMI", null, null,
                Arrays.asList(new SortParams("amount", true)), "cases").getResults()));
        assertEquals(ids(Arrays.asList(south)), ids(searcher.searchByInventoryCode(CONTEXT, "INV-802", null, null, null).getResults()));
        // An index named other must make searchIndex throw IOException rather than return.
        try {
            searcher.searchIndex(CONTEXT, Map.of("region", "south"), null, null, null, "other");
            fail("there is no index named other");
        } catch (IOException expected) {
        }
    }

    @Test
    public void metricsAreComputedFromTheCases() throws Exception {
        assertEquals(Arrays.asList("region", "cases"), searcher.fieldMetricQuery(CONTEXT, "region", false, "cases", true, null, null).getHeaders());
        // The counts per region list south, with 2, before north, with 1.
        assertEquals(Arrays.asList(Arrays.asList("south", 2L), Arrays.asList("north", 1L)), searcher.fieldMetricQuery(CONTEXT, "region", false, "cases", true, null, null).getRows());
        assertEquals(Arrays.asList(Arrays.asList("south", 2L)), searcher.fieldMetricQuery(CONTEXT, "region", false, "cases", false, 1, 1).getRows());
        // The unrestricted total counts every indexed record, so the expected "null" row is that
        // total minus the three cases with a region, and it holds whatever else is indexed. For
        // example, 10 records give ["null", 7].
        long indexed = searcher.searchIndex(CONTEXT, (String) null, null, null, null, null, null).getTotalCount();
        assertTrue(searcher.fieldMetricQuery(CONTEXT, "region", true, "cases", false, null, null).getRows().contains(Arrays.asList("null", indexed - 3)));

        // Monthly buckets on due span 2026-01 to 2026-03, and February, which has no case, appears
        // as a zero row.
        assertEquals(Arrays.asList(Arrays.asList("2026-01", 1L, 1L), Arrays.asList("2026-02", 0L, 0L), Arrays.asList("2026-03", 2L, 2L)),
                searcher.dateMetricQuery(CONTEXT, Collections.singleton("region"), "due", "MONTH", true, "cases", null, null).getRows());
        // When the last two arguments are 1 and 2, the February row disappears and January's
        // second count becomes 0.
        assertEquals(Arrays.asList(Arrays.asList("2026-01", 1L, 0L), Arrays.asList("2026-03", 2L, 2L)),
                searcher.dateMetricQuery(CONTEXT, Collections.singleton("region"), "due", "MONTH", true, "cases", 1, 2).getRows());
        assertEquals(Arrays.asList(Arrays.asList("2026", 3L, 3L)), searcher.dateMetricQuery(CONTEXT, Collections.singleton("amount"), "due", "YEAR", false, "cases", 2, null).getRows());
        // Each due date falls on a different day, so no day bucket holds more than one case.
        assertEquals(0, searcher.dateMetricQuery(CONTEXT, Collections.singleton("amount"), "due", "DAY", false, "cases", 2, null).getRows().size());

        // The cases are created during this run, so a window of today finds all three.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // SUM for south is 30 + 5 = 35.0. Every expectation lists the groups in ascending order of
        // value, as the MIN line shows.
        assertEquals("north=10.0 south=35.0", groups("SUM", today));
        assertEquals("north=1 south=2", groups("COUNT", null));
        assertEquals("south=5.0 north=10.0", groups("MIN", null));
        assertEquals("north=10.0 south=30.0", groups("MAX", today));
        // A window ending on 2000-01-01 comes before every case, so nothing is grouped.
        assertEquals(0, searcher.groupByQuery(CONTEXT, "region", "amount", "amount", "SUM", null, null, null, "2000-01-01").getTotalCount());
    }

    /**
     * Renders the rows as region=amount joined by spaces, so the order and the number format are
     * compared too.
     */
    private String groups(String outputType, String day) throws IOException {
        return searcher.groupByQuery(CONTEXT, "region", "amount", "amount", outputType, null, null, day, day).getResults().stream()
                .map(row -> row.get("region") + "=" + row.get("amount")).collect(Collectors.joining(" "));
    }
}
