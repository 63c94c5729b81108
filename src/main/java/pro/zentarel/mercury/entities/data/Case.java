/*
 * Serializable record with a Long id, type references, an inventory code, a bpmProcessId string, a
 * group case id, a numeric status, two timestamps and a string property map, reached only through
 * getters and setters. When it is the entity of a BaseAction, a filter template compares every
 * non-null field, the property map included by map equality. It declares none of the earlier
 * display fields, so BaseAction's pair shows inventoryCode as its name, or the key's text when
 * that is null.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class Case implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long typeId;
    private String typeCode;
    private String inventoryCode;
    private String bpmProcessId;
    private Long groupCaseId;
    private Long status;
    /**
     * Date is mutable and the getters return the stored instance, so a caller changing it changes
     * this record too.
     */
    private Date created;
    private Date lastUpdated;
    /**
     * setProperties stores the caller's map itself, so later changes to that map show through
     * getProperties.
     */
    private HashMap<String, String> properties;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getInventoryCode() {
        return inventoryCode;
    }

    public void setInventoryCode(String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    public String getBpmProcessId() {
        return bpmProcessId;
    }

    public void setBpmProcessId(String bpmProcessId) {
        this.bpmProcessId = bpmProcessId;
    }

    public Long getGroupCaseId() {
        return groupCaseId;
    }

    public void setGroupCaseId(Long groupCaseId) {
        this.groupCaseId = groupCaseId;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }
}
