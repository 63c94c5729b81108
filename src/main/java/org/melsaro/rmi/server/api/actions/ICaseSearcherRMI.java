/*
 * Declares the remote contract a client uses to look up cases on the server: single cases by
 * numeric id or oid string, pages of cases from an index query or by inventory code, and
 * aggregates as spreadsheet data or grouped objects. Each method takes the caller's Context first
 * and declares IOException, which covers the RemoteException that Java RMI requires remote methods
 * to declare.
 */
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

public interface ICaseSearcherRMI extends Remote {

    Case searchById(Context cntx, Long idCase) throws IOException;

    /**
     * This overload differs from the Long one only by the id type, so passing a bare null literal
     * needs a cast to compile.
     */
    public Case searchById(Context context, String oid) throws IOException;

    IPagedResult<Case, IPage> searchIndex(Context cntx, String wyrazenie, Integer startPage, Integer pageSize, List<SortParams> sort, String indexName, String indexText) throws IOException;

    /**
     * The deprecated forms take a field map instead of an expression and put indexName last.
     */
    @Deprecated
    IPagedResult<Case, IPage> searchIndex(Context cntx, Map<String, String> fields, String indexText, Integer startPage, Integer pageSize, List<SortParams> sort, String indexName) throws IOException;

    IPagedResult<Case, IPage> searchByInventoryCode(Context cntx, String inventoryCode, Integer startPage, Integer pageSize, List<SortParams> sort) throws IOException;

    @Deprecated
    IPagedResult<Case, IPage> searchIndex(Context cntx, Map<String, String> fields, Integer startPage, Integer pageSize, List<SortParams> sort, String indexName) throws IOException;

    IExcelData fieldMetricQuery(Context cntx, String measureName, final boolean includeEmpty, String metricName, boolean ordered, Integer startPage, Integer pageSize) throws IOException;

    IExcelData dateMetricQuery(Context cntx, Set<String> fieldNames, String dateFieldName, String intervalSize, final boolean includeEmpty, String facetName, Integer interThresh, Integer intraThresh) throws IOException;

    /**
     * Unlike the other query methods, this one pages MrcObject values rather than Case entities.
     */
    IPagedResult<MrcObject, IPage> groupByQuery(Context cntx, String groupField, String orderField, String outputField, String outputType, Integer startPage, Integer pageSize, String from, String to) throws IOException;
}
