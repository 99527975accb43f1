/*
 * Click listener whose action depends on kind. target is cast to the branch's type only when the
 * view is clicked, so it must match kind. The chat branch only asks the room view's listener to
 * open the template editor.
 */
package net.dorviria.common.ui.dialogs;

import android.view.View;

import net.dorviria.component.chat.ui.room.ChatRoomView;

// kind 0 handles the career range picker; any other kind handles the chat room.
public final class ChatRoomEditClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CareerRangePickerDialogFragment.requestRootFocusFromStart((CareerRangePickerDialogFragment) this.target, view);
                return;
            default:
                ((ChatRoomView) this.target).listener.openEditTemplate();
                return;
        }
    }

    public ChatRoomEditClickListener(Object _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }
}
