/*
 * Contract for the profile card types to display: restore them from JSON, save them, read them
 * once, or observe them as a stream.
 */
package app.myprofile2

import app.person2.ProfileCardType
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable

interface DisplayCardConditionsStore {
    fun restoreFromJson(json: JsonNode)
    fun saveConditions(conditions: List<ProfileCardType>)
    fun get(): ArrayList<ProfileCardType>
    fun read(): Observable<ArrayList<ProfileCardType>>
}
