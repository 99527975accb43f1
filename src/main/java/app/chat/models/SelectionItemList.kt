/*
 * Observable list specialised to person list item data entries.
 */
package app.chat.models

import app.observable.list.ObservableList
import app.person2.PersonListItem

interface SelectionItemList : ObservableList<PersonListItem.PersonListItemData>
