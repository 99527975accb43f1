package app.core

import android.app.Activity
import app.injection3.AppComponent
import net.dorviria.app.EightApplication

/** The app component of the activity's application. */
fun Activity.appComponent(): AppComponent = (application as EightApplication).generatedComponent() as AppComponent
