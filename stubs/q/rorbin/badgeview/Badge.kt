// Stands in for Badge of the badgeview library (q.rorbin.badgeview), which no registry serves:
// a badge bound to a target view, set up by chained calls.
package q.rorbin.badgeview

import android.view.View

interface Badge {
    fun bindTarget(target: View?): Badge

    /**
     * A number above 0 is drawn in the badge, -1 draws the badge without a number, 0 hides it.
     */
    fun setBadgeNumber(badgeNumber: Int): Badge

    fun setBadgeGravity(gravity: Int): Badge

    /**
     * Offsets from the gravity's edges, in dp when [isDpValue] is set, otherwise in pixels.
     */
    fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge
}
