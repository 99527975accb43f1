package app.search.repository

import app.recommendation.RecommendationCache
import app.sync5.JsonSink
import app.sync5.TextListener
import app.sync5.TextSink

// The people search's stores under the names the search screen's injector binds them by.
typealias SearchResultRepository = TextSink
typealias SearchHistoryRepository = JsonSink
typealias RemoteSearchRepository = TextListener
typealias TeamSearchResultReader = RecommendationCache
