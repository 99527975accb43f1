// Stand-in for Realm's DynamicRealm: the objects of a Realm looked up and created by class name, as dynamic objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
    private final Realm realm;

    public DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    /** The stored model class with this simple name, looked for among the classes the store holds and in their packages. */
    @SuppressWarnings("unchecked")
    private Class<? extends RealmModel> modelClass(String className) {
        List<Class<?>> known = new ArrayList<>(realm.stubStore.tables.keySet());
        for (Class<?> c : known) {
            if (c.getSimpleName().equals(className)) {
                return (Class<? extends RealmModel>) c;
            }
        }
        for (Class<?> c : known) {
            try {
                return (Class<? extends RealmModel>) Class.forName(c.getPackage().getName() + "." + className);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new IllegalArgumentException("Class '" + className + "' not found in the schema.");
    }

    /** A query over the stored objects of the class, each as a dynamic object. */
    public RealmQuery<DynamicRealmObject> where(String className) {
        List<DynamicRealmObject> rows = new ArrayList<>();
        for (Object row : realm.stubStore.all(modelClass(className))) {
            rows.add(new DynamicRealmObject(row));
        }
        return new RealmQuery<>(realm, DynamicRealmObject.class, rows);
    }

    /** Stores a new object of the class with the given primary key. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        return new DynamicRealmObject(realm.createObject(modelClass(className), primaryKeyValue));
    }
}
