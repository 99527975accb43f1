/*
 * Checks the profile step of the sync against a local server holding one profile answer. A fresh
 * Realm store receives the person. A hand-written DisplayCardConditionsStore records each JSON
 * node it is asked to restore, so restores can be counted. The result is awaited, and the main
 * looper is drained before the store is read back.
 */
package app.background

import android.app.Application
import app.api.ProfileApi
import app.myprofile2.DisplayCardConditionsStore
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.apiOf
import testing.idleMainLooper
import testing.newRealmStore
import testing.ok
import testing.withServer

/** The full sync's profile step: my profile is fetched and stored as my own person in Realm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSyncUseCaseTest {

    @Test
    fun fetchedProfileIsStoredAsMe() {
        withServer(ok(
            "{\"profile\":{\"person_id\":5,\"is_me\":true,\"full_name\":\"Taro Yamada\",\"company_name\":\"Dorviria\",\"display_card_conditions\":[1]}}")) { server ->
            val store = newRealmStore()
            val api = server.apiOf(ProfileApi::class.java)
            val restored = mutableListOf<JsonNode>()
            // Only restoreFromJson records anything; the other members return an empty list or a
            // stream that never emits.
            val conditionsStore = object : DisplayCardConditionsStore {
                override fun restoreFromJson(json: JsonNode) { restored.add(json) }
                override fun saveConditions(conditions: List<app.person2.ProfileCardType>) {}
                override fun get() = ArrayList<app.person2.ProfileCardType>()
                override fun read(): Observable<ArrayList<app.person2.ProfileCardType>> = Observable.never()
            }

            val result = ProfileSyncUseCase(store, conditionsStore, api).loadProfile(null).test()
            // awaitCount waits for the first emission; idling the main looper then runs queued
            // main-thread work before Realm is read.
            result.awaitCount(1)
            idleMainLooper()

            result.assertValueCount(1)
            // The profile is fetched with nocache=true on the query.
            assertEquals("/my_profile.json?nocache=true", server.takeRequest().path)
            // Person id 5 from the JSON is the key the stored entity is found by.
            assertEquals("Taro Yamada", store.read { realm -> findEntityByLongValue(realm, 5L)?.fullName })
            // Exactly one restore call is expected for the one profile answer.
            assertEquals(1, restored.size)
        }
    }
}
