/*
 * Groups the app bar and header binders with the two adapters and exposes one keyed subscription
 * container. Add and dispose calls are forwarded to that container.
 */
package app.companydetail

import androidx.compose.runtime.internal.StabilityInferred
import app.rx.zip.DisposableGroup as KeyedDisposableContainer
import app.rx.zip.DisposableContainer as KeyedDisposables
import net.dorviria.component.companyDetail.ui.CompanyDetailAdapter
import net.dorviria.post.ui.PostItemsAdapter
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class CompanyDetailPresenter(
    val appBarBinder: CompanyDetailDisposables,
    val headerBinder: CompanyDetailDisposables2,
    val companyDetailAdapter: CompanyDetailAdapter,
    val postItemsAdapter: PostItemsAdapter
) : KeyedDisposables {

    /**
     * The container is built from the two binders and the company detail adapter. The post items
     * adapter is not passed in.
     */
    private val disposables = KeyedDisposableContainer(
        appBarBinder, headerBinder, companyDetailAdapter
    )

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
