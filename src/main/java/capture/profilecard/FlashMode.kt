/*
 * Flash setting with ON, OFF and a NOT_INITIALIZED value.
 */
package capture.profilecard

enum class FlashMode {
    ON,
    OFF,
    NOT_INITIALIZED;
}
