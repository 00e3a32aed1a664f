package com.xiaomi.ad.mediation.bannermimo;

/**
 * Stand-in for the ad mediation SDK's banner type; the banner itself comes from NewCreateManager.
 */
public class MMBannerAd {
}
