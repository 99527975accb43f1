/*
 * Declares an empty internal class, visible only within the same Kotlin module.
 */
package myPage.injection

internal class MyPageStabilityMarker
