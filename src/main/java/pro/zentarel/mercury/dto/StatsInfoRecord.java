/*
 * A serializable record of a name, a size and two Long counters named hits and misses. Its boxed
 * types let any field be null. It can be built whole or empty and filled by setters, so readers
 * must allow for fields never set.
 */
package pro.zentarel.mercury.dto;

import java.io.Serializable;

public class StatsInfoRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Integer, unlike the two Long counters, so the size is bounded by the int range.
     */
    private Integer size;
    private Long hits;
    private Long misses;

    public StatsInfoRecord() {
    }

    public StatsInfoRecord(String name, Integer size, Long hits, Long misses) {
        this.name = name;
        this.size = size;
        this.hits = hits;
        this.misses = misses;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Long getHits() {
        return hits;
    }

    public void setHits(Long hits) {
        this.hits = hits;
    }

    public Long getMisses() {
        return misses;
    }

    public void setMisses(Long misses) {
        this.misses = misses;
    }
}
