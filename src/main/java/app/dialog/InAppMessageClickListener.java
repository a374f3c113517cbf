/*
 * Click listener whose kind picks the reaction: 0 does nothing, 1 only reads
 * OrderDetailsFragment.DEFAULT_VALUE, and any other kind hands the clicked view to
 * DefaultInAppMessageViewWrapper.l.
 */
package app.dialog;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import hk.zenrotec.gogodriver.order.OrderDetailsFragment;

public final class InAppMessageClickListener implements View.OnClickListener {
    public final int kind;

    public InAppMessageClickListener(int kind) {
        super();
        this.kind = kind;
    }

    private final void ignoreClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                break;
            case 1: {
                int value = OrderDetailsFragment.DEFAULT_VALUE;
                break;
            }
            default:
                DefaultInAppMessageViewWrapper.l(view);
                return;
        }
    }

    /**
     * The dialog argument is not stored; listeners built here get kind 0 and do nothing on click.
     */
    public InAppMessageClickListener(InfoDialogFragment owner) {
        super();
        this.kind = 0;
    }
}
