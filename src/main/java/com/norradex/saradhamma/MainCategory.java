/*
 * Builds the app's start screen: a list of seven category labels over a randomly chosen
 * background, with a banner ad, analytics, a share button and an options menu. onCreate seeds
 * default preferences, opens the DSSaraDhamma data source, shows a one-time notice when its info
 * count is zero, and may show a toast from OnePra for today's date. Tapping a row stores its
 * position through SelectedParam, then opens MyItemList for row 0 and ItemList for every other
 * row. The data source stays open until onDestroy, and the askexit setting read at creation
 * decides whether Back asks before finishing.
 */
package com.norradex.saradhamma;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

public class MainCategory extends ListActivity {

	/**
	 * Display settings read from preferences; they are assigned only in onCreate, so later changes
	 * made in the settings screen are not picked up until the activity is created again.
	 */
	private int iFontApp, iFontSize, iFontColor, iListLine;
	private boolean isAutoPlaySound,isHidePlayer,isAskexit,isListEffect; 
	private DSSaraDhamma sd_datasource;
	private AdView mAdView;
	private Activity mActivity;
	private SelectedParam selectedParam;
	/**
	 * Static, so it is shared by every instance of this activity; onCreate resets it to 0 each
	 * time the screen is created.
	 */
	public static int iBannerCount;

	private FirebaseAnalytics mFirebaseAnalytics;
	SharedPreferences setting;
	
	/**
	 * Row labels; the array index is the position handed to onListItemClick and to the icon choice
	 * in MySimpleArrayAdapter, so reordering entries changes both the icon and the screen a row
	 * opens.
	 */
	private String[] values = new String[] {
			"สาระธรรมที่ชอบ",
			"ท่านพุทธทาสภิกขุ",
			"พระพรหมคุณาภรณ์",
			"ท่านว.วชิรเมธี",
			"หลวงพ่อปัญญานันทภิกขุ",
			"พระไพศาล วิสาโล",
			"สมเด็จพระสังฆราช",
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maincategory);
		

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		MobileAds.initialize(this);
		iBannerCount = 0;
		
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Test device IDs come from string resources; the configuration is set before loadAd
		// below, so the banner request already uses it.
		List<String> testDevices = Arrays.asList(getString(R.string.ad_test_device1), getString(R.string.ad_test_device2),getString(R.string.ad_test_device3),getString(R.string.ad_test_device4),getString(R.string.ad_test_device5));
		RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
		MobileAds.setRequestConfiguration(configuration);
		
		mAdView = findViewById(R.id.adView); 
		AdRequest adRequest = new AdRequest.Builder().build();  
		mAdView.loadAd(adRequest);
		
		mActivity = this;

		setting = PreferenceManager.getDefaultSharedPreferences(this);
		// Writes every key back with its stored value or a default, so each key exists afterwards
		// even on first launch; commit writes synchronously before the values are read again
		// below.
		SharedPreferences.Editor editor = setting.edit();
		editor.putString("FontApp", setting.getString("FontApp", "1"));
		editor.putString("FontSize", setting.getString("FontSize", "22"));
		editor.putInt("FontColor", setting.getInt("FontColor", Color.BLACK));
		editor.putString("ListLine", setting.getString("ListLine", "2"));
		editor.putBoolean("AutoPlaySound", setting.getBoolean("AutoPlaySound", true));
		editor.putBoolean("HidePlayer", setting.getBoolean("HidePlayer", false));
		editor.putBoolean("askexit", setting.getBoolean("askexit", true));
		editor.putBoolean("listeffect", setting.getBoolean("listeffect", true));

		editor.commit();

		// These settings are stored as strings, so they are parsed here; a stored value that is
		// not a whole number makes parseInt throw NumberFormatException.
		iFontApp = Integer.parseInt(setting.getString("FontApp", "1"));
		iFontSize = Integer.parseInt(setting.getString("FontSize", "1"));
		iFontColor = setting.getInt("FontColor", 0xffa06700);
		iListLine = Integer.parseInt(setting.getString("ListLine", "2"));
		isAutoPlaySound = setting.getBoolean("AutoPlaySound", false);
		isHidePlayer = setting.getBoolean("HidePlayer", false);
		isAskexit = setting.getBoolean("askexit", false);
		isListEffect  = setting.getBoolean("listeffect", false);
		
		// -------------------- background ---------------------
		Random generator = new Random();
		// nextInt(12) returns 0 to 11, so i runs from 1 to 12 and exactly one branch below sets
		// the background.
		int i = 1 + generator.nextInt(12);

	
		ListView list = findViewById(android.R.id.list);		
		if (i == 1) {
			list.setBackgroundResource(R.drawable.bg620x480_b01);
		} else if (i == 2) {
			list.setBackgroundResource(R.drawable.bg620x480_b02);
		} else if (i == 3) {
			list.setBackgroundResource(R.drawable.bg620x480_p01);
		} else if (i == 4) {
			list.setBackgroundResource(R.drawable.bg620x480_p02);
		} else if (i == 5) {
			list.setBackgroundResource(R.drawable.bg620x480_w01);
		} else if (i == 6) {
			list.setBackgroundResource(R.drawable.bg620x480_w02);
		} else if (i == 7) {
			list.setBackgroundResource(R.drawable.bg620x480_y01);
		} else if (i == 8) {
			list.setBackgroundResource(R.drawable.bg620x480_y02);
		} else if (i == 9) {
			list.setBackgroundResource(R.drawable.bg620x480_s01);
		} else if (i == 10) {
			list.setBackgroundResource(R.drawable.bg620x480_s02);
		} else if (i == 11) {
			list.setBackgroundResource(R.drawable.bg620x480_a01);
		} else if (i == 12) {
			list.setBackgroundResource(R.drawable.bg620x480_a02);
		}

		// --------------------- click to share ---------------------
		ImageView iv_share = findViewById(R.id.iv_share);
		iv_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Plain-text send intent shown through a chooser, so the user picks the app that
				// shares the message.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT,"สามารถดาวน์โหลดแอพฯ \"สาระธรรม\" (ฟรี!) ได้แล้ววันนี้ ที่ Google Play https://applink.example/Anr5");
				startActivity(Intent.createChooser(share,"ร่วมเผยแพร่แอพฯ สาระธรรม"));
			}
		});
		

		final ImageView iv_menu_button = findViewById(R.id.iv_menu_button);
		// The order of these entries must match the item indices checked in the dialog handler: 0
		// settings, 1 help, 2 reference, 3 and 4 store links, 5 about dialog.
		final Item[] items = { new Item(getString(R.string.menu_settings),
				android.R.drawable.ic_menu_preferences),
				new Item(getString(R.string.menu_help),
						android.R.drawable.ic_menu_help),
				new Item(getString(R.string.menu_reference),
						android.R.drawable.ic_menu_agenda),
				new Item(getString(R.string.menu_version),R.drawable.ic_launcher72x72 ),
				new Item(getString(R.string.menu_apps),android.R.drawable.ic_menu_info_details ),
				new Item(getString(R.string.menu_about),
						android.R.drawable.ic_menu_info_details), };

		ListAdapter adapter = new ArrayAdapter<Item>(this,
				android.R.layout.select_dialog_item, android.R.id.text1, items) {
			// Lets the superclass build or reuse the row, then puts this item's icon to the left
			// of its text.
			public View getView(int position, View convertView,
					ViewGroup parent) {
				// User super class to create the View
				View v = super.getView(position, convertView, parent);
				TextView tv = v.findViewById(android.R.id.text1);
				tv.setCompoundDrawablesWithIntrinsicBounds(
						items[position].icon, 0, 0, 0);

				// Add margin between image and text (support various screen
				// densities)
				int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
				tv.setCompoundDrawablePadding(dp5);

				return v;
			}
		};

		iv_menu_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(MainCategory.this).setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface,
									int item) {
								if (item == 0) {
									Intent i = new Intent(MainCategory.this,
											Preferences.class);
									startActivity(i);
								} else if (item == 1) {
									Intent i = new Intent(MainCategory.this,
											Help.class);
									startActivity(i);
								} else if (item == 2) {
									Intent i = new Intent(MainCategory.this,
											Ref.class);
									startActivity(i);
								} else if (item == 3) {
									// Opens this app's own store page through a market URI.
									Intent i = new Intent(Intent.ACTION_VIEW,	Uri.parse("market://details?id=com.norradex.saradhamma"));
									startActivity(i);
								} else if (item == 4) {
									Intent i = new Intent(Intent.ACTION_VIEW,	Uri.parse("market://search?q=pub:Norradex"));
									startActivity(i);
								} else if (item == 5) {
									Dialog dialog = new Dialog(MainCategory.this);
									dialog.setContentView(R.layout.about);
									dialog.setTitle(R.string.menu_about);
									dialog.show();
								}
							}
						}).show();
			}
		});

		sd_datasource = new DSSaraDhamma(this);
		sd_datasource.open();

		// Non-cancelable, so only the accept button closes the notice, and that button records the
		// count so the check fails on later launches.
		if (sd_datasource.getInfoCount() == 0) {
			// set text for show only one
			new AlertDialog.Builder(MainCategory.this)
					.setMessage(getString(R.string.str_update))
					.setCancelable(false)
					.setTitle(getString(R.string.str_update_title))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton(getString(R.string.str_accept),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									sd_datasource.setInfoCount(); // show once
									closeContextMenu();
								}
							}).show();
		}

		setListAdapter(new MySimpleArrayAdapter(this, values));

		GregorianCalendar today = new GregorianCalendar();
		int iDAY = today.get(Calendar.DATE);
		// Calendar.MONTH is zero-based (January is 0) and is passed to getOnePraDesc unchanged.
		int iMONTH = today.get(Calendar.MONTH);
		int iYEAR = today.get(Calendar.YEAR);

		OnePra onePra = new OnePra();
		String[] onePraDesc = onePra.getOnePraDesc(iYEAR, iMONTH, iDAY);

		// An empty second element means there is nothing to announce today. If it equals
		// str_next_onepra, the toast shows only that text; otherwise it shows that text and the
		// first element on a second line.
		if (onePraDesc[1].length() > 0) {
			Toast toast;
			if (onePraDesc[1].equals(getString(R.string.str_next_onepra))) {
				toast = Toast.makeText(this, "   " + onePraDesc[1]+ "   ", Toast.LENGTH_LONG);
			} else {
				toast = Toast.makeText(this, "      " + onePraDesc[1] + "\n"+ onePraDesc[0] + "   ", Toast.LENGTH_LONG);
			}
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * Row adapter for the category list; getView inflates a new row on every call instead of
	 * reusing convertView.
	 */
	public class MySimpleArrayAdapter extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;

		public MySimpleArrayAdapter(Context context, String[] values) {
			super(context, R.layout.maincategory_item_in_list, values);
			this.context = context;
			this.values = values;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.maincategory_item_in_list,	parent, false);

			ImageView iv_list_ic = rowView.findViewById(R.id.iv_list_ic);
			// Positions 0 to 6 each get their own icon, and any later position gets a blank image,
			// so adding labels without icons still works.
			if (position == 0) {
				iv_list_ic.setImageResource(R.drawable.list_ic_f01);
			} else if (position == 1) {
				iv_list_ic.setImageResource(R.drawable.list_ic_b01);
			} else if (position == 2) {
				iv_list_ic.setImageResource(R.drawable.list_ic_p01);
			} else if (position == 3) {
				iv_list_ic.setImageResource(R.drawable.list_ic_w01);
			} else if (position == 4) {
				iv_list_ic.setImageResource(R.drawable.list_ic_y01);
			} else if (position == 5) {
				iv_list_ic.setImageResource(R.drawable.list_ic_s01);
			} else if (position == 6) {
				iv_list_ic.setImageResource(R.drawable.list_ic_a01);
			} else {
				iv_list_ic.setImageResource(R.drawable.blank);
			}
			TextView tv_list_name = rowView.findViewById(android.R.id.text1);
			tv_list_name.setText(values[position]);

			return rowView;
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The target activity is started without extras, so the tapped position reaches it only
		// through what SelectedParam keeps.
		selectedParam = new SelectedParam();
		selectedParam.setSelected_category(position);
		
		if (position == 0 ) {
			Intent intent = new Intent(this, MyItemList.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, ItemList.class);
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// Uses the value read in onCreate; without the confirmation, Back finishes the activity at
		// once.
		if (isAskexit){
			new AlertDialog.Builder(MainCategory.this)
			.setMessage(getString(R.string.str_exit_desc))
			.setCancelable(false)
			.setTitle(getString(R.string.str_exit_title))
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton(getString(R.string.str_exit),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// mActivity is this activity, assigned in onCreate.
							mActivity.finish();	
						}
					}).setNegativeButton(getString(R.string.str_continue), null)
						.show();
		} else {
			mActivity.finish();												
		}
	}	
	
	@Override
	protected void onPause() {
		// The banner is paused before the superclass call and resumed in onResume, so it does not
		// run while the screen is hidden.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		if (mAdView != null) {
			mAdView.resume();
		}
		super.onResume();
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		// Closes the data source opened in onCreate; it stays open for the whole life of the
		// activity.
		sd_datasource.close();
		super.onDestroy();
	}

	/**
	 * Menu entry: text is what ArrayAdapter displays through toString, and icon is a drawable
	 * resource ID drawn beside it; the Integer argument is unboxed, so a null icon throws
	 * NullPointerException.
	 */
	public static class Item {
		public final String text;
		public final int icon;

		public Item(String text, Integer icon) {
			this.text = text;
			this.icon = icon;
		}

		@Override
		public String toString() {
			return text;
		}
	}

}
