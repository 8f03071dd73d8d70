/*
 * Shows a reference page in a WebView under a banner ad, and obtains a FirebaseAnalytics instance.
 * onCreate first configures the ad SDK with five test device IDs read from string resources, then
 * loads the banner. If isOnline reports a network, the page URL from resources is loaded;
 * otherwise an inline Thai HTML notice asks the user to turn on 3G/4G or WiFi. The lifecycle
 * callbacks pause, resume and destroy the banner along with the activity.
 */
package com.norradex.saradhamma;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.List;

public class Ref extends Activity {

    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ref);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1),
                getString(R.string.ad_test_device2),
                getString(R.string.ad_test_device3),
                getString(R.string.ad_test_device4),
                getString(R.string.ad_test_device5));
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration is applied before loadAd, so the listed test devices already count for
        // this banner request.
        MobileAds.setRequestConfiguration(configuration);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        WebView webDhammaRef = findViewById(R.id.wvDhammaRef);

        webDhammaRef.setBackgroundColor(Color.TRANSPARENT);

        // Loading the URL here and returning true keeps every link the user follows inside this
        // WebView instead of passing it to another app.
        webDhammaRef.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        if (isOnline()) {

            webDhammaRef.loadUrl(getString(R.string.str_url_ref));

        } else {

            String mimeType = "text/html";
            String encoding = "UTF-8";

            // With a null base URL, the notice is rendered straight from the string.
            webDhammaRef.loadDataWithBaseURL(null, "<!DOCTYPE HTML><html>" +
                    " <head>" +
                    "  <title>วิธีใช้งาน</title>" +
                    " </head>" + " <body>" + "<br><br><center>หากท่านต้องการอ่านข้อมูลอ้างอิง" + "<br><br>กรุณาเปิด 3G/4G, <br>หรือ WiFi ก่อน</center><br><br></body></html>", mimeType, encoding, null);

        }

    }

    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and the null check turns that
        // into false. A network that is still connecting counts as online, so the remote page may
        // still fail to load.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());

    }

    @Override
    protected void onPause() {

        // mAdView stays null if onCreate did not reach findViewById, so each lifecycle callback
        // checks it before use.
        if (mAdView != null) {
            mAdView.pause();
        }

        super.onPause();

    }

    @Override
    protected void onResume() {

        if (mAdView != null) {
            mAdView.resume();
        }

        super.onResume();

    }

    @Override
    protected void onDestroy() {

        if (mAdView != null) {
            mAdView.destroy();
        }

        super.onDestroy();

    }
}
