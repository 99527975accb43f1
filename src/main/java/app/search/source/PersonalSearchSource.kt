package app.search.source

import tabs.ItemSource

/** The people search's "me" result list (the keyword companies, then persons), as the search screen's injector binds it. */
typealias PersonalSearchSource = ItemSource
