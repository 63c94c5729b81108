/*
 * Serializable link record with a String id, a parent and a child Long id, a mount point and a
 * path. BaseAction's pair shows it by its path, the first display field it declares.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;

public class Case2Case implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is a String here, while the ids it links are Longs.
     */
    private String id;
    private Long parentId;
    private Long childId;
    private String mountPoint;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getChildId() {
        return childId;
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
