/*
 * Stores five text columns: title, subtitle, body, footer and caption. Each defaults to an empty
 * string and is read or written only through its own getter and setter, with no checks on the
 * values.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

open class TextEntity : RealmObject() {
    private var title: String = ""

    private var subtitle: String = ""

    private var body: String = ""

    private var footer: String = ""

    private var caption: String = ""

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String = title

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun getSubtitle(): String = subtitle

    fun setFooter(footer: String) {
        this.footer = footer
    }

    fun getFooter(): String = footer

    fun setCaption(caption: String) {
        this.caption = caption
    }

    fun getCaption(): String = caption

    fun setBody(body: String) {
        this.body = body
    }

    fun getBody(): String = body
}
