/*
 * Handles a tap on a list row in one of two ways, chosen by kind. For kind 0, owner is a
 * UserListItemBinder2: the action-log key is logged if present, then the tapped person's id and
 * relation go to the binder's listener. For any other kind, owner is PostItemDependencies: a tap
 * is logged with the service message id and the URL carried by the payload is opened. The three
 * Object fields are cast differently per kind, so constructor arguments that do not match the kind
 * make onClick throw ClassCastException.
 */
package app.ui.aldanor;

import android.view.View;

import app.actionlog.ActionPropsKt;
import app.feed.binding.PostItemDependencies;
import app.feed.post.ServiceMessagePostItem;
import app.person2.PersonListItem;

import logging.ActionLogKey;

import net.dorviria.domain.person.PersonId;

import enums.UserRelation;

/**
 * kind に応じて処理を切り替えるクリックリスナー
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;

    public final Object owner;

    /**
     * Stores the constructor's actionLogKey argument. It holds an ActionLogKey for kind 0 and a
     * ServiceMessagePostItem for every other kind.
     */
    public final Object scanAndReaction;

    public final Object payload;

    public ItemClickListener(final Object owner, final Object actionLogKey, final int kind, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.scanAndReaction = actionLogKey;
        this.payload = payload;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0:
                final UserListItemBinder2 userListItemBinder2 = (UserListItemBinder2) owner;
                final ActionLogKey k = (ActionLogKey) scanAndReaction;
                // Logging comes before the listener call, so the tap is recorded even if the
                // listener throws.
                ActionPropsKt.logIfPresent(userListItemBinder2.actionLogger, k);
                final PersonListItem.PersonListItemData personData = (PersonListItem.PersonListItemData) payload;
                final PersonId personId = personData.getPersonId();
                final UserRelation relation = personData.getPersonKind();
                userListItemBinder2.listener.onTapUserListItem(personId, relation);
                break;
            // Every kind other than 0, negatives included, takes this branch.
            default:
                final PostItemDependencies dependencies = (PostItemDependencies) owner;
                final ServiceMessagePostItem serviceMessagePostItem = (ServiceMessagePostItem) scanAndReaction;
                // The tap event id is fixed; only the service message id varies between items.
                dependencies.actionLogger.logTap(111010510, serviceMessagePostItem.serviceMessageId.value);
                final ServiceMessagePostItem.TransitionContent.UrlContent urlContent = (ServiceMessagePostItem.TransitionContent.UrlContent) payload;
                dependencies.actions.openUrl(urlContent.url);
                break;
        }
    }
}
