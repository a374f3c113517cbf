/*
 * Routes a view click to one of two tutorial-dismiss methods on LandingActivity, chosen by the id
 * fixed at construction.
 */
package app.landing;

import android.view.View;

import hk.zenrotec.gogodriver.landing.LandingActivity;

public final class LandingClickListener implements View.OnClickListener {

    public final int id;

    public final LandingActivity activity;

    public LandingClickListener(LandingActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        LandingActivity activity = this.activity;
        int unsetId = LandingActivity.UNSET_ID;
        // Ids 0 and 1 dismiss the traffic info tutorial; 2 and every other value, such as 5 or -1,
        // dismiss the driving mode tutorial. The clicked view is never read.
        switch (id) {
            case 0:
                activity.dismissTrafficInfoTutorial();
                break;
            case 1:
                activity.dismissTrafficInfoTutorial();
                break;
            case 2:
                activity.dismissDrivingModeTutorial();
                break;
            default:
                activity.dismissDrivingModeTutorial();
                break;
        }
    }
}
