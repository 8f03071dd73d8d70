// Stand-in for Google Mobile Ads, which no registry reached here serves: only the members the app calls; it shows no ads.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
