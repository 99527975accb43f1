/*
 * Drops a loaded Results bundle and returns Unit, so the loader's Single matches its declared
 * type.
 */
package app.memo2

import io.reactivex.rxjava3.functions.Function

object ResultsToUnitMapper : Function<PersonResultsLoader.Results, Unit> {
    override fun apply(input: PersonResultsLoader.Results) = Unit
}
