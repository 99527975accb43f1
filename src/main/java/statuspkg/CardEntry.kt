package statuspkg

/** A card entry's status names as person lists read them: the summarized status of career.model.EntryStatus. */
object CardEntry {
    typealias EntryStatus = career.model.EntryStatus.SummarizedStatus
}
