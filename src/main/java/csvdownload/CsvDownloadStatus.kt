/*
 * Pairs a CSV download phase, each phase having a numeric code, with an optional URL.
 */
package csvdownload

data class CsvDownloadStatus(
    val status: CsvDownloadPhase,
    val url: String?
) {
    enum class CsvDownloadPhase(val value: Int) {
        None(0),
        NotYetOrdered(1),
        Creating(10),
        Finished(30),
        Failed(90);

        companion object
    }
}
