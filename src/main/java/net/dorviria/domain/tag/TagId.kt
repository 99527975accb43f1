package net.dorviria.domain.tag

import android.os.Parcelable

/**
 * The id of a tag on a person: a label (LabelId), a skill tag (SkillTagID) or a shared tag (SolroRiaId). It goes
 * into fragment arguments and results, so it is Parcelable.
 */
interface TagId : Parcelable
