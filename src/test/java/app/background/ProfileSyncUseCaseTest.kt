package app.background

import android.app.Application
import android.os.Looper
import app.api.ApiBuilder
import app.api.ErrorHandler
import app.api.ProfileApi
import app.myprofile2.DisplayCardConditionsStore
import app.realm.RealmDataStore
import app.realm.RealmKeyStore
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import keystore.AndroidKeyStoreProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The full sync's profile step: my profile is fetched and stored as my own person in Realm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSyncUseCaseTest {

    @Test
    fun fetchedProfileIsStoredAsMe() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(200).setBody(
            "{\"profile\":{\"person_id\":5,\"is_me\":true,\"full_name\":\"Taro Yamada\",\"company_name\":\"Dorviria\",\"display_card_conditions\":[1]}}"))
        server.start()
        try {
            AndroidKeyStoreProvider.installIfMissing()
            RealmDataStore.cachedConfiguration = null
            val context = RuntimeEnvironment.getApplication()
            val store = RealmDataStore(context, RealmKeyStore(context))
            val errors = object : ErrorHandler {
                override fun onError(error: Throwable) {}
            }
            val api = ApiBuilder(Retrofit.Builder().baseUrl(server.url("/")), ProfileApi::class.java, errors)
            val restored = mutableListOf<JsonNode>()
            val conditionsStore = object : DisplayCardConditionsStore {
                override fun restoreFromJson(json: JsonNode) { restored.add(json) }
                override fun saveConditions(conditions: List<app.person2.ProfileCardType>) {}
                override fun get() = ArrayList<app.person2.ProfileCardType>()
                override fun read(): Observable<ArrayList<app.person2.ProfileCardType>> = Observable.never()
            }

            val result = ProfileSyncUseCase(store, conditionsStore, api).loadProfile(null).test()
            result.awaitCount(1)
            shadowOf(Looper.getMainLooper()).idle()

            result.assertValueCount(1)
            assertEquals("/my_profile.json?nocache=true", server.takeRequest().path)
            assertEquals("Taro Yamada", store.read { realm -> findEntityByLongValue(realm, 5L)?.fullName })
            assertEquals(1, restored.size)
        } finally {
            server.shutdown()
        }
    }
}
