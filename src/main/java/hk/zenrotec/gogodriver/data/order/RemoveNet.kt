/*
 * Each constant overrides getName to load its own label from string resources, so the text follows
 * the app's locale, and any new constant must also implement the abstract getName.
 */
package hk.zenrotec.gogodriver.data.order

import android.content.Context
import hk.zenrotec.gogodriver.R

enum class RemoveNet {
    NONE {
        override fun getName(context: Context): String {
            return context.getString(R.string.order_proof_of_delivery_net_none)
        }
    },
    HALF {
        override fun getName(context: Context): String {
            return context.getString(R.string.order_proof_of_delivery_net_half)
        }
    },
    FULL {
        override fun getName(context: Context): String {
            return context.getString(R.string.order_proof_of_delivery_net_full)
        }
    };

    abstract fun getName(context: Context): String
}
