/*
 * Declares the JAX-WS contract for Case2SubCase records. These are addressed either by their own
 * reference id or by a parent case id, a field name and, where needed, a sub-case id. Every
 * operation takes a Context first, and every id parameter is a Long. Lookups return one
 * Case2SubCase DTO, a paged set of them or a bag of Long ids. The removal operations other than
 * removeByReferenceId answer with a single Long value.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Case2SubCase;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithLongBag;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithLongValue;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2SubCaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCase2SubCasePagedResult;

@WebService
public interface ICase2SubCaseAction extends IActionRoot {

    /**
     * Удаляет связку Дело-Дело по реферансу на неё
     */
    WsStatus removeByReferenceId(
	@WebParam(name = "context") Context context,
        @WebParam(name = "case2SubCaseId") Long case2SubCaseId);

    WsStatusWithCase2SubCaseDto insert(
        @WebParam(name = "context") Context context,
        @WebParam(name = "case2SubCase") Case2SubCase case2SubCase);

    /**
     * This lookup takes the full set of keys (parentCaseId, fieldName and subCaseId).
     * findFirstReferenceByParentCaseIdAndFieldName below omits subCaseId and still returns a
     * single DTO wrapper.
     */
    WsStatusWithCase2SubCaseDto findReferenceByKnownRelationShip(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId,
        @WebParam(name = "fieldName") String fieldName,
        @WebParam(name = "subCaseId") Long subCaseId);

    WsStatusWithCase2SubCaseDto findFirstReferenceByParentCaseIdAndFieldName(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId,
        @WebParam(name = "fieldName") String fieldName);

    /**
     * The caller sends a collection of sub-case ids together with the parent and field. The answer
     * is a WsStatusWithLongBag of Long ids, not a boolean.
     */
    WsStatusWithLongBag checkSubCaseIdByParentCaseIdAndFieldName(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId,
        @WebParam(name = "fieldName") String fieldName,
        @WebParam(name = "subCaseIds") Collection<Long> subCaseIds);

    /**
     * This is the paged form of the parent-and-field lookup and returns Case2SubCase records.
     * findSubCaseIdsByParentCaseIdAndFieldName below returns bare Long ids for the same two keys,
     * without paging.
     */
    WsStatusWithCase2SubCasePagedResult findReferencesByParentCaseIdAndFieldName(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId,
        @WebParam(name = "fieldName") String fieldName,
        @WebParam(name = "page") PageTransportable page);

    WsStatusWithLongBag findSubCaseIdsByParentCaseIdAndFieldName(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId,
        @WebParam(name = "fieldName") String fieldName);

    /**
     * This lookup narrows only by parentCaseId, with no fieldName, and returns Long ids.
     */
    WsStatusWithLongBag findAllReferenceIdsByParentCaseId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId);

    /**
     * The three remove operations narrow step by step: removeSubCase names parent, field and
     * sub-case; removeSubCasesList drops the sub-case id; removeSubCasesAll keeps only the parent.
     * Each answers with a WsStatusWithLongValue.
     */
    WsStatusWithLongValue removeSubCase(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId,
        @WebParam(name = "fieldName") String fieldName,
        @WebParam(name = "subCaseId") Long subCaseId);

    WsStatusWithLongValue removeSubCasesList(
        @WebParam(name = "context") Context context,
        @WebParam(name = "parentCaseId") Long parentCaseId,
        @WebParam(name = "fieldName") String fieldName);

    WsStatusWithLongValue removeSubCasesAll(
        @WebParam(name = "context") Context context,
        Long parentCaseId);
}
