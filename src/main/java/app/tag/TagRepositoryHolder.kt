/*
 * Holds a ListStore of Tag as a public read-only property.
 */
package app.tag

import app.liststore.ListStore

class TagRepositoryHolder(
    val repository: ListStore<Tag>,
)
