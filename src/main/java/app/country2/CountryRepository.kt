/*
 * Observable list of Country values that also offers a nullable lookup by code.
 */
package app.country2

import app.observable.list.ObservableList

interface CountryRepository : ObservableList<Country> {
    fun findCountry(code: String): Country?
}
