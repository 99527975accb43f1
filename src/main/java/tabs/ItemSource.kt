package tabs

import app.observable.list.ObservableList
import app.search.section.SearchResultItem

/**
 * アイテムを提供する DataSource
 */
interface ItemSource : ObservableList<SearchResultItem>
