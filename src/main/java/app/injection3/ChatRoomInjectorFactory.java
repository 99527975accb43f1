/*
 * Dagger Android factory that ignores the instance passed to create and returns a new
 * ChatRoomActivityInjector built over the stored app component on every call.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class ChatRoomInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ChatRoomInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new ChatRoomActivityInjector(this.component);
    }
}
