package app.sync3

import android.content.Context
import schedulers.Schedulers
import app.loading.ClearNotificationsErrorHandler
import jc.Single
import app.realm.LiveRealm
import wc.a_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class RealmAccountTask(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val realmManager: LiveRealm
) : SingleUseCase<Unit> {

    /**
     * Built anew on each get, so callers never share one instance; work is subscribed on
     * Schedulers.c.
     */
    override val single: Single<Unit>
        get() {
            return a_2(ClearNotificationsErrorHandler(this))
                .subscribeOn(Schedulers.c)
        }
}
