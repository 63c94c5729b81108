/*
 * Serializable description of a file: a path, a file name, a target directory, a node name, a
 * controlMD5 string and a Long size, with no id field. BaseAction's pair shows fileName, which
 * comes before path in its display list, even when fileName is null.
 */
package pro.zentarel.mercury.entities.data;

import java.io.Serializable;

public class FileIndex implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;
    private String fileName;
    private String targetDir;
    private String nodeName;
    private String controlMD5;
    /**
     * A Long rather than a long, so a filter template that leaves it null ignores the size.
     */
    private Long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTargetDir() {
        return targetDir;
    }

    public void setTargetDir(String targetDir) {
        this.targetDir = targetDir;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getControlMD5() {
        return controlMD5;
    }

    public void setControlMD5(String controlMD5) {
        this.controlMD5 = controlMD5;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
