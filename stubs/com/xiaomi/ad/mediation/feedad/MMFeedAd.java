package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a loaded feed ad: a large-image download ad whose image and icon are the
 * placeholder stubs/feed_ad.png.
 */
public class MMFeedAd {
    private static final MMAdImage IMAGE = new MMAdImage("file://" + new File("stubs/feed_ad.png").getAbsolutePath());
    private final String mTitle;
    private List<View> mViews = Collections.emptyList();

    MMFeedAd(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mTitle + " description";
    }

    public String getBrand() {
        return "Ad";
    }

    public String getCTAText() {
        return "Download";
    }

    public MMAdImage getIcon() {
        return IMAGE;
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(IMAGE);
    }

    public int getPatternType() {
        return 1;
    }

    public int getInteractionType() {
        return 1;
    }

    /**
     * Only click listeners are wired here: the context, container, download view, layout
     * parameters and video listener are ignored, and onAdShown fires at once rather than on actual
     * display.
     */
    public void registerView(Context context, ViewGroup container, View downloadView, List<View> clickableViews,
                             List<View> ctaViews, FrameLayout.LayoutParams layoutParams,
                             final FeedAdInteractionListener listener, Object videoListener) {
        mViews = new ArrayList<>(clickableViews);
        mViews.addAll(ctaViews);
        for (View view : mViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        listener.onAdShown(this);
    }

    public void destroy() {
        for (View view : mViews) {
            view.setOnClickListener(null);
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
