/*
 * Declares an ObservableList of PersonListItemData that adds no members of its own.
 */
package callback

import app.observable.list.ObservableList
import app.person2.PersonListItem

interface ContentListener : ObservableList<PersonListItem.PersonListItemData>{
}
