/*
 * Bundles the state store and event repository passed to OnAirEventLoader.
 */
package onair3

import app.onair2.OnAirEventRepository

class OnAirDependencies(
        val stateRepository: OnAirStateStore,
        val eventRepository: OnAirEventRepository)
