package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request: it carries nothing, since no ad server is reachable here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
