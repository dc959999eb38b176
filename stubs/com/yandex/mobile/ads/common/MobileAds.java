// Stand-in for the Yandex Mobile Ads SDK, which Maven Central does not serve: it shows no ads and
// only reports the initialisation as completed.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
