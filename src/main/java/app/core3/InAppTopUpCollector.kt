/*
 * Routes the top-up flow from server config: if the offered ids include any in-app method,
 * inAppMethods fires; otherwise a web-only method's path goes to webPaths; otherwise a non-null
 * client id goes to settingsPaths.
 */
package app.core3

import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.topup.TopUpMethod

suspend fun TopUpViewModel.collectTopUpMethods() {
    val serverTopUp = TopUpViewModel.getTopUpMethodIds(serverConfigConnector2.get())
    // With a null id list this is always null, so only the settings branch can run.
    val deprecated = TopUpViewModel.findWebOnlyMethod(serverTopUp)

    val supportedInApp = TopUpMethod.values().filter { it.inApp }.map { it.id }

    if (serverTopUp != null && with(MiscUtils) { ArrayList(serverTopUp).containsAny(supportedInApp) }) {
        inAppMethods.emit(Unit)
    } else if (deprecated?.inWeb != null) {
        webPaths.emit(deprecated.inWeb.path)
    } else {
        val clientId = settings.clientId
        if (clientId != null) {
            settingsPaths.emit(clientId)
        }
    }
}
