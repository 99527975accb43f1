/*
 * A Realm model holding an author record, two strings and an int priority. getId/setId and
 * getGroup/setGroup are aliases over the name and note fields. Writing an id therefore rewrites
 * name, and writing a group rewrites note, because no separate storage exists.
 */
package app.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import net.dorviria.datasource.realm.entity.CardRecord;

public class CachedEntity extends RealmObject {
    public CardRecord author;
    public String name;
    public String note;
    public int priority;

    public CachedEntity() {
        // Only instances that are RealmObjectProxy subclasses make this call. A plain new
        // CachedEntity skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).K3();
        }
    }

    public CardRecord getAuthor() {
        return author;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getPriority() {
        return priority;
    }

    public void setAuthor(CardRecord cardRecord) {
        this.author = cardRecord;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setNote(String str) {
        this.note = str;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    /** The id is held in name. */
    public String getId() {
        return name;
    }

    /**
     * Replaces name, so getName afterwards returns this id.
     */
    public void setId(String id) {
        this.name = id;
    }

    /** The group ("joins" or "resignations") is held in note. */
    public String getGroup() {
        return note;
    }

    /**
     * Replaces note, so getNote afterwards returns this group.
     */
    public void setGroup(String group) {
        this.note = group;
    }
}
