/*
 * Photo-count state, implemented here by EmptyPhotos and PhotoCountState.
 */
package app.dalvalor

sealed interface TakenPhotos {
    val count: Int
}
