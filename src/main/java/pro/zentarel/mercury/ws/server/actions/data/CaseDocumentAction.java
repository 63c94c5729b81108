/*
 * Answers lookups of case documents from the store's document table, keyed by the pair of case id
 * and object id. It picks last versions by comparing version numbers within a case and version
 * series. The finders filter the table with predicates, and the last-version ones reduce the
 * matches with one version comparator.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.CaseDocument;
import pro.zentarel.mercury.entities.data.CaseDocumentPK;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICaseDocumentAction;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDocumentDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDocumentDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDocumentPagedResult;

/**
 * Documents of cases, in version series; the last version of a series is its highest version.
 */
public class CaseDocumentAction extends BaseAction<CaseDocument, CaseDocumentPK, WsStatusWithCaseDocumentDto, WsStatusWithCaseDocumentDtos, WsStatusWithCaseDocumentPagedResult>
        implements ICaseDocumentAction {

    /**
     * Null versions sort first, so any numbered version wins over them when the highest is chosen.
     */
    private static final Comparator<CaseDocument> BY_VERSION = Comparator.comparing(CaseDocument::getVersion, Comparator.nullsFirst(Comparator.naturalOrder()));

    public CaseDocumentAction(Store store) {
        // A document lacking either its case id or its object id gets a null key.
        super(store, e -> e.getCaseId() == null || e.getObjectId() == null ? null : new CaseDocumentPK(e.getCaseId(), e.getObjectId()), null, null);
    }

    private static Predicate<CaseDocument> of(Long caseId, String versionSeriesId) {
        // Objects.equals makes a null argument select documents whose field is also null.
        return d -> Objects.equals(caseId, d.getCaseId()) && Objects.equals(versionSeriesId, d.getVersionSeriesId());
    }

    private WsStatusWithCaseDocumentDto last(Predicate<CaseDocument> test) {
        // With no match, null is passed to dto.
        return dto(WsStatusWithCaseDocumentDto.class, where(test).stream().max(BY_VERSION).orElse(null));
    }

    public WsStatusWithCaseDocumentDtos findByObjectId(Context context, String objectId) {
        return findWhere(d -> Objects.equals(objectId, d.getObjectId()));
    }

    public WsStatusWithCaseDocumentDto findLastVersionByCaseAndVersionSeries(Context context, CaseDocument entityObject) {
        return last(of(entityObject.getCaseId(), entityObject.getVersionSeriesId()));
    }

    public WsStatusWithCaseDocumentDtos findAllVersionsByCaseAndVersionSeries(Context context, CaseDocument entityObject) {
        return findWhere(of(entityObject.getCaseId(), entityObject.getVersionSeriesId()));
    }

    /** The last version of each series of the case. */
    public WsStatusWithCaseDocumentDtos findLastVersionsByCaseId(Context context, Long caseId) {
        // Groups by the series id's string form, so documents without a series fall together under
        // "null". Within a group the higher version survives, and the earlier one on a tie, so
        // versions 1, 3 and 2 of series S leave version 3. The order across series follows the map
        // and is not fixed.
        Map<String, CaseDocument> lastBySeries = where(d -> Objects.equals(caseId, d.getCaseId())).stream()
                .collect(Collectors.toMap(d -> String.valueOf(d.getVersionSeriesId()), d -> d, (a, b) -> BY_VERSION.compare(a, b) >= 0 ? a : b));
        return dtos(WsStatusWithCaseDocumentDtos.class, new ArrayList<>(lastBySeries.values()));
    }

    public WsStatusWithCaseDocumentDtos findAllLastVersionsByCaseId(Context context, Long caseId) {
        return findLastVersionsByCaseId(context, caseId);
    }

    public WsStatusWithCaseDocumentDtos findAllCasesByVersionSeries(Context context, String versionSeriesId) {
        return findWhere(d -> Objects.equals(versionSeriesId, d.getVersionSeriesId()));
    }

    public WsStatusWithCaseDocumentDto findLastVersionByCaseIdAndSeries(Context context, Long caseId, String versionSeriesId) {
        return last(of(caseId, versionSeriesId));
    }

    public WsStatusWithCaseDocumentDtos findAllVersionsByCaseId(Context context, Long caseId) {
        return findWhere(d -> Objects.equals(caseId, d.getCaseId()));
    }
}
