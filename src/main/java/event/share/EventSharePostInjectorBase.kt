/*
 * Declares a Dagger AndroidInjector factory type for CreateEventSharePostActivity, with no members
 * of its own.
 */
package event.share

import dagger.android.AndroidInjector
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity

abstract class EventSharePostInjectorBase : AndroidInjector.Factory<CreateEventSharePostActivity>
