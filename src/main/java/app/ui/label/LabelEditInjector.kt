package app.ui.label

import option.Option
import app.createpost.click.LabelErrorEventHandler
import app.createpost.click.LabelNameBinder
import app.createpost.click.UpdateLabelPresenter
import providers.ModuleHelpers
import app.functions.MapFunction
import app.injection3.AppComponent
import label.LabelEditActivityModule
import name.validation.NameValidationKt
import app.label2.LabelSyncUseCase
import app.labelling.LabellingDao
import app.onair.eventshare.EventDetailLoader
import app.model.PostEntity
import dagger.android.AndroidInjector
import java.util.Formatter
import net.dorviria.component.label.ui.LabelEditActivity
import net.dorviria.domain.post.PostId

/**
 * The constructor sets kind, and kind decides which methods work: kind 0 serves findNearestItem
 * and toString, kind 1 serves apply, kind 2 serves inject. Calling another kind's method fails its
 * cast.
 */
open class LabelEditInjector : MapFunction<Any, Any>, AndroidInjector<LabelEditActivity> {

    @JvmField
    val kind: Int

    @JvmField
    val owner: Any

    @JvmField
    val items: Any

    constructor(loader: EventDetailLoader, postId: PostId) {
        kind = 1
        owner = loader
        items = postId
    }

    /**
     * The array covers bounds.start to bounds.end inclusive, so start 3 and end 7 give 5 slots.
     */
    constructor(bounds: BulkInvitationUseCase) {
        kind = 0
        owner = BulkInvitationUseCase(bounds)
        items = arrayOfNulls<EditItem>(bounds.end - bounds.start + 1)
    }

    constructor(appComponent: AppComponent, module: LabelEditActivityModule) {
        kind = 2
        items = appComponent
        owner = module
    }

    /**
     * Returns the slot for i, or else the closest filled slot up to 4 steps away, trying the lower
     * side first at each distance. Returns null if none is found.
     */
    fun findNearestItem(i: Int): EditItem? {
        @Suppress("UNCHECKED_CAST")
        val items = items as Array<EditItem?>
        // i must lie within the bounds range, or the array access throws.
        val d = items[toIndex(i)]
        if (d != null) {
            return d
        }

        for (j in 1 ..< 5) {
            val index = toIndex(i) - j
            if (index >= 0) {
                val dd = items[index]
                if (dd != null) {
                    return dd
                }
            }

            val index2 = toIndex(i) + j
            if (index2 < items.size) {
                val d2 = items[index2]
                if (d2 != null) {
                    return d2
                }
            }
        }

        return null
    }

    override fun apply(o: Any): Any {
        // A present post is wrapped directly; an empty option falls back to loading the post by
        // id.
        val entity = (o as Option<*>).getOrNull() as PostEntity?
        return if (entity != null) {
            LabellingDao.just(entity)
        } else {
            (owner as EventDetailLoader)
                .postsUseCase
                .findPost((items as PostId).rawValue)
                .toObservable()
        }
    }

    override fun inject(target: LabelEditActivity) {
        val appComponent: AppComponent = items as AppComponent

        // Members injection runs before the view binder is built and assigned.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, appComponent.createDispatchingActivityInjector())

        val labelEditActivity = (owner as LabelEditActivityModule).activity

        val nameBinder: LabelNameBinder = LabelNameBinder(labelEditActivity)

        val validator = appComponent.labelStoreProvider.get()
        val cache = appComponent.labelStoreProvider.get()
        val repository = appComponent.labelRepository()
        val publisher = AppComponent.eventPublisher(appComponent)
        val mapper = LabelSyncUseCase(cache, repository, publisher)

        val replyUseCase = NameValidationKt()

        val fm = labelEditActivity.supportFragmentManager
        // The fragment manager is null-checked before the error handler receives it.
        ModuleHelpers.checkProvidesNotNull(fm)
        val handler = LabelErrorEventHandler(fm)

        target.viewBinder = UpdateLabelPresenter(
            labelEditActivity,
            nameBinder,
            validator,
            mapper,
            replyUseCase,
            handler
        )
    }

    fun toIndex(i: Int): Int {
        return i - (owner as BulkInvitationUseCase).start
    }

    override fun toString(): String {
        // Only kind 0 has a table to print; other kinds use the default.
        when (this.kind) {
            0 -> {
                Formatter().use { formatter ->
                    var index = 0

                    @Suppress("UNCHECKED_CAST")
                    for (item in (items as Array<EditItem?>)) {
                        if (item == null) {
                            // Empty slots print blank row and value columns so rows stay aligned.
                            // A filled slot 2 with row 4 and value 9 prints "  2:   4|  9". The
                            // index is the array position; add start to get i.
                            formatter.format("%3d:    |   %n", index++)
                        } else {
                            formatter.format("%3d: %3d|%3d%n", index++, item.row, item.value)
                        }
                    }

                    return formatter.toString()
                }
            }

            else -> return super.toString()
        }
    }
}
