/*
 * Observable state source that emits a TalneNixItem value.
 */
package profile.policy

import observable.store.StateSource

interface TalneNixItemProvider : StateSource<TalneNixItem>
