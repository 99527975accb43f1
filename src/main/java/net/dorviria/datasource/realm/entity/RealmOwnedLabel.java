/*
 * Realm record pairing a label string with an enabled flag and a link to the EntryList that owns
 * it; the accessors read and write the fields directly, with no checks.
 */
package net.dorviria.datasource.realm.entity;

import io.realm.RealmObject;

public class RealmOwnedLabel extends RealmObject {

    public String label;

    public boolean enabled;

    public EntryList owner;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EntryList getOwner() {
        return owner;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOwner(EntryList owner) {
        this.owner = owner;
    }
}
