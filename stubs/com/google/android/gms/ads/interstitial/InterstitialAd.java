// Stand-in for the Google ad SDK (an ad service, not rebuilt here): no interstitial ever loads, so
// the callback is never called and no ad shows.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /**
     * The arguments are ignored, whereas the SDK loads in the background and calls back with the
     * ad or a load error.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
    }

    public abstract void show(Activity activity);
}
