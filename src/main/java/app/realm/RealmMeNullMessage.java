/*
 * A Function0 that always returns the fixed text "Realm.getMe() is Null".
 */
package app.realm;

import kotlin.jvm.functions.Function0;

public final class RealmMeNullMessage implements Function0<Object> {
    @Override // kotlin.jvm.functions.Function0, kotlin.Function
    public final Object invoke() {
        return "Realm.getMe() is Null";
    }
}
