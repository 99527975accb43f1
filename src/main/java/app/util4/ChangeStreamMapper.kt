package app.util4

import android.content.SharedPreferences
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

// PreferenceChangeNotifier の変更をメインスレッドで受け取る Observable に変換する
val ChangeStreamMapper = Function<Any, io.reactivex.rxjava3.core.Observable<Pair<SharedPreferences, String>>> {
    (it as PreferenceChangeNotifier).changes.hide().observeOn(AndroidSchedulers.mainThread())
}
