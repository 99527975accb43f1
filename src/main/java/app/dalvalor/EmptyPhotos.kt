/*
 * Taken-photos value for when there are no photos, with a count of zero.
 */
package app.dalvalor

data object EmptyPhotos : TakenPhotos {
    override val count: Int
        get() = 0

    override fun toString(): String = "Empty"
}
