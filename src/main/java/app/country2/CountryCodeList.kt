/*
 * A StateSource of String values that adds no members of its own.
 */
package app.country2

import observable.store.StateSource

interface CountryCodeList : StateSource<String>
