/*
 * A Realm model pairing a name with a RealmList of CachedEntity items. getId returns the name
 * field, so a list's id and its name are one value.
 */
package app.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CachedEntityList extends RealmObject {
    public RealmList<CachedEntity> items;
    public String name;

    public CachedEntityList() {
        // The proxy branch runs only for RealmObjectProxy subclasses and is skipped for a plain
        // new instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).K3();
        }
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored RealmList reference itself under a raw type, so callers see changes made
     * through it.
     */
    public RealmList getItems() {
        return this.items;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setItems(RealmList realmList) {
        this.items = realmList;
    }

    /** The id the list is queried by ("MY_CONNECTION") is held in name. */
    public String getId() {
        return name;
    }
}
