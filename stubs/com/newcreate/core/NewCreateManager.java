package com.newcreate.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the banner ad service: the banner is a plain dark bar with the word "Ad" at the
 * bottom of the activity.
 */
public class NewCreateManager {

    public static void loadAndShowBannerAd(Activity activity) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(21, 101, 192));
        activity.addContentView(banner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
    }
}
