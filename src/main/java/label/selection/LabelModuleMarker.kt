/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package label.selection

class LabelModuleMarker
