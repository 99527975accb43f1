package net.dorviria.ui.news;

import android.view.View;

import app.rx.zip.DisposableContainer;


/* Shared click listener; mode selects which action the click triggers. */
public final class SendAuthCodeClickListener implements View.OnClickListener {

    public final int mode;

    public final DisposableContainer target;

    /**
     * The container comes before the mode here, the reverse of the educational-records listeners.
     */
    public SendAuthCodeClickListener(DisposableContainer container, int i) {
        this.mode = i;
        this.target = container;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 requires an UpdateRequestCard and runs its accept listener.
        switch (this.mode) {
            case 0:
                ((UpdateRequestCard) this.target).acceptListener.invoke();
                return;
        }
    }
}
