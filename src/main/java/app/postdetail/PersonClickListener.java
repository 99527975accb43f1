/*
 * Reports a click on a skill-tagged person, by kind: 0 expects a SkillTaggedPersonViewHolder
 * owner, any other value a PostItemUpdateSkillBinder. Each branch logs its own index first, then
 * calls onPersonClick with the same person id.
 */
package app.postdetail;

import android.view.View;

import net.dorviria.domain.person.PersonId;

import app.feed.post.UpdatedSkillTagPostItem;
import app.ui.action2.PostItemUpdateSkillBinder;

public final class PersonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final UpdatedSkillTagPostItem.SkillTaggedPerson personRef;

    /**
     * Kind comes last and must fit the owner's type: 0 for SkillTaggedPersonViewHolder, anything
     * else for PostItemUpdateSkillBinder, or the cast throws at click time.
     */
    public PersonClickListener(Object obj, UpdatedSkillTagPostItem.SkillTaggedPerson skillTaggedPerson, int i) {
        this.kind = i;
        this.owner = obj;
        this.personRef = skillTaggedPerson;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    SkillTaggedPersonViewHolder holder = (SkillTaggedPersonViewHolder) this.owner;
                    holder.actionLogger.logIndex(178000001);
                    PersonId personId = this.personRef.personId;
                    // Both branches pass null as the second onPersonClick argument.
                    holder.actions.onPersonClick(personId, null);
                    return;
                }
            default:
                {
                    PostItemUpdateSkillBinder binder = (PostItemUpdateSkillBinder) this.owner;
                    binder.actionLogger.logIndex(111010505);
                    PersonId personId = this.personRef.personId;
                    binder.postItemListActions.onPersonClick(personId, null);
                    return;
                }
        }
    }
}
