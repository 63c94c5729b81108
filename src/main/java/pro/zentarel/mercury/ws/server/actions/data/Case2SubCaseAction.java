/*
 * Queries and removes Case2SubCase links, each tying a sub-case to a parent case under a field
 * name. Every method goes through links, which filters the link table. Each then returns the first
 * match, a page, or a list of ids, or removes each match one by one and reports how many removals
 * came back OK.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Case2SubCase;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.ICase2SubCaseAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithLongBag;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithLongValue;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2SubCaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2SubCasePagedResult;

public class Case2SubCaseAction extends BaseAction<Case2SubCase, Long, WsStatusWithCase2SubCaseDto, WsStatusWithDtos<Case2SubCase>, WsStatusWithCase2SubCasePagedResult>
        implements ICase2SubCaseAction {

    public Case2SubCaseAction(Store store) {
        super(store, Case2SubCase::getId, Case2SubCase::setId, n -> n);
    }

    /** The links of the parent under the field; a null field or sub-case means any. */
    private List<Case2SubCase> links(Long parentCaseId, String fieldName, Long subCaseId) {
        // Unlike the field and the sub-case, the parent is compared with Objects.equals. A null
        // parentCaseId therefore matches only links with no parent case, not any parent.
        return where(link -> Objects.equals(parentCaseId, link.getParentCaseId())
                && (fieldName == null || fieldName.equals(link.getFieldName()))
                && (subCaseId == null || subCaseId.equals(link.getSubCaseId())));
    }

    private WsStatusWithCase2SubCaseDto first(List<Case2SubCase> links) {
        // With no match, the status carries a null dto rather than an error. The first match is
        // whichever the table filter yields first.
        return dto(WsStatusWithCase2SubCaseDto.class, links.isEmpty() ? null : links.get(0));
    }

    private WsStatusWithLongValue removeAll(Context context, List<Case2SubCase> links) {
        // Each link goes through remove, and only those answering WsStatus.OK are counted. Of
        // three matched links where one removal fails, the value is 2.
        return value(WsStatusWithLongValue.class, links.stream().filter(link -> remove(context, link).getCode() == WsStatus.OK).count());
    }

    public WsStatus removeByReferenceId(Context context, Long case2SubCaseId) {
        // A null id passes a null link to remove, and so does an id with no row.
        return remove(context, case2SubCaseId == null ? null : table.get(case2SubCaseId));
    }

    public WsStatusWithCase2SubCaseDto findReferenceByKnownRelationShip(Context context, Long parentCaseId, String fieldName, Long subCaseId) {
        return first(links(parentCaseId, fieldName, subCaseId));
    }

    public WsStatusWithCase2SubCaseDto findFirstReferenceByParentCaseIdAndFieldName(Context context, Long parentCaseId, String fieldName) {
        return first(links(parentCaseId, fieldName, null));
    }

    /** Which of the given sub-cases are linked. */
    public WsStatusWithLongBag checkSubCaseIdByParentCaseIdAndFieldName(Context context, Long parentCaseId, String fieldName, Collection<Long> subCaseIds) {
        List<Long> linked = links(parentCaseId, fieldName, null).stream().map(Case2SubCase::getSubCaseId).collect(Collectors.toList());
        // Keeps, in their given order and with repeats, the given ids that appear among the linked
        // ones. With linked ids 4 and 7 and input 7, 5, 7, the result is 7, 7.
        return dtos(WsStatusWithLongBag.class, subCaseIds.stream().filter(linked::contains).collect(Collectors.toList()));
    }

    public WsStatusWithCase2SubCasePagedResult findReferencesByParentCaseIdAndFieldName(Context context, Long parentCaseId, String fieldName, PageTransportable page) {
        // The total count is every match for the parent and field, not just this page.
        return paged(WsStatusWithCase2SubCasePagedResult.class, links(parentCaseId, fieldName, null), page);
    }

    public WsStatusWithLongBag findSubCaseIdsByParentCaseIdAndFieldName(Context context, Long parentCaseId, String fieldName) {
        return dtos(WsStatusWithLongBag.class, links(parentCaseId, fieldName, null).stream().map(Case2SubCase::getSubCaseId).collect(Collectors.toList()));
    }

    public WsStatusWithLongBag findAllReferenceIdsByParentCaseId(Context context, Long parentCaseId) {
        // Returns the links' own ids, not their sub-case ids, across every field of the parent.
        return dtos(WsStatusWithLongBag.class, links(parentCaseId, null, null).stream().map(Case2SubCase::getId).collect(Collectors.toList()));
    }

    public WsStatusWithLongValue removeSubCase(Context context, Long parentCaseId, String fieldName, Long subCaseId) {
        return removeAll(context, links(parentCaseId, fieldName, subCaseId));
    }

    public WsStatusWithLongValue removeSubCasesList(Context context, Long parentCaseId, String fieldName) {
        return removeAll(context, links(parentCaseId, fieldName, null));
    }

    public WsStatusWithLongValue removeSubCasesAll(Context context, Long parentCaseId) {
        // With no field or sub-case filter, this removes every link of the parent case.
        return removeAll(context, links(parentCaseId, null, null));
    }
}
