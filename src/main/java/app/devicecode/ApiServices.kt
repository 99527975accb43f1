package app.devicecode

import app.person2.ImageSource
import s7.c_2

class ApiServices {
    companion object {
        @JvmField
        val apiService: c_2<ImageSource> = androidx.collection.b.a("create(...)")
    }
}
