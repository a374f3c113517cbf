/*
 * Lists carrying-help options, and each option looks up its display label from a string resource
 * through the supplied Context.
 */
package hk.zenrotec.gogodriver.data.order

import android.content.Context
import hk.zenrotec.gogodriver.R

enum class MovingHelp {
    NONE {
        override fun getName(context: Context): String {
            return context.getString(R.string.moving_no_carry)
        }
    },
    MOVING_GROUND_FLOOR {
        override fun getName(context: Context): String {
            return context.getString(R.string.moving_ground_floor)
        }
    },
    MOVING_GROUND_FLOOR_BOTH_WAYS {
        override fun getName(context: Context): String {
            return context.getString(R.string.moving_ground_floor_both_ways)
        }
    },
    MOVING_UP_OR_DOWN_STAIRS {
        override fun getName(context: Context): String {
            return context.getString(R.string.moving_up_down_stairs)
        }
    },
    MOVING_UP_AND_DOWN_STAIRS {
        override fun getName(context: Context): String {
            return context.getString(R.string.moving_up_down_stairs_both_ways)
        }
    };

    /**
     * This is abstract, so each constant must supply its own label; the text comes from the given
     * Context's resources and is not stored in the enum.
     */
    abstract fun getName(context: Context): String
}
