/*
 * Declares the JAX-WS contract for Case entities. It covers writes, key and property lookups,
 * database and Lucene searches, and queries for maps of searchable fields. Every operation takes a
 * Context first. Writes of single cases and of collections carry a forceAddStore2Type flag;
 * removals do not. Searches come in families that differ in how the criteria are given (a
 * parameter map, a query string or a map of queries) and in whether a trailing sortClause is
 * added, and they return paged results. Only searchLuceneById and searchLuceneByInventoryCode
 * declare the checked MercuryException.
 */
package pro.zentarel.mercury.ws.server.api.actions.data;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jws.WebParam;
import javax.jws.WebService;

import pro.zentarel.mercury.actions.DateAction;
import pro.zentarel.mercury.attrs.javax.CaseDate;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.api.data.GroupCase2ParticipantParticipant2Role;
import pro.zentarel.mercury.ws.server.api.actions.IActionNVP;
import pro.zentarel.mercury.ws.server.api.actions.IActionRoot;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithLongValue;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithSearchableFieldByNameMap;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCaseDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithCasePagedResult;

/**
 *
 * Сегмент API для Объекта системы
 * 
 */
@WebService
public interface ICaseAction extends IActionRoot, IActionNVP {

    // ManageService
    WsStatusWithCaseDto insert(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Case entityObject,
        @WebParam(name = "forceAddStore2Type") boolean forceAddStore2Type);

    /**
     * forceAddStore2Type is a primitive boolean, so a Java caller of insert, update, insertBag or
     * updateBag must supply true or false and cannot leave it null.
     */
    WsStatusWithCaseDto update(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Case entityObject,
        @WebParam(name = "forceAddStore2Type") boolean forceAddStore2Type);

    /**
     * remove and removeBag take no forceAddStore2Type flag, unlike the four write operations
     * around them.
     */
    WsStatus remove(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObject") Case entityObject);

    WsStatusWithCaseDtos insertBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Case> entityObjects,
        @WebParam(name = "forceAddStore2Type") boolean forceAddStore2Type);

    WsStatusWithCaseDtos updateBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Case> entityObjects,
        @WebParam(name = "forceAddStore2Type") boolean forceAddStore2Type);

    WsStatus removeBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "entityObjects") Collection<Case> entityObjects);

    WsStatusWithCaseDto findFirst(
        @WebParam(name = "context") Context context);

    /**
     * Here the key is a Long, whereas findByKey in the Case2Case contract takes a String id.
     */
    WsStatusWithCaseDto findByKey(
        @WebParam(name = "context") Context context,
        @WebParam(name = "id") Long id);

    /**
     * The three searchable-field queries return the same map wrapper. The unfiltered one takes
     * only the Context. The other two restrict by a Set of type codes or a Set of type ids, so a
     * repeated code or id appears only once in the argument.
     */
    WsStatusWithSearchableFieldByNameMap getLuceneSearchableFields(
        @WebParam(name = "context") Context context);

    WsStatusWithSearchableFieldByNameMap getLuceneSearchableFieldsByTypeCodes(
        @WebParam(name = "context") Context context,
        @WebParam(name = "typeCodes") Set<String> typeCodes);

    WsStatusWithSearchableFieldByNameMap getLuceneSearchableFieldsByTypeIds(
        @WebParam(name = "context") Context context,
        @WebParam(name = "typeIds") Set<Long> typeIds);

    /**
     * This lookup takes the process id as a String and returns a single Case DTO rather than a
     * collection.
     */
    WsStatusWithCaseDto findLastByBpmId(
        @WebParam(name = "context") Context context,
        @WebParam(name = "bpmProcessId") String bpmProcessId);

    /**
     * This is the broadest search. It combines a String-to-String parameter map, a mode, objectId
     * and versionSeriesId, a collection of GroupCase2ParticipantParticipant2Role entries, an
     * example Case, a date range with a DateAction, a getOnlyLastCase switch and paging.
     * getOnlyLastCase is a Boolean object, so, unlike forceAddStore2Type, a Java caller may pass
     * null.
     */
    WsStatusWithCasePagedResult searchInDB(
        @WebParam(name = "context") Context context,
        @WebParam(name = "paramsMap") Map<String, String> paramsMap,
        @WebParam(name = "mode") String mode,
        @WebParam(name = "objectId") String objectId,
        @WebParam(name = "versionSeriesId") String versionSeriesId,
        @WebParam(name = "gc2pBag") Collection<GroupCase2ParticipantParticipant2Role> gc2pBag,
        @WebParam(name = "entityObject") Case entityObject,
        @WebParam(name = "dateFrom") CaseDate dateFrom,
        @WebParam(name = "dateTo") CaseDate dateTo,
        @WebParam(name = "dateAction") DateAction dateAction,
        @WebParam(name = "getOnlyLastCase") Boolean getOnlyLastCase,
        @WebParam(name = "page") PageTransportable page);

    /**
     * This Lucene search takes the same parameter map and mode as searchInDB but none of its other
     * filters. The WithSorting variant below adds a trailing sortClause string and is otherwise
     * identical.
     */
    WsStatusWithCasePagedResult searchLuceneByParams(
        @WebParam(name = "context") Context context,
        @WebParam(name = "paramsMap") Map<String, String> paramsMap,
        @WebParam(name = "mode") String mode,
        @WebParam(name = "page") PageTransportable page);

    WsStatusWithCasePagedResult searchLuceneByParamsWithSorting(
        @WebParam(name = "context") Context context,
        @WebParam(name = "paramsMap") Map<String, String> paramsMap,
        @WebParam(name = "mode") String mode,        
        @WebParam(name = "page") PageTransportable page,
	@WebParam(name = "sortClause") String sortClause);

    /**
     * searchLuceneByQuery takes one query string, whereas searchLuceneWithQueries takes a
     * String-to-String map of queries. Each has a WithSorting twin that adds a sortClause after
     * the page.
     */
    WsStatusWithCasePagedResult searchLuceneByQuery(
        @WebParam(name = "context") Context context,
        @WebParam(name = "query") String query,
        @WebParam(name = "page") PageTransportable page);

    WsStatusWithCasePagedResult searchLuceneWithQueries(
	@WebParam(name = "context") Context context, 
	@WebParam(name = "queriesMap") Map<String, String> queriesMap, 
	@WebParam(name = "page") PageTransportable page);

    WsStatusWithCasePagedResult searchLuceneByQueryWithSorting(
        @WebParam(name = "context") Context context,
        @WebParam(name = "query") String query,
        @WebParam(name = "page") PageTransportable page,
        @WebParam(name = "sortClause") String sortClause);

    WsStatusWithCasePagedResult searchLuceneWithQueriesWithSorting(
	@WebParam(name = "context") Context context, 
	@WebParam(name = "queriesMap") Map<String, String> queriesMap, 
	@WebParam(name = "page") PageTransportable page,
        @WebParam(name = "sortClause") String sortClause);

    
   /**
    * In a JAX-WS endpoint interface, a declared checked exception such as MercuryException is
    * mapped to a WSDL fault, so clients receive it as a fault rather than inside the returned
    * status.
    */
   WsStatusWithCaseDto searchLuceneById(
	   @WebParam(name = "context") Context context, 
	   @WebParam(name = "caseId") Long caseId) throws MercuryException;

    /**
     * This search also declares MercuryException and returns paged results for a single searchText
     * string.
     */
    WsStatusWithCasePagedResult searchLuceneByInventoryCode(
	@WebParam(name = "context") Context context,
	@WebParam(name = "searchText") String searchText,
	@WebParam(name = "page") PageTransportable page) throws MercuryException;

    /**
     * filterPaged takes a Case as its filter object plus a PageTransportable. This contract has no
     * unpaged filter operation.
     */
    WsStatusWithCasePagedResult filterPaged(
	@WebParam(name = "context") Context context,
	@WebParam(name = "filter") Case filter,
	@WebParam(name = "page") PageTransportable page);

    /**
     * findByKeyBag takes Long keys, matching findByKey, while findAll below takes no criterion
     * beyond the Context.
     */
    WsStatusWithCaseDtos findByKeyBag(
        @WebParam(name = "context") Context context,
        @WebParam(name = "idList") Collection<Long> idList);

    WsStatusWithCaseDtos findAll(
        @WebParam(name = "context") Context context);

    /**
     * groupCaseIds is a List rather than a Set, so the order and any repeats of the ids the caller
     * passes are kept on the Java side.
     */
    WsStatusWithCaseDtos findByGroupCaseIds(
	@WebParam(name = "context") Context context,
	@WebParam(name = "groupCaseIds") List<Long> groupCaseIds);

    /**
     * findByProperty selects by a Long type id and returns a collection, while findByPKProperty
     * below selects by a String type code and returns a single Case DTO.
     */
    WsStatusWithCaseDtos findByProperty(
	@WebParam(name = "context") Context context,
	@WebParam(name = "typeId") Long typeId,
	@WebParam(name = "paramName") String paramName,
	@WebParam(name = "paramValue") String paramValue);

    WsStatusWithCaseDto findByPKProperty(
   	@WebParam(name = "context") Context context,
   	@WebParam(name = "typeCode") String typeCode,
   	@WebParam(name = "paramValue") String paramValue);

    /**
     * loadLastUpdated takes only paging, while loadLastUpdatedByTypeCodes also restricts by a Set
     * of type codes. Both return the same paged wrapper.
     */
    WsStatusWithCasePagedResult loadLastUpdated(
	@WebParam(name = "context") Context context,
	@WebParam(name = "page") PageTransportable page);	
        
    WsStatusWithCasePagedResult loadLastUpdatedByTypeCodes(
	@WebParam(name = "context") Context context,
	@WebParam(name = "typeCodes") Set<String> typeCodes,
	@WebParam(name = "page") PageTransportable page);
    
    /**
     * The public modifier changes nothing here, because every interface method is implicitly
     * public. The result is a single Long carried in a WsStatusWithLongValue.
     */
    public WsStatusWithLongValue checkCaseStatus(
        @WebParam(name = "context") Context context,
        @WebParam(name = "id") Long id);
}
