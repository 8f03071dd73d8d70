/*
 * Shows the user's saved items from DSMy in a list, styled from the default shared preferences,
 * with a banner ad. onCreate does all the setup once: ads, preference reads, a random background,
 * the adapter and the click handlers. A tap stores the item's Sd_id in SelectedParam and opens
 * ItemDetail. A long press asks for confirmation, deletes the item by My_id, then relaunches this
 * activity so that onCreate queries the list again. The data source is opened in onCreate and
 * onResume and closed in onPause, so reads and deletes happen while the activity is resumed.
 */
package com.norradex.saradhamma;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MyItemList extends ListActivity {
    /**
     * Index into sCatNames for the header; it is set to 0 in onCreate and never changed here.
     */
    int mainCategory;
    /**
     * Category of the row most recently built by the adapter; each getView call overwrites it.
     */
    int iSd_cat_id;
    private String[] sCatNames = {
            "สาระธรรมที่ชอบ", "ท่านพุทธทาสภิกขุ", "พระพรหมคุณาภรณ์", "ท่านว.วชิรเมธี", "หลวงพ่อปัญญานันทภิกขุ",
            "พระไพศาล วิสาโล", "สมเด็จพระสังฆราช"};
    private SelectedParam selectedParam;
    SharedPreferences setting;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;
    /**
     * Read once in onCreate, so a changed setting only shows after the activity is created again;
     * the adapter reads these when it builds each row.
     */
    private int iFontApp, iFontSize, iFontColor, iListLine;
    private boolean isAutoPlaySound, isHidePlayer, isAskexit, isListEffect;
    private DSMy my_datasource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myitemlist);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList(
                getString(R.string.ad_test_device1),
                getString(R.string.ad_test_device2),
                getString(R.string.ad_test_device3),
                getString(R.string.ad_test_device4),
                getString(R.string.ad_test_device5)
        );
        // The test device ids come from string resources and are applied globally before loadAd,
        // so this request already uses them.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        setting = PreferenceManager.getDefaultSharedPreferences(this);
        // These preferences are stored as strings and parsed here; a stored value that is not
        // numeric throws NumberFormatException and stops onCreate.
        iFontApp = Integer.parseInt(setting.getString("FontApp", "1"));
        iFontSize = Integer.parseInt(setting.getString("FontSize", "1"));
        iFontColor = setting.getInt("FontColor", Color.BLACK);
        iListLine = Integer.parseInt(setting.getString("ListLine", "2"));
        isAutoPlaySound = setting.getBoolean("AutoPlaySound", false);
        isHidePlayer = setting.getBoolean("HidePlayer", false);
        isAskexit = setting.getBoolean("askexit", false);
        isListEffect = setting.getBoolean("listeffect", false);
        // One builder is shared by every long press; each press sets the title, message and both
        // buttons again before show().
        final AlertDialog.Builder confirm_dialog = new AlertDialog.Builder(this);

        final ListView listView = findViewById(android.R.id.list);
        TextView tvHeader = findViewById(R.id.tvHeader2);

        // สุ่มภาพพื้นหลัง 1-12
        int rand = new Random().nextInt(12) + 1;
        // nextInt(12) gives 0 to 11, and adding 1 gives 1 to 12, so exactly one case always
        // matches.
        switch (rand) {
            case 1:
                listView.setBackgroundResource(R.drawable.bg620x480_b01);
                break;
            case 2:
                listView.setBackgroundResource(R.drawable.bg620x480_b02);
                break;
            case 3:
                listView.setBackgroundResource(R.drawable.bg620x480_p01);
                break;
            case 4:
                listView.setBackgroundResource(R.drawable.bg620x480_p02);
                break;
            case 5:
                listView.setBackgroundResource(R.drawable.bg620x480_w01);
                break;
            case 6:
                listView.setBackgroundResource(R.drawable.bg620x480_w02);
                break;
            case 7:
                listView.setBackgroundResource(R.drawable.bg620x480_y01);
                break;
            case 8:
                listView.setBackgroundResource(R.drawable.bg620x480_y02);
                break;
            case 9:
                listView.setBackgroundResource(R.drawable.bg620x480_s01);
                break;
            case 10:
                listView.setBackgroundResource(R.drawable.bg620x480_s02);
                break;
            case 11:
                listView.setBackgroundResource(R.drawable.bg620x480_a01);
                break;
            case 12:
                listView.setBackgroundResource(R.drawable.bg620x480_a02);
                break;
        }

        selectedParam = new SelectedParam();
        mainCategory = 0;
        tvHeader.setText(sCatNames[mainCategory]);
        my_datasource = new DSMy(this);
        my_datasource.open();
        // The list is final so both click handlers index the same list the adapter shows, and a
        // listener's position maps straight to an entry.
        final List<My> values = my_datasource.getAllMySaraDhamma();
        // An empty result still gets an adapter and an empty list; the centred toast only tells
        // the user that nothing is saved.
        if (values.isEmpty()) {
            Toast toast = Toast.makeText(this, getString(R.string.str_save_empty), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        MySaraDhammaAdapter adapter = new MySaraDhammaAdapter(this, android.R.layout.simple_list_item_1, R.id.tv_list_item, values);
        setListAdapter(adapter);
        // Any value outside 1 to 5 keeps the ListView's default divider.
        if (iListLine == 1) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line1));
        } else if (iListLine == 2) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line2));
        } else if (iListLine == 3) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line3));
        } else if (iListLine == 4) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line4));
        } else if (iListLine == 5) {
            listView.setDivider(getResources().getDrawable(R.drawable.list_line5));
        }

        if (isListEffect) {
            // Passing true makes both animations share the set's interpolator.
            AnimationSet set = new AnimationSet(true);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(50);
            set.addAnimation(animation);

            // Each row starts one of its own heights above its place (-1.0 relative to self) and
            // slides down to 0 over 100 ms while fading in over 50 ms.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setDuration(100);
            set.addAnimation(animation);

            // The 0.5 delay is a fraction of the set's 100 ms length, so each row starts 50 ms
            // after the one before it.
            LayoutAnimationController controller =
                    new LayoutAnimationController(set, 0.5f);

            listView.setLayoutAnimation(controller);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ---------------- เมื่อกดเลือกรายการจะถูกเรียกเสมอ ---------------
                SelectedParam.setSelected_item((int) values.get(position).getSd_id());
                // The id is handed over through the static SelectedParam setter just above, not as
                // an Intent extra.
                Intent i = new Intent(MyItemList.this, ItemDetail.class);
                startActivity(i);
            }
        });

        listView.setOnItemLongClickListener(
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                   final int position, long id) {
                        // Captured as final so the dialog's callback, which runs later, deletes
                        // the row that was long-pressed.
                        final My entry = values.get(position);

                        confirm_dialog.setTitle(getString(R.string.str_delete_title));
                        confirm_dialog.setIcon(android.R.drawable.ic_dialog_alert);
                        confirm_dialog.setMessage(getString(R.string.str_delete_desc));

                        // A null listener makes Cancel just close the dialog.
                        confirm_dialog.setNegativeButton(getString(R.string.str_cancel), null);
                        confirm_dialog.setPositiveButton(getString(R.string.str_delete),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Deletes by My_id, the key of the saved row, whereas a
                                        // tap passes Sd_id to the detail screen.
                                        my_datasource.deleteMyItem((int) entry.getMy_id());
                                        // The launch intent is reused; finishing and then starting
                                        // it builds a new instance whose onCreate reloads the
                                        // list. The flag and overridePendingTransition(0, 0)
                                        // suppress the animations, so the reload looks like it
                                        // happens in place.
                                        Intent intent = getIntent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        finish();
                                        overridePendingTransition(0, 0);
                                        startActivity(intent);
                                    } // End of onClick(DialogInterface dialog, int whichButton)
                                }); //End of confirm_dialog.setPositiveButton
                        confirm_dialog.show();
                        // Returning true consumes the long press, so the item click handler does
                        // not also run.
                        return true;
                    } //End of onItemLongClick
                }); //End of setOnItemLongClickListener

    }

    @Override
    protected void onResume() {
        // Reopens the source that onPause closed; the delete in the dialog depends on it being
        // open while the activity is resumed.
        my_datasource.open();
        // The null checks guard the ad calls in all three lifecycle methods.
        if(mAdView != null){
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Closed before super.onPause, and opened again in onResume.
        my_datasource.close();
        if(mAdView != null){
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(mAdView != null){
            // Releases the ad view's resources when the activity ends.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds each row from myitemlist_item_in_list, not from the simple_list_item_1 layout passed
     * to super; ArrayAdapter still supplies the count and the items.
     */
    private class MySaraDhammaAdapter extends ArrayAdapter<My> {
        /**
         * The same list object that onCreate passes in, so positions match the click handlers.
         */
        List<My> sdvalues;

        public MySaraDhammaAdapter(Context context, int resource, int textViewResourceId, List<My> objects) {
            super(context, resource, textViewResourceId, objects);
            this.sdvalues = objects;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // --------------- ทำให้แสดงเป็น list style ---------------
            My entry = sdvalues.get(position);

            LayoutInflater inflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with attachToRoot false because the ListView attaches the
            // returned view itself.
            View sdrowView = inflater.inflate(R.layout.myitemlist_item_in_list, parent, false);

            // --------------- ใส่ภาพสัญลักษณ์ ------------------
            iSd_cat_id = (int) entry.getSd_cat_id();
            ImageView imageView = sdrowView.findViewById(R.id.iv_bullet);
            // Categories 1 to 6 each pick an icon; any other value keeps the image set in the row
            // layout.
            if(iSd_cat_id == 1) {
                imageView.setImageResource(R.drawable.ic_b01);
            } else if (iSd_cat_id == 2) {
                imageView.setImageResource(R.drawable.ic_p01);
            } else if (iSd_cat_id == 3) {
                imageView.setImageResource(R.drawable.ic_w01);
            } else if (iSd_cat_id == 4) {
                imageView.setImageResource(R.drawable.ic_y01);
            } else if (iSd_cat_id == 5) {
                imageView.setImageResource(R.drawable.ic_s01);
            } else if (iSd_cat_id == 6) {
                imageView.setImageResource(R.drawable.ic_a01);
            }

            // --------------- กำหนดชนิดและขนาดมากตัวอักษร ------------------
            TextView tvTitle = sdrowView.findViewById(R.id.tv_list_item);
            // The preference value is used directly as the size in scaled pixels, so a stored "18"
            // gives 18 sp text.
            tvTitle.setTextSize(iFontSize);
            tvTitle.setTextColor(iFontColor);
            // Values 2 and 3 load a typeface from the assets folder each time a row is built; 1 or
            // any other value keeps the default font.
            if (iFontApp == 2) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/THSarabunNew.ttf");
                tvTitle.setTypeface(tf);
            } else if (iFontApp == 3) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/THSarabunNewBold.ttf");
                tvTitle.setTypeface(tf);
            }
            // Only the title of the saved item is shown in the row.
            tvTitle.setText(entry.getMy_sd_title());
            return sdrowView;
        }
    }
}
