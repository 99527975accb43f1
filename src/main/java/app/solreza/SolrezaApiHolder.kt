/*
 * Keeps the builder for the people recommendation API as a property.
 */
package app.solreza

import app.api.ApiBuilder
import app.api.PeopleRecommendationApi

class SolrezaApiHolder(val solrezaApiProvider: ApiBuilder<PeopleRecommendationApi>)
