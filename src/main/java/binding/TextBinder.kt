package binding

/** TextBinder of app.personDetail.cards under the package name these callers import. */
typealias TextBinder = app.personDetail.cards.TextBinder
