package com.calvilio.stories.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvilio.stories.R;

/**
 * Connectivity checks, and the retry dialog that the list screens show when a request fails.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Offline, the dialog says so; otherwise it reports a timeout. It cannot be cancelled, and
     * "Try Again" runs retry. A null context, from a fragment that has left its activity, shows
     * nothing.
     */
    public static void showFailureDialog(Context context, Runnable retry) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setCancelable(false);
        if (isNetworkAvailable(context)) {
            builder.setTitle("Opps...!").setMessage("Timeout please try again");
        } else {
            builder.setMessage("No Internet Connection...");
        }
        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                retry.run();
            }
        });
        try {
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
