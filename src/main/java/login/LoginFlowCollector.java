/*
 * Collects flow values for the login activity and handles each one according to a code fixed at
 * construction. Code 0 expects a pair of driver and password: it saves the driver's phone number
 * and the password to the app preferences, then navigates to the landing screen. Any other code
 * ignores the emitted value and shows a country selection dialog. emit never suspends and returns
 * Unit on both paths.
 */
package login;

import hk.zenrotec.gogodriver.data.driver.Driver;
import hk.zenrotec.gogodriver.login.LoginActivity;

import app.util4.AppUtilsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoginFlowCollector implements FlowCollector {
    public final int type;
    public final LoginActivity activity;

    public LoginFlowCollector(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                // The value must be a kotlin Pair with a Driver first and a String second.
                // Anything else throws ClassCastException before anything is saved.
                Pair pair = (Pair) obj;
                Driver driver = (Driver) pair.getFirst();
                String str = (String) pair.getSecond();
                LoginActivity loginActivity = this.activity;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so navigation does not wait for the write.
                AppUtilsKt.getAppPreferences(loginActivity).edit().putString("last_login_phone_number_key", driver.getPhoneNumber()).putString("last_login_password_key", str).apply();
                loginActivity.navigateToLanding();
                break;
            default:
                CountrySelectDialog countrySelectDialog = new CountrySelectDialog();
                LoginActivity loginActivity2 = this.activity;
                countrySelectDialog.show(loginActivity2.getSupportFragmentManager(), "select_country");
                // The shown dialog is kept in the activity's navigator field, so each emission on
                // this path replaces the previously stored dialog reference.
                loginActivity2.navigator = countrySelectDialog;
                break;
        }
        return Unit.INSTANCE;
    }
}
