package net.dorviria.component.createPost.ui

import mc.e_2

class ClearTextConsumer(val holder: CreatePostUrlEditView): e_2<Unit> {
  override fun accept(t: Unit) {
    // The Unit argument is ignored, so every call empties the field.
    holder.getEditText().setText("")
  }
}
