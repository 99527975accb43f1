package app.search.colleagues

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesAdapter
import tabs.TitleSource

class ColleagueSearchResultDisposer(
    val adapter: SearchResultForColleaguesAdapter,
    val store: TitleSource
) : DisposableContainer {

    /**
     * The overrides forward to this group built on the adapter, passing each key through
     * unchanged, null included.
     */
    val disposables: DisposableGroup = DisposableGroup(adapter)
    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)
    override fun dispose(key: String?) = disposables.dispose(key)
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

}
