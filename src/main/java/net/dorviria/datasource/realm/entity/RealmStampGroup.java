/*
 * Realm record grouping stamp items under an id and an author profile; items is a RealmList of
 * links to RealmStampItem rows, and the accessors have no logic.
 */
package net.dorviria.datasource.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RealmStampGroup extends RealmObject {

    public String id;

    public PersonProfile author;

    public RealmList<RealmStampItem> items;

    public String getId() {
        return id;
    }

    public PersonProfile getAuthor() {
        return author;
    }

    public RealmList<RealmStampItem> getItems() {
        return items;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAuthor(PersonProfile author) {
        this.author = author;
    }

    public void setItems(RealmList<RealmStampItem> items) {
        this.items = items;
    }
}
