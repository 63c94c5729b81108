/*
 * Stand-in: replaces an outside library that no registry serves. Only what this program calls.
 */
package org.iron.poi.excel.core.api;

import java.util.ArrayList;
import java.util.List;

public class ExcelData implements IExcelData {

    private static final long serialVersionUID = 1L;

    private final List<String> headers;
    private final List<List<Object>> rows = new ArrayList<>();

    public ExcelData(List<String> headers) {
        this.headers = headers;
    }

    public void addRow(List<Object> row) {
        rows.add(row);
    }

    public List<String> getHeaders() {
        return headers;
    }

    public List<List<Object>> getRows() {
        return rows;
    }
}
