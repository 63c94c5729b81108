/*
 * Serves the store's case table: writes stamp created and last-updated times and record the case
 * in the last-updated buffer, and writes made with forceAddStore2Type also remember which property
 * names each case type carries. Finders filter the table with predicates. Lucene searches take ids
 * from the CaseIndex and load each case from the store, dropping ids that have no stored case. The
 * searchable-field listings read only the remembered property names.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;

import pro.zentarel.mercury.actions.DateAction;
import pro.zentarel.mercury.attrs.javax.CaseDate;
import pro.zentarel.mercury.business.lucene.CaseIndex;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.entities.data.CaseDocument;
import pro.zentarel.mercury.entities.data.CaseLastUpdatedBuffer;
import pro.zentarel.mercury.entities.data.GroupCase2Participant;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithLongValue;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithSearchableFieldByNameMap;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCasePagedResult;

public class CaseAction extends BaseAction<Case, Long, WsStatusWithCaseDto, WsStatusWithCaseDtos, WsStatusWithCasePagedResult>
        implements ICaseAction {

    /**
     * Ids for the Lucene searches come from this index; the cases themselves are loaded from the
     * store.
     */
    private final CaseIndex index;
    /** The type stores: searchable field names by type code, and the code of each type id. */
    private final Map<String, Set<String>> fieldsByTypeCode = new ConcurrentHashMap<>();
    /**
     * Filled only by registering writes; a later write with another code for the same type id
     * replaces the earlier code.
     */
    private final Map<Long, String> typeCodeById = new ConcurrentHashMap<>();

    public CaseAction(Store store, CaseIndex index) {
        super(store, Case::getId, Case::setId, n -> n);
        this.index = index;
    }

    /* writes stamp the dates and record the case in the last-updated buffer */

    @Override
    protected void write(Case entity, boolean inserting) throws MercuryException {
        // On insert created is now; on update it is copied from the stored case, or set to now
        // when none is found. So a case created at t1 and updated at t2 keeps created t1 and gets
        // lastUpdated t2.
        if (entity != null) {
            Date now = new Date();
            Case stored = inserting ? null : load(entity.getId());
            entity.setCreated(stored == null ? now : stored.getCreated());
            entity.setLastUpdated(now);
        }
        super.write(entity, inserting);
        // Runs only after the base write returns, so a write that throws leaves the buffer
        // unchanged.
        touch(entity.getId(), entity.getLastUpdated());
    }

    @Override
    protected void delete(Case entity) throws MercuryException {
        super.delete(entity);
        // A delete also stamps the buffer, with the deletion time, and the entry remains after the
        // case is gone.
        touch(entity.getId(), new Date());
    }

    /**
     * Keyed by case id, so each case has one buffer entry and every write replaces its time.
     */
    private void touch(Long caseId, Date lastUpdated) {
        CaseLastUpdatedBuffer entry = new CaseLastUpdatedBuffer();
        entry.setCaseId(caseId);
        entry.setLastUpdated(lastUpdated);
        store.<Long, CaseLastUpdatedBuffer>table(CaseLastUpdatedBuffer.class).put(caseId, entry);
    }

    /**
     * Registers only when asked and only after an OK status. Names are added and never removed, so
     * type A written with {x, y} and then with {y, z} holds {x, y, z}. Cases without a type code
     * or properties map are skipped entirely.
     */
    private <W extends WsStatus> W addStore2Type(W result, boolean forceAddStore2Type, Collection<Case> cases) {
        if (forceAddStore2Type && result.getCode() == WsStatus.OK) {
            for (Case c : cases) {
                if (c.getTypeCode() != null && c.getProperties() != null) {
                    fieldsByTypeCode.computeIfAbsent(c.getTypeCode(), code -> ConcurrentHashMap.newKeySet()).addAll(c.getProperties().keySet());
                    if (c.getTypeId() != null) {
                        typeCodeById.put(c.getTypeId(), c.getTypeCode());
                    }
                }
            }
        }
        return result;
    }

    /**
     * The base insert runs first, and its status decides whether the case's type is registered;
     * the other three overloads work the same way.
     */
    public WsStatusWithCaseDto insert(Context context, Case entityObject, boolean forceAddStore2Type) {
        return addStore2Type(insert(context, entityObject), forceAddStore2Type, Collections.singletonList(entityObject));
    }

    public WsStatusWithCaseDto update(Context context, Case entityObject, boolean forceAddStore2Type) {
        return addStore2Type(update(context, entityObject), forceAddStore2Type, Collections.singletonList(entityObject));
    }

    public WsStatusWithCaseDtos insertBag(Context context, Collection<Case> entityObjects, boolean forceAddStore2Type) {
        return addStore2Type(insertBag(context, entityObjects), forceAddStore2Type, entityObjects);
    }

    public WsStatusWithCaseDtos updateBag(Context context, Collection<Case> entityObjects, boolean forceAddStore2Type) {
        return addStore2Type(updateBag(context, entityObjects), forceAddStore2Type, entityObjects);
    }

    /* finders */

    private static String property(Case c, String name) {
        // Null both for a missing properties map and for a missing name, so the finders treat the
        // two alike.
        return c.getProperties() == null ? null : c.getProperties().get(name);
    }

    public WsStatusWithCaseDto findLastByBpmId(Context context, String bpmProcessId) {
        // The descending view walks from the highest id down, so the first match is the largest-id
        // case for that process.
        return dto(WsStatusWithCaseDto.class, table.descendingMap().values().stream()
                .filter(c -> Objects.equals(bpmProcessId, c.getBpmProcessId())).findFirst().orElse(null));
    }

    public WsStatusWithCaseDtos findByGroupCaseIds(Context context, List<Long> groupCaseIds) {
        return findWhere(c -> groupCaseIds.contains(c.getGroupCaseId()));
    }

    public WsStatusWithCaseDtos findByProperty(Context context, Long typeId, String paramName, String paramValue) {
        // A null paramValue selects cases of the type that lack the property.
        return findWhere(c -> Objects.equals(typeId, c.getTypeId()) && Objects.equals(paramValue, property(c, paramName)));
    }

    public WsStatusWithCaseDto findByPKProperty(Context context, String typeCode, String paramValue) {
        // The id is compared in string form, so id 42 matches "42" but not "042".
        List<Case> found = where(c -> Objects.equals(typeCode, c.getTypeCode()) && String.valueOf(c.getId()).equals(paramValue));
        return dto(WsStatusWithCaseDto.class, found.isEmpty() ? null : found.get(0));
    }

    public WsStatusWithCasePagedResult loadLastUpdated(Context context, PageTransportable page) {
        return lastUpdated(c -> true, page);
    }

    public WsStatusWithCasePagedResult loadLastUpdatedByTypeCodes(Context context, Set<String> typeCodes, PageTransportable page) {
        return lastUpdated(c -> typeCodes.contains(c.getTypeCode()), page);
    }

    private WsStatusWithCasePagedResult lastUpdated(Predicate<Case> test, PageTransportable page) {
        List<Case> found = where(test);
        // Newest change comes first, so the first page holds the most recently written cases.
        found.sort(Comparator.comparing(Case::getLastUpdated).reversed());
        return paged(WsStatusWithCasePagedResult.class, found, page);
    }

    public WsStatusWithLongValue checkCaseStatus(Context context, Long id) {
        Case found = load(id);
        return found == null ? error(WsStatusWithLongValue.class, "Case " + id + " does not exist")
                : value(WsStatusWithLongValue.class, found.getStatus());
    }

    /** Every given argument narrows the cases of the store. */
    public WsStatusWithCasePagedResult searchInDB(Context context, Map<String, String> paramsMap, String mode, String objectId,
            String versionSeriesId, Collection<GroupCase2ParticipantParticipant2Role> gc2pBag, Case entityObject,
            CaseDate dateFrom, CaseDate dateTo, DateAction dateAction, Boolean getOnlyLastCase, PageTransportable page) {
        // The base's match against the example entity is the starting filter, and each further
        // non-null argument ANDs one more filter onto it.
        Predicate<Case> test = c -> matches(entityObject, c);
        if (paramsMap != null && !paramsMap.isEmpty()) {
            // "OR" in any letter case keeps cases matching at least one entry, and any other mode
            // requires all entries. For {color=red, size=L}, a red case of size M passes under OR
            // only.
            test = test.and(c -> "OR".equalsIgnoreCase(mode)
                    ? paramsMap.entrySet().stream().anyMatch(e -> Objects.equals(e.getValue(), property(c, e.getKey())))
                    : paramsMap.entrySet().stream().allMatch(e -> Objects.equals(e.getValue(), property(c, e.getKey()))));
        }
        // Read once, then scanned for each case that the document filters test.
        Collection<CaseDocument> documents = store.table(CaseDocument.class).values();
        if (objectId != null) {
            // Passes when some document links this case to the object id; the version-series
            // filter below works the same way.
            test = test.and(c -> documents.stream().anyMatch(d -> c.getId().equals(d.getCaseId()) && objectId.equals(d.getObjectId())));
        }
        if (versionSeriesId != null) {
            test = test.and(c -> documents.stream().anyMatch(d -> c.getId().equals(d.getCaseId()) && versionSeriesId.equals(d.getVersionSeriesId())));
        }
        if (gc2pBag != null) {
            Collection<GroupCase2Participant> participants = store.table(GroupCase2Participant.class).values();
            // Every participant-role pair in the bag needs a link row for the case's group case,
            // so an empty bag narrows nothing.
            test = test.and(c -> gc2pBag.stream().allMatch(p -> participants.stream().anyMatch(g -> Objects.equals(c.getGroupCaseId(), g.getGroupCaseId())
                    && Objects.equals(p.getParticipantId(), g.getParticipantId()) && Objects.equals(p.getRoleId(), g.getRoleId()))));
        }
        // Both bounds are inclusive, and date() picks which stamp is compared.
        if (dateFrom != null) {
            test = test.and(c -> !date(c, dateAction).before(dateFrom.getDate()));
        }
        if (dateTo != null) {
            test = test.and(c -> !date(c, dateAction).after(dateTo.getDate()));
        }
        List<Case> found = where(test);
        // Keeps just the last case in the base's result order.
        if (Boolean.TRUE.equals(getOnlyLastCase) && !found.isEmpty()) {
            found = found.subList(found.size() - 1, found.size());
        }
        return paged(WsStatusWithCasePagedResult.class, found, page);
    }

    private static Date date(Case c, DateAction dateAction) {
        // Any dateAction other than CREATED, null included, selects the last-updated stamp.
        return dateAction == DateAction.CREATED ? c.getCreated() : c.getLastUpdated();
    }

    /* Lucene */

    public WsStatusWithSearchableFieldByNameMap getLuceneSearchableFields(Context context) {
        return searchableFields(code -> true);
    }

    public WsStatusWithSearchableFieldByNameMap getLuceneSearchableFieldsByTypeCodes(Context context, Set<String> typeCodes) {
        return searchableFields(typeCodes::contains);
    }

    public WsStatusWithSearchableFieldByNameMap getLuceneSearchableFieldsByTypeIds(Context context, Set<Long> typeIds) {
        // Ids never seen in a registering write have no code and add no fields.
        return searchableFields(code -> typeIds.stream().anyMatch(id -> code.equals(typeCodeById.get(id))));
    }

    /** Field name to type code, from the stores of the types that pass the test. */
    private WsStatusWithSearchableFieldByNameMap searchableFields(Predicate<String> typeCodes) {
        HashMap<String, String> fields = new HashMap<>();
        // A name carried by several passing types maps to whichever type the iteration visits
        // last, and ConcurrentHashMap fixes no order.
        fieldsByTypeCode.forEach((code, names) -> {
            if (typeCodes.test(code)) {
                names.forEach(name -> fields.put(name, code));
            }
        });
        WsStatusWithSearchableFieldByNameMap result = ok(WsStatusWithSearchableFieldByNameMap.class);
        result.setSearchableFieldByNameMap(fields);
        return result;
    }

    /** The stored cases that the query finds, sorted by the clause "field [ASC|DESC], ...". */
    private WsStatusWithCasePagedResult lucene(Callable<Query> query, String sortClause, PageTransportable page) {
        try {
            Sort sort = null;
            if (StringUtils.isNotBlank(sortClause)) {
                List<SortField> fields = new ArrayList<>();
                // "created DESC, title" yields created with false and title with true. The flag is
                // true unless the second word is DESC in any letter case, and later words are
                // ignored.
                for (String clause : sortClause.split(",")) {
                    String[] words = clause.trim().split("\\s+");
                    fields.add(index.sortField(words[0], words.length < 2 || !"DESC".equalsIgnoreCase(words[1])));
                }
                sort = new Sort(fields.toArray(new SortField[0]));
            }
            // The query is built inside the try, so a parse failure becomes an error status with
            // the exception's message. Hits keep the index's order.
            List<Case> found = index.search(query.call(), sort).stream().map(this::load).filter(Objects::nonNull).collect(Collectors.toList());
            return paged(WsStatusWithCasePagedResult.class, found, page);
        } catch (Exception e) {
            return error(WsStatusWithCasePagedResult.class, e.getMessage());
        }
    }

    public WsStatusWithCasePagedResult searchLuceneByParams(Context context, Map<String, String> paramsMap, String mode, PageTransportable page) {
        return searchLuceneByParamsWithSorting(context, paramsMap, mode, page, null);
    }

    public WsStatusWithCasePagedResult searchLuceneByParamsWithSorting(Context context, Map<String, String> paramsMap, String mode,
            PageTransportable page, String sortClause) {
        // "OR" in any letter case passes true, and any other mode, null included, passes false.
        return lucene(() -> index.matching(paramsMap, "OR".equalsIgnoreCase(mode)), sortClause, page);
    }

    public WsStatusWithCasePagedResult searchLuceneByQuery(Context context, String query, PageTransportable page) {
        return searchLuceneByQueryWithSorting(context, query, page, null);
    }

    public WsStatusWithCasePagedResult searchLuceneByQueryWithSorting(Context context, String query, PageTransportable page, String sortClause) {
        return lucene(() -> index.parse(CaseIndex.TEXT, query), sortClause, page);
    }

    public WsStatusWithCasePagedResult searchLuceneWithQueries(Context context, Map<String, String> queriesMap, PageTransportable page) {
        return searchLuceneWithQueriesWithSorting(context, queriesMap, page, null);
    }

    /** Each entry is a query whose terms without a field search the entry's key. */
    public WsStatusWithCasePagedResult searchLuceneWithQueriesWithSorting(Context context, Map<String, String> queriesMap,
            PageTransportable page, String sortClause) {
        return lucene(() -> {
            BooleanQuery.Builder query = new BooleanQuery.Builder();
            for (Map.Entry<String, String> entry : queriesMap.entrySet()) {
                // Every entry must match; an empty map gives a query with no clauses, which in
                // Lucene matches nothing.
                query.add(index.parse(entry.getKey(), entry.getValue()), Occur.MUST);
            }
            return query.build();
        }, sortClause, page);
    }

    public WsStatusWithCaseDto searchLuceneById(Context context, Long caseId) throws MercuryException {
        // Unlike the other Lucene searches this one throws rather than answering an error status,
        // both when the index has no hit and when the store lacks the case.
        List<Long> found = index.search(index.byId(caseId), null);
        Case indexed = found.isEmpty() ? null : load(caseId);
        if (indexed == null) {
            throw new MercuryException("Case " + caseId + " is not indexed");
        }
        return dto(WsStatusWithCaseDto.class, indexed);
    }

    public WsStatusWithCasePagedResult searchLuceneByInventoryCode(Context context, String searchText, PageTransportable page) throws MercuryException {
        // A blank code is refused before any query runs.
        if (StringUtils.isBlank(searchText)) {
            throw new MercuryException("No inventory code given");
        }
        return lucene(() -> index.field("inventoryCode", searchText), null, page);
    }
}
