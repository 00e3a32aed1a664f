/*
 * Starts the banner ad for an activity: getBannerAd logs the activity it was given, then passes it
 * straight to NewCreateManager.loadAndShowBannerAd. The static fields are not read by that method.
 */
package com.telsara.boot;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.newcreate.core.NewCreateManager;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

public class AdBanner {
    public static Activity activity;
    public static ViewGroup mContainer;
    public static MMAdBanner mAdBanner;
    public static MMBannerAd mBannerAd;
    public static String TAG = "dog";
    public static final String AD_TAG_ID = "YOUR_BANNER_AD_TAG_ID";

    public static void getBannerAd(Activity activity){
        Log.d("dog","开始执行banner=="+activity);

        NewCreateManager.loadAndShowBannerAd(activity);
    }
}
