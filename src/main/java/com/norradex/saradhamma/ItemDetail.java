/*
 * Shows one stored item, its title and detail, chosen through SelectedParam, with an audio player,
 * next/previous navigation, sharing, saving to a personal list and a banner ad. onCreate does all
 * setup: it reads display and playback preferences, maps the item id to a raw sound resource,
 * loads the record from DSSaraDhamma, styles the text and wires the buttons. Two java.util.Timer
 * instances tick once a second and post work to the UI thread; one moves the seek bar and elapsed
 * time while playing, the other hides the centered message overlay. Navigation writes the new id
 * into SelectedParam and restarts this activity with its own intent. Lifecycle methods pause and
 * resume playback, close and reopen both data sources, and release the player, timers and ad on
 * destroy.
 */
package com.norradex.saradhamma;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each instance serves a single item for its whole lifetime; moving to another item finishes it
 * and starts a new instance, so all state here is rebuilt in onCreate.
 */
public class ItemDetail extends Activity {
	/**
	 * Read from SelectedParam and passed with idItem to getNextItem and getPreviousItem.
	 */
	public int mainCategory;
	/**
	 * Category id of the loaded record; it indexes sCatNames (0 to 6) and picks the icon and
	 * background for values 1 to 6.
	 */
	public int itemCategory;
	/**
	 * Id of the shown record; it picks the sound resource, the row loaded from DSSaraDhamma and
	 * the key used for saving.
	 */
	public int idItem;
	ImageView iv_next;
	ImageView iv_previous;
	ImageView iv_player;
	ImageView iv_share;
	ImageView iv_save;
	TextView tvShowText;
	SharedPreferences setting;
	private boolean isAskexit;
	private int iFontApp;
	private int iFontSize;
	private int iFontColor;
	/**
	 * Selects one of five divider drawables; values outside 1 to 5 leave the layout's own image.
	 */
	private int iListLine;

	private boolean isAutoPlaySound;
	private boolean isHidePlayer;
	private boolean isListEffect;

	private DSSaraDhamma sd_datasource;
	private DSMy my_datasource;
	private SaraDhamma result;
	private SeekBar seekBarPlayer;
	TextView tv_current_timer;
	TextView tv_length_timer;
	/**
	 * Header and share labels indexed by itemCategory, so the array needs an entry for every
	 * category id the data can return.
	 */
	private String[] sCatNames = { "สาระธรรมที่ชอบ", "ท่านพุทธทาสภิกขุ",
			"พระพรหมคุณาภรณ์", "ท่านว.วชิรเมธี", "หลวงพ่อปัญญานันทภิกขุ",
			"พระไพศาล วิสาโล", "สมเด็จพระสังฆราช" };

	/**
	 * Created in onCreate and released and set to null by onBackPressed, onDestroy or setNull,
	 * which is why the timer and lifecycle code test it for null.
	 */
	private MediaPlayer mp = null;
	/**
	 * Raw resource id chosen from idItem in onCreate and passed to MediaPlayer.create.
	 */
	private int file_sound_id = 0;
	/**
	 * True only when onPause paused a playing track, so onResume restarts playback only in that
	 * case.
	 */
	private boolean flag_onPause = false;
	/**
	 * 1 while the play button shows the pause icon, 0 otherwise; set by auto-play, the play button
	 * and the completion listener.
	 */
	private int flag_play = 0;
	/**
	 * 1 only while the user drags the seek bar, so onProgressChanged seeks only on drags and
	 * ignores the timer's own setProgress calls.
	 */
	private int flag_seek = 0;
	/**
	 * Becomes 1 once the item is in the saved list, which blocks a second saveMyItem call.
	 */
	private int flag_save = 0;

	/**
	 * Ticks counted since the last startShowTextTimer call; the overlay hides when it passes 1.
	 */
	private int onShowTextSec = 0;

	/**
	 * Null whenever no overlay timer runs; startShowTextTimer creates one only in that state.
	 */
	private Timer onShowTextTimer = null;
	private Timer onTimerSeekBarPlayer = null;

	/**
	 * Task currently scheduled on onTimerSeekBarPlayer; kept so it can be cancelled before a new
	 * one replaces it and again in setNull.
	 */
	private TimerTask onScheduleSeekBarPlayer;
	private TimerTask onShowTextSchedule;
	private AdView mAdView;

	private FirebaseAnalytics firebaseAnalytics;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemdetail);

		firebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// The initialization callback is empty, so the ad request below is built without waiting
		// for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		// Device ids from string resources are registered as test devices before the first ad
		// request is built, so the request below already uses this configuration.
		List<String> testDeviceIds = Arrays.asList(
				getString(R.string.ad_test_device1),
				getString(R.string.ad_test_device2),
				getString(R.string.ad_test_device3),
				getString(R.string.ad_test_device4),
				getString(R.string.ad_test_device5));
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);

		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Font, size and line style are stored as strings and parsed to int here; the defaults
		// apply when a key is absent.
		setting = PreferenceManager.getDefaultSharedPreferences(this);
		iFontApp = Integer.parseInt(setting.getString("FontApp", "1"));
		iFontSize = Integer.parseInt(setting.getString("FontSize", "1"));
		iFontColor = setting.getInt("FontColor", Color.BLACK);
		iListLine = Integer.parseInt(setting.getString("ListLine", "2"));

		isAutoPlaySound = setting.getBoolean("AutoPlaySound", false);
		isHidePlayer = setting.getBoolean("HidePlayer", false);
		isAskexit = setting.getBoolean("askexit", false);
		isListEffect = setting.getBoolean("listeffect", false);

		TextView tvHeader2 = findViewById(R.id.tvHeader2);
		TextView tvTitle = findViewById(R.id.tvTitle);
		TextView tvDetail = findViewById(R.id.tvDetail);
		tvShowText = findViewById(R.id.tvShowText);
		LinearLayout linearLayoutFooterLine1 = findViewById(R.id.linearLayoutFooterLine1);
		LinearLayout linearLayoutFooter4 = findViewById(R.id.linearLayoutFooter4);
		LinearLayout linearLayoutFooterTimer = findViewById(R.id.linearLayoutFooterTimer);
		ScrollView scrollView1 = findViewById(R.id.scrollView1);
		ImageView iv_icon = findViewById(R.id.iv_icon);

		// Hiding only removes the player rows; auto-play below still starts the sound if that
		// preference is set.
		if (isHidePlayer) {
			linearLayoutFooterLine1.setVisibility(View.GONE);
			linearLayoutFooter4.setVisibility(View.GONE);
			linearLayoutFooterTimer.setVisibility(View.GONE);
		}

		ImageView iv_detail_line = findViewById(R.id.iv_detail_line);

		if (iListLine == 1)
			iv_detail_line.setImageResource(R.drawable.list_line1);
		else if (iListLine == 2)
			iv_detail_line.setImageResource(R.drawable.list_line2);
		else if (iListLine == 3)
			iv_detail_line.setImageResource(R.drawable.list_line3);
		else if (iListLine == 4)
			iv_detail_line.setImageResource(R.drawable.list_line4);
		else if (iListLine == 5)
			iv_detail_line.setImageResource(R.drawable.list_line5);

		// mainCategory comes from an instance getter, the item id from a static one; both return
		// the selection held in SelectedParam, which next and previous below also update.
		SelectedParam sltparam = new SelectedParam();
		mainCategory = sltparam.getSelected_category();
		idItem = SelectedParam.getSelected_item();

		// Fallback for any id without its own branch, such as 0 or anything above 161; the chain
		// maps 1-30, 31-60, 61-90, 91-101, 102-131 and 132-161 to the b, p, w, y, s and a
		// resources in order, and sends a few ids in the last block to this fallback too.
		file_sound_id = R.raw.s000;
		if (idItem == 1)
			file_sound_id = R.raw.b001;
		else if (idItem == 2)
			file_sound_id = R.raw.b002;
		else if (idItem == 3)
			file_sound_id = R.raw.b003;
		else if (idItem == 4)
			file_sound_id = R.raw.b004;
		else if (idItem == 5)
			file_sound_id = R.raw.b005;
		else if (idItem == 6)
			file_sound_id = R.raw.b006;
		else if (idItem == 7)
			file_sound_id = R.raw.b007;
		else if (idItem == 8)
			file_sound_id = R.raw.b008;
		else if (idItem == 9)
			file_sound_id = R.raw.b009;
		else if (idItem == 10)
			file_sound_id = R.raw.b010;
		else if (idItem == 11)
			file_sound_id = R.raw.b011;
		else if (idItem == 12)
			file_sound_id = R.raw.b012;
		else if (idItem == 13)
			file_sound_id = R.raw.b013;
		else if (idItem == 14)
			file_sound_id = R.raw.b014;
		else if (idItem == 15)
			file_sound_id = R.raw.b015;
		else if (idItem == 16)
			file_sound_id = R.raw.b016;
		else if (idItem == 17)
			file_sound_id = R.raw.b017;
		else if (idItem == 18)
			file_sound_id = R.raw.b018;
		else if (idItem == 19)
			file_sound_id = R.raw.b019;
		else if (idItem == 20)
			file_sound_id = R.raw.b020;
		else if (idItem == 21)
			file_sound_id = R.raw.b021;
		else if (idItem == 22)
			file_sound_id = R.raw.b022;
		else if (idItem == 23)
			file_sound_id = R.raw.b023;
		else if (idItem == 24)
			file_sound_id = R.raw.b024;
		else if (idItem == 25)
			file_sound_id = R.raw.b025;
		else if (idItem == 26)
			file_sound_id = R.raw.b026;
		else if (idItem == 27)
			file_sound_id = R.raw.b027;
		else if (idItem == 28)
			file_sound_id = R.raw.b028;
		else if (idItem == 29)
			file_sound_id = R.raw.b029;
		else if (idItem == 30)
			file_sound_id = R.raw.b030;

		else if (idItem == 31)
			file_sound_id = R.raw.p001;
		else if (idItem == 32)
			file_sound_id = R.raw.p002;
		else if (idItem == 33)
			file_sound_id = R.raw.p003;
		else if (idItem == 34)
			file_sound_id = R.raw.p004;
		else if (idItem == 35)
			file_sound_id = R.raw.p005;
		else if (idItem == 36)
			file_sound_id = R.raw.p006;
		else if (idItem == 37)
			file_sound_id = R.raw.p007;
		else if (idItem == 38)
			file_sound_id = R.raw.p008;
		else if (idItem == 39)
			file_sound_id = R.raw.p009;
		else if (idItem == 40)
			file_sound_id = R.raw.p010;
		else if (idItem == 41)
			file_sound_id = R.raw.p011;
		else if (idItem == 42)
			file_sound_id = R.raw.p012;
		else if (idItem == 43)
			file_sound_id = R.raw.p013;
		else if (idItem == 44)
			file_sound_id = R.raw.p014;
		else if (idItem == 45)
			file_sound_id = R.raw.p015;
		else if (idItem == 46)
			file_sound_id = R.raw.p016;
		else if (idItem == 47)
			file_sound_id = R.raw.p017;
		else if (idItem == 48)
			file_sound_id = R.raw.p018;
		else if (idItem == 49)
			file_sound_id = R.raw.p019;
		else if (idItem == 50)
			file_sound_id = R.raw.p020;
		else if (idItem == 51)
			file_sound_id = R.raw.p021;
		else if (idItem == 52)
			file_sound_id = R.raw.p022;
		else if (idItem == 53)
			file_sound_id = R.raw.p023;
		else if (idItem == 54)
			file_sound_id = R.raw.p024;
		else if (idItem == 55)
			file_sound_id = R.raw.p025;
		else if (idItem == 56)
			file_sound_id = R.raw.p026;
		else if (idItem == 57)
			file_sound_id = R.raw.p027;
		else if (idItem == 58)
			file_sound_id = R.raw.p028;
		else if (idItem == 59)
			file_sound_id = R.raw.p029;
		else if (idItem == 60)
			file_sound_id = R.raw.p030;

		else if (idItem == 61)
			file_sound_id = R.raw.w001;
		else if (idItem == 62)
			file_sound_id = R.raw.w002;
		else if (idItem == 63)
			file_sound_id = R.raw.w003;
		else if (idItem == 64)
			file_sound_id = R.raw.w004;
		else if (idItem == 65)
			file_sound_id = R.raw.w005;
		else if (idItem == 66)
			file_sound_id = R.raw.w006;
		else if (idItem == 67)
			file_sound_id = R.raw.w007;
		else if (idItem == 68)
			file_sound_id = R.raw.w008;
		else if (idItem == 69)
			file_sound_id = R.raw.w009;
		else if (idItem == 70)
			file_sound_id = R.raw.w010;
		else if (idItem == 71)
			file_sound_id = R.raw.w011;
		else if (idItem == 72)
			file_sound_id = R.raw.w012;
		else if (idItem == 73)
			file_sound_id = R.raw.w013;
		else if (idItem == 74)
			file_sound_id = R.raw.w014;
		else if (idItem == 75)
			file_sound_id = R.raw.w015;
		else if (idItem == 76)
			file_sound_id = R.raw.w016;
		else if (idItem == 77)
			file_sound_id = R.raw.w017;
		else if (idItem == 78)
			file_sound_id = R.raw.w018;
		else if (idItem == 79)
			file_sound_id = R.raw.w019;
		else if (idItem == 80)
			file_sound_id = R.raw.w020;
		else if (idItem == 81)
			file_sound_id = R.raw.w021;
		else if (idItem == 82)
			file_sound_id = R.raw.w022;
		else if (idItem == 83)
			file_sound_id = R.raw.w023;
		else if (idItem == 84)
			file_sound_id = R.raw.w024;
		else if (idItem == 85)
			file_sound_id = R.raw.w025;
		else if (idItem == 86)
			file_sound_id = R.raw.w026;
		else if (idItem == 87)
			file_sound_id = R.raw.w027;
		else if (idItem == 88)
			file_sound_id = R.raw.w028;
		else if (idItem == 89)
			file_sound_id = R.raw.w029;
		else if (idItem == 90)
			file_sound_id = R.raw.w030;

		else if (idItem == 91)
			file_sound_id = R.raw.y001;
		else if (idItem == 92)
			file_sound_id = R.raw.y002;
		else if (idItem == 93)
			file_sound_id = R.raw.y003;
		else if (idItem == 94)
			file_sound_id = R.raw.y004;
		else if (idItem == 95)
			file_sound_id = R.raw.y005;
		else if (idItem == 96)
			file_sound_id = R.raw.y006;
		else if (idItem == 97)
			file_sound_id = R.raw.y007;
		else if (idItem == 98)
			file_sound_id = R.raw.y008;
		else if (idItem == 99)
			file_sound_id = R.raw.y009;
		else if (idItem == 100)
			file_sound_id = R.raw.y010;
		else if (idItem == 101)
			file_sound_id = R.raw.y011;

		else if (idItem == 102)
			file_sound_id = R.raw.s001;
		else if (idItem == 103)
			file_sound_id = R.raw.s002;
		else if (idItem == 104)
			file_sound_id = R.raw.s003;
		else if (idItem == 105)
			file_sound_id = R.raw.s004;
		else if (idItem == 106)
			file_sound_id = R.raw.s005;
		else if (idItem == 107)
			file_sound_id = R.raw.s006;
		else if (idItem == 108)
			file_sound_id = R.raw.s007;
		else if (idItem == 109)
			file_sound_id = R.raw.s008;
		else if (idItem == 110)
			file_sound_id = R.raw.s009;
		else if (idItem == 111)
			file_sound_id = R.raw.s010;
		else if (idItem == 112)
			file_sound_id = R.raw.s011;
		else if (idItem == 113)
			file_sound_id = R.raw.s012;
		else if (idItem == 114)
			file_sound_id = R.raw.s013;
		else if (idItem == 115)
			file_sound_id = R.raw.s014;
		else if (idItem == 116)
			file_sound_id = R.raw.s015;
		else if (idItem == 117)
			file_sound_id = R.raw.s016;
		else if (idItem == 118)
			file_sound_id = R.raw.s017;
		else if (idItem == 119)
			file_sound_id = R.raw.s018;
		else if (idItem == 120)
			file_sound_id = R.raw.s019;
		else if (idItem == 121)
			file_sound_id = R.raw.s020;
		else if (idItem == 122)
			file_sound_id = R.raw.s021;
		else if (idItem == 123)
			file_sound_id = R.raw.s022;
		else if (idItem == 124)
			file_sound_id = R.raw.s023;
		else if (idItem == 125)
			file_sound_id = R.raw.s024;
		else if (idItem == 126)
			file_sound_id = R.raw.s025;
		else if (idItem == 127)
			file_sound_id = R.raw.s026;
		else if (idItem == 128)
			file_sound_id = R.raw.s027;
		else if (idItem == 129)
			file_sound_id = R.raw.s028;
		else if (idItem == 130)
			file_sound_id = R.raw.s029;
		else if (idItem == 131)
			file_sound_id = R.raw.s030;

		else if (idItem == 132)
			file_sound_id = R.raw.a001;
		else if (idItem == 133)
			file_sound_id = R.raw.a002;
		else if (idItem == 134)
			file_sound_id = R.raw.a003;
		else if (idItem == 135)
			file_sound_id = R.raw.a004;
		else if (idItem == 136)
			file_sound_id = R.raw.a005;
		else if (idItem == 137)
			file_sound_id = R.raw.s000;
		else if (idItem == 138)
			file_sound_id = R.raw.a007;
		else if (idItem == 139)
			file_sound_id = R.raw.a008;
		else if (idItem == 140)
			file_sound_id = R.raw.a009;
		else if (idItem == 141)
			file_sound_id = R.raw.a010;
		else if (idItem == 142)
			file_sound_id = R.raw.a011;
		else if (idItem == 143)
			file_sound_id = R.raw.a012;
		else if (idItem == 144)
			file_sound_id = R.raw.a013;
		else if (idItem == 145)
			file_sound_id = R.raw.a014;
		else if (idItem == 146)
			file_sound_id = R.raw.a015;
		else if (idItem == 147)
			file_sound_id = R.raw.a016;
		else if (idItem == 148)
			file_sound_id = R.raw.s000;
		else if (idItem == 149)
			file_sound_id = R.raw.s000;
		else if (idItem == 150)
			file_sound_id = R.raw.a019;
		else if (idItem == 151)
			file_sound_id = R.raw.a020;
		else if (idItem == 152)
			file_sound_id = R.raw.a021;
		else if (idItem == 153)
			file_sound_id = R.raw.a022;
		else if (idItem == 154)
			file_sound_id = R.raw.s000;
		else if (idItem == 155)
			file_sound_id = R.raw.a024;
		else if (idItem == 156)
			file_sound_id = R.raw.s000;
		else if (idItem == 157)
			file_sound_id = R.raw.s000;
		else if (idItem == 158)
			file_sound_id = R.raw.a027;
		else if (idItem == 159)
			file_sound_id = R.raw.a028;
		else if (idItem == 160)
			file_sound_id = R.raw.a029;
		else if (idItem == 161)
			file_sound_id = R.raw.a030;

		// Both sources are opened here and again in onResume; onPause closes them, so database
		// calls made from click handlers rely on the activity being resumed.
		sd_datasource = new DSSaraDhamma(this);
		my_datasource = new DSMy(this);
		sd_datasource.open();
		my_datasource.open();
		result = sd_datasource.getItem(idItem);

		// The title is always two sp larger than the detail text, e.g. FontSize 18 gives a 20 sp
		// title and 18 sp detail.
		tvTitle.setTextSize(iFontSize + 2);
		tvDetail.setTextSize(iFontSize);

		tvTitle.setTextColor(0xff0a00cb);
		tvDetail.setTextColor(iFontColor);

		// FontApp 2 loads the regular asset font and 3 the bold one; any other value keeps the
		// default typeface.
		if (iFontApp == 2) {
			tvTitle.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/THSarabunNew.ttf"));
			tvDetail.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/THSarabunNew.ttf"));
		} else if (iFontApp == 3) {
			tvTitle.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/THSarabunNewBold.ttf"));
			tvDetail.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/THSarabunNewBold.ttf"));
		}

		// The record's category id is used directly as an array index, so it must lie between 0
		// and 6.
		itemCategory = (int) result.getSd_cat_id();
		tvHeader2.setText(sCatNames[itemCategory]);

		if (itemCategory == 1)
			iv_icon.setImageResource(R.drawable.ic_b01);
		else if (itemCategory == 2)
			iv_icon.setImageResource(R.drawable.ic_p01);
		else if (itemCategory == 3)
			iv_icon.setImageResource(R.drawable.ic_w01);
		else if (itemCategory == 4)
			iv_icon.setImageResource(R.drawable.ic_y01);
		else if (itemCategory == 5)
			iv_icon.setImageResource(R.drawable.ic_s01);
		else if (itemCategory == 6)
			iv_icon.setImageResource(R.drawable.ic_a01);

		// nextInt(2) + 1 yields 1 or 2, choosing one of two backgrounds for the category at random
		// each time the item is shown.
		int bg_rand = new Random().nextInt(2) + 1;

		if (itemCategory == 1) {
			if (bg_rand == 1)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_b01);
			else if (bg_rand == 2)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_b02);
		} else if (itemCategory == 2) {
			if (bg_rand == 1)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_p01);
			else if (bg_rand == 2)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_p02);
		} else if (itemCategory == 3) {
			if (bg_rand == 1)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_w01);
			else if (bg_rand == 2)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_w02);
		} else if (itemCategory == 4) {
			if (bg_rand == 1)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_y01);
			else if (bg_rand == 2)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_y02);
		} else if (itemCategory == 5) {
			if (bg_rand == 1)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_s01);
			else if (bg_rand == 2)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_s02);
		} else if (itemCategory == 6) {
			if (bg_rand == 1)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_a01);
			else if (bg_rand == 2)
				scrollView1.setBackgroundResource(R.drawable.bg620x480_a02);
		}

		tvTitle.setText("\"" + result.getSd_title() + "\"");
		// The detail text fades in over 4000 ms, and setFillAfter keeps it fully opaque once the
		// animation ends.
		AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
		tvDetail.setAnimation(alpha);
		alpha.setDuration(2000 * 2);
		alpha.setFillAfter(true);
		tvDetail.setText("      " + result.getSd_detail() + "\n");

		// Created before the seek bar setup and listeners below, which call getDuration and
		// register the completion listener on it.
		mp = MediaPlayer.create(this, file_sound_id);
		tv_current_timer = findViewById(R.id.tv_current_timer);
		tv_length_timer = findViewById(R.id.tv_length_timer);
		iv_player = findViewById(R.id.iv_player);
		iv_next = findViewById(R.id.iv_next);
		iv_previous = findViewById(R.id.iv_previous);
		iv_share = findViewById(R.id.iv_share);
		iv_save = findViewById(R.id.iv_save);

		// Mirrors the play branch of the button handler so the icon, flag_play and seek timer
		// agree with the player.
		if (isAutoPlaySound == true) {
			mp.start();
			startSeekBarPlayerTimer();
			iv_player.setImageResource(R.drawable.d_pause);
			flag_play = 1;
		}

		// Toggles on flag_play: 0 starts playback and the seek timer, 1 stops and rewinds the
		// track to the start.
		iv_player.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (flag_play == 0) {
					mp.start();
					startSeekBarPlayerTimer();
					iv_player.setImageResource(R.drawable.d_pause);
					flag_play = 1;
				} else {
					// If flag_play is 1 but the player is not playing, the click changes nothing.
					if (mp.isPlaying() == true) {
						stopSeekBarPlayerTimer();
						// After stop, MediaPlayer must be prepared again before start is allowed,
						// so it is re-prepared here; errors are only printed and the button still
						// switches to play.
						mp.stop();
						try {
							mp.prepare();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						iv_player.setImageResource(R.drawable.d_play);
						flag_play = 0;
					}
				}
			}
		});

		seekBarPlayer = findViewById(R.id.seekBarPlayer1);
		seekBarPlayer.setProgress(0);
		// Seek bar units are milliseconds, with max the track length and progress the position;
		// e.g. a 65000 ms track shows 01:05 as its length.
		seekBarPlayer.setMax(mp.getDuration());
		tv_length_timer.setText(Displaytime(mp.getDuration()));
		seekBarPlayer
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						flag_seek = 1;
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						flag_seek = 0;
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Only user drags move the player; the overlay shows the new position and
						// its hide timer restarts on every change.
						if (flag_seek == 1) {
							mp.seekTo(progress);
							tvShowText.setText("เวลา: " + Displaytime(progress));
							showTextCenter(true);
							startShowTextTimer();
						}
					}
				});
		// At the end of the track the bar, label, icon and flag return to the stopped state and
		// the seek timer stops, so the next click starts from the beginning.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				seekBarPlayer.setProgress(0);
				iv_player.setImageResource(R.drawable.d_play);
				tv_current_timer.setText("00:00");
				stopSeekBarPlayerTimer();
				flag_play = 0;
			}
		});

		iv_next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A result of 0 or less means there is no next item; otherwise the id is stored
				// and the activity restarts with its own intent so onCreate loads the new item and
				// sound.
				int nextid = sd_datasource.getNextItem(mainCategory, idItem);
				if (nextid > 0) {
					SelectedParam.setSelected_item(nextid);
					Intent intent = getIntent();
					finish();
					startActivity(intent);
				} else {
					// At either end of the list the centered overlay shows a message instead,
					// hidden again by the show-text timer.
					tvShowText.setText(getString(R.string.str_saradham_end));
					tvShowText.setGravity(Gravity.CENTER);
					showTextCenter(true);
					startShowTextTimer();
				}
			}
		});

		iv_previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int previd = sd_datasource.getPreviousItem(mainCategory, idItem);
				if (previd > 0) {
					SelectedParam.setSelected_item(previd);
					Intent intent = getIntent();
					finish();
					// Backward moves get a custom transition; the next handler uses the default
					// one.
					ItemDetail.this.overridePendingTransition(
							R.anim.animation_back, R.anim.animation_next);
					startActivity(intent);
				} else {
					tvShowText.setText(getString(R.string.str_saradham_start));
					tvShowText.setGravity(Gravity.CENTER);
					showTextCenter(true);
					startShowTextTimer();
				}
			}
		});

		iv_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Shared text is the quoted title, then the detail, the category label and a
				// closing description from string resources.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						"\""
								+ result.getSd_title()
								+ "\"\n"
								+ result.getSd_detail()
								+ getString(R.string.str_share_desc_by)
								+ " "
								+ sCatNames[itemCategory]
								+ "\n\n "
								+ getString(R.string.str_share_desc));
				startActivity(Intent.createChooser(sendIntent,
						getString(R.string.str_share_title)));
			}
		});

		// Already-saved items start with the save button hidden and flag_save set.
		if (my_datasource.isHasRecord(idItem) == true) {
			iv_save.setVisibility(View.GONE);
			flag_save = 1;
		}
		iv_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Shows a confirmation, stores the id and hides the button, so one visit saves an
				// item at most once.
				if (flag_save == 0) {
					tvShowText.setText(getString(R.string.str_save));
					tvShowText.setGravity(Gravity.CENTER);
					showTextCenter(true);
					startShowTextTimer();

					my_datasource.saveMyItem(idItem);
					iv_save.setVisibility(View.GONE);
					flag_save = 1;
				}
			}
		});
	}

	/**
	 * Does nothing while a timer exists, so repeated calls never run two seek updaters at once.
	 */
	public void startSeekBarPlayerTimer() {
		if (onTimerSeekBarPlayer == null) {
			onTimerSeekBarPlayer = new Timer();
			// TimerTask runs on the timer's own thread, so the view updates are wrapped in a
			// Runnable and posted with runOnUiThread.
			Runnable Timer_SeekBarPlayer = new Runnable() {
				@Override
				public void run() {
					if (mp != null) {
						if (mp.isPlaying() == true) {
							seekBarPlayer.setProgress(mp.getCurrentPosition());
							tv_current_timer.setText(Displaytime(mp.getCurrentPosition()));
						}
					}
				}
			};
			// A TimerTask can be scheduled only once, so any old task is cancelled and a fresh one
			// created for the new timer.
			if (onScheduleSeekBarPlayer != null) {
				onScheduleSeekBarPlayer.cancel();
				onScheduleSeekBarPlayer = null;
			}
			onScheduleSeekBarPlayer = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(Timer_SeekBarPlayer);
				}
			};
			// First update after 30 ms, then every 1000 ms, so the elapsed-time label changes once
			// per second.
			onTimerSeekBarPlayer.schedule(onScheduleSeekBarPlayer, 30, 1000);
		}
	}

	/**
	 * Formats milliseconds as mm:ss, or h:mm:ss from one hour on; e.g. 3725000 ms gives 5 seconds,
	 * 62 % 60 = 2 minutes and 1 hour, so "1:02:05", while 65000 ms gives "01:05".
	 */
	protected String Displaytime(int ms)
	{
			String display = "";
			
			int seconds = ms / 1000 % 60;
			int minutes = ms / (1000 * 60) % 60;
			int hours   = ms / (1000 * 60 * 60) % 24;
			
			String str_sec = seconds < 10 ? "0"+seconds : ""+seconds;
			String str_min = minutes < 10 ? "0"+minutes : ""+minutes;
			
			// Hours wrap at 24 and are not zero-padded; a negative hour count matches neither
			// branch and returns the empty string.
			if(hours == 0)
			{
				display = str_min + ":" + str_sec;
			}
			else if(hours > 0)
			{
				display = hours + ":" + str_min + ":" + str_sec;
			}
		
			return display;
	}
	
	/**
	 * Cancelling the Timer discards its scheduled task; clearing the field lets
	 * startSeekBarPlayerTimer create a new timer later.
	 */
	public void stopSeekBarPlayerTimer() {
		if (onTimerSeekBarPlayer != null) {
			onTimerSeekBarPlayer.cancel();
			onTimerSeekBarPlayer = null;
		}
	}

	/**
	 * The counter resets on every call, so a new message shown while the timer runs gets its full
	 * display time again.
	 */
	public void startShowTextTimer() {
		onShowTextSec = 0;
		if (onShowTextTimer == null) {
			onShowTextTimer = new Timer();
			Runnable Timer_ShowText = new Runnable() {
				@Override
				public void run() {
					// Trace after a reset: the next tick makes the count 1, the one after makes it
					// 2, which passes the check and hides the overlay, so a message stays up for
					// one to two seconds.
					onShowTextSec++;
					if (onShowTextSec > 1) {
						stopShowTextTimer();
						showTextCenter(false);
						onShowTextSec = 0;
					}
				}
			};
			// Same single-use rule as the seek timer: a fresh task is needed for each new Timer.
			if (onShowTextSchedule != null) {
				onShowTextSchedule.cancel();
				onShowTextSchedule = null;
			}
			onShowTextSchedule = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(Timer_ShowText);
				}
			};
			onShowTextTimer.schedule(onShowTextSchedule, 30, 1000);
		}
	}

	/**
	 * Clearing the field lets the next startShowTextTimer call create a new timer.
	 */
	public void stopShowTextTimer() {
		if (onShowTextTimer != null) {
			onShowTextTimer.cancel();
			onShowTextTimer = null;
		}
	}

	/**
	 * true makes the overlay visible at once; false fades it out and removes it from the layout.
	 */
	protected void showTextCenter(boolean show) {
		if (show == true) {
			tvShowText.setVisibility(View.VISIBLE);
		} else {
			// 500 ms fade from full to zero opacity; setFillAfter(false) lets the view return to
			// normal opacity afterwards, ready for the next message.
			AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
			tvShowText.startAnimation(alpha);
			alpha.setDuration(500);
			alpha.setFillAfter(false);
			alpha.setStartOffset(0);
			tvShowText.setVisibility(View.GONE);
		}
	}

	/**
	 * The player is stopped and released before leaving, so the sound does not outlive the screen.
	 */
	@Override
	public void onBackPressed() {
		if (mp != null) {
			if (mp.isPlaying() == true) {
				mp.stop();
			}
			mp.release();
			mp = null;
		}
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		if (flag_onPause) {
			if (mp != null) {
				mp.start();
			}
			flag_onPause = false;
		}

		sd_datasource.open();
		my_datasource.open();
		
		if (mAdView != null) {
			mAdView.resume();
		}
		
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (mp != null) {
			if (mp.isPlaying() == true) {
				mp.pause();
				flag_onPause = true;
			}
		}

		sd_datasource.close();
		my_datasource.close();
		
		if (mAdView != null) {
			mAdView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mp != null) {
			if (mp.isPlaying() == true) {
				mp.stop();
			}
			mp.release();
			mp = null;
		}
		sd_datasource.close();
		my_datasource.close();
		setNull();
		
		if (mAdView != null) {
			mAdView.destroy();
		}
		
		super.onDestroy();
	}

	/**
	 * Cancels both tasks and timers, releases the player if it was not released yet, then drops
	 * every reference so none outlives the activity.
	 */
	private void setNull() {
		clearTimerTasks(onScheduleSeekBarPlayer);
		clearTimerTasks(onShowTextSchedule);
		clearTimers(onShowTextTimer);
		clearTimers(onTimerSeekBarPlayer);
		
		if (mp != null) {
			mp.release();
			mp = null;
		}
		
		onScheduleSeekBarPlayer = null;
		onShowTextSchedule = null;
		onShowTextTimer = null;
		onTimerSeekBarPlayer = null;
		seekBarPlayer = null;
		result = null;
		tv_current_timer = null;
		tv_length_timer = null;
		tvShowText = null;
		iv_player = null;
		iv_next = null;
		iv_previous = null;
		iv_share = null;
		iv_save = null;
	}
	
	/**
	 * Accepts null so setNull can pass fields that were never created.
	 */
	private void clearTimers(Timer timer) {
		if (timer != null) {
			timer.cancel();
		}
	}
	
	/**
	 * Accepts null for the same reason; cancelling a task keeps it from running again.
	 */
	private void clearTimerTasks(TimerTask task) {
		if (task != null) {
			task.cancel();
		}
	}
}
