/*
 * Forwards function types 1 to 4 from its intent to SplashActivity, then closes itself.
 */
package com.yw.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;
import app.lifecycle.ActivityTracker;

public class ActivityOne extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			// A missing extra gives -1, which, like any value outside 1 to 4, skips straight to
			// the delayed finish.
			int functionType = getIntent().getIntExtra("functionType", -1);
			if (functionType == 1 || functionType == 2 || functionType == 3 || functionType == 4) {
				ActivityTracker.finishAllExcept(ActivityOne.class);
				if ( ! AppConfig.isFunctionLaunch) {
					Intent intent = new Intent(this, SplashActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("functionType", functionType);
					startActivity(intent);
				}
			}
		}
		// The finish runs 300 ms later on this thread's looper, whatever the type.
		new Handler().postDelayed(() -> finish(), 300);
	}
}
