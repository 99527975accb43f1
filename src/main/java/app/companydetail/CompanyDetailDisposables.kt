/*
 * Holds the company info store next to a keyed container of Rx subscriptions. Every add and
 * dispose call is forwarded to that container, so callers can release subscriptions by key.
 */
package app.companydetail

import androidx.compose.runtime.internal.StabilityInferred
import company.CompanyInfoStore as CompanyDetailHeaderStore
import app.rx.zip.DisposableGroup as KeyedDisposableContainer
import app.rx.zip.DisposableContainer as KeyedDisposables
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class CompanyDetailDisposables(val companyDetailHeaderStore: CompanyDetailHeaderStore) : KeyedDisposables {

    private val disposables = KeyedDisposableContainer()

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
