// The minified names of Realm's classes that app files use, each the same class as its readable name.
package io.realm

typealias p0_2 = Realm
typealias g1_2<E> = RealmResults<E>
typealias y0_2<E> = RealmList<E>
typealias d1_2 = RealmObject
typealias a1_2 = RealmModel
