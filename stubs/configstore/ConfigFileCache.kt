// Stand-in for Remote Config's config cache and its file store (firebase-config internals, not served by a
// registry): the cached container task, and the app file the container is written to.
package configstore

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.b

class ConfigFileStore(val context: Context, val fileName: String)

class ConfigFileCache(val store: ConfigFileStore) {
    var cachedContainerTask: Task<b>? = null
}
