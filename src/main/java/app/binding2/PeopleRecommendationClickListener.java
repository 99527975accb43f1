/*
 * Serves as one click handler for three kinds of list row, with kind choosing which casts and
 * calls run. Kind 0 logs a skill tag tap and opens that tag's list through a people
 * recommendations adapter. Kind 1 subscribes a chat member selection controller's unselect use
 * case with the row's person id. Any other kind logs a post tap and opens a recommended post's
 * detail through the binder's list actions. target and item are held as Object, so the caller must
 * pass the types the chosen branch casts to, or the click throws ClassCastException.
 */
package app.binding2;

import android.view.View;

import app.actionlog.ActionPropsKt;
import app.chat.models.ChatMemberSelectionItem;
import app.chatmembers.ChatMemberSelectionController;
import app.feed.post.RecommendedFenraBexPostItem;
import app.search.section.PeopleListItem;
import app.ui.action2.RecommendedFenraBexPostItemBinder;
import usecase.ParamUseCase;
import usecase.ProgressType;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import net.dorviria.component.search.ui.initial.PeopleRecommendationsAdapter;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTag;

public final class PeopleRecommendationClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PeopleRecommendationsAdapter peopleRecommendationsAdapter = (PeopleRecommendationsAdapter) target;
                PeopleListItem.PeopleRecommendation peopleRecommendation = (PeopleListItem.PeopleRecommendation) item;
                SkillTag skillTag = peopleRecommendation.getSkillTag();
                // The tap is logged before navigation, with the tag id's raw value as the only
                // skill_tag_id property in the JSON payload.
                peopleRecommendationsAdapter.getActionLogger().logIndexed(999030001, ActionPropsKt.toJson(MapsKt.mapOf(new Pair<>("skill_tag_id", skillTag.getId().getValue()))));
                peopleRecommendationsAdapter.getActions().openSkillTagList(skillTag);
                break;
            case 1:
                ChatMemberSelectionController chatMemberSelectionController = (ChatMemberSelectionController) target;
                PersonId personId = ((ChatMemberSelectionItem) item).getPersonId();
                // The person id is the use case parameter; ProgressType.NONE and true are passed
                // on to the default subscribe implementation.
                ParamUseCase.DefaultImpls.subscribe(chatMemberSelectionController.getUnSelectChatMemberUseCase(), personId, ProgressType.NONE, true);
                break;
            default:
                RecommendedFenraBexPostItemBinder recommendedFenraBexPostItemBinder = (RecommendedFenraBexPostItemBinder) target;
                recommendedFenraBexPostItemBinder.getActionLogger().logIndex(200060003);
                recommendedFenraBexPostItemBinder.getListActions().openPostDetail(((RecommendedFenraBexPostItem) item).getPostId());
                break;
        }
    }

    /**
     * Arguments are kind first, then target and item, unlike the target-first constructors of
     * OnboardingClickListener and MyPageClickListener.
     */
    public PeopleRecommendationClickListener(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        item = obj2;
    }
}
