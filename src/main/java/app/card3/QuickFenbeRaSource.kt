/*
 * Observable list of QuickFenbeRa items, adding no members of its own.
 */
package app.card3

import app.observable.list.ObservableList

interface QuickFenbeRaSource : ObservableList<QuickFenbeRa>
