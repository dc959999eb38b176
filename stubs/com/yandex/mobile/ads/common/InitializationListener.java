// Stand-in for the Yandex Mobile Ads SDK's listener that MobileAds.initialize reports to.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
