/*
 * Exposes one person's profile as an observable stream plus a last-seen value. A local database
 * query for `PersonProfile` entities matching `personId` feeds `ResultHandler` index 0, which
 * builds the domain profile. Each profile is stored in `cachedProfile` and then emitted wrapped in
 * an `Option` through a shared stream. `value` returns none until the stream has delivered a
 * profile, and the cache is only updated while something subscribes.
 */
package person.profile

import android.content.Context
import app.db.PersonRepository
import app.environment.EnvironmentConfiguration
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.realm.LiveRealm
import app.rx.zip.RxOptional
import app.rx.zip.mapValues
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import ixrolia.usingQueryResource
import net.dorviria.datasource.realm.entity.PersonProfile as PersonProfileEntity
import net.dorviria.domain.person.PersonId
import option.Option
import option.Options

class PersonStateRepository(
        realmManager: LiveRealm,
        val personDao: PersonRepository,
        val personId: PersonId,
        val context: Context,
        val environmentConfiguration: EnvironmentConfiguration
) : PersonProfileFlow {

    /**
     * This reads only the cache, never the database, so it returns none before the first emission
     * reaches `doOnNext`.
     */
    override val value: Option<PersonProfile> get() = Options.ofNullable(cachedProfile)

    override fun observe(): Observable<Option<PersonProfile>> = sharedState.hide()

    /**
     * The only writer is the `doOnNext` step of `sharedState`, so this field holds the latest
     * profile emitted.
     */
    var cachedProfile: PersonProfile? = null
    /**
     * `ResultHandler` receives `this` during construction but reads only the constructor
     * properties, which are assigned before this initializer runs. The query matches `personIdRaw`
     * against `personId.value`. Because of `share`, all subscribers use one upstream, and that
     * upstream stays live only while at least one subscriber remains.
     */
    val sharedState = realmManager.usingQueryResource(
                    { _, realm -> realm.where(PersonProfileEntity::class.java).equalTo("personIdRaw", personId.value).findAll() },
                    { results -> results.isLoaded },
                    { personId }
            ).mapValues(ResultHandler(this, 0) as (Any) -> RxOptional<PersonProfile>).doOnNext(Consumer<Any> { cachedProfile = it as PersonProfile })
            .map(Function<Any, Option<PersonProfile>> { Options.ofNullable(it as PersonProfile) })
            .share()
}
