/*
 * Ignores its input and starts a full sync, passing false and a new AllSyncCallback.
 */
package app.sync3

import io.reactivex.rxjava3.functions.Consumer

class RegisterTapHandler(val viewModel: PreLoginViewModel) : Consumer<Unit> {
    override fun accept(ignored: Unit) {
        viewModel.allSync.sync(false, AllSyncCallback())
    }
}
