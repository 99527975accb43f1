/*
 * Two scan modes, quick and sequential, with no behavior attached.
 */
package app.card3

enum class ScanMode {
    QUICK,
    SEQUENTIAL,
}
