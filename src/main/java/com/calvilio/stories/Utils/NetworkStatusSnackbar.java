/*
 * Shows a custom banner at the bottom of an Activity's content view to report connectivity.
 * register listens for connectivity broadcasts; each change after the first sticky one shows a red
 * banner when offline, or, when back online, a green banner that slides out after two seconds and
 * sends a local "internet" refresh broadcast. checkConnection runs the same check on demand but
 * only ever shows the red banner. The static helpers map the active network to a numeric type and
 * then to a status string. showSnackbar branches on those status strings. unregister must pair
 * with register on the same Activity.
 */
package com.calvilio.stories.Utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvilio.stories.R;

public class NetworkStatusSnackbar {

    /**
     * Codes returned by getConnectionType; getConnectionStatus turns each into a status string.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NONE = 0;


    private View snackbarView;
    private ViewGroup contentView;

    private Activity activity;
    private Context context;

    public NetworkStatusSnackbar(Context context) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    public static int getConnectionType(Context context) {
        int result = TYPE_NONE; // Returns connection type. 0: none; 1: wifi; 2: mobile data
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is TYPE_NONE; an active network that is neither wifi
        // nor mobile, such as ethernet, also stays TYPE_NONE and is reported as not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                result = TYPE_WIFI;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                result = TYPE_MOBILE;
            }
        } else {
            result = TYPE_NONE;
        }
        return result;
    }

    public static String getConnectionStatus(Context context) {
        int conn = getConnectionType(context);
        // getConnectionType only returns the three codes checked below, so status is always set
        // before it is returned.
        String status = null;
        if (conn == TYPE_WIFI) {
            status = "Wifi enabled";
        } else if (conn == TYPE_MOBILE) {
            status = "Mobile data enabled";
        } else if (conn == TYPE_NONE) {
            status = "Not connected to Internet";
        }
        return status;
    }

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registering for CONNECTIVITY_ACTION delivers the last sticky broadcast at once;
            // skipping it keeps register from showing a banner for the current state.
            if (isInitialStickyBroadcast()) {
                //Do not do any check on the first sticky broadcast
            } else {
                String status = NetworkStatusSnackbar.getConnectionStatus(context);
                // redirect is true here, so regaining a connection shows the green banner and
                // sends the refresh broadcast.
                showSnackbar(status, true);
            }
        }
    };

    private void sendRefreshBroadcast() {
        // Receivers registered with LocalBroadcastManager for the action "internet" get the extra
        // message set to "refresh".
        Intent intent = new Intent("internet");
        intent.putExtra("message", "refresh");
        //send broadcast
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void showSnackbar(String status, boolean redirect) {

        contentView = activity.findViewById(android.R.id.content);
        // The banner is added to the content view once and reused. Inflating with a root attaches
        // it and returns that root, so the lookups below search the whole content view.
        snackbarView = contentView;
        if (contentView.findViewById(R.id.snackbar_relativelayout) == null) {
            activity.getLayoutInflater().inflate(R.layout.custom_snackbar, contentView);
        }

        String message;

        // These literals must match the strings getConnectionStatus returns, or a connected state
        // would be treated as offline.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            message = context.getResources().getString(R.string.message_internet_connected);
        } else {
            message = context.getResources().getString(R.string.message_no_internet_connection);
        }
        Log.e("checkConnection: ", message);
        if (message.equalsIgnoreCase(context.getResources().getString(R.string.message_no_internet_connection))) {
            final RelativeLayout snackbarLayout = snackbarView.findViewById(R.id.snackbar_relativelayout);
            TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
            snackbarLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorRed));
            snackbarText.setText(message);

            // The red banner has no slide-out, so it stays up until a later connected broadcast
            // replaces it with the green one.
            snackbarLayout.setVisibility(View.INVISIBLE);
            slideIn(snackbarLayout);

        } else if (redirect) {
            // Reached only when connected and redirect is true; checkConnection passes false, so a
            // connected result from it shows nothing.
            sendRefreshBroadcast();
            final RelativeLayout snackbarLayout = snackbarView.findViewById(R.id.snackbar_relativelayout);
            TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
            snackbarLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreen));
            snackbarText.setText(message);

            snackbarLayout.setVisibility(View.INVISIBLE);
            slideIn(snackbarLayout);
            // The Handler uses the calling thread's looper; the green banner slides out after 2000
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideOut(snackbarLayout);
                }
            }, 2000);
        }
    }

    public void checkConnection(Context context) {
        String status = NetworkStatusSnackbar.getConnectionStatus(context);
        // redirect false: this on-demand check shows the red banner when offline and nothing
        // otherwise.
        showSnackbar(status, false);
    }

    public void register() {
        IntentFilter statusIntentFilter = new IntentFilter();
        statusIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        try {
            // An IllegalArgumentException from registering is caught and printed, so a failed
            // registration is silent apart from the log.
            activity.registerReceiver(connectivityReceiver, statusIntentFilter);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void slideOut(View view) {
        // Moves the banner down by its own height; fillAfter keeps it in that final position after
        // the 300 ms run.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(animation);
    }

    public void slideIn(View view) {
        view.setVisibility(View.VISIBLE);
        // If the banner has not been laid out yet its height is 0, so that slide starts and ends
        // in place.
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(animation);
    }

    public void unregister() {
        if (connectivityReceiver != null) {
            // connectivityReceiver is set when the object is built, so the check always passes;
            // unregistering a receiver that is not registered throws IllegalArgumentException.
            activity.unregisterReceiver(connectivityReceiver);
        }
    }
}
