package tabs

import app.search.section.SearchResultBadge
import observable.store.StateSource

/**
 * ステータスに関する情報を提供する DataSource
 */
interface StatusSource : StateSource<SearchResultBadge>
