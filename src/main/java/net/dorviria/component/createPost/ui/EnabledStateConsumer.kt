package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * A single flag sets all five menu buttons, both open and closed variants. Each button is read
 * on every call.
 */
class EnabledStateConsumer(val holder: CreatePostMenuController) : Consumer<Boolean> {
    override fun accept(isEnable: Boolean) {
        holder.photoLibraryMenuOpenButton.isEnabled = isEnable
        holder.urlLinkMenuOpenButton.isEnabled = isEnable
        holder.hiringLinkMenuOpenButton.isEnabled = isEnable
        holder.photoLibraryMenuClosedButton.isEnabled = isEnable
        holder.urlLinkMenuClosedButton.isEnabled = isEnable
    }
}
