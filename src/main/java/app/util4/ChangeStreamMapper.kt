package app.util4

import android.content.SharedPreferences
import jc.l_2
import mc.h_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

// PreferenceChangeNotifier の変更をメインスレッドで受け取る Observable に変換する
val ChangeStreamMapper = h_2<Any, l_2<Pair<SharedPreferences, String>>> {
    (it as PreferenceChangeNotifier).changes.hide().observeOn(AndroidSchedulers.mainThread())
}
