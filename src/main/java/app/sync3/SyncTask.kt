/*
 * Wraps CareerListWriter as a use case whose Single stores the app and db versions in preferences,
 * subscribed on the io scheduler so those writes run off the caller's thread.
 */
package app.sync3

import android.content.Context
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SyncTask(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val eightSharedPreferences: AppPreferences
) : SingleUseCase<Unit> {
    override fun buildSingle(): Single<Unit> {
        return Single.create(CareerListWriter(this))
            .subscribeOn(Schedulers.io())
    }

}
