/*
 * Two-valued flag marking something as enabled or disabled.
 */
package evdeno

enum class EnableState {
    ENABLE,
    DISABLE,
}
