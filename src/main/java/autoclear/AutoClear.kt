package autoclear

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object AutoClear {
    /**
     * A fragment property whose value is dropped when the fragment's view is destroyed, so no view
     * outlives it; reading it before it is set or after it is dropped throws.
     */
    fun <T : Any> Fragment.autoClearedNullable(): ReadWriteProperty<Fragment, T> = AutoClearedValue(this)

    private class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
        private var value: T? = null

        init {
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                        viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                value = null
                            }
                        })
                    }
                }
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read outside the view's lifetime")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
}
