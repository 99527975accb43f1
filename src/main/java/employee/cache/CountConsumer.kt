/*
 * Rx side effect that writes each emitted count into the owning EmployeeCountStore.
 */
package employee.cache

import io.reactivex.rxjava3.functions.Consumer

class CountConsumer<T>(val owner: EmployeeCountStore) : Consumer<Int> {
    override fun accept(t: Int) {
        owner.count = t
    }
}
