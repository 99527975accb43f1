/*
 * One class serves two roles depending on what its component field holds. With an AppComponent it
 * injects a SpammerReportActivity, and with a CreatePostEditorController it renders a
 * MentionableMessage through that controller's mention decorator. The field is stored as Any and
 * cast inside each method, so calling the method of the other role throws ClassCastException.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import functions.Function3
import app.mention.suggest.MentionRendererAdapter
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.ui.spammerReport.SpammerReportActivity
import net.dorviria.ui.spammerReport.SpammerReportActivityInjector

class SpammerReportInjector(val component: Any) : AndroidInjector<Any>, Function3<Any, Any> {

    override fun inject(activity: Any) {
        val activity = activity as SpammerReportActivity
        val component = component as AppComponent

        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        // The people API is set through SpammerReportActivityInjector's static setter rather than
        // by direct field assignment.
        SpammerReportActivityInjector.setPeopleApiProvider(activity, component.peopleApi())
    }

    override fun apply(message: Any): Any {
        val message = message as MentionableMessage
        val component = component as CreatePostEditorController

        // The message renders itself, given the controller's mentionElementDecorator wrapped in a
        // new MentionRendererAdapter on every call.
        return message.render(MentionRendererAdapter(component.mentionElementDecorator))
    }
}
