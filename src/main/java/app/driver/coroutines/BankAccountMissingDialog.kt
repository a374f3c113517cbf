/*
 * Decides whether to show a bank-account reminder dialog on the van pick order screen, then shows
 * it. The checks run in order: the view model flag, the afternoon time window, then a date marker
 * in shared preferences. The marker is written only after the dialog is shown, so the read and the
 * write must use the same file and key.
 */
package app.driver.coroutines

import actions.DialogClickAction
import android.content.Context
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import text.StringUtils

internal object BankAccountMissingDialog {
  /**
   * Shows the "bank account missing" dialog at most once a day, between 13:00
   * and midnight local time, and records today's date once it is shown.
   */
  fun bankAccountMissingDialog(
      fragment: VanPickOrderFragment
  ) {
    // When no bank account is required, every step is skipped, including the preference write.
    if (fragment.viewModel.isBankAccountRequired.get()) {
      val now = Calendar.getInstance()
      val startCal = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 13)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        @Suppress("MagicNumber")
        set(Calendar.MILLISECOND, 0)
      }
      // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day.
      val endCal = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 24)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        @Suppress("MagicNumber")
        set(Calendar.MILLISECOND, 0)
      }
      // before() and after() are strict, so exactly 13:00:00.000 falls inside the window. For
      // example, 12:59 returns here and 18:30 continues.
      if (now.before(startCal) || now.after(endCal)) {
        // Outside the dialog window — skip silently.
        return
      }

      // Skip if the dialog was already shown today.
      val doNotShowUntil = (fragment.context?.getSharedPreferences(
        "do_not_show_until",
        Context.MODE_PRIVATE
      )?.getString("bank_account_missing_do_not_show_notify_until_time", "") ?: "")
      // This formats the same instant used for the window check. If the context or the key is
      // missing, the fallback can't equal this date, so the dialog shows.
      val todayKey = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now.time)
      if (doNotShowUntil.equals(todayKey)) {
        return
      }

      val materialDialog = AlertBuilder(fragment.getString(R.string.dialog_title_bank_account_missing)).apply {
        iconRes = R.drawable.ic_account
        description = StringUtils.concat(
          fragment.getString(R.string.dialog_content_bank_account_missing),
          "\n\n",
          fragment.getString(R.string.dialog_content_bank_account_missing_add_bank)
        )
        setPositiveButton(
          fragment.getString(R.string.dialog_btn_add_bank_account),
          { VanPickActions(fragment, 5)() }
        )
        setNegativeButton(
          fragment.getString(R.string.dialog_btn_cancel),
          DialogClickAction(27)
        )
      }.build()
      // requireActivity() throws if the fragment is detached, and then no date is stored.
      materialDialog.showDialog(fragment.requireActivity().supportFragmentManager)

      // Stores today's date so a later call today returns at the date check. With a null context
      // nothing is written.
      val _sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
      ((fragment.context?.getSharedPreferences(
        "do_not_show_until",
        Context.MODE_PRIVATE
      ) ?: null)?.edit()?.putString("bank_account_missing_do_not_show_notify_until_time", _sdf) ?: null)?.apply()
    }
  }

}
