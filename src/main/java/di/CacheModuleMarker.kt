/*
 * Empty class that CachePresenterProvider and SettingsStoreProvider accept as a nullable parameter
 * and never use.
 */
package di

class CacheModuleMarker
