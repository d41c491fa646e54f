// Stand-in for the Google ad SDK (an ad service, not rebuilt here): told when an interstitial has
// loaded, which the stand-in never does.
package com.google.android.gms.ads.interstitial;

/**
 * The SDK's callback also has onAdFailedToLoad, which this stub leaves out.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
