/*
 * Three detection modes, Passive, Hybrid and Active, as singleton objects.
 */
package app.bluetooth.preconnect

sealed interface DetectionMode{
    object Passive: DetectionMode
    object Hybrid: DetectionMode
    object Active: DetectionMode
}
