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
 * Extending Remote makes these methods callable over RMI. Each declares IOException, which covers
 * the RemoteException that RMI requires remote methods to declare.
 */
public interface ICaseSearcherRMI extends Remote {

    public Case searchById(Context context, String oid) throws IOException;

    public IPagedResult<Case, IPage> searchIndex(Context context, String fieldsId, Integer page, Integer pageSize, List<SortParams> sortParams, String aggregations, String aggregationsExclude) throws IOException;

    /**
     * Both searchIndex overloads that take a query Map are deprecated. The searchIndex on line 24
     * is the only one without that Map.
     */
    @Deprecated
    public IPagedResult<Case, IPage> searchIndex(Context context, Map<String, String> query, String fieldsId, Integer page, Integer pageSize, List<SortParams> sortParams, String aggregationsExclude) throws IOException;

    public IPagedResult<Case, IPage> searchByInventoryCode(Context context, String inventoryCode, Integer page, Integer pageSize, List<SortParams> sortParams) throws IOException;

    @Deprecated
    public IPagedResult<Case, IPage> searchIndex(Context context, Map<String, String> query, Integer page, Integer pageSize, List<SortParams> sortParams, String aggregations) throws IOException;

    /**
     * A final modifier on an interface parameter does not bind implementations, which may reassign
     * their own copies.
     */
    IExcelData fieldMetricQuery(Context context, String filterFields, final boolean includeNull, String metricField, final boolean uniqueValue, Integer limit, Integer timeToPageCache) throws IOException;

    IExcelData dateMetricQuery(Context context, Set<String> targetFields, String metricField, String stepTime, final boolean uniqueValues, String fillDate, Integer limit, Integer timeToPageCache) throws IOException;

    IPagedResult<MrcObject, IPage> groupByQuery(Context context, String primaryFields, String secondaryFields, String metricField, String metricFunctions, Integer limit, Integer page, String qFilters, String qQuery) throws IOException;
}
