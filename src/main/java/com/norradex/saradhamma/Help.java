/*
 * Shows a help page in a WebView under a banner ad. When a network is active or connecting, the
 * page is loaded from the URL in R.string.str_url_help; otherwise a built-in HTML notice asking
 * for 3G/4G or WiFi is shown instead. Links clicked in the page stay inside the same WebView. The
 * banner is paused, resumed and destroyed along with the activity's lifecycle.
 */
package com.norradex.saradhamma;

import android.app.Activity;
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

public class Help extends Activity {

	private FirebaseAnalytics mFirebaseAnalytics;

	// Private Ad
	private AdView mAdView;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Test devices
		List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1),getString(R.string.ad_test_device2),getString(R.string.ad_test_device3)
		,getString(R.string.ad_test_device4),getString(R.string.ad_test_device5));
		// The test device list is applied globally before any ad request is built, so the banner
		// request below already uses it.
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);

		// Gets the ad view defined in the layout.
		mAdView = findViewById(R.id.adView);
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

        WebView webView = findViewById(R.id.wvDhammaHelp);
        webView.setBackgroundColor(Color.TRANSPARENT);
    	// Loading the URL into the same view and returning true keeps clicked links inside this
    	// WebView instead of handing them to another app.
    	webView.setWebViewClient(new WebViewClient(){

			@Override
    		public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
    			return true;
    		}
    	});
    	
    	String html;
		// Checked once in onCreate, so the choice between remote and offline content is not
		// revisited while the screen stays open.
		if (isOnline()) {
			webView.loadUrl(getString(R.string.str_url_help));
		} else {
			// Offline
			html = "<!DOCTYPE HTML>";
			html += "<html> <head>  <title>วิธีใช้งาน</title> </head> <body>";
			html += "<br><br><center>หากท่านต้องการอ่านข้อมูลอ้างอิง<br><br>กรุณาเปิด 3G/4G, <br>หรือ WiFi ก่อน</center>";
			html += "<br><br></body></html>";
			// With a null base URL, the inline page has no origin to resolve relative links
			// against, and this notice contains none.
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);  
        }

	}

	
	/**
	 * A null NetworkInfo means no active network; a connection still being set up also counts as
	 * online.
	 */
	public boolean isOnline() {
	       ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	       NetworkInfo netInfo = cm.getActiveNetworkInfo();
	       if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	           return true;
	       }
	       return false;
	}

	@Override
	protected void onPause() {
		// Each ad call runs before the matching super call, so the banner pauses before the
		// activity finishes pausing.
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
