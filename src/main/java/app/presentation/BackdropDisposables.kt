/*
 * Holds the backdrop state store and the save use case, and passes its disposable container
 * behavior to a new DisposableGroup.
 */
package app.presentation

import app.backdrop.BackdropStateStore
import app.backdrop2.BackdropStateUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class BackdropDisposables(
    val backdropStateStore: BackdropStateStore,
    val saveBackdropStateUseCase: BackdropStateUseCase,
) : DisposableContainer by DisposableGroup()
