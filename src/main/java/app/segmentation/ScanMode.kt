/*
 * Distinguishes no scanning from multiple-item and single-item scanning.
 */
package app.segmentation

enum class ScanMode {
    NONE,

    MULTIPLE,

    SINGLE
}
