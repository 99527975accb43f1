package net.dorviria.component.createPost.ui

import mc.e_2

class ActionTriggerConsumer(val holder: CreatePostUrlEditView): e_2<Unit> {
  override fun accept(t: Unit) {
    // Each accepted value fires one trigger, because the Unit carries no data.
    holder.actions.onAction()
  }
}
