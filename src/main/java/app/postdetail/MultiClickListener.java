/*
 * Serves four different click targets through one listener: kind picks the branch and fixes what
 * owner and item must be, and each branch casts both before forwarding a value from the item to
 * that owner's handler. Kinds 1 and the default branch also use the owner's action logger before
 * acting.
 */
package app.postdetail;

import android.view.View;

import net.dorviria.component.myPage.ui.settings.MyPageSettingsViewHolder;
import net.dorviria.domain.onAir.detail.ActionButton;
import net.dorviria.domain.post.PostId;

import app.actionlog2.ActionLogger;
import app.feed.post.UpdatedSkillTagPostItem;
import app.fenrabex.recommend.RecommendedFenraBexItem;
import app.ui.action2.PostItemUpdateSkillBinder;
import career.ui.state.ProfileItem;
import fenrabex.RouteKind;
import onAir.ui.LikeButtonDependencies;
import usecase.ParamUseCase;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public MultiClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        // Kinds 0, 1 and 2 are matched exactly; every other value, not only 3, reaches the default
        // branch.
        switch (this.kind) {
            case 0:
                ((RecommendedFenraBexBinder) owner).postItemActions.openPublishedUrl(((RecommendedFenraBexItem.Content) item).getPublishedUrl(), RouteKind.RecommendPost);
                return;
            case 1:
                {
                    int viewType = MyPageSettingsViewHolder.External.VIEW_TYPE;
                    MyPageSettingsViewHolder.External external = (MyPageSettingsViewHolder.External) owner;
                    ActionLogger actionLogger = external.actionLogger;
                    ProfileItem.ItemKind itemKind = ((ProfileItem.ExternalServiceItem) item).getKind();
                    // This logger call runs before select, so it has already run even if select
                    // throws.
                    MyPageSettingsViewHolder.updateComposerKey(actionLogger, itemKind);
                    external.actions.select(itemKind);
                    return;
                }
            case 2:
                {
                    ParamUseCase.ParamUseCaseDefaults.subscribe(((LikeButtonDependencies) owner).likeMediaUseCase, ((ActionButton.LikeAndRemind) item).getOnAirEventId());
                    return;
                }
            default:
                {
                    PostItemUpdateSkillBinder binder = (PostItemUpdateSkillBinder) owner;
                    // The index is logged before onPostClick, so the entry is written even if that
                    // call throws.
                    binder.actionLogger.logIndex(111010506);
                    PostId postId = ((UpdatedSkillTagPostItem) item).postId;
                    binder.postItemListActions.onPostClick(postId);
                    return;
                }
        }
    }
}
