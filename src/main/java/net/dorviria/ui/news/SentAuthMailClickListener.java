package net.dorviria.ui.news;

import android.view.View;

import app.rx.zip.DisposableContainer;


/* Shared click listener; mode selects which action the click triggers. */
public final class SentAuthMailClickListener implements View.OnClickListener {

    public final int mode;

    public final DisposableContainer target;

    public SentAuthMailClickListener(DisposableContainer container, int i) {
        this.mode = i;
        this.target = container;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 requires an UpdateRequestCard and runs its reject listener.
        switch (this.mode) {
            case 0:
                ((UpdateRequestCard) this.target).rejectListener.invoke();
                return;
        }
    }
}
