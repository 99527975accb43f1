/*
 * Provides a state whose value is a list of ids of one TagId subtype.
 */
package app.label.ui

import net.dorviria.domain.tag.TagId
import observable.store.StateSource

public interface TagIdListSource<T : TagId> : StateSource<List<T>>
