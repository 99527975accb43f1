package app.sync3

import android.content.Context
import io.reactivex.rxjava3.schedulers.Schedulers
import app.loading.ClearNotificationsErrorHandler
import io.reactivex.rxjava3.core.Single
import app.realm.LiveRealm
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class RealmAccountTask(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val realmManager: LiveRealm
) : SingleUseCase<Unit> {

    /**
     * Built anew on each get, so callers never share one instance; work is subscribed on
     * Schedulers.io().
     */
    override val single: Single<Unit>
        get() {
            return Single.create(ClearNotificationsErrorHandler(this))
                .subscribeOn(Schedulers.io())
        }
}
