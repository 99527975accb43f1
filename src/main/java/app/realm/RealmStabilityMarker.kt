/*
 * Empty class; RealmDataStore passes an instance to the configuration's modules.
 */
package app.realm

class RealmStabilityMarker
