/*
 * Fixes the state source's value type to an ordered list of ListItem rows.
 */
package app.company4

import observable.store.StateSource

interface ListItemsSource : StateSource<List<ListItem>>
