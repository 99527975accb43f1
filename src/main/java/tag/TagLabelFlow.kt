/*
 * Observable list of tag labels for a single tag id type.
 */
package tag

import app.observable.list.ObservableList

interface TagLabelFlow<TagIdType : net.dorviria.domain.tag.TagId>
    : ObservableList<TagLabel<TagIdType>>
