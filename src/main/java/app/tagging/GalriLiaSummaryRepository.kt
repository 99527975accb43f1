/*
 * Contract pairing a JSON update with a Flowable of summary lists.
 */
package app.tagging

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Flowable

interface GalriLiaSummaryRepository {
    fun update(json: JsonNode): Unit

    fun read(): Flowable<List<GalriLiaSummary>>
}
