/*
 * When run, inserts a single @ into the editor text at the fixed position, inside one batch edit.
 */
package app.feed.post2

import net.dorviria.component.createPost.ui.CreatePostEditorController

/**
 * 指定した位置に'@'を入力する。
 */
class MentionInsertRunnable(
        private val editorController: CreatePostEditorController,
        private val position: Int
) : Runnable {
    override fun run() {
        editorController.editText.apply {
            beginBatchEdit()
            // Throws if text is null, or if position lies outside 0 to the text length.
            text!!.insert(position, "@")
            endBatchEdit()
        }
    }
}
