/*
 * Reads a job's note back as a JSON string array, giving an empty list when note is null or empty.
 */
package app.person.util

import android.text.TextUtils
import codec.JsonCodec
import net.dorviria.datasource.realm.entity.JobEntity

fun parseRequirementImages(
    job: JobEntity,
    gson: JsonCodec,
): List<String> {
    return if (TextUtils.isEmpty(job.note)) {
        emptyList()
    } else {
        gson.fromJson(Array<String>::class.java, job.note).toList()
    }
}
