/*
 * Declares an empty class with no fields, members or behaviour.
 */
package app.glide

class GlideStabilityMarker
