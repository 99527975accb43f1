/*
 * Keeps the profile card types to display as a JSON int array in shared preferences and reads them
 * back, either once or as an Observable. The two writers encode the list with gson. get decodes it
 * and maps each int back to a ProfileCardType. read emits the current list and then re-reads it
 * after each preference change that SharedKeyConditionFilter lets through.
 */
package app.myprofile2

import app.person2.ProfileCardType
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import io.reactivex.rxjava3.core.Observable
import app.json2.JsonParsing
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import util.putStringPref
import util.toStore

class DisplayCardConditionsRepositoryImpl(
    private val preferences: AppPreferences,
) : DisplayCardConditionsStore {
    override fun restoreFromJson(json: JsonNode) {
        // A missing or non-array field gives an empty array, so the stored list becomes empty;
        // Jackson's asInt turns non-numeric elements into 0.
        val array = json.get("display_card_conditions") as? ArrayNode
        val mutableList = array?.map { it.asInt() }?.toTypedArray() ?: arrayOf()
        preferences.preferences.putStringPref(
            "SHARED_KEY_DISPLAY_CARD_CONDITION_LIST",
            preferences.gson.toJson(mutableList)
        )
    }

    override fun saveConditions(conditions: List<ProfileCardType>) {
        // Only the int values are stored, so two types with values 1 and 3 are saved as the text
        // [1,3].
        val mutableList = conditions.map { it.value }.toTypedArray()
        preferences.preferences.putStringPref(
            "SHARED_KEY_DISPLAY_CARD_CONDITION_LIST",
            preferences.gson.toJson(mutableList)
        )
    }

    override fun get(): ArrayList<ProfileCardType> {
        // A null parse result falls back to an empty list, and ints with no matching
        // ProfileCardType entry are dropped; for example, [1,99] keeps only the type with value 1
        // when no entry has 99.
        return (
                JsonParsing.fromJson(
                    preferences.getString(SharedPreferenceKey.SHARED_KEY_DISPLAY_CARD_CONDITION_LIST),
                    preferences.gson,
                    Array<Int>::class.java
                ) ?: arrayOf()
                ).toList().mapNotNull { v -> ProfileCardType.entries.find { it.value == v } }.toCollection(ArrayList())

    }

    override fun read(): Observable<ArrayList<ProfileCardType>> {
        // startWithItem emits the list read by get() first; each matching change after that is
        // mapped through UnreadMessageDialogInjector.apply, which calls get() again.
        return preferences.preferences.toStore()
            .filter(SharedKeyConditionFilter)
            .map(UnreadMessageDialogInjector(this))
            .startWithItem(get())
    }
}
