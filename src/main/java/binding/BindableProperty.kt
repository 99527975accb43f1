package binding

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A data-binding property of a BaseObservable view model: a new value is stored, the binding field [fieldId] is
 * notified, and then [onChanged] runs with the new value. Setting the value it already holds does nothing.
 */
class BindableProperty<T>(
    initialValue: T,
    private val fieldId: Int,
    private val onChanged: ((T) -> Unit)? = null,
) : ReadWriteProperty<BaseObservable, T> {
    private var value: T = initialValue

    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        if (this.value == value) return
        this.value = value
        thisRef.notifyPropertyChanged(fieldId)
        onChanged?.invoke(value)
    }
}
