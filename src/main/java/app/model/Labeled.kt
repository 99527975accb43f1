/*
 * A Container that also exposes a read-only text label.
 */
package app.model

interface Labeled : Container {
    val label: String
}
