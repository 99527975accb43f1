/*
 * Consumer that ignores the resource it receives and dismisses the client's progress dialog,
 * closing what ProgressDialogSupplier opened for the same subscription.
 */
package net.dorviria.ui.nikkei;

import android.annotation.SuppressLint;

import io.reactivex.rxjava3.functions.Consumer;

public final class DismissProgressConsumer implements Consumer {

    public final NikkeiWebClient client;

    public DismissProgressConsumer(NikkeiWebClient client) {
        this.client = client;
    }

    @SuppressLint("Assert")
    @Override
    public void accept(Object unit) {
        client.activity.dismissProgressDialog();
    }
}
