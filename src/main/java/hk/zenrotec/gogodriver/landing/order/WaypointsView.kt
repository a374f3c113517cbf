/*
 * Shows a route as a row of place-name labels joined by arrow icons, with an optional tunnel label
 * at the end. Assigning waypointWrapper rebuilds every child through bindWaypoints. Setting
 * maxWaypoints or arrowTint, or calling applyStyle, goes through refresh, which rebuilds from the
 * stored wrapper. Setting textSize, textStyle or textColor on its own only takes effect at the
 * next rebuild. When oneLine is true, single-argument addView calls get non-shrinking, centred
 * layout params.
 */
package hk.zenrotec.gogodriver.landing.order

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel
import app.settings.AppLocale
import app.util4.dpToPx
import app.order.item.WaypointItem
import app.order.item.WaypointViewWrapper
import app.order.item.WsString
import app.order.item.WsWaypoint

class WaypointsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs, 0) {

    var waypointWrapper: WaypointViewWrapper? = null
        set(value) {
            // A null wrapper clears the view instead of binding.
            if (value == null) {
                removeAllViews()
            } else {
                bindWaypoints(
                    value.waypoints,
                    value.tunnelNameIds,
                    value.truncateWaypoints,
                    value.trafficSaturationLevel,
                )
            }
            // The field is stored after binding, and refresh later rebuilds from this stored
            // value.
            field = value
        }

    var oneLine = false
        set(value) {
            // Only true changes flexWrap; setting it to false leaves the current wrap mode as it
            // is.
            field = value
            if (value) {
                flexWrap = FlexWrap.NOWRAP
            }
        }


    var textSize = 17f
    var textStyle = Typeface.BOLD
    /**
     * Truncation happens only when the wrapper asks for it and the list is longer than this value.
     * For example, 6 waypoints with a limit of 4 show the first name, an arrow, a count of 4, an
     * arrow and the last name.
     */
    var maxWaypoints = 4
        set(value) {
            field = value
            refresh()
        }
    var textColor: Int = context.getColor(R.color.waypoints_view_waypoint_name_color_text)
    var moreTextColor: Int = context.getColor(R.color.waypoints_view_waypoint_count_color_text)
    var arrowTint: Int = context.getColor(R.color.waypoints_view_arrow_tint)
        set(value) {
            field = value
            refresh()
        }


    /**
     * Does nothing until a wrapper has been assigned.
     */
    private fun refresh() {
        waypointWrapper?.let { wrapper ->
            bindWaypoints(
                    wrapper.waypoints,
                    wrapper.tunnelNameIds,
                    wrapper.truncateWaypoints,
                    wrapper.trafficSaturationLevel
            )
        }
    }

    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        alignContent = AlignContent.CENTER
    }

    /**
     * Labels and the middle count go through this overload, so in one-line mode they are not
     * compressed. Arrows use the two-argument overload with their own params and skip this branch.
     */
    override fun addView(child: View) {
        if (oneLine) {
            addView(child, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                flexShrink = 0f
                alignSelf = AlignSelf.CENTER
            })
        } else {
            super.addView(child)
        }
    }

    /**
     * Returns the arrow together with its layout params so the caller can add both with the
     * two-argument addView.
     */
    private fun createSaturationArrow(level: SaturationLevel?): Pair<ImageView, FlexboxLayout.LayoutParams> {
        val arrow = ImageView(context).apply {
            // NORMAL uses the resource colour rather than arrowTint; a null level falls back to
            // arrowTint.
            val color = when(level) {
                SaturationLevel.LIGHT -> context.getColor(R.color.saturation_level_low)
                SaturationLevel.HEAVY -> context.getColor(R.color.saturation_level_high)
                SaturationLevel.NORMAL -> context.getColor(R.color.waypoints_view_arrow_tint)
                else -> arrowTint
            }

            // The SRC_IN filter below replaces the drawable's own colour with the chosen colour.
            setImageResource(R.drawable.svg_arrow_flow_24)
            setPadding(dpToPx(2), 0, dpToPx(2), 0)
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }.run { this to FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            alignSelf = AlignSelf.CENTER
            // Keeps the arrow at least 24dp square even when the label text is small.
            minWidth = dpToPx(24)
            minHeight = dpToPx(24)
        } }

        return arrow
    }

    /**
     * The text appearance is applied first so that the size, colour and typeface set after it
     * override the style.
     */
    private fun createLabel(text: String?): TextView {
        return TextView(context).apply {
            setTextAppearance(hk.zenrotec.ui.R.style.AppTextAppearance_BodyMD_Regular)
            if (oneLine) {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            // TextView.setTextSize(Float) reads the value as sp.
            setTextSize(this@WaypointsView.textSize)
            setTextColor(textColor)
            setTypeface(null, textStyle)
            setText(text)
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun bindWaypoints(
        waypointList: List<WaypointItem>, tunnels: List<Int>?,
        truncateWaypoints: Boolean,
        saturationLevels: Collection<SaturationLevel>?
    ) {
        // Clearing first stops a rebuild from adding a second copy of the row.
        removeAllViews()

        // add waypoints
        if (waypointList.size > maxWaypoints && truncateWaypoints) {
            // The truncated form shows only the first and last names. The first arrow uses the
            // first saturation level and the second arrow uses the last.
            addView(createLabel(waypointName(waypointList.first())))
            val (arrow, arrowParams) = createSaturationArrow(saturationLevels?.firstOrNull())
            addView(arrow, arrowParams)

            addView(TextView(context).apply {
                setTextAppearance(hk.zenrotec.ui.R.style.AppTextAppearance_BodyXS_Regular)
                setTextColor(moreTextColor)
                setTypeface(null, textStyle)
                // The count is size - 2, the number of hidden middle waypoints, so 7 waypoints
                // show 5.
                text = context.getString(R.string.waypoints_view_middle, (waypointList.size - 2).toString())
                gravity = Gravity.CENTER_VERTICAL
            })
            val (arrow2, arrowParams2) = createSaturationArrow(saturationLevels?.lastOrNull())
            addView(arrow2, arrowParams2)
            addView(createLabel(waypointName(waypointList.last())))
        } else {
            // Puts one arrow between each pair of neighbouring names, and arrow i uses saturation
            // level i. Three waypoints give label, arrow(level 0), label, arrow(level 1), label. A
            // missing level gives null, so that arrow falls back to arrowTint. An empty list adds
            // no labels.
            var index = 0
            for (waypoint in waypointList) {
                addView(createLabel(waypointName(waypoint)))
                if (index < waypointList.size -1) {
                    val level = saturationLevels?.elementAtOrNull(index)
                    val (arrow, arrowParams) = createSaturationArrow(level)
                    addView(arrow, arrowParams)
                }


                index++
            }
        }


        // add tunnel info
        val tunnelString = Tunnel.getCombinedTunnelName(context, AppLocale.current(context), tunnels)
        val tunnelTV = tunnelString?.let {
            TextView(context).apply {
                // This left padding is 10 raw pixels, not dp.
                setPadding(10, 0, 0, 0)

                setTextAppearance(R.style.Theme_Driver_Label_Green)
                setTextSize(this@WaypointsView.textSize)
                setTypeface(null, textStyle)
                text = tunnelString
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        // The tunnel label is added only when a combined tunnel name exists.
        if (tunnelTV != null) {
            addView(tunnelTV)
        }
    }

    companion object {

        /**
         * Sets the three style fields directly, since their setters do not rebuild, and then
         * refreshes once. The text style is always forced to bold.
         */
        fun applyStyle(waypointsView: WaypointsView, textSize: Float, textColor: Int) {
            waypointsView.textSize = textSize
            waypointsView.textColor = textColor
            waypointsView.textStyle = Typeface.BOLD
            waypointsView.refresh()
        }

        /**
         * The when has no else branch, so WsWaypoint and WsString must cover every WaypointItem
         * subtype.
         */
        private fun waypointName(waypoint: WaypointItem) = when(waypoint) {
            is WsWaypoint -> waypoint.waypoint.getLocalizedName()
            is WsString  -> waypoint.string
        }
    }
}
