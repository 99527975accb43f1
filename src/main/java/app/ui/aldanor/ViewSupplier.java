/*
 * Resolves one object from a wrapped holder, presenter, activity or adapter, picked by kind,
 * mostly by casting and finding a child by id. Kinds 2, 4, 5, 7 and 8 have no case and, like any
 * unlisted value, take the default branch, which asks a PostItemsAdapter's binder provider for an
 * instance. The field named view is therefore not always a View. A stored object that does not
 * match its kind throws ClassCastException.
 */
package app.ui.aldanor;

import android.widget.ImageView;
import android.widget.TextView;

import app.feed.postitem.SubContentPostHolder;
import app.ui.action2.PostItemNordaTorBinders;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.chat.ui.room.ChatRoomPresenter;
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity;
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagViewHolder;
import net.dorviria.post.ui.PostItemsAdapter;
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder;

/**
 * kind に応じてビューや値を返す
 */
public final class ViewSupplier implements Function0<Object> {

    public final int kind;

    public final Object view;

    public ViewSupplier(final Object view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return (TextView) ((UserListViewHolder) view).getItemView().findViewById(R.id.sticky);
            case 1:
                // Returned without a cast, so the caller receives a plain View.
                return ((TrendNewsArticleViewHolder) view).itemView.findViewById(R.id.ranking_background);
            case 3:
                return (TextView) ((SubContentPostHolder) view).getView().findViewById(R.id.not_found);
            case 6:
                // Kind 6 returns a value computed from an activity rather than a view lookup, so
                // the result is not always a View.
                return EightTeamAppealActivity.resolveLandingPageUrl((EightTeamAppealActivity) view);
            case 9:
                // The search starts at the presenter's root view rather than at an item view.
                return ((ChatRoomPresenter) view).getRootView().findViewById(R.id.activity_chat_room_thumb_up_icon);
            case 10:
                return (ImageView) ((SelectCompanyTagViewHolder) view).itemView.findViewById(R.id.company_logo_image);
            case 11:
                return (TextView) ((OthersMessageViewHolder) view).itemView.findViewById(R.id.message);
            default:
                // The provider's result is not stored, so each invoke asks the provider again.
                return ((PostItemsAdapter) view).getNordaTorUpdatePostItemBinderProvider().get();
        }
    }
}
