/*
 * Looks up a store by key; contravariant in key and covariant in store.
 */
package app.keystore

interface StoreGetter<in Key, out Store> {
  fun get(key: Key): Store
}
