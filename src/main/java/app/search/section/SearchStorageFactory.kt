package app.search.section

/** The search text streams' source under the name the search screen's injector binds it by. */
typealias SearchStorageFactory = SearchResultSource
