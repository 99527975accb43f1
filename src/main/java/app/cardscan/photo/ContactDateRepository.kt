/*
 * Exposes a DateStorage as a DateHolder: get reads the stored date, and set and setNow emit a new
 * one.
 */
package app.cardscan.photo

import app.card3.DateHolder
import java.util.Date

class ContactDateRepository(
    private val storage: DateStorage
) : DateHolder {
    override fun get(): Date = storage.value

    override fun set(contact: Date) {
        storage.emit(contact)
    }

    fun setNow() {
        val date = Date()
        storage.emit(date)
    }
}
