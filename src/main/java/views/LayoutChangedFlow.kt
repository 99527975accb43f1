package views

import android.view.View
import app.postdetail.comment.onLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** The view itself, sent again on every global layout of its tree while collected. */
val View.onLayoutChangedFlow: Flow<View>
    get() = callbackFlow<Unit> { onLayout(this@onLayoutChangedFlow) }.map { this@onLayoutChangedFlow }
