package com.xiaomi.ad.mediation;

/**
 * Stand-in for an ad's image.
 */
public class MMAdImage {
    private final String mUrl;

    public MMAdImage(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
