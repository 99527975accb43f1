/*
 * Observable list of SequentialFenbeRa entries, with no added members.
 */
package app.card3

import app.observable.list.ObservableList

interface SequentialFenbeRaSource : ObservableList<SequentialFenbeRa> {}
