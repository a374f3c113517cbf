/*
 * Lists bank names for the fragment's bank picker and ends with one fixed "other" link row. The
 * names are loaded once from the fragment's repository in its background scope. Until loading
 * succeeds, the list holds only the link row. Once the items and the loaded flag are set, a
 * refresh on the main thread rebuilds the rows, and each bank row gets a click listener that knows
 * its own position.
 */
package app.driver.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.CheckBoxClickListener
import app.order.history.OrderComparator2
import app.util4.dpToPx
import app.util4.getStringByKey
import app.ui.listeners.CheckBoxClickListener as M1_2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.BankNameFragment
import kotlinx.coroutines.launch

class BankNameAdapter(
    private val bankNameFragment: BankNameFragment,
    private val context: Context,
    private val view: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each entry pairs a shown name with a bank code. It is filled once in init and is never
     * cleared.
     */
    private val items = arrayListOf<Pair<String, String?>>()
    /**
     * Set only after the items are added, so getItemViewType switches to per-position types only
     * once the full list is in place.
     */
    private var loaded = false

    init {
        bankNameFragment.backgroundScope.launch {
            try {
                // The name is the localized string for the key with each '-' turned into '_'. When
                // the activity is gone or the lookup gives null, that underscored key is shown as
                // is.
                items.addAll(bankNameFragment.repository.getBankCodes().map {
                    bankNameFragment.activity
                        ?.getStringByKey(it.i18nKey.replace('-', '_'))
                        ?.to(it.bankCode)
                        ?: it.i18nKey.replace('-', '_').to(it.bankCode)
                }.sortedWith(OrderComparator2(21)))
                loaded = true
                // The coroutine may run off the main thread, so the refresh is posted to the main
                // looper.
                Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
            } catch (e: Exception) {
                // On failure, loaded stays false and items stays empty, so only the "other" row is
                // shown.
                bankNameFragment.exceptionHandler.handleException(e)
            }
        }
    }

    // Until loading finishes every row shares one view type; afterwards the type is the row's position.
    override fun getItemViewType(position: Int) = if (loaded) position else Int.MAX_VALUE

    /**
     * The one extra row after the banks is the "other" link, so an empty list still shows one row.
     */
    override fun getItemCount() = items.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The link row's text is set when it is created, so only bank rows are bound here; for
        // example, a bank named "Bank A" with code "004" shows as "Bank A (004)".
        if (position < items.size)
            ((holder as BankNameViewHolder).view as TextView).text = if (items[position].second != null)
                "${items[position].first} (${items[position].second})"
            else
                items[position].first
    }

    /**
     * After loading, viewType equals the position, so a type below items.size means a bank row.
     * Before loading the type is Int.MAX_VALUE, and after loading the last row's type is
     * items.size; both give the link row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType < items.size)
        BankNameViewHolder(
            LayoutInflater.from(context).inflate(R.layout.category_row, view, false)
                .apply {
                    // Passing viewType as the row index works because each position has its own
                    // view type, so a holder is never reused for a different bank.
                    setOnClickListener(CheckBoxClickListener(bankNameFragment, this@BankNameAdapter, viewType, 2))
                }
        )
    else
        BankNameViewHolder(
            TextView(context).apply {
                setText(R.string.profile_bank_account_category_other)
                setTextColor(context.resources.getColor(R.color.Link))
                setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 64.dpToPx())
                // This is the same listener class under its import alias, built without the
                // adapter or a position.
                setOnClickListener(M1_2(bankNameFragment, 3))
            }
        )

    /** The bank row at [position]: its shown name and its bank code (null when it has none). */
    fun bankAt(position: Int): Pair<String, String?>? = items.getOrNull(position)
}
