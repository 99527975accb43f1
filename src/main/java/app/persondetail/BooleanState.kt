/*
 * Fixes ValueSink's type parameter to Boolean under a single named interface.
 */
package app.persondetail

import observable.store.ValueSink

interface BooleanState : ValueSink<Boolean>
