/*
 * Builds the label attach screen of ZensaZoActivity from eight lazily created objects, each a
 * single instance per injector. Every provider field wraps an InstanceProvider in DoubleCheck, so
 * the first get builds the object and later gets return that same object. The tag list storage (1)
 * and the filter text storage (3) sit at the base. The list sources, repository, text updater and
 * editing source are built on top of them through the owner's providers. inject then hands these
 * shared instances to the activity's adapters, use cases and stores.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import label.ZensaZoActivityModule
import net.dorviria.component.label.ui.attach.AttachedLabelListAdapter
import net.dorviria.component.label.ui.attach.CandidateLabelListAdapter
import net.dorviria.component.label.ui.attach.ZensaZoActivity
import net.dorviria.domain.label.LabelId
import tag.TagLabelFlow as AttachedTagListSource
import storage.TagListStorage as AttachedTagStorage
import tag.PersonLabelTagStore as EditingTagSource
import tag.TagRepository
import app.label.ui.TagItemSource as CandidateTagListSource
import app.label.ui.TextInputCallback as FilterTextRepository
import app.label.ui.StringSource as FilterTextStorage
import app.label.ui.TitleSource as FilterTextStore
import app.label2.LabelAttacher
import app.label2.LabelAttachmentLoader
import app.label2.TagListUseCase
import app.label2.TagLoader
import app.label2.TextSearchUseCase
import app.label2.TagStreamLoader
import label.selection.FilteredLabelList
import label.selection.FilterTextUpdater
import label.selection.FilterTextObservable
import label.selection.SelectedLabelList
import label.selection.TagSelectionRepository
import label.selection.TagLabelRepository
import storage.StringStorage
import storage.TagListStorage
import observable.store.BehaviorStore

/**
 * Builds the members of ZensaZoActivity. Each provider field below passes a providerId that
 * selects a branch of InstanceProvider.get, so the id and the declared type must stay in step.
 */
class ZensaZoInjector(
    val component: AppComponent,
    val activityModule: ZensaZoActivityModule
) : AndroidInjector<ZensaZoActivity> {
  /**
   * Id 0 is SelectedLabelList over the label DAO and storage 1. Its single instance feeds
   * AttachedLabelListAdapter.
   */
  val attachedLabelListAdapterProvider: dagger.internal.Provider<AttachedTagListSource<LabelId>> = dagger.internal.DoubleCheck.provider<AttachedTagListSource<LabelId>>(
      InstanceProvider<AttachedTagListSource<LabelId>>(
          component,
          this,
          0
      )
  )
  /**
   * Id 1 is the tag list storage. Ids 0, 4 and 5 and the activity's attachedLabelStore all receive
   * this one instance from DoubleCheck.
   */
  val labelStorageProvider: dagger.internal.Provider<AttachedTagStorage<LabelId>> = dagger.internal.DoubleCheck.provider<AttachedTagStorage<LabelId>>(
      InstanceProvider<AttachedTagStorage<LabelId>>(
          component,
          this,
          1
      )
  )
  /**
   * Id 2 wraps storage 3. inject gives this one instance both to AttachedLabelListAdapter and to
   * the activity's labelFilterTextStore.
   */
  val labelFilterTextStoreProvider: dagger.internal.Provider<FilterTextStore> = dagger.internal.DoubleCheck.provider<FilterTextStore>(
      InstanceProvider<FilterTextStore>(
          component,
          this,
          2
      )
  )
  /**
   * Id 3 is the filter text storage, and ids 2, 4 and 6 all receive this one instance.
   */
  val labelFilterTextStorageProvider: dagger.internal.Provider<FilterTextStorage> = dagger.internal.DoubleCheck.provider<FilterTextStorage>(
      InstanceProvider<FilterTextStorage>(
          component,
          this,
          3
      )
  )
  /**
   * Id 4 is FilteredLabelList over the label DAO and both storages (1 and 3), and it feeds
   * CandidateLabelListAdapter.
   */
  val candidateLabelListAdapterProvider: dagger.internal.Provider<CandidateTagListSource<LabelId>> = dagger.internal.DoubleCheck.provider<CandidateTagListSource<LabelId>>(
      InstanceProvider<CandidateTagListSource<LabelId>>(
          component,
          this,
          4
      )
  )
  /**
   * Id 5 is TagSelectionRepository over storage 1. The same instance goes to three use cases and
   * LabelAttacher, and id 7 is built on it.
   */
  val labelRepositoryProvider: dagger.internal.Provider<TagRepository<LabelId>> = dagger.internal.DoubleCheck.provider<TagRepository<LabelId>>(
      InstanceProvider<TagRepository<LabelId>>(
          component,
          this,
          5
      )
  )
  /**
   * Id 6 is FilterTextUpdater over storage 3, and TextSearchUseCase receives it.
   */
  val labelFilterTextUseCaseProvider: dagger.internal.Provider<FilterTextRepository> = dagger.internal.DoubleCheck.provider<FilterTextRepository>(
      InstanceProvider<FilterTextRepository>(
          component,
          this,
          6
      )
  )
  /**
   * Id 7 is TagLabelRepository over repository 5 and the label DAO. Its first get therefore also
   * creates 5, and 1 behind it, if they do not exist yet.
   */
  val editingLabelStorageProvider: dagger.internal.Provider<EditingTagSource> = dagger.internal.DoubleCheck.provider<EditingTagSource>(
      InstanceProvider<EditingTagSource>(
          component,
          this,
          7
      )
  )

  /**
   * Call order inside inject does not matter for the providers, because each one builds its
   * dependencies on first get. All provider fields are assigned by the constructor before inject
   * can run.
   */
  override fun inject(instance: ZensaZoActivity) {
    val zensaZoActivity = instance
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        zensaZoActivity,
        component.createDispatchingActivityInjector()
    )
    // The module's activity, not the injected instance, is passed to both adapters.
    val activity = activityModule.activity
    zensaZoActivity.attachedLabelListAdapter = AttachedLabelListAdapter(
        component.appContext(),
        attachedLabelListAdapterProvider.get(),
        activity,
        labelFilterTextStoreProvider.get()
    )
    zensaZoActivity.candidateLabelListAdapter = CandidateLabelListAdapter(
        component.appContext(),
        candidateLabelListAdapterProvider.get(),
        activity
    )
    // The attach, detach and update-editing use cases each fetch their own executor but all share
    // repository 5.
    zensaZoActivity.attachLabelUseCase = TagLoader(
        component.useCaseExecutorProvider.get(),
        labelRepositoryProvider.get()
    )
    zensaZoActivity.detachLabelUseCase = TagStreamLoader(
        component.useCaseExecutorProvider.get(),
        labelRepositoryProvider.get()
    )
    zensaZoActivity.updateEditingLabelUseCase = TagListUseCase(
        component.useCaseExecutorProvider.get(),
        labelRepositoryProvider.get()
    )
    zensaZoActivity.updateLabelFilterTextUseCase = TextSearchUseCase(
        component.useCaseExecutorProvider.get(),
        labelFilterTextUseCaseProvider.get()
    )
    // The initializer pairs the editing source (7) with the component's fenbeRaLabelRepository.
    zensaZoActivity.initializeEditingLabelUseCase = LabelAttachmentLoader(
        component.useCaseExecutorProvider.get(),
        editingLabelStorageProvider.get(),
        component.fenbeRaLabelRepository()
    )
    // LabelAttacher combines repository 5 with the people API and two component label
    // repositories. One of those repositories is obtained through the static
    // AppComponent.labelRepository(component).
    zensaZoActivity.updateAttachedLabelUseCase = LabelAttacher(
        component.useCaseExecutorProvider.get(),
        component.peopleApiBuilder(),
        labelRepositoryProvider.get(),
        component.fenbeRaLabelRepository(),
        AppComponent.labelRepository(component)
    )
    // checkNotNull throws NullPointerException if storage 1 comes back null. Otherwise this is the
    // same instance the label lists were built on.
    zensaZoActivity.attachedLabelStore = labelStorageProvider.get().also { dagger.internal.Preconditions.checkNotNull(it) }
    zensaZoActivity.labelFilterTextStore = labelFilterTextStoreProvider.get()
    zensaZoActivity.actionLogger = component.actionLogger()
  }

  /**
   * Builds the object for one provider id. Calling its get directly makes a new object every time;
   * only the owner's DoubleCheck wrappers make each id a single instance.
   */
  class InstanceProvider<T>(
    val component: AppComponent,
    val owner: ZensaZoInjector,
    val providerId: Int
  ) : dagger.internal.Provider<T> {
    /**
     * The result is cast to T without a check, so a mismatch between providerId and T shows up
     * only where the caller uses the value, as ClassCastException. An id outside 0 to 7 throws
     * AssertionError carrying the id.
     */
    override fun `get`(): T {
      @Suppress("UNCHECKED_CAST")
      return when (providerId) {
        0 -> {
          SelectedLabelList(
              component.labelDaoProvider.get(),
              owner.labelStorageProvider.get()
          )
        }
        1 -> {
          TagListStorage<LabelId>(
              BehaviorStore(emptyList())
          )
        }
        // Id 2 reads storage 3 instead of building its own, so the text store, the filtered list
        // (4) and the updater (6) all work on one string storage.
        2 -> {
          FilterTextObservable(owner.labelFilterTextStorageProvider.get())
        }
        3 -> {
          StringStorage(BehaviorStore(""))
        }
        4 -> {
          FilteredLabelList(
              component.labelDaoProvider.get(),
              owner.labelStorageProvider.get(),
              owner.labelFilterTextStorageProvider.get()
          )
        }
        5 -> {
          TagSelectionRepository(
              owner.labelStorageProvider.get()
          )
        }
        6 -> {
          FilterTextUpdater(
              owner.labelFilterTextStorageProvider.get()
          )
        }
        7 -> {
          // For id 7 the DAO is fetched before owner.labelRepositoryProvider, which may still have
          // to build repository 5.
          val labelDao = component.labelDaoProvider.get()
          TagLabelRepository(
              owner.labelRepositoryProvider.get(),
              labelDao
          )
        }
        else -> throw AssertionError(providerId)
      } as T
    }
  }
}
