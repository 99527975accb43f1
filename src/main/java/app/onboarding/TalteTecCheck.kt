/*
 * Waits until the account gains an active social connection of kind EIGHT, then deletes stored
 * profile-card photos, removes the first-profile-setting key and emits true. Each interval tick
 * fires one social-accounts request, whose reply becomes true or false; the first true ends
 * polling.
 */
package app.onboarding

import app.api.ApiProvider
import app.api.PeopleMeApi
import app.company.CompanyConnection
import app.preferences.AppPreferences
import app.util.removeKey
import app.util.requireNode
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit
import net.dorviria.domain.card.Card
import photo.CardPhotoRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class TalteTecCheck(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiProvider<PeopleMeApi>,
    private val clearPhotoDataUseCase: CardPhotoRepository,
    private val sharedPreference: AppPreferences
) : SingleUseCase<Boolean> {

    override val executor: UseCaseExecutor get() = dispatcher

    // Polls the account every 5 seconds until an active Eight social account shows up.
    override val single: Single<Boolean> get() {
        // The first tick fires at once; with maxConcurrency 1, ticks arriving mid-request are
        // dropped, so a 7-second request started at 0 s means the next one starts at 10 s.
        return Flowable.interval(0, 5, TimeUnit.SECONDS).onBackpressureDrop()
                    .flatMap(
                        {
                            // A new API instance serves each request.
                            apiProvider.create().getSocialAccounts().toFlowable(BackpressureStrategy.DROP)
                                .map(SocialAccountListMapper)
                                .map(HasActiveEightAccount)
                                .onErrorReturn(FalseOnError)
                        },
                        false,
                        1,
                        Flowable.bufferSize(),
                    )
                    .filter(IsTrueFilter)
                    .firstOrError()
            .doOnSuccess {
            // Interval never completes, so firstOrError waits until a match or disposal; this
            // cleanup runs before true reaches the subscriber.
            clearPhotoDataUseCase.photoDataDao.deleteByCardKind(Card.CardKind.Profile)
            removeKey(sharedPreference.preferences, "SHARED_KEY_FIRST_PROFILE_SETTING_STATE")
        }
    }

    /**
     * Reads the social_accounts array and parses each element's social_account object into a
     * CompanyConnection.
     */
    private object SocialAccountListMapper : Function<JsonNode, List<CompanyConnection>> {
        override fun apply(it: JsonNode): List<CompanyConnection> {
            return requireNode("social_accounts", it).map { node ->
                CompanyConnection.fromJson(requireNode("social_account", node))
            }
        }
    }

    /**
     * True if any connection is both EIGHT and ACTIVE; an empty list gives false.
     */
    private object HasActiveEightAccount : Function<List<CompanyConnection>, Boolean> {
        override fun apply(it: List<CompanyConnection>): Boolean =
            it.find { connection ->
                connection.kind == CompanyConnection.Kind.EIGHT && connection.state == CompanyConnection.State.ACTIVE
            } != null
    }

    /**
     * Makes a failed poll count as false, so polling continues.
     */
    private object FalseOnError : Function<Throwable, Boolean> {
        override fun apply(it: Throwable): Boolean = false
    }

    private object IsTrueFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }
}
