/*
 * Declares a state source that publishes the list of recommended items.
 */
package app.fenrabex.recommend

import observable.store.StateSource

interface RecommendedFenraBexSource : StateSource<List<RecommendedFenraBexItem>>
