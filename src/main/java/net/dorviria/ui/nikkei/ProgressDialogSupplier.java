/*
 * Supplier that shows the client's progress dialog and returns Unit as the resource;
 * Observable.using calls it once per subscription, and DismissProgressConsumer later closes the
 * dialog.
 */
package net.dorviria.ui.nikkei;

import android.annotation.SuppressLint;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Supplier;

public final class ProgressDialogSupplier implements Supplier {

    public final NikkeiWebClient client;

    public ProgressDialogSupplier(NikkeiWebClient client) {
        this.client = client;
    }

    @SuppressLint("Assert")
    @Override
    public Object get() {
        client.activity.showProgressDialog();
        return Unit.INSTANCE;
    }
}
