/*
 * Adapts a DialogActionLambda to Android's DialogInterface.OnClickListener. onClick reads the flag
 * manager held statically by the feature-flag debug page, then passes the clicked dialog and
 * button id unchanged to the callback.
 */
package app.collect;

import app.callbacks.DialogActionLambda;

import featureflag.FeatureFlagManager;

import android.content.DialogInterface;

import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity;

/**
 * Listens for dialog clicks.
 * Calls the callback with the clicked dialog and button.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Fixed per instance and used only to pick the switch branch in onClick; the clicked button
     * arrives separately as id.
     */
    public final int which;
    public final DialogActionLambda callback;

    public DialogButtonListener(DialogActionLambda callback, int which) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (which) {
            case 0 -> {
                FeatureFlagManager pendingFlagState = FeatureFlagDebugPageActivity.flagManager;
                callback.invoke(dialog, id);
            }
            default -> {
                FeatureFlagManager pendingFlagState = FeatureFlagDebugPageActivity.flagManager;
                callback.invoke(dialog, id);
            }
        }
    }
}
