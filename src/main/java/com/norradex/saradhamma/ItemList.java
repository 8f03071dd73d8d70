/*
 * Lists the titles of one category and opens ItemDetail for a tapped title. onCreate loads banner
 * and interstitial ads, reads display preferences, takes the category index from SelectedParam,
 * sets the header and a random background, then fetches visible titles through DSSaraDhamma and
 * binds them with the inner adapter. The adapter styles each row with the stored font, size,
 * colour and a category bullet. A tap writes the title's id into SelectedParam before ItemDetail
 * starts. The database closes in onPause and reopens in onResume.
 */
package com.norradex.saradhamma;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ItemList extends ListActivity{
    // Log tag
    static final String TAG = "NARIS";
    /**
     * Read here for the category and written here with the tapped item's id.
     */
    private SelectedParam selectedParam;
    private DSSaraDhamma sd_datasource;
    SharedPreferences setting;
    /**
     * Indexes sCatNames and selects the background and bullet images; only 1 to 6 have images, so
     * 0 gets a header alone.
     */
    int mainCategory;

    // Pref
    private boolean isAutoPlaySound;
    /**
     * Preferences are read once in onCreate; the adapter reads these fields for every row, so
     * changes show only when the activity is created again.
     */
    private boolean isHidePlayer;
    private int iFontApp;
    private int iFontSize;
    private int iFontColor;
    private int iListLine;
    private boolean isAskexit;
    private boolean isListEffect;

    // Private Ad
    private AdView mAdView;
    /**
     * Null until a load succeeds, and set back to null once the ad is dismissed or fails to show,
     * so onBackPressed tests it before showing.
     */
    private InterstitialAd mInterstitialAd;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Position in this array is the category index, so it covers indexes 0 to 6.
     */
    private String[] sCatNames;

    public ItemList() {
        super();
        this.sCatNames = new String[] {"สาระธรรมที่ชอบ", "ท่านพุทธทาสภิกขุ", "พระพรหมคุณาภรณ์",
                "ท่านว.วชิรเมธี", "หลวงพ่อปัญญานันทภิกขุ", "พระไพศาล วิสาโล",
                "สมเด็จพระสังฆราช"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemlist);
        // =========== Ad =========================//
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
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Set before the banner request is built, so both ad requests below use the test device
        // list.
        MobileAds.setRequestConfiguration(configuration);

        // Gets the ad view defined in the layout.
        mAdView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // Load Interstitial
        InterstitialAd.load(this,getString(R.string.ad_unit_id_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    // The callback runs later, so a back press before the load finishes finds the
                    // field still null and shows no ad.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        // ==================== End of Ad ============================//

        // Get Pref
        setting = PreferenceManager.getDefaultSharedPreferences(this);
        // These list preferences are saved as strings, so they are parsed here; defaults are "1"
        // for the font and size and "2" for the list line.
        iFontApp = Integer.parseInt(setting.getString("FontApp", "1"));
        iFontSize = Integer.parseInt(setting.getString("FontSize", "1"));
        // The colour is saved as an int, so it is read directly, with black as the default.
        iFontColor = setting.getInt("FontColor", Color.BLACK);
        iListLine = Integer.parseInt(setting.getString("ListLine", "2"));
        isAutoPlaySound = setting.getBoolean("AutoPlaySound", false);
        isHidePlayer = setting.getBoolean("HidePlayer", false);
        isAskexit = setting.getBoolean("askexit", false);
        isListEffect = setting.getBoolean("listeffect",false);

        final ListView listView = findViewById(android.R.id.list);
        TextView tvHeader = findViewById(R.id.tvHeader2);

        selectedParam = new SelectedParam();
        mainCategory = selectedParam.getSelected_category();
        // mainCategory must lie between 0 and 6 to index the seven names.
        tvHeader.setText(sCatNames[mainCategory]);

        // Background Random
        int iRnd = new Random().nextInt(2)+1;

        // Categories 1 to 6 each have a pair of backgrounds; any other index keeps the layout's
        // own background.
        if (mainCategory == 1) {
            if (iRnd == 1) {
                listView.setBackgroundResource(R.drawable.bg620x480_b01);
            } else if (iRnd == 2) {
                listView.setBackgroundResource(R.drawable.bg620x480_b02);
            }
        } else if (mainCategory == 2) {
            if (iRnd == 1) {
                listView.setBackgroundResource(R.drawable.bg620x480_p01);
            } else if (iRnd == 2) {
                listView.setBackgroundResource(R.drawable.bg620x480_p02);
            }
        } else if (mainCategory == 3) {
            if (iRnd == 1) {
                listView.setBackgroundResource(R.drawable.bg620x480_w01);
            } else if (iRnd == 2) {
                listView.setBackgroundResource(R.drawable.bg620x480_w02);
            }
        } else if (mainCategory == 4) {
            if (iRnd == 1) {
                listView.setBackgroundResource(R.drawable.bg620x480_y01);
            } else if (iRnd == 2) {
                listView.setBackgroundResource(R.drawable.bg620x480_y02);
            }
        } else if (mainCategory == 5) {
            if (iRnd == 1) {
                listView.setBackgroundResource(R.drawable.bg620x480_s01);
            } else if (iRnd == 2) {
                listView.setBackgroundResource(R.drawable.bg620x480_s02);
            }
        } else if (mainCategory == 6) {
            if (iRnd == 1) {
                listView.setBackgroundResource(R.drawable.bg620x480_a01);
            } else if (iRnd == 2) {
                listView.setBackgroundResource(R.drawable.bg620x480_a02);
            }
        }

        // Database Dhamma
        sd_datasource = new DSSaraDhamma(this);
        sd_datasource.open();

        // Dhamma Select All
        final List<SaraDhamma> values = sd_datasource.getAllTitle(mainCategory);

        SaraDhammaAdapter sdAdapter = new SaraDhammaAdapter(this,
                android.R.layout.simple_list_item_1, R.id.tv_list_item, values);

        setListAdapter(sdAdapter);
        //Divider
        if (iListLine==1) {
            // ListLine values 1 to 5 choose a divider drawable; any other value keeps the default
            // divider.
            listView.setDivider(getResources().getDrawable(R.drawable.list_line1));
        } else	if (iListLine==2) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line2));
        } else if (iListLine==3) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line3));
        } else	if (iListLine==4) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line4));
        } else	if (iListLine==5) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line5));
        }

        // Set ListView Animation
        if (isListEffect){
            // Each row fades from 0 to 1 alpha over 50 ms while sliding down from one row height
            // above over 100 ms. A delay of 0.5 times the set's 100 ms staggers rows by 50 ms, so
            // the third row starts at 100 ms.
            AnimationSet set = new AnimationSet(true);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(50);
            set.addAnimation(animation);
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );

            animation.setDuration(100);
            set.addAnimation(animation);
            LayoutAnimationController controller = new LayoutAnimationController(set, 0.50f);
            listView.setLayoutAnimation(controller);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // pos indexes values directly, because the adapter was built over this same list.
                SaraDhamma item = values.get(pos);
                // Setting selected item
                selectedParam.setSelected_item((int) item.getSd_id());

                Intent act_item = new Intent(ItemList.this,
                        ItemDetail.class);
                startActivity(act_item);
            }
        });

    } // End of On Create

    @Override
    public void onBackPressed()
    {

        // The activity finishes first; the interstitial then shows only when
        // MainCategory.iBannerCount is 0 and an ad has loaded.
        super.onBackPressed();

        if (MainCategory.iBannerCount == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                // Raising the counter above 0 stops later back presses here from showing the ad
                // again until the counter is reset to 0.
                MainCategory.iBannerCount=MainCategory.iBannerCount+1;
            }
        }
    }

    @Override
    protected void onResume() {
        // Reopens the handle that onPause closed, since the list and the helper's queries need an
        // open database.
        sd_datasource.open();
        if (mAdView != null) {
            mAdView.resume();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Paired with the open in onResume; onDestroy calls close again on the way out.
        sd_datasource.close();
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        sd_datasource.close();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds every row from the shared title list, applying the activity's current preference
     * fields and category.
     */
    private class SaraDhammaAdapter extends ArrayAdapter<SaraDhamma> {

        List<SaraDhamma> sdvalues;

        public SaraDhammaAdapter(Context context, int resource,
                                 int textViewResourceId, List<SaraDhamma> objects) {
            super(context, resource, textViewResourceId, objects);
            // Kept so getView can read the same list the base adapter was given.
            sdvalues = objects;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SaraDhamma obj = sdvalues.get(position);
            View view = null;

            LayoutInflater vi;
            vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row layout is inflated on every call; passing parent with attach false gives
            // it the right layout params without adding it.
            view = vi.inflate(R.layout.itemlist_item_in_list, parent, false);

            // Bullet icon
            ImageView ivIcon = view.findViewById(R.id.iv_bullet);

            // Uses the same letter codes as the backgrounds; category 0 gets no bullet image set.
            if (mainCategory == 1) {
                ivIcon.setImageResource(R.drawable.ic_b01);
            } else if (mainCategory == 2) {
                ivIcon.setImageResource(R.drawable.ic_p01);
            } else if (mainCategory == 3) {
                ivIcon.setImageResource(R.drawable.ic_w01);
            } else if (mainCategory == 4) {
                ivIcon.setImageResource(R.drawable.ic_y01);
            } else if (mainCategory == 5) {
                ivIcon.setImageResource(R.drawable.ic_s01);
            } else if (mainCategory == 6) {
                ivIcon.setImageResource(R.drawable.ic_a01);
            }

            TextView tvTitle = view.findViewById(R.id.tv_list_item);
            // The single-argument setTextSize treats the value as scaled pixels, so the FontSize
            // preference is used directly as an sp size.
            tvTitle.setTextSize(iFontSize);
            tvTitle.setTextColor(iFontColor);

            // FontApp 2 and 3 load fonts from assets; 1 or any other value keeps the layout's
            // typeface.
            if (iFontApp == 2) {
                tvTitle.setTypeface(Typeface.createFromAsset(getAssets(),
                        "fonts/THSarabunNew.ttf"));
            }
            else if (iFontApp == 3) {
                tvTitle.setTypeface(Typeface.createFromAsset(getAssets(),
                        "fonts/THSarabunNewBold.ttf"));
            }
            tvTitle.setText(obj.getSd_title());
            return view;
        }
    }
}
