/*
 * A state source specialised to subscription status values.
 */
package subscription

import observable.store.StateSource

interface SubscriptionStatusSource : StateSource<SubscriptionStatus>
