/*
 * Keeps one activity and, on each showInterstitial call, asks the ad SDK to load an interstitial
 * for a fixed ad unit, then shows it on that same activity from the load callback; if the load
 * never succeeds, nothing appears and the caller is not told.
 */
package com;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial ad through the ad SDK and shows it once it has loaded.
 */
public class AddsClass {
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private Activity activity;

    public AddsClass(Activity activity) {
        this.activity = activity;
    }

    public void showInterstitial() {
        // Every call starts a new load with nothing cached, so two calls can lead to two ads being
        // shown.
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
            }
        });
    }
}
