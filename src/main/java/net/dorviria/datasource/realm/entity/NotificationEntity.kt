/*
 * Stores one notification row whose seven fields are filled by the primary constructor or later by
 * the setters. The no-argument constructor passes zero, empty and false defaults, which gives
 * Realm the parameterless constructor it needs to build instances.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

open class NotificationEntity(
    id: Long,
    title: String,
    body: String,
    date: String,
    count: Int,
    read: Boolean,
    deeplink: String
) : RealmObject() {

    private var id: Long = id

    private var title: String = title

    private var body: String = body

    /**
     * Kept as a String, so no date parsing or ordering happens here; the text is stored exactly as
     * given.
     */
    private var date: String = date

    private var count: Int = count

    private var read: Boolean = read

    private var deeplink: String = deeplink

    constructor() : this(0L, "", "", "", 0, false, "")

    fun setBody(body: String) {
        this.body = body
    }

    fun getBody(): String = body

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String = title

    fun setId(id: Long) {
        this.id = id
    }

    fun getId(): Long = id

    fun setRead(isRead: Boolean) {
        this.read = isRead
    }

    fun isRead(): Boolean = read

    fun setDate(date: String) {
        this.date = date
    }

    fun getDate(): String = date

    fun setDeeplink(deeplink: String) {
        this.deeplink = deeplink
    }

    fun getDeeplink(): String = deeplink

    fun setCount(count: Int) {
        this.count = count
    }

    fun getCount(): Int = count
}
