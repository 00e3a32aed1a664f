/*
 * Public request settings; adCount defaults to one.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;

/**
 * Stand-in for the ad mediation SDK's request settings.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    public Activity insertActivity;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }
}
