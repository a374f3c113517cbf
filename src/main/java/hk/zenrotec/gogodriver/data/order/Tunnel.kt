/*
 * Lists tunnels and crossings, each with the key the server uses, a sort rank, a cross-harbour
 * flag and string resource ids for a full label, a with-fee label and a short label.
 * findByServerName maps a server key back to its constant. The two companion helpers build one
 * display string by resolving and joining several labels through a Context. ANY is a catch-all
 * entry with an empty server key and 0 as its with-fee id.
 */
package hk.zenrotec.gogodriver.data.order

import android.content.Context
import androidx.annotation.StringRes
import hk.zenrotec.gogodriver.R
import app.settings.AppLocale

/**
 * amendmentOrdering rises by 10 in declaration order, from 0 for ANY to 140 for PARK_ISLAND, and
 * isCrossHarbourTunnel is true only for HUNG, EASTERN and WESTERN.
 */
enum class Tunnel(
    val serverName: String,
    val amendmentOrdering: Int,
    val isCrossHarbourTunnel: Boolean,
    @StringRes val fullNameId: Int,
    @StringRes val fullNameWithTimesId: Int,
    @StringRes val shortNameId: Int,
) {
    /**
     * Because serverName is empty, findByServerName("") returns ANY; its full and short names both
     * use the cross-harbour string.
     */
    ANY(
        serverName = "",
        amendmentOrdering = 0,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.cross_harbour_tunnel,
        fullNameWithTimesId = 0,
        shortNameId = R.string.cross_harbour_tunnel,
    ),
    HUNG(
        serverName = "hung",
        amendmentOrdering = 10,
        isCrossHarbourTunnel = true,
        fullNameId = R.string.hung_hom,
        fullNameWithTimesId = R.string.hung_hom_with_fee,
        shortNameId = R.string.cross_harbour_south,
    ),

    EASTERN(
        serverName = "eastern",
        amendmentOrdering = 20,
        isCrossHarbourTunnel = true,
        fullNameId = R.string.eastern_harbour,
        fullNameWithTimesId = R.string.eastern_harbour_with_fee,
        shortNameId = R.string.cross_harbour_centre,
    ),

    WESTERN(
        serverName = "western",
        amendmentOrdering = 30,
        isCrossHarbourTunnel = true,
        fullNameId = R.string.western_harbour,
        fullNameWithTimesId = R.string.western_harbour_with_fee,
        shortNameId = R.string.cross_harbour_west,
    ),

    LION_ROCK(
        serverName = "lion_rock",
        amendmentOrdering = 40,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.lion_rock,
        fullNameWithTimesId = R.string.lion_rock_with_fee,
        shortNameId = R.string.tunnel_normalCall,
    ),

    TATES_CAIRN(
        serverName = "tates_cairn",
        amendmentOrdering = 50,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.tates_cairn,
        fullNameWithTimesId = R.string.tates_cairn_with_fee,
        shortNameId = R.string.tunnel_expressway,
    ),

    EAGLES_NEST(
        serverName = "eagles_nest",
        amendmentOrdering = 60,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.eagles_nest,
        fullNameWithTimesId = R.string.eagles_nest_with_fee,
        shortNameId = R.string.tunnel_maxUhaul,
    ),

    SHING_MUN(
        serverName = "shing_mun",
        amendmentOrdering = 70,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.shing_mun,
        fullNameWithTimesId = R.string.shing_mun_with_fee,
        shortNameId = R.string.tunnel_smallCall,
    ),

    ABERDEEN(
        serverName = "aberdeen",
        amendmentOrdering = 80,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.aberdeen,
        fullNameWithTimesId = R.string.aberdeen_with_fee,
        shortNameId = R.string.tunnel_short_aberdeen,
    ),

    TAI_LAM(
        serverName = "tai_lam",
        amendmentOrdering = 90,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.tai_lam,
        fullNameWithTimesId = R.string.tai_lam_with_fee,
        shortNameId = R.string.tunnel_short_tai_lam,
    ),

    DISCOVERY_ROAD(
        serverName = "discovery_road",
        amendmentOrdering = 100,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.discovery_road,
        fullNameWithTimesId = R.string.discovery_road_with_fee,
        shortNameId = R.string.tunnel_short_discovery,
    ),

    /**
     * DISCOVERY shares its short-name resource with DISCOVERY_ROAD, so short labels alone cannot
     * tell these two apart.
     */
    DISCOVERY(
        serverName = "discovery",
        amendmentOrdering = 110,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.discovery_bay,
        fullNameWithTimesId = R.string.discovery_bay_with_fee,
        shortNameId = R.string.tunnel_short_discovery,
    ),

    TKO(
        serverName = "tko",
        amendmentOrdering = 120,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.tko,
        fullNameWithTimesId = R.string.tko_with_fee,
        shortNameId = R.string.tunnel_short_tko,
    ),

    TM_BRIDGE(
        serverName = "tm_bridge",
        amendmentOrdering = 130,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.tm_bridge,
        fullNameWithTimesId = R.string.tm_southbound_with_fee,
        shortNameId = R.string.tm_northbound,
    ),

    PARK_ISLAND(
        serverName = "park_island",
        amendmentOrdering = 140,
        isCrossHarbourTunnel = false,
        fullNameId = R.string.park_island,
        fullNameWithTimesId = R.string.park_island_with_fee,
        shortNameId = R.string.park_island,
    );

    companion object {
        /**
         * Scans entries in declaration order and returns the first exact, case-sensitive match, or
         * null when nothing matches; for example "lion_rock" gives LION_ROCK, while "Lion_Rock"
         * gives null.
         */
        fun findByServerName(name: String): Tunnel? {
            entries.forEach {
                if (it.serverName == name) return it
            }

            return null
        }

        /**
         * Joins each preferred tunnel's trimmed full name with ", ", keeping the preference's list
         * order; a null preference or null list gives "", and so does an empty list. trimEnd(',')
         * strips only commas at the very end of the joined text, and the final trim removes
         * surrounding spaces.
         */
        fun getCombinedTunnelFullName(context: Context, tunnelPreference: TunnelPreference?): String =
            tunnelPreference
                ?.clientPreferredTunnels
                ?.joinToString(", ") { tunnel -> context.getString(tunnel.fullNameId).trim() }
                ?.trimEnd(',')
                ?.trim() ?: ""

        /* Names wrapped in full-width brackets for Traditional Chinese, plain brackets otherwise; "" when blank */
        fun getCombinedTunnelName(
            context: Context,
            language: AppLocale,
            tunnelNameIds: List<Int>?,
        ) = tunnelNameIds
            ?.joinToString(", ") { tunnelNameId -> context.getString(tunnelNameId).trim() }
            ?.trimEnd(',')
            ?.trim()
            ?.takeIf { it.isNullOrBlank().not() }
            ?.let {
                // The blank check runs after joining and trimming, so an empty id list, or labels
                // that are all whitespace, give "" with no brackets; ids that resolve to A and B
                // give "(A, B)" in any locale other than TRADITIONAL_CHINESE.
                if (language == AppLocale.TRADITIONAL_CHINESE) "（$it）"
                else "($it)"
            } ?: ""
    }
}
