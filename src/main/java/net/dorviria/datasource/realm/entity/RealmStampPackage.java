/*
 * Realm record for a stamp package: an id, name, description and the RealmList of RealmStamp rows
 * it contains, with plain accessors.
 */
package net.dorviria.datasource.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStampPackage extends RealmObject {

    /**
     * Primary key, so each stored package has a distinct id.
     */
    @PrimaryKey
    public String id;

    public String name;

    public String description;

    public RealmList<RealmStamp> stamps;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** The package's preview image URL (the imageUrl column), held in description. */
    public String getPreviewImage() {
        return description;
    }

    public RealmList<RealmStamp> getStamps() {
        return stamps;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Also changes what getPreviewImage returns, because both read description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The list holds links to RealmStamp rows, each keyed by its own code.
     */
    public void setStamps(RealmList<RealmStamp> stamps) {
        this.stamps = stamps;
    }
}
