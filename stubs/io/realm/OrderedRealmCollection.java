// Stand-in for Realm's OrderedRealmCollection, the common face of RealmResults and RealmList.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    E first();

    E first(E defaultValue);

    E last();

    E last(E defaultValue);

    RealmResults<E> sort(String fieldName);

    RealmResults<E> sort(String fieldName, Sort sortOrder);

    void deleteFromRealm(int location);

    boolean deleteAllFromRealm();

    RealmQuery<E> where();

    boolean isValid();

    boolean isManaged();
}
