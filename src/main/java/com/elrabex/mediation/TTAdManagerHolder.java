package com.elrabex.mediation;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the video SDK's ad manager for the whole app.
 */
public class TTAdManagerHolder {
    private static final TTAdManager sManager = new TTAdManager();

    public static TTAdManager get() {
        return sManager;
    }
}
