package core.common.component.card

/** EntryStatus of career.model under the package name these callers import. */
typealias EntryStatus = career.model.EntryStatus
