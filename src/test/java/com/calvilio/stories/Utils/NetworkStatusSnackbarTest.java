/*
 * Checks the connectivity banner that BaseActivity adds to its content view. With no active
 * network at creation, the banner is red and shows the no-connection text. The shadow
 * ConnectivityManager is then made to report a connected wifi network, and a CONNECTIVITY_ACTION
 * broadcast is sent. After that the banner turns green, and a local broadcast with action
 * "internet" and message "refresh" is sent. A receiver registered on LocalBroadcastManager records
 * that message, and the test finally counts banners among the content children.
 */
package com.calvilio.stories.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvilio.stories.Activity.BaseActivity;
import com.calvilio.stories.R;
import com.calvilio.stories.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusSnackbarTest {
    /**
     * Compares the background with the resolved colour resource. The cast means the banner
     * background must be a ColorDrawable.
     */
    private static void assertBanner(Activity activity, int color, int text) {
        View banner = activity.findViewById(R.id.snackbar_relativelayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getResources().getColor(color), ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void offlineShowsRedAndReconnectingShowsGreenAndAsksForARefresh() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting null before the activity is built makes it start offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertBanner(activity, R.color.colorRed, R.string.message_no_internet_connection);

        // A one-element array lets the anonymous receiver store the message it gets.
        String[] message = {null};
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                message[0] = intent.getStringExtra("message");
            }
        }, new IntentFilter("internet"));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is handled on the main looper, so waitFor idles it until the refresh
        // message arrives, and only then is the green state checked.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitFor(() -> "refresh".equals(message[0]));
        assertBanner(activity, R.color.colorGreen, R.string.message_internet_connected);

        // Each change reuses the one banner.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only direct children of android.R.id.content are counted, so a banner nested deeper
        // would not be seen.
        int banners = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            banners += content.getChildAt(i).getId() == R.id.snackbar_relativelayout ? 1 : 0;
        }
        assertEquals(1, banners);
    }
}
