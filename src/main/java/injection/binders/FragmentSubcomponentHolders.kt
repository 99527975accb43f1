package injection.binders

import app.injection3.AppActivityComponent
import app.injection3.AppComponent
import app.injection3.AppComponentWithTwoHoldersB
import app.injection3.ComponentProvider
import app.injection3.PresenterBuilderOne

/* The parent components of the tab fragment factories, under the names the binders here read. */

val AppComponentWithTwoHoldersB.activitySubcomponent: ComponentProvider get() = holderB
val AppComponentWithTwoHoldersB.parentSubcomponent: AppActivityComponent get() = holderC

val PresenterBuilderOne.appComponent: AppComponent get() = component
val PresenterBuilderOne.activitySubcomponent: ComponentProvider get() = presenterModule
val PresenterBuilderOne.parentSubcomponent: AppActivityComponent get() = dialogModule
