/*
 * Numeric action codes; FenraBexActionLog sends Browse's value 1 as action_kind.
 */
package fenrabex

enum class ActionKind(val value: Int) {
    Browse(1);

    companion object {
    }
}
