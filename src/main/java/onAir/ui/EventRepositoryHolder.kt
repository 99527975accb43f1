/*
 * Wraps one OnAirEventRepository, exposed read-only as eventRepository.
 */
package onair.ui

import app.onair2.OnAirEventRepository

class EventRepositoryHolder(val eventRepository: OnAirEventRepository) {
}
