/*
 * Declares an empty class that holds no state and no methods.
 */
package di

class ScreenModuleMarker
