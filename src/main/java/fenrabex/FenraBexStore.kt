package fenrabex

/** The fenraBex item store that these callers take: the state interface that app.fenrabex.repository.FenraBexStore implements. */
typealias FenraBexStore = FenraBexItemState
