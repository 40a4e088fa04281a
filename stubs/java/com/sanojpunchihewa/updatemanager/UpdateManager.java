/*
 * Stand-in for the in-app update library com.sanojpunchihewa.updatemanager (not served here), an
 * app-store client: only the members the app calls. Its store always answers "no update": the
 * available version code it reports is 0 and start never begins an update.
 */
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;

public class UpdateManager {
    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager();
    }

    public UpdateManager mode(int mode) {
        return this;
    }

    public void start() {
    }

    public void continueUpdate() {
    }

    public void getAvailableVersionCode(onVersionCheckListener listener) {
        listener.onReceiveVersionCode(0);
    }

    public interface onVersionCheckListener {
        void onReceiveVersionCode(int code);
    }
}
