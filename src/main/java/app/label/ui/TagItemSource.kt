/*
 * Provides an observable list of tag rows that all share one tag id type.
 */
package app.label.ui

import app.observable.list.ObservableList
import net.dorviria.domain.tag.TagId

public interface TagItemSource<T : TagId> : ObservableList<TagItem<T>>
