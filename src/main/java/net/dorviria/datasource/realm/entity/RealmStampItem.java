/*
 * Realm record for a single stamp item with an image URL, name and description, read and written
 * through plain accessors.
 */
package net.dorviria.datasource.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStampItem extends RealmObject {

    /**
     * Primary key, so ids are unique among stored items, and a RealmStampGroup's list links to
     * these rows.
     */
    @PrimaryKey
    public String id;

    public String imageUrl;

    public String name;

    public String description;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
