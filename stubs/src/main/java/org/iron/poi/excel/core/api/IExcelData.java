/*
 * Stand-in: replaces an outside library that no registry serves. Only what this program calls.
 */
package org.iron.poi.excel.core.api;

import java.io.Serializable;
import java.util.List;

/**
 * A table: its column headers and its rows of values.
 */
public interface IExcelData extends Serializable {

    List<String> getHeaders();

    List<List<Object>> getRows();
}
