package app.card3

import app.observable.list.ObservableList

internal interface QuickFenbeRaSource : ObservableList<QuickFenbeRa>
