/*
 * Sets up a full-screen, title-less window with a transparent status bar and records in a shared
 * static flag whether the default locale is laid out left-to-right. It also ties a network status
 * watcher to the activity's lifetime, registering it in onCreate and unregistering it in
 * onDestroy. NavigationActivity calls super.onCreate first and then sets its own content view in
 * place of the base layout set here.
 */
package com.calvilio.stories.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilio.stories.R;
import com.calvilio.stories.Utils.NetworkStatusSnackbar;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    private NetworkStatusSnackbar activityDelegate;
    private Context context;
    // true when the default locale is laid out left-to-right
    public static boolean isLtr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is added, so this
        // call must stay ahead of setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_base);
        context = this;

        // Runs on every create of any subclass, so the static flag reflects the locale at the
        // latest activity start: a right-to-left locale gives false, any other gives true.
        if ((TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)) {
            isLtr = false;
        } else {
            isLtr = true;
        }
        Log.e("BaseActivity", "getLayoutDirection: "+isLtr);
        // The watcher gets this activity as its context and is registered before the first check.
        // onDestroy unregisters it, so the field must be set here.
        activityDelegate = new NetworkStatusSnackbar(context);
        activityDelegate.register();
        activityDelegate.checkConnection(context);
    }

    @Override
    protected void onDestroy() {
        activityDelegate.unregister();
        super.onDestroy();
    }
}
