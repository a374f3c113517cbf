/*
 * Collects messageFlow until the caller is cancelled, passing each message to ActionCollector with
 * 11.
 */
package app.driver.ui

import app.collect.ActionCollector
import hk.zenrotec.gogodriver.account.SettingFragment

suspend fun SettingFragment.loadAndBind() {
    viewModel.messageFlow.collect(ActionCollector(this, 11))
}
