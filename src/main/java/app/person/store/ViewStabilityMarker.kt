/*
 * Empty marker class; it declares no members or behaviour.
 */
package app.person.store

class ViewStabilityMarker
