/*
 * RxJava consumer that calls the holder's actions.onAction() each time a Unit arrives.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer

class ActionTriggerConsumer(val holder: CreatePostUrlEditView): Consumer<Unit> {
  override fun accept(t: Unit) {
    holder.actions.onAction()
  }
}
