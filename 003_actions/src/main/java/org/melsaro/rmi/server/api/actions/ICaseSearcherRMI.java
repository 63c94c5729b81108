package org.melsaro.rmi.server.api.actions;

import java.io.IOException;
import java.rmi.Remote;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.iron.poi.excel.core.api.IExcelData;

import pl.scisoftware.filter.api.SortParams;

import pro.zentarel.mercury.business.data.api.MrcObject;
import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.entities.data.Case;
import pro.zentarel.mercury.logic.paging.IPage;
import pro.zentarel.mercury.logic.paging.IPagedResult;

/**
 * Extending Remote lets RMI call these methods; each declares IOException, a superclass of
 * RemoteException, as RMI requires. Arguments and results cross the network, so they must be
 * Serializable or Remote.
 */
public interface ICaseSearcherRMI extends Remote {

    Case searchById(Context ctx, Long id) throws IOException;

    IPagedResult<Case, IPage> searchIndex(Context context, String text, Integer startingResultsFrom, Integer amountOfResultsToReturn, List<SortParams> sortingCriteria, String context2, String query) throws IOException;

    /**
     * A literal null second argument is ambiguous between this and the String overload above,
     * since both take seven parameters.
     */
    IPagedResult<Case, IPage> searchIndex(Context context, Map<String, String> indexedFieldsJsonMap, String overrideContext, Integer startingResultsFrom, Integer amountOfResultsToReturn, List<SortParams> sortingCriteria, String context2) throws IOException;

    IPagedResult<Case, IPage> searchByInventoryCode(Context context, String inventoryCode, Integer startingResultsFrom, Integer amountOfResultsToReturn, List<SortParams> sortingCriteria) throws IOException;

    /**
     * Unlike the seven-parameter Map overload, this one takes no override context.
     */
    IPagedResult<Case, IPage> searchIndex(Context context, Map<String, String> indexedFieldsJsonMap, Integer startingResultsFrom, Integer amountOfResultsToReturn, List<SortParams> sortingCriteria, String filterContext) throws IOException;

    IExcelData fieldMetricQuery(Context context, String fieldToSearch, boolean ignoreNumericValues, String excludeValuesLike, boolean sendMail, Integer startingResultsAt, Integer amountOfResultsToReturn) throws IOException;

    IExcelData dateMetricQuery(Context context, Set<String> viewFields, String dateMetricType, String dateValue, boolean averageCaseDuration, String textQuery, Integer startingResultsAt, Integer amountOfResultsToReturn) throws IOException;

    IPagedResult<MrcObject, IPage> groupByQuery(Context context, String setOfCasefilters, String trashBin, String fieldToGroupBy, String actionName, Integer startingResultsAt, Integer amountOfResultsToReturn, String sortByFieldName, String sortDirection) throws IOException;
}
