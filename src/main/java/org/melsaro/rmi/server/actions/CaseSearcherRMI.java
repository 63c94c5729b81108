/*
 * Answers remote case searches and metrics by building Lucene queries, running them on the shared
 * CaseIndex and turning the returned ids into stored cases through the store's case table. The
 * searchIndex methods go through query, then find, then paged, and searchById goes straight to
 * find with an id query. The metric methods load every indexed case through indexed and aggregate
 * in memory, reading each value with text, which matches the form the index uses. The object
 * exports itself for RMI when it is built.
 */
package org.melsaro.rmi.server.actions;

import java.io.IOException;
import java.rmi.server.UnicastRemoteObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.iron.poi.excel.core.api.ExcelData;
import org.iron.poi.excel.core.api.IExcelData;
import org.melsaro.rmi.server.api.actions.ICaseSearcherRMI;

import pl.scisoftware.filter.api.SortParams;

import pro.zentarel.mercury.business.data.api.MrcObject;
import pro.zentarel.mercury.business.lucene.CaseIndex;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.logic.paging.IPage;
import pro.zentarel.mercury.logic.paging.IPagedResult;
import pro.zentarel.mercury.logic.paging.Page;
import pro.zentarel.mercury.logic.paging.PagedResult;
import pro.zentarel.mercury.ws.server.actions.RootAction;
import pro.zentarel.mercury.ws.server.actions.Store;

/**
 * Searches and metrics over the Lucene index of cases; hits are the stored cases.
 */
public class CaseSearcherRMI implements ICaseSearcherRMI {

    /**
     * Stored cases by id; find keeps only hits whose id is a key here.
     */
    private final Map<Long, Case> cases;
    private final CaseIndex index;

    public CaseSearcherRMI(Store store, CaseIndex index) throws IOException {
        this.cases = store.table(Case.class);
        this.index = index;
        // Exports on an anonymous port during construction, so remote calls can arrive before the
        // caller has stored the object; a failed export surfaces as the declared IOException.
        UnicastRemoteObject.exportObject(this, 0);
    }

    private static <T> IPagedResult<T, IPage> paged(List<T> all, Integer startPage, Integer pageSize) {
        // A null pageSize builds no Page and hands slice null; with a size set, a null startPage
        // means page 0. The total is always the whole list, so 45 results at size 20 report 45
        // whichever page is sliced.
        Page page = pageSize == null ? null : new Page(startPage == null ? 0 : startPage, pageSize);
        return new PagedResult<>(RootAction.slice(all, page == null ? null : new PageTransportable(page.getPageNumber(), pageSize)), all.size(), page);
    }

    /** The query, the fields (all matching) and the free text, over the index of that name. */
    private Query query(String indexName, String query, Map<String, String> fields, String indexText) throws IOException {
        // A null index name means the case index; any name other than CaseIndex.NAME is refused.
        if (indexName != null && !CaseIndex.NAME.equals(indexName)) {
            throw new IOException("No index " + indexName);
        }
        try {
            // The match-all clause keeps the query valid, and matching every case, when query,
            // fields and text are all blank; each part given adds a MUST clause, so a case must
            // satisfy all of them.
            BooleanQuery.Builder all = new BooleanQuery.Builder().add(new MatchAllDocsQuery(), Occur.MUST);
            if (StringUtils.isNotBlank(query)) {
                // The free query is Lucene syntax, and bare terms search the catch-all text field.
                all.add(index.parse(CaseIndex.TEXT, query), Occur.MUST);
            }
            if (fields != null && !fields.isEmpty()) {
                // false asks matching to require every field value, not any one.
                all.add(index.matching(fields, false), Occur.MUST);
            }
            if (StringUtils.isNotBlank(indexText)) {
                // indexText is escaped, so its words are all required in the text field rather
                // than read as syntax.
                all.add(index.field(CaseIndex.TEXT, indexText), Occur.MUST);
            }
            return all.build();
        } catch (ParseException e) {
            // Parse errors become IOException, the checked exception the remote methods declare.
            throw new IOException(e.getMessage(), e);
        }
    }

    private List<Case> find(Query query, List<SortParams> sort) {
        // No sort, or an empty one, passes null, so hits come in relevance order; otherwise each
        // SortParams becomes a SortField typed by what the index saw for that field.
        Sort order = sort == null || sort.isEmpty() ? null
                : new Sort(sort.stream().map(s -> index.sortField(s.getField(), s.isAscending())).toArray(SortField[]::new));
        // An indexed id with no stored case is dropped, so the list can be shorter than the hit
        // count.
        return index.search(query, order).stream().map(cases::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    public Case searchById(Context cntx, Long idCase) throws IOException {
        // Each case's document replaces any earlier one with the same id term, so at most one hit
        // is expected; none gives null.
        List<Case> found = find(index.byId(idCase), null);
        return found.isEmpty() ? null : found.get(0);
    }

    public Case searchById(Context context, String oid) throws IOException {
        // A non-numeric or null oid fails in Long.valueOf with NumberFormatException.
        return searchById(context, Long.valueOf(oid));
    }

    public IPagedResult<Case, IPage> searchIndex(Context cntx, String wyrazenie, Integer startPage, Integer pageSize, List<SortParams> sort,
            String indexName, String indexText) throws IOException {
        return paged(find(query(indexName, wyrazenie, null, indexText), sort), startPage, pageSize);
    }

    public IPagedResult<Case, IPage> searchIndex(Context cntx, Map<String, String> fields, String indexText, Integer startPage, Integer pageSize,
            List<SortParams> sort, String indexName) throws IOException {
        return paged(find(query(indexName, null, fields, indexText), sort), startPage, pageSize);
    }

    public IPagedResult<Case, IPage> searchIndex(Context cntx, Map<String, String> fields, Integer startPage, Integer pageSize,
            List<SortParams> sort, String indexName) throws IOException {
        return searchIndex(cntx, fields, null, startPage, pageSize, sort, indexName);
    }

    public IPagedResult<Case, IPage> searchByInventoryCode(Context cntx, String inventoryCode, Integer startPage, Integer pageSize,
            List<SortParams> sort) throws IOException {
        // Map.of refuses a null value, so a null code throws NullPointerException before any
        // search.
        return searchIndex(cntx, Map.of("inventoryCode", inventoryCode), startPage, pageSize, sort, null);
    }

    /* metrics over every indexed case */

    private List<Case> indexed() {
        // Match-all, resolved to stored cases; each metric scans this full list in memory.
        return find(new MatchAllDocsQuery(), null);
    }

    private static String text(Case c, String field) {
        Object value = CaseIndex.fields(c).get(field);
        // Dates read as yyyy-MM-dd, so they compare and cut by prefix as text; a field the case
        // lacks, or holds as null, reads null.
        return value instanceof Date ? CaseIndex.day((Date) value) : value == null ? null : value.toString();
    }

    /** Rows of (value of the field, count of cases), by count descending when ordered, else by value. */
    public IExcelData fieldMetricQuery(Context cntx, String measureName, boolean includeEmpty, String metricName, boolean ordered,
            Integer startPage, Integer pageSize) throws IOException {
        // With includeEmpty, cases lacking the field are counted under the key "null" from
        // String.valueOf; the TreeMap keeps keys in text order.
        Map<String, Long> counts = indexed().stream().map(c -> text(c, measureName)).filter(v -> includeEmpty || v != null)
                .collect(Collectors.groupingBy(v -> String.valueOf(v), TreeMap::new, Collectors.counting()));
        List<Map.Entry<String, Long>> rows = new ArrayList<>(counts.entrySet());
        if (ordered) {
            // The sort is stable, so equal counts keep their text order: values A, B, A, C give
            // (A,2), (B,1), (C,1).
            rows.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        }
        ExcelData data = new ExcelData(Arrays.asList(measureName, metricName));
        paged(rows, startPage, pageSize).getResults().forEach(row -> data.addRow(Arrays.asList(row.getKey(), row.getValue())));
        return data;
    }

    /**
     * A row per interval (DAY, MONTH or YEAR) of the date field: the cases in it, then those that
     * have each field set. Rows under interThresh cases are dropped, cells under intraThresh read 0.
     */
    public IExcelData dateMetricQuery(Context cntx, Set<String> fieldNames, String dateFieldName, String intervalSize, boolean includeEmpty,
            String facetName, Integer interThresh, Integer intraThresh) throws IOException {
        // Keys are prefixes of the 10-character yyyy-MM-dd text: 4 characters for a year, 7 for a
        // month, all 10 for a day.
        int length = "YEAR".equals(intervalSize) ? 4 : "MONTH".equals(intervalSize) ? 7 : "DAY".equals(intervalSize) ? 10 : -1;
        if (length < 0) {
            throw new IOException("Unknown interval " + intervalSize);
        }
        // Cases without the date field are left out whatever includeEmpty says; fixed-width text
        // keys put the TreeMap in chronological order.
        TreeMap<String, List<Case>> intervals = indexed().stream().filter(c -> text(c, dateFieldName) != null)
                .collect(Collectors.groupingBy(c -> text(c, dateFieldName).substring(0, length), TreeMap::new, Collectors.toList()));
        if (includeEmpty && !intervals.isEmpty()) {
            // Appending the tail of "-01-01" makes a full date: a 4-character key gains all six
            // characters, a 7-character key gains "-01", a day key nothing.
            LocalDate last = LocalDate.parse(intervals.lastKey() + "-01-01".substring(length - 4));
            // Steps one interval at a time from the first key to the last, adding an empty list
            // for each missing interval so gaps show as rows of zero.
            for (LocalDate day = LocalDate.parse(intervals.firstKey() + "-01-01".substring(length - 4)); !day.isAfter(last);
                    day = length == 4 ? day.plusYears(1) : length == 7 ? day.plusMonths(1) : day.plusDays(1)) {
                intervals.putIfAbsent(day.toString().substring(0, length), new ArrayList<>());
            }
        }
        // Columns are the date field, the count under facetName, then one per field in the set's
        // iteration order, which each row follows too.
        List<String> headers = new ArrayList<>(Arrays.asList(dateFieldName, facetName));
        headers.addAll(fieldNames);
        ExcelData data = new ExcelData(headers);
        intervals.forEach((interval, inIt) -> {
            // With interThresh 3, an interval of 2 cases gets no row; null keeps every interval,
            // empty ones included.
            if (interThresh == null || inIt.size() >= interThresh) {
                List<Object> row = new ArrayList<>(Arrays.asList(interval, (long) inIt.size()));
                for (String field : fieldNames) {
                    long set = inIt.stream().filter(c -> text(c, field) != null).count();
                    // With intraThresh 2, a count of 1 reads 0, while the row's total stays as
                    // counted.
                    row.add(intraThresh != null && set < intraThresh ? 0L : set);
                }
                data.addRow(row);
            }
        });
        return data;
    }

    /** An MrcObject per value of groupField among cases last updated in [from, to]: the value and outputField aggregated. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public IPagedResult<MrcObject, IPage> groupByQuery(Context cntx, String groupField, String orderField, String outputField, String outputType,
            Integer startPage, Integer pageSize, String from, String to) throws IOException {
        // COUNT gives a Long; SUM a double, 0.0 when no value is given; MIN and MAX a Double, or
        // null when no value is set.
        Map<String, Function<List<Double>, Object>> aggregates = Map.of("COUNT", values -> (long) values.size(),
                "SUM", values -> values.stream().mapToDouble(Double::doubleValue).sum(),
                "MIN", values -> values.stream().min(Comparator.naturalOrder()).orElse(null),
                "MAX", values -> values.stream().max(Comparator.naturalOrder()).orElse(null));
        Function<List<Double>, Object> aggregate = aggregates.get(outputType);
        if (aggregate == null) {
            throw new IOException("Unknown output type " + outputType);
        }
        // from and to bound lastUpdated inclusively as yyyy-MM-dd text, so they must be in that
        // form to compare as dates.
        Map<String, List<Case>> groups = indexed().stream().filter(c -> text(c, groupField) != null
                && (from == null || text(c, "lastUpdated").compareTo(from) >= 0) && (to == null || text(c, "lastUpdated").compareTo(to) <= 0))
                .collect(Collectors.groupingBy(c -> text(c, groupField)));
        List<MrcObject> rows = new ArrayList<>();
        groups.forEach((value, inGroup) -> {
            MrcObject row = new MrcObject();
            row.put(groupField, value);
            // For COUNT, unset values stay as 0 so every case in the group counts; for the others
            // they are dropped, and set values must parse as numbers or Double.valueOf throws
            // NumberFormatException.
            row.put(outputField, aggregate.apply(inGroup.stream().map(c -> text(c, outputField))
                    .filter(v -> "COUNT".equals(outputType) || v != null).map(v -> v == null ? 0 : Double.valueOf(v)).collect(Collectors.toList())));
            rows.add(row);
        });
        // Rows hold only groupField and outputField, so any other orderField reads null everywhere
        // and the stable sort keeps the group map's order; nulls go last, order is ascending.
        rows.sort(Comparator.comparing(row -> (Comparable) row.get(orderField), Comparator.nullsLast(Comparator.naturalOrder())));
        return paged(rows, startPage, pageSize);
    }
}
