// Stand-in for Remote Config's minified config container (com.google.firebase.remoteconfig.internal.b, not served by a
// registry): the fetched configuration as JSON (a) and its A/B experiments (d), under the names the code reads.
package com.google.firebase.remoteconfig.internal

import org.json.JSONArray
import org.json.JSONObject

class b(
    @JvmField val a: JSONObject,
    @JvmField val d: JSONArray,
)
