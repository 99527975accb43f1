/*
 * Runs one of two loads, chosen by mode, when called. Mode 0 loads a person's skill tag groups,
 * clears the editing state, and then refills it with each tagged skill tag, marked either TAGGED
 * or TAGGED_AND_CANT_EDIT. Any other mode writes the given backdrop state to its repository.
 */
package app.chat.wiring;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.backdrop2.BackdropStateUseCase;
import app.cleanup.SkillTagGroupLoaderKt;
import app.tagging.EditingGalriLiaState;

import net.dorviria.domain.backdrop.BackdropState;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagID;

import repository.EditingSkillTaggingGroupsStateRepository;
import repository.EditingSkillTaggingStateRepository;
import repository.SkillTaggingsRepository;

import usecase.ParamUseCase;

/**
 * Mode 0 needs an EditingGalriLiaInitializer source and a PersonId subject; every other mode
 * needs a BackdropStateUseCase and a BackdropState. Both modes return Unit.
 */
public final class SkillTagLoadTask implements Callable {
    public final int mode;
    public final ParamUseCase source;
    /**
     * Typed as Parcelable so it can hold either a PersonId or a BackdropState; call casts it to
     * the one its mode expects.
     */
    public final Parcelable subject;

	public SkillTagLoadTask(ParamUseCase paramUseCase, Parcelable parcelable, int mode) {
        this.mode = mode;
		this.source = paramUseCase;
		this.subject = parcelable;
	}

    @Override
	public final Object call() {
		switch (this.mode) {
			case 0:
				EditingGalriLiaInitializer editingGalriLiaInitializer =
						(EditingGalriLiaInitializer)this.source;
				EditingSkillTaggingGroupsStateRepository groupsStateRepository =
						editingGalriLiaInitializer.editingGalriLiaGroupsStateRepository;
				SkillTaggingsRepository skillTaggingsRepository = editingGalriLiaInitializer.skillTaggingsRepository;
				PersonId personId = (PersonId)this.subject;
				SkillTagGroupLoaderKt.loadSkillTagGroups(
						groupsStateRepository, personId, skillTaggingsRepository,
						editingGalriLiaInitializer.skillTagGroupsRepository);
				EditingSkillTaggingStateRepository stateRepository =
						editingGalriLiaInitializer.editingGalriLiaStateRepository;
				stateRepository.reset();
				// Editable tags first, then tags that cannot be edited; the latter come first in the combined list.
				ArrayList<SkillTagID> privateIds = skillTaggingsRepository.getTaggedIds(personId);
				// Capacity is the id count, because privateIds is a collection and 10 applies only
				// to non-collections; for example, 3 ids give capacity 3, so the list never
				// regrows.
				ArrayList arrayList =
						new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(privateIds, 10));
				for (final SkillTagID it : privateIds) {
					arrayList.add(new Pair(it, EditingGalriLiaState.TAGGED));
				}
				ArrayList<SkillTagID> publicIds = skillTaggingsRepository.getUneditableTaggedIds(personId);
				ArrayList arrayList2 =
						new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(publicIds, 10));
				for (final SkillTagID it2 : publicIds) {
					arrayList2.add(new Pair(it2, EditingGalriLiaState.TAGGED_AND_CANT_EDIT));
				}
				// Plain concatenation: an id present in both lists appears twice, once with each
				// state.
				stateRepository.setStates(CollectionsKt.plus((java.util.Collection) arrayList2, (Iterable) arrayList));
				return Unit.INSTANCE;
			// A source that is not a BackdropStateUseCase throws ClassCastException here.
			default:
				((BackdropStateUseCase)this.source).backdropStateRepository.update(
                        (BackdropState) this.subject);
				return Unit.INSTANCE;
		}
	}
}
