/*
 * Routes a view click to one of three handlers chosen by the kind fixed at construction, casting
 * the stored owner to the type that kind expects.
 */
package app.postdetail;

import android.view.View;

import kotlin.Unit;

import app.channel.ClickEventSink;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched exactly; any other value falls to the default branch, and an
        // owner of the wrong type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                PostDetailActions postDetailActions = (PostDetailActions) this.owner;
                postDetailActions.postDetailActions.onActionClick(postDetailActions.postId);
                return;
            case 1:
                Unit unit = Unit.INSTANCE;
                ((ClickEventSink) this.owner).send(unit);
                return;
            default:
                UploadProfileCardSettingsSecondCurrentFragment.openNoticeFriendsSelect((UploadProfileCardSettingsSecondCurrentFragment) this.owner, view);
                return;
        }
    }
}
