/*
 * Declares the JAX-WS contract for CaseDocument records, which are keyed by the composite
 * CaseDocumentPK. Every operation takes a Context first. Besides single and bulk insert, update
 * and remove, it offers key lookups and version queries. These select by case id, by version
 * series id, by an example CaseDocument or by an object id. Similar version queries differ in
 * whether they return a single DTO wrapper or a DTO collection.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.CaseDocument;
import pro.zentarel.mercury.entities.data.CaseDocumentPK;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDocumentDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDocumentDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDocumentPagedResult;

/**
 * Сегмент API для возможности прикладывать документы к Делу
 */
@WebService
public interface ICaseDocumentAction extends IActionRoot, IActionNVP {

    // ManageService
    WsStatusWithCaseDocumentDto insert(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseDocument entityObject);

    /**
     * Unlike the Case contract, update and the other writes here take no forceAddStore2Type flag.
     */
    WsStatusWithCaseDocumentDto update(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseDocument entityObject);

    /**
     * remove and removeBag answer with a bare WsStatus, while insert, update and their Bag forms
     * return DTO wrappers.
     */
    WsStatus remove(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseDocument entityObject);

    WsStatusWithCaseDocumentDtos insertBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseDocument> entityObjects);

    WsStatusWithCaseDocumentDtos updateBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseDocument> entityObjects);

    WsStatus removeBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<CaseDocument> entityObjects);

    WsStatusWithCaseDocumentDto findFirst(
        @WebParam(name = "context") Context context);

    /**
     * The key is the composite CaseDocumentPK object rather than a scalar id, so a client sends it
     * as one structured element.
     */
    WsStatusWithCaseDocumentDto findByKey(
        @WebParam(name = "context") Context context,
        @WebParam(name = "id") CaseDocumentPK id);

    /**
     * This lookup selects by the String objectId and returns a collection of document DTOs.
     */
    WsStatusWithCaseDocumentDtos findByObjectId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "objectId") String objectId);

    /**
     * Both version queries here take a whole CaseDocument as input.
     * findLastVersionByCaseIdAndSeries below takes the case id and the version series id as
     * separate parameters instead.
     */
    WsStatusWithCaseDocumentDto findLastVersionByCaseAndVersionSeries(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseDocument entityObject);

    WsStatusWithCaseDocumentDtos findAllVersionsByCaseAndVersionSeries(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") CaseDocument entityObject);

    /**
     * findLastVersionsByCaseId and findAllLastVersionsByCaseId have identical parameters and
     * return types; only their operation names tell them apart.
     */
    WsStatusWithCaseDocumentDtos findLastVersionsByCaseId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "caseId") Long caseId);

    /**
     * This lookup selects by versionSeriesId alone, with no case id, and returns a collection.
     */
    WsStatusWithCaseDocumentDtos findAllCasesByVersionSeries(
        @WebParam(name = "context") Context context,
        @WebParam(name = "versionSeriesId") String versionSeriesId);

    WsStatusWithCaseDocumentDto findLastVersionByCaseIdAndSeries(
        @WebParam(name = "context") Context context,
        @WebParam(name = "caseId") Long caseId,
        @WebParam(name = "versionSeriesId") String versionSeriesId);

    WsStatusWithCaseDocumentDtos findAllVersionsByCaseId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "caseId") Long caseId);

    WsStatusWithCaseDocumentDtos findAllLastVersionsByCaseId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "caseId") Long caseId);

    /**
     * filterPaged takes a CaseDocument as its filter object plus a PageTransportable and returns
     * the paged wrapper instead of a plain collection.
     */
    WsStatusWithCaseDocumentPagedResult filterPaged(
		@WebParam(name = "context") Context context,
		@WebParam(name = "filter") CaseDocument filter,
		@WebParam(name = "page") PageTransportable page);
        
    /**
     * findByKeyBag is the bulk form of findByKey: it takes a collection of CaseDocumentPK keys and
     * returns one DTO collection.
     */
    WsStatusWithCaseDocumentDtos findByKeyBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "idList") Collection<CaseDocumentPK> idList);
    
    WsStatusWithCaseDocumentDtos findAll(
        @WebParam(name = "context") Context context);
}
