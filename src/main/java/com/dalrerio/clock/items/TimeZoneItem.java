/*
 * Time zone entry pairing a fixed id and zone name with a title that can be changed, with equality
 * and hashing over all three fields.
 */
package com.dalrerio.clock.items;

import java.util.Objects;

public final class TimeZoneItem {
    private final int id;
    private String title;
    private final String zoneName;

    public final int getId() { return this.id;}

    public final String getTitle() { return this.title;}


    public final String getZoneName() { return this.zoneName;}


    /**
     * The title takes part in equals and hashCode, so retitling an item changes its hash; do it
     * only while the item is outside hash-based collections.
     */
    public final void setTitle(String title) { this.title = title;}

    public TimeZoneItem(int id, String title, String zoneName) {
        this.id = id;
        this.title = title;
        this.zoneName = zoneName;
    }

    /**
     * Fields are compared with Objects.equals, so two null titles or two null zone names count as
     * equal; any argument that is not a TimeZoneItem returns false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeZoneItem) {
                TimeZoneItem zone = (TimeZoneItem)other;

                if (this.id != zone.id) {
                    return false;
                }

                if (!Objects.equals(this.title, zone.title)) {
                    return false;
                }

                if (!Objects.equals(this.zoneName, zone.zoneName)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() { return ((this.id * 31 + this.title.hashCode()) * 31 + this.zoneName.hashCode());}


    public String toString() { return "MyTimeZone(id=" + this.id + ", title=" + this.title + ", zoneName=" + this.zoneName + ")";}
}
