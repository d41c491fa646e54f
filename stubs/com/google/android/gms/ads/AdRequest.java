// Stand-in for the Google ad SDK (an ad service, not rebuilt here): a request that asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
