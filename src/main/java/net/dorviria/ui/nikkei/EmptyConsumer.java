/*
 * Consumer that discards every item; the login callback flow uses it because only completion and
 * errors matter there.
 */
package net.dorviria.ui.nikkei;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 何もしないだけのConsumer
 */
public final class EmptyConsumer implements Consumer {
    @Override
    public void accept(Object o) {
        // do nothing
    }
}
