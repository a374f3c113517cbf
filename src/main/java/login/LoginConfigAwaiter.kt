package login

import hk.zenrotec.gogodriver.login.LoginActivity
import app.driver3.m0_2

suspend fun loginConfigAwaiter(activity: LoginActivity) {
    m0_2.o(activity.featureFlagManager.flagChannel)
}
