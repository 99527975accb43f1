// Stand-in for the attribution SDK's licence-check library (com.appsflyer.lvl, which no registry here serves), whose
// classes af-android-sdk links to: the check asks the store's licensing service, which this host has none of, so it
// reports a failure to its listener.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licensing service on this host"));
    }
}
