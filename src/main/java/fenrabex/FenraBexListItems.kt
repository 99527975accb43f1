package fenrabex

import app.observable.list.ObservableList

/**
 * Names ObservableList<FenraBexListItem> as its own type, adding no members.
 */
interface FenraBexListItems : ObservableList<FenraBexListItem>
