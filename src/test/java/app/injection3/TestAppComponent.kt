package app.injection3

import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule

/** The app component with its modules, as BaseApplication's component supplier builds it. */
internal fun testAppComponent(application: Application) = AppComponent(
    NegotiationResult(), stability.markerA.StabilityMarkerB(), injection.binders.EmptyBindings(), app.glide.GlideStabilityMarker(),
    app.injection2.InjectionHelper(), app.glide.GlideBindings(), app.placeholder.PlaceholderA(), app.placeholder.PlaceholderC(),
    app.stability2.StabilityMarkerC(), app.misc.MarkerModule(), app.actionlog2.ActionLogHelper(), app.stability2.StabilityMarkerB(),
    app.support.StabilityModule(), app.stability3.StabilityMarkerA(), app.placeholder.PlaceholderB(), app.common.MarkerModule(),
    app.stability2.StabilityMarkerA(), app.actionlog2.ActionLogStability(), app.marker3.MarkerModule(), app.marker3.StabilityMarkerThree(),
    app.marker3.StabilityMarkerTwo(), app.marker3.StabilityMarkerOne(), net.dorviria.stability.StabilityMarker(),
    app.compose.marker2.StabilityMarker(), app.shared.MarkerModule(), stability.markerB.StabilityMarkerC(), app.base.MarkerModule(),
    app.compose.marker.StabilityMarker(), stability.markerA.StabilityMarkerA(), app.stability4.StabilityMarker(), app.extra.MarkerModule(),
    app.stability.StabilityHolder(), app.marker.StabilityMarker(), stability.markerB.StabilityMarkerD(), app.stability3.StabilityMarkerB(),
    app.runtime.MarkerModule(), ApplicationContextModule(application),
)
