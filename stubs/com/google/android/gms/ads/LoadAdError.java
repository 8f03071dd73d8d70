// Stand-in for Google Mobile Ads, which no registry reached here serves: only the members the app calls; it shows no ads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
