/*
 * Observable list of scan items that adds no members of its own.
 */
package app.card3

import app.observable.list.ObservableList

interface ScanItemFlow : ObservableList<ScanItem> {
}
