// Stand-in names: od = minified io.realm.rx (Realm's Rx change holders), joined to the real classes by typealias.
package od

typealias a_2<E> = io.realm.rx.CollectionChange<E>
typealias CollectionChange<E> = io.realm.rx.CollectionChange<E>
typealias RealmResultsHolder<E> = io.realm.rx.CollectionChange<E>
typealias b<E> = io.realm.rx.ObjectChange<E>
