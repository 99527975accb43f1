// Stand-in for Remote Config's fetch handler (firebase-config internals, not served by a registry): only the
// fetch response type that a continuation passes on.
package com.google.firebase.remoteconfig.internal

class ConfigFetchHandler {
    class FetchResponse
}
