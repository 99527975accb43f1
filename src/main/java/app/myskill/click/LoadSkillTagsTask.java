/*
 * Rebuilds the skill-tag editing state for the person whose id the use case's repository returns
 * as its own. It first loads that person's skill tag groups into the group-editing repository. It
 * then resets the tag editor and marks each of the person's public skill tags as TAGGED. All
 * repositories come from the use case given at construction. The call only returns Unit, so
 * callers depend on these side effects.
 */
package app.myskill.click;

import app.cleanup.SkillTagGroupLoaderKt;

import app.galrilia.GalriLiaEditor;

import app.tagging.EditingGalriLiaState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagID;

public final class LoadSkillTagsTask implements Callable {
    public final InitializeEditingMyGalriLiaStateUseCase useCase;

    public LoadSkillTagsTask(InitializeEditingMyGalriLiaStateUseCase initializeEditingMyGalriLiaStateUseCase) {
        this.useCase = initializeEditingMyGalriLiaStateUseCase;
    }

    @Override
    public final Object call() {
        InitializeEditingMyGalriLiaStateUseCase initializeEditingMyGalriLiaStateUseCase = this.useCase;
        // The raw id is wrapped once and reused, so the group load and the tag query use the same
        // person.
        PersonId personId = new PersonId(initializeEditingMyGalriLiaStateUseCase.getMyPersonIdRawValueRepository$app().getMyPersonId());
        SkillTagGroupLoaderKt.loadSkillTagGroups(initializeEditingMyGalriLiaStateUseCase.getEditingGalriLiaGroupsStateRepository$app(), personId, initializeEditingMyGalriLiaStateUseCase.getSkillTaggingsRepository$app(), initializeEditingMyGalriLiaStateUseCase.getSkillTagGroupsRepository$app());
        GalriLiaEditor galriLiaEditor = initializeEditingMyGalriLiaStateUseCase.getEditingGalriLiaStateRepository$app();
        // The editor is cleared before updateTaggings, so the resulting state holds only the
        // public tags loaded below.
        galriLiaEditor.clear();
        java.util.List skillTagIds = initializeEditingMyGalriLiaStateUseCase.getSkillTaggingsRepository$app().publicSkillTagIds(personId);
        // The list is presized to the source's size when it is a collection, or to 10 otherwise.
        // An empty tag list still calls updateTaggings, with no pairs.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skillTagIds, 10));
        Iterator it = skillTagIds.iterator();
        while (it.hasNext()) {
            arrayList.add(new Pair((SkillTagID) it.next(), EditingGalriLiaState.TAGGED));
        }
        galriLiaEditor.updateTaggings(arrayList);
        return Unit.INSTANCE;
    }
}
