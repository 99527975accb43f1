/*
 * Ignores the emitted pair and returns whatever the ApplicationFlagRepository loads at that
 * moment; apply casts the field, so it needs the repository constructor.
 */
package app.injection

import app.flag.ApplicationFlagRepository
import io.reactivex.rxjava3.functions.Function

class ResultMapper : Function<Pair<*, *>, Any?> {
    val repository: Any

    constructor(repository: ApplicationFlagRepository) {
        this.repository = repository
    }

    constructor() {
        repository = ArrayList<Any>()
    }

    override fun apply(result: Pair<*, *>): Any? {
        return (repository as ApplicationFlagRepository).load()
    }
}
