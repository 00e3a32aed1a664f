package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the ad mediation SDK's interstitial: a load answers later on the main thread with
 * an ad, or with error -1 when the device has no network connection.
 */
public class MMAdFullScreenInterstitial {
    private final Context mContext;

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        mContext = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            } else {
                listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1));
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
