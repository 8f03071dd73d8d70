/*
 * Acts as a splash screen: it waits 2000 ms after each resume, then finishes itself and opens
 * MainCategory without transition animations. Pausing cancels the pending switch, so returning
 * restarts the full wait.
 */
package com.norradex.saradhamma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class Introduction extends Activity {

	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduction);
	}

	@Override
	protected void onResume() {
		super.onResume();
		timer = new Timer();
		// The task runs on the Timer's own thread, not the main thread.
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				Intent myIntent = new Intent(Introduction.this, MainCategory.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(myIntent);
				
			}
		}, 2000);
		
	}

	@Override
	protected void onPause() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	
}
