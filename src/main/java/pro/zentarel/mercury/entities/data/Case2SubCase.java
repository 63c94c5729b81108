/*
 * Serializable record tying a parent case id and a field name to a sub-case id, keyed by a Long
 * id. It declares none of BaseAction's display fields, so pair uses the key's text for both name
 * and value, for example 12 for id 12.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;

public class Case2SubCase implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentCaseId;
    private String fieldName;
    private Long subCaseId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentCaseId() {
        return parentCaseId;
    }

    public void setParentCaseId(Long parentCaseId) {
        this.parentCaseId = parentCaseId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Long getSubCaseId() {
        return subCaseId;
    }

    public void setSubCaseId(Long subCaseId) {
        this.subCaseId = subCaseId;
    }
}
