/*
 * Finds the signed-in person's id by trying the own profile from PersonDao first and then the
 * stored preference, treating -1 as missing at each step. If both give -1, it throws with the
 * lifecycle event log in the message.
 */
package app.person.data

import app.db.PersonDao
import app.preferences.AppPreferences
import app.util4.ActivityLifecycleLog

/**
 * ログイン中のユーザの personId を取得する
 */
class MyPersonIdRawValueRepository(
    private val personDao: PersonDao,
    private val eightSharedPreferences: AppPreferences,
    private val lifeCycleLogger: ActivityLifecycleLog,
) {
    fun getMyPersonId(): Long {
        val memoryId = personDao.getOwnProfile().personId
        if (memoryId != -1L) {
            return memoryId
        }
        val preferenceId = eightSharedPreferences.personId
        return if (preferenceId != -1L) {
            preferenceId
        } else {
            // The events are copied in iteration order, and their values are joined one per line
            // into the exception text.
            val events = LinkedHashMap<Any?, Triple<*, *, *>>()
            for ((key, value) in lifeCycleLogger.events) {
                events[key] = value
            }
            val logs = ArrayList<Triple<*, *, *>>(events.size)
            for ((_, value) in events) {
                logs.add(value)
            }
            val log = logs.joinToString("\n")

            throw IllegalStateException("myPersonId should not be -1 \n$log")
        }
    }
}
