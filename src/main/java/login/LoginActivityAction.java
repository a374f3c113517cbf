/*
 * A no-argument callback bound to the login activity, whose integer code picks the action. Code 0
 * closes the activity and returns Unit. Any other code returns the result of the activity's
 * createViewModel.
 */
package login;

import hk.zenrotec.gogodriver.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActivityAction implements Function0 {
    public final int type;
    public final LoginActivity activity;

    public LoginActivityAction(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoginActivity loginActivity = this.activity;
        switch (this.type) {
            case 0:
                // reads LoginActivity's static field so the class is initialized
                int initMarker = LoginActivity.initMarker;
                loginActivity.finish();
                return Unit.INSTANCE;
            default:
                int initMarker2 = LoginActivity.initMarker;
                // This branch returns the view model object instead of Unit, so callers using this
                // code receive that object as the callback's result.
                return loginActivity.createViewModel();
        }
    }
}
