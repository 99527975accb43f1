/*
 * Picks the work by kind: 0 returns the owning synchronizer's status load as a Single of Unit,
 * with errors turned into Unit; any other kind returns the owning repository's built profile
 * wrapped by Options.ofNullable.
 */
package app.usersync

import io.reactivex.rxjava3.functions.Function
import app.myprofile2.MyProfileLocalRepositoryImpl
import option.Options

class DelegatingMapper(private val owner: Any, private val kind: Int): Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        0 -> with(owner as PeriodicUserStatusSynchronizer) {
            loadUserStatusUseCase.single
                .map(UnitMapper)
                .onErrorReturn { Unit }
        }
        else -> with(owner as MyProfileLocalRepositoryImpl) {
            Options.ofNullable(buildProfile())
        }
    }
}
