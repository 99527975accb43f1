/*
 * Stores a label row with name, description and color strings plus position and size integers. All
 * of them default to empty or zero and change only through plain setters.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

open class LabelEntity : RealmObject() {

    private var name: String = ""

    private var description: String = ""

    /**
     * Kept as a String with no format check, so any text is stored as given.
     */
    private var color: String = ""

    private var position: Int = 0

    private var size: Int = 0


    fun setName(name: String) {
        this.name = name
    }

    fun getName(): String = name

    fun setDescription(description: String) {
        this.description = description
    }

    fun getDescription(): String = description

    fun getPosition(): Int = position

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getColor(): String = color

    fun setColor(color: String) {
        this.color = color
    }

    fun getSize(): Int = size

    fun setSize(size: Int) {
        this.size = size
    }
}
