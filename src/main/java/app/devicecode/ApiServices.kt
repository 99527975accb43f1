package app.devicecode

import app.person2.ImageSource
import com.jakewharton.rxrelay3.PublishRelay
import s7.c_2

class ApiServices {
    companion object {
        @JvmField
        val apiService: c_2<ImageSource> = PublishRelay.create()
    }
}
