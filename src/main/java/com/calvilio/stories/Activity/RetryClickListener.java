/*
 * Retry-button handler for the timeout dialog: it dismisses the dialog and reloads the callback's
 * category from page 1, clearing the current list.
 */
package com.calvilio.stories.Activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final StoryListCallback callback;

    RetryClickListener(StoryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.activity.loadStories(this.callback.categoryId, true);
    }
}
