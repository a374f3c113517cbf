/*
 * Chooses and shows the alert for a driver's wallet transaction or recent wallet request, and
 * provides a lenient message formatter. showStatusDialog branches on the concrete RequestStatus
 * type, then on transaction or request type and on status, builds each alert with AlertBuilder and
 * shows it through the activity's support fragment manager. Each dialog appears only when the
 * given Context is a FragmentActivity; with any other Context the call does nothing. isWithdrawal
 * supplies the withdrawal test for the Transaction path, while the RecentWalletRequest path
 * compares request types directly. formatMessage stands apart, substituting %s placeholders
 * without failing on an argument's toString.
 */
package app.binding2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dialog.AlertBuilder
import app.driver.ShowDialogAction
import app.settings.AppConfig
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.topup.RecentWalletRequest
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.data.topup.Transaction
import hk.zenrotec.gogodriver.data.topup.TransactionType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

object WalletRequestDialogs {
    
    /**
     * Matches by substring, so a Transaction whose transactionType, or a RecentWalletRequest whose
     * requestType, contains "withdraw" anywhere counts, such as "withdrawal"; a null type, or any
     * other RequestStatus subtype, yields false.
     */
    @JvmStatic
    fun isWithdrawal(status: RequestStatus): Boolean {
        val transaction = status as? Transaction
        if (transaction?.transactionType
                ?.contains("withdraw") == true) {
            return true
        }
        val recentRequest = status as? RecentWalletRequest
        if (recentRequest?.requestType
                ?.contains("withdraw") == true) {
            return true
        }
        return false
    }

    /**
     * Shows at most one dialog per call: every branch is exclusive, and combinations not handled
     * fall through to empty else blocks, including any other RequestStatus subtype.
     */
    @JvmStatic
    fun showStatusDialog(settings: AppConfig, context: Context, requestStatus: RequestStatus) {
        when (requestStatus) {
            is Transaction -> {
                // The location rule is checked first, so when location is required a
                // completed-order transaction shows only the location notice, whatever its status,
                // and the later branches are skipped.
                if ((settings.isLocationRequired()) &&
                    requestStatus.transactionType == TransactionType.ORDER_COMPLETED.code
                ) {
                    if (context is FragmentActivity) {
                        // The OK button's empty callback means pressing it runs no extra code
                        // here.
                        val dialog =
                            AlertBuilder(context.getString(R.string.dialog_alert_title_location_required))
                                .setDescription(context.getString(R.string.dialog_alert_desc_auto_wallet_location_required))
                                .setPositiveButton(context.getString(R.string.ok)) {
                                }.build()
                        dialog.showDialog(context.supportFragmentManager)
                    }
                } else if (requestStatus.status == Status.REJECTED &&
                    requestStatus.transactionType == TransactionType.TOP_UP.code
                ) {
                    // The rejection reason falls back to an empty string when null, and the
                    // currency code is passed as the second format argument. The top-up-now button
                    // runs ShowDialogAction with 1 here, whereas the RecentWalletRequest path
                    // passes 0.
                    if (context is FragmentActivity) {
                        val dialog =
                            AlertBuilder(context.getString(R.string.dialog_alert_title_top_up_rejected))
                                .setDescription(
                                    context.getString(
                                        R.string.dialog_alert_desc_top_up_rejected,
                                        requestStatus.rejectionReason ?: "",
                                        settings.getCurrencyCode(),
                                    ),
                                )
                                .setPositiveButton(
                                    context.getString(R.string.top_up_now),
                                    { ShowDialogAction(context, settings, 1).invoke() },
                                ).setNegativeButton(context.getString(R.string.ok)) {
                                }.build()
                        dialog.showDialog(context.supportFragmentManager)
                    }
                } else if (requestStatus.status != null &&
                    isWithdrawal(requestStatus)
                ) {
                    // Reached only when neither earlier branch matched and the type contains
                    // "withdraw"; only PENDING and REJECTED show anything, other statuses end in
                    // the empty else.
                    when (requestStatus.status) {
                        Status.PENDING -> {
                            // Copying the property into a local lets the compiler treat it as
                            // non-null when it is passed to format; without a cutoff date the
                            // pending notice is not shown at all.
                            val cutoffDate = requestStatus.cutoffDate
                            if (cutoffDate != null && context is FragmentActivity) {
                                val formattedDate =
                                    if (requestStatus.cutoffDate != null) {
                                        // The pattern puts the year first, then zero-padded
                                        // two-digit month and day, a 24-hour hour and the minute;
                                        // Locale.US keeps the output independent of the device
                                        // language, while the device's default time zone applies
                                        // because none is set.
                                        SimpleDateFormat(
                                            "yyyy/MM/dd HH:mm",
                                            Locale.US,
                                        ).format(
                                            cutoffDate,
                                        )
                                    } else {
                                        ""
                                    }
                                // The formatted cutoff is the only argument passed to the pending
                                // description.
                                val dialog =
                                    AlertBuilder(context.getString(R.string.dialog_alert_title_withdrawal_pending))
                                        .setDescription(
                                            context.getString(
                                                R.string.dialog_alert_desc_withdrawal_pending,
                                                formattedDate,
                                            ),
                                        )
                                        .setPositiveButton(context.getString(R.string.ok)) {
                                        }.build()
                                dialog.showDialog(context.supportFragmentManager)
                            }
                        }
                        // A failed withdrawal reuses the top-up rejection description with reason
                        // and currency, but under the withdrawal-failed title and with only an OK
                        // button.
                        Status.REJECTED -> {
                            if (context is FragmentActivity) {
                                val dialog =
                                    AlertBuilder(context.getString(R.string.dialog_alert_title_withdrawal_failed))
                                        .setDescription(
                                            context.getString(
                                                R.string.dialog_alert_desc_top_up_rejected,
                                                requestStatus.rejectionReason ?: "",
                                                settings.getCurrencyCode(),
                                            ),
                                        )
                                        .setPositiveButton(context.getString(R.string.ok)) {
                                        }.build()
                                dialog.showDialog(context.supportFragmentManager)
                            }
                        }
                        else -> {}
                    }
                }
            }
            is RecentWalletRequest -> {
                // Request types are compared as whole strings here, unlike the substring test in
                // isWithdrawal, so a request type of just "withdraw" shows nothing on this path.
                when (requestStatus.requestType) {
                    "top_up" -> {
                        // Top-up requests in any status other than REJECTED show no dialog.
                        if (requestStatus.status == Status.REJECTED) {
                            if (context is FragmentActivity) {
                                val dialog =
                                    AlertBuilder(context.getString(R.string.dialog_alert_title_top_up_rejected))
                                        .setDescription(
                                            context.getString(
                                                R.string.dialog_alert_desc_top_up_rejected,
                                                requestStatus.rejectionReason ?: "",
                                                settings.getCurrencyCode(),
                                            ),
                                        )
                                        .setPositiveButton(
                                            context.getString(R.string.top_up_now),
                                            { ShowDialogAction(context, settings, 0).invoke() },
                                        ).setNegativeButton(context.getString(R.string.ok)) {
                                        }.build()
                                dialog.showDialog(context.supportFragmentManager)
                            }
                        }
                    }
                    "withdrawal" -> {
                        when (requestStatus.status) {
                            // Same rule as the Transaction path: a pending withdrawal without a
                            // cutoff date, or without a FragmentActivity, shows nothing.
                            Status.PENDING -> {
                                val cutoffDate = requestStatus.cutoffDate
                                if (cutoffDate != null && context is FragmentActivity) {
                                    val formattedDate =
                                        if (requestStatus.cutoffDate != null) {
                                            SimpleDateFormat(
                                                "yyyy/MM/dd HH:mm",
                                                Locale.US,
                                            ).format(
                                                cutoffDate,
                                            )
                                        } else {
                                            ""
                                        }
                                    val dialog =
                                        AlertBuilder(context.getString(R.string.dialog_alert_title_withdrawal_pending))
                                            .setDescription(
                                                context.getString(
                                                    R.string.dialog_alert_desc_withdrawal_pending,
                                                    formattedDate,
                                                ),
                                            )
                                            .setPositiveButton(
                                                context.getString(R.string.ok),
                                            ) {
                                            }.build()
                                    dialog.showDialog(context.supportFragmentManager)
                                }
                            }
                            Status.REJECTED -> {
                                if (context is FragmentActivity) {
                                    // Identical in text and buttons to the failed-withdrawal
                                    // dialog of the Transaction path.
                                    val dialog =
                                        AlertBuilder(context.getString(R.string.dialog_alert_title_withdrawal_failed))
                                            .setDescription(
                                                context.getString(
                                                    R.string.dialog_alert_desc_top_up_rejected,
                                                    requestStatus.rejectionReason ?: "",
                                                    settings.getCurrencyCode(),
                                                ),
                                            )
                                            .setPositiveButton(
                                                context.getString(R.string.ok),
                                            ) {
                                            }.build()
                                    dialog.showDialog(context.supportFragmentManager)
                                }
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    // Replaces each "%s" in the template with the next argument; surplus arguments are appended in brackets
    @JvmStatic
    fun formatMessage(
        template: String,
        vararg args: Any?,
    ): String {
        // Arguments are turned into strings in place, tolerating failing toString() calls
        @Suppress("UNCHECKED_CAST")
        val safeArgs = args as Array<Any?>
        // The loop writes back into the vararg array, so a Java caller that passes an existing
        // Object array sees its elements replaced by strings.
        for (index in safeArgs.indices) {
            val arg = safeArgs[index]
            // null becomes the text "null"; if toString throws an Exception, the argument is
            // replaced by its class name and hex identity hash, for example "<Foo@1a2b threw
            // java.lang.IllegalStateException>", and a warning is logged with the exception.
            // Errors are not caught and still propagate.
            safeArgs[index] =
                if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val identity = "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $identity",
                                e,
                            )
                        "<$identity threw ${e.javaClass.name}>"
                    }
                }
        }

        // Capacity estimates 16 characters per argument on top of the template; longer results
        // only make the builder grow.
        val result = StringBuilder(template.length + (16 * safeArgs.size))
        var pos = 0
        var argIndex = 0

        // Each pass copies the text before the next "%s" and inserts one argument, ending when the
        // arguments run out or no placeholder remains; for "a%sb%s" with the single argument 1 the
        // loop stops at "a1", and the tail then adds "b%s" literally.
        while (argIndex < safeArgs.size) {
            val placeholderStart = template.indexOf("%s", pos)
            if (placeholderStart == -1) {
                break
            }
            result.append(template, pos, placeholderStart)
            result.append(safeArgs[argIndex])
            // Searching resumes after the two placeholder characters, and only the template is
            // searched, so an argument whose own text contains "%s" is never substituted into.
            pos = placeholderStart + 2
            argIndex++
        }

        result.append(template, pos, template.length)

        // Arguments left without a placeholder are listed in brackets: "x=%s" with 1, 2 and 3
        // yields "x=1 [2, 3]".
        if (argIndex < safeArgs.size) {
            result.append(" [")
            result.append(safeArgs[argIndex])
            argIndex++
            while (argIndex < safeArgs.size) {
                result.append(", ")
                result.append(safeArgs[argIndex])
                argIndex++
            }
            result.append(']')
        }

        return result.toString()
    }

}
