/*
 * Loads a full-screen interstitial through the mediation SDK and shows it as soon as it arrives.
 * adRevive must run first. On the UI thread it stores the activity, creates the two LiveData
 * holders and the loader, then calls requestAd. The load listener puts either the ad into mAd or
 * an error into mAdError. On success it attaches an interaction listener that logs events and
 * clears mAd once the ad is shown, then displays the ad on the stored activity.
 */
package com.telsara.boot;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class AdChaPing {
    public static String VER_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID";

    public static MMAdFullScreenInterstitial mVerInterstitialAd;
    public static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    public static Activity mActivity;
    public static MutableLiveData<MMFullScreenInterstitialAd> mAd;
    public static MutableLiveData<MMAdError> mAdError;


    /**
     * Reads mActivity and mVerFullScreenInterstitialAd, both set by adRevive; called before
     * adRevive, the load call would throw a NullPointerException on the null loader.
     */
    public static void requestAd() {
        log("222222");
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 800;
        adConfig.imageWidth = 480;
        adConfig.viewWidth = 800;
        adConfig.viewHeight = 480;
        adConfig.setInsertActivity(mActivity);

        mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
    }

    /**
     * A static field built when the class loads, but it writes to mAd and mAdError, which stay
     * null until adRevive creates them.
     */
    public static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            // A success callback without an ad is turned into an error with code -100, the same
            // code FeedAd uses for an empty load.
            if (ad == null) {
                mAdError.setValue(new MMAdError(-100));
                return;
            }

            // The ad is stored first and then read back through getValue, so the listener and
            // showAd act on the object just stored.
            mAd.setValue(ad);
            mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    // Clearing mAd once the ad is on screen leaves no already-shown ad held in the
                    // LiveData.
                    mAd.setValue(null);
                    log("ad_shown");
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    log("ad_click");
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    log("ad_video_complete");
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    log("ad_close");
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    log("ad_skip");
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errMsg) {
                    log("ad_show_error");
                }
            });
            // Shows at once on the activity saved by adRevive, so loading and showing are one
            // step.
            mAd.getValue().showAd(mActivity);
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }
    };

    public static void log(String message){
        Log.d("dog","message=="+message);
    }
    public static void adRevive(final Activity activity){
        Log.d("dog","ReviveAd");
        // Creation and the load request run on the UI thread, so adRevive may be called from any
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;

                // New holders on every call, so any value from an earlier round is dropped.
                mAd = new MutableLiveData<>();
                mAdError = new MutableLiveData<>();

                mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(mActivity, VER_AD_TAG_ID);
                // onCreate is invoked on the new loader before requestAd issues load, the same
                // order FeedAd.initAdFeed follows.
                mVerFullScreenInterstitialAd.onCreate();
                requestAd();
            }
        });
    }
}
