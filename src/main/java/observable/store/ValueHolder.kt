/*
 * Declares a read-only holder exposing one current value of type Entity.
 */
package observable.store

interface ValueHolder<Entity> {
    val value: Entity
}
