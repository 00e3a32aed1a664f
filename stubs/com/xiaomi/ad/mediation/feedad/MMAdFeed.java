package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK's feed ads: a load answers later on the main thread with
 * adCount ads, or with error -1 when the device has no network connection.
 */
public class MMAdFeed {
    private final Context mContext;

    public MMAdFeed(Context context, String tagId) {
        mContext = context;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onFeedAdLoadError(new MMAdError(-1));
                return;
            }
            List<MMFeedAd> ads = new ArrayList<>();
            for (int i = 1; i <= config.adCount; i++) {
                ads.add(new MMFeedAd("Feed ad " + i));
            }
            listener.onFeedAdLoaded(ads);
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}
