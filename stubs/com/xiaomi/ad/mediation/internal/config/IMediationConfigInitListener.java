package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for the ad mediation SDK's start-up callback.
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int error);
}
