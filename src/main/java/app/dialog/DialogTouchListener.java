package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DialogTouchListener implements View.OnTouchListener {

    public final int insetLeft;
    public final int insetTop;
    @NonNull
    public final Dialog dialog;

    /**
     * Only the left and top of decorOffset are kept. They shift the content rectangle into the
     * touched view's coordinates.
     */
    public DialogTouchListener(@NonNull Dialog dialog, @NonNull Rect decorOffset) {
        this.dialog = dialog;
        insetLeft = decorOffset.left;
        insetTop = decorOffset.top;
        // The touch slop is queried here but its value is not used.
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        // If the touch is within the bounds of the dialog, then disregard.
        View content = view.findViewById(android.R.id.content);
        // The width and height are unchanged; only the origin moves by the stored insets.
        int left = content.getLeft() + insetLeft;
        int right = left + content.getWidth();
        int top = content.getTop() + insetTop;
        int bottom = top + content.getHeight();
        RectF dialogBounds = new RectF(left, top, right, bottom);
        // Touches inside the content are not consumed, so the content handles them as usual.
        if (dialogBounds.contains(event.getX(), event.getY())) {
            return false;
        }

        // A copy is forwarded so the original event is left unchanged. Actions other than
        // ACTION_UP keep their action.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Forward a lifted touch to the dialog as an outside touch.
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Every touch outside the content counts as a click on the view, whatever its action.
        view.performClick();

        // The dialog's answer decides whether this touch is consumed.
        return dialog.onTouchEvent(outsideEvent);
    }
}
