/*
 * Adapts a DisposableGroup to the DisposableContainer interface by passing add, dispose and
 * addChild calls straight through, including the optional string argument. The group is built from
 * the adapter once per instance and every override delegates to it.
 */
package searchresult

import androidx.compose.runtime.internal.StabilityInferred
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.search.ui.results.me.SearchResultForMeAdapter

@StabilityInferred(parameters = 0)
class SearchResultDisposables(
    val adapter: SearchResultForMeAdapter
) : DisposableContainer {
    val disposables: DisposableGroup = DisposableGroup(adapter)

    override fun add(disposable: Disposable, s: String?) {
        disposables.add(disposable, s)
    }

    override fun dispose(s: String?) {
        disposables.dispose(s)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
