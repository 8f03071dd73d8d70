// Stand-in for Google Mobile Ads, which no registry reached here serves: only the members the app calls; it shows no ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /** No ad service here: every load reports that no ad loaded. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        // Fails at once, before load returns, unlike the real asynchronous load.
        callback.onAdFailedToLoad(new LoadAdError("No ad loaded: ads are not served in this build"));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
