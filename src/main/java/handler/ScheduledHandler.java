package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A main-thread Handler that can be paused: while paused, a message that shouldQueue accepts is
 * held and handed to processMessage on resume; any other message is dropped.
 */
public abstract class ScheduledHandler extends Handler {
    private final List<Message> heldMessages = new ArrayList<>();

    /** Set by the owner while it cannot show anything (between onPause and onResume). */
    public volatile boolean isPaused;

    public ScheduledHandler() {
        super(Looper.getMainLooper());
    }

    /** Sends the held messages again, in the order they came. */
    public final void resume() {
        isPaused = false;
        while (!heldMessages.isEmpty()) {
            sendMessage(heldMessages.remove(0));
        }
    }

    /** Whether a message that arrives while paused is held until resume. */
    public abstract boolean shouldQueue(Message msg);

    public abstract void processMessage(Message msg);

    @Override
    public final void handleMessage(Message msg) {
        if (!isPaused) {
            processMessage(msg);
        } else if (shouldQueue(msg)) {
            Message held = Message.obtain();
            held.copyFrom(msg);
            heldMessages.add(held);
        }
    }
}
