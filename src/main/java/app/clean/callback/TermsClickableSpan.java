/*
 * Tapping the text this span covers calls onClick, but only when its TextView has a movement
 * method such as LinkMovementMethod. The intent is started from the splash activity, so
 * ProtocolActivity opens above it in the same task. The "type" value is the only difference from
 * PrivacyClickableSpan.
 */
package app.clean.callback;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yw.clean.ui.ProtocolActivity;
import com.yw.clean.ui.SplashActivity;

/**
 * Opens the terms of service: ProtocolActivity with "type" 1, as AboutActivity does.
 */
public class TermsClickableSpan extends ClickableSpan {

    public final SplashActivity activity;

    public TermsClickableSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, ProtocolActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }
}
