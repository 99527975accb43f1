/*
 * Pairs an ActionId with a list of parameters and carries both through a Parcel. The map
 * constructor turns each entry into a key-value Pair, so params then holds Pairs, and params
 * returns the backing list itself.
 */
package net.dorviria.domain.actionlog

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ActionData internal constructor(
    val actionId: ActionId,
    private val _param: ArrayList<Any?>,
) : Parcelable {
    val params
        get() = _param

    constructor(actionId: ActionId, param: Map<String, Any?>) : this(actionId, ArrayList(param.map { Pair(it.key,it.value) }))
    override fun describeContents(): Int  = 0
    /**
     * Layout is the id's long, then the element count, then each element serialized; every element
     * must be Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        actionId.writeToParcel(dest,flags)
        dest.writeInt(_param.size)
        _param.forEach { dest.writeSerializable(it as Serializable) }
    }

    class ActionDataCreator : Parcelable.Creator<ActionData> {
        override fun createFromParcel(source: Parcel): ActionData {
            val actionId = ActionId.CREATOR.createFromParcel(source)
            val sizeOfList = source.readInt()
            // Preallocates to the written count and reads exactly that many elements, in write
            // order.
            val param = ArrayList<Any?>(sizeOfList)
            (0 until sizeOfList).forEach { param.add(source.readSerializable()) }
            return ActionData(actionId = actionId, _param = param)
        }

        override fun newArray(size: Int): Array<ActionData?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionData> = ActionDataCreator()
    }
}
