/*
 * Exposes SendStateStore's send state through the memory-backed store base.
 */
package onboarding.profilecard

import observable.store.MemoryBackedStore

class SendStateProvider(store: SendStateStore) : MemoryBackedStore<SendState>(store)
