package app.home

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import feed.state.FeedRefreshAll
import net.dorviria.component.main.ui.main.home.HomeItemsAdapter

// 破棄処理は DisposableGroup に委譲する
class HomeRefreshDelegate(
    val homeItemsAdapter: HomeItemsAdapter,
    val homeRefreshUseCase: FeedRefreshAll
) : DisposableContainer by DisposableGroup(homeItemsAdapter)
