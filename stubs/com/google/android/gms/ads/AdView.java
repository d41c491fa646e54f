// Stand-in for the Google ad SDK (an ad service, not rebuilt here): a banner view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored, whereas the SDK's AdView fetches a banner and reports the result to
     * its AdListener.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
