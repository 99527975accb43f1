package app.query

import io.realm.RealmQuery

/**
 * The first object whose Long field [fieldName] equals [value], or null.
 */
fun <T> findFirstByLong(value: Long, query: RealmQuery<T>, fieldName: String): T? =
    query.equalTo(fieldName, value).findFirst()
