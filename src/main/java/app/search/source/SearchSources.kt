package app.search.source

import observable.store.StateSource
import tabs.ChannelListSource
import tabs.StatusSource
import tabs.TabItemSource
import tabs.TitleSource

// The people search's result sources under the names the search screen's injector binds them by.
typealias SearchQueryStore = TitleSource
typealias ColleagueSearchSource = TabItemSource
typealias GlobalSearchSource = ChannelListSource
typealias SearchItemsSource = StatusSource
