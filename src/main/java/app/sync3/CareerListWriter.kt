/*
 * Serves two roles depending on what target holds. As a Single source it records the current app
 * version and a dbVersion of 42 in preferences, then succeeds. As a Realm schema function it
 * copies each entry of an object's currentJobs list into a RealmCareer row keyed by cardId and
 * stores those rows as newCurrentJobs. Each method casts target itself, so the caller must pass
 * the type that matches the role it uses, or the cast throws ClassCastException. SyncTask builds
 * the Single form with itself as target.
 */
package app.sync3

import app.util4.AppVersion
import app.util4.getVersionName
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmList
import io.realm.RealmObjectSchema
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * [target] is a [SyncTask] when this is used as a single source and a [DynamicRealm]
 * when it is used as a schema transform.
 */
internal class CareerListWriter(
    private val target: Any
) : SingleOnSubscribe<Unit>, RealmObjectSchema.Function {
    /**
     * Both preference writes finish before onSuccess, so a downstream subscriber sees success only
     * after both values are stored.
     */
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val sender = target as SyncTask
        sender.eightSharedPreferences.setApplicationVersion(sender.context.getVersionName().let(::AppVersion))
        sender.eightSharedPreferences.dbVersion = 42L
        emitter.onSuccess(Unit)
    }

    /**
     * Runs once for each object of the migrated class. An existing RealmCareer with the same
     * cardId is reused and overwritten rather than duplicated. If two jobs share a cardId, the
     * later job's fields win and the same row appears twice in newCurrentJobs.
     */
    override fun apply(v: DynamicRealmObject) {
        val list: RealmList<DynamicRealmObject> = v.getList("currentJobs")
        val newList: RealmList<DynamicRealmObject> = RealmList()
        // Parses text in yyyy-MM-dd form to midnight of that day in the default time zone. The US
        // locale keeps digit parsing independent of the device language.
        val sdf: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        )
        for (job in list) {
            val cardId: Long = job.getLong("cardId")
            val realm = target as DynamicRealm
            val realmCareer: DynamicRealmObject? =
                realm.where("RealmCareer").equalTo("cardId", cardId).findFirst()
            // createObject with a key value requires RealmCareer to have a primary key. The lookup
            // first avoids creating a second row with an existing key, which Realm rejects.
            val careerObj = realmCareer
                ?: realm.createObject("RealmCareer", cardId)

            careerObj.apply {
                this@apply.setString("fullName", job.getString("fullName"))
                setString("fullNameReading", job.getString("fullNameReading"))
                setString("companyName", job.getString("companyName"))
                setString("companyNameReading", job.getString("companyNameReading"))
                setString("department", job.getString("department"))
                setString("title", job.getString("title"))
                setString("email", job.getString("email"))
                setString("companyPhoneNumber", job.getString("companyPhoneNumber"))
                setString("departmentNumber", job.getString("departmentNumber"))
                setString("directLineNumber", job.getString("directLineNumber"))
                setString("companyFaxNumber", job.getString("companyFaxNumber"))
                setString("mobilePhoneNumber", job.getString("mobilePhoneNumber"))
                setString("postalCode", job.getString("postalCode"))
                setString("address", job.getString("address"))
                setString("url", job.getString("url"))
                // companyId is the only field given a fallback: a null source value becomes an
                // empty string, while the other strings are copied as read.
                setString("companyId", job.getString("companyId") ?: "")

                val entryStatus: Int = job.getInt("entryStatus")
                setInt("entryStatus", entryStatus)

                val displayOrder: Int = job.getInt("displayOrder")
                setInt("displayOrder", displayOrder)

                val isPrimary: Boolean = job.getBoolean("isPrimary")
                setBoolean("isPrimary", isPrimary)

                // An empty careerDateFrom skips the write, and an unparsable one is caught. In
                // both cases dateFrom keeps whatever the row already held.
                try {
                    if (job.getString("careerDateFrom").isNotEmpty())
                        setDate(
                            "dateFrom",
                            sdf.parse(job.getString("careerDateFrom"))
                        )
                } catch (e: ParseException) {
                }
                try {
                    if (job.getString("careerDateTo").isNotEmpty())
                        setDate(
                            "dateTo",
                            sdf.parse(job.getString("careerDateTo"))
                        )
                } catch (e: ParseException) {
                }
            }

            newList.add(careerObj)
        }

        // The rows go into a separate newCurrentJobs field, so currentJobs itself is left as it
        // was.
        v.setList("newCurrentJobs", newList)
    }
}
