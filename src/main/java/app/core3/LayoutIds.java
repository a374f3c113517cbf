/*
 * Builds, once when the class is first initialized, a single shared table from layout name strings
 * such as "layout/activity_login_0" to int values, and publishes it in a public static field for
 * other code to read. The static block fills a local HashMap through paired putTwo calls plus one
 * direct put, then stores it, so there is no method to call and no call order to keep beyond
 * reading the field. Every key given here starts with "layout/" and ends with "_0", and lookups
 * must use that exact string.
 */
package app.core3;

import app.dispatch.Errors;

import java.util.HashMap;

/**
 * Declared abstract and given no instance members, so the class only holds the static table; the
 * first access to the field is what runs the static block.
 */
public abstract class LayoutIds {
	/**
	 * Raw HashMap, so get returns Object and callers must cast to Integer; a name that isn't
	 * present yields null, and unboxing that null to int throws NullPointerException. final fixes
	 * only the reference, and the map itself can still be changed by any code that reaches it.
	 */
	public static final HashMap layoutIdsByName;

	static {
		// 213 matches the names passed below: 106 putTwo calls with two names each, plus one
		// direct put. HashMap rounds this capacity up to 256 buckets with a resize threshold of
		// 192 at the default load factor of 0.75, so if every name becomes its own entry the table
		// grows to 512 buckets once during the fill.
		HashMap hashMap = new HashMap(213);
		// Each putTwo call carries two number and name pairs around the map: the number before the
		// map goes with the name just after it, and the last number with the last name. Read that
		// way, the numbers rise and the names stay in ASCII order together down the whole list,
		// which keeps a new entry easy to place. This first run covers the activity_ names.
		Errors
		.putTwo(2131558428, hashMap, "layout/activity_account_0", 2131558429, "layout/activity_app_detail_debug_page_0");
		Errors.putTwo(2131558430, hashMap, "layout/activity_content_page_0", 2131558431, "layout/activity_contracted_order_0")
		;
		Errors.putTwo(2131558432, hashMap, "layout/activity_debug_page_0", 2131558433, "layout/activity_delivery_additional_filter_0");
		Errors.putTwo(2131558434, hashMap, "layout/activity_delivery_order_details_0", 2131558435, "layout/activity_delivery_region_filter_0");
		// Numbers are not contiguous: 2131558436 appears nowhere, so the value after 2131558435 is
		// 2131558437. A name's number can't be worked out from its neighbour's and has to be
		// copied exactly as given.
		Errors.putTwo(2131558437, hashMap, "layout/activity_filter_0", 2131558438, "layout/activity_landing_0");
		Errors.putTwo(2131558439, hashMap, "layout/activity_living_region_change_0", 2131558440, "layout/activity_login_0");
		Errors
		.putTwo(2131558442, hashMap, "layout/activity_net_capability_update_0", 2131558443, "layout/activity_order_details_0");
		Errors.putTwo(2131558444, hashMap, "layout/activity_password_reset_0", 2131558445, "layout/activity_record_filter_0");
		Errors.putTwo(2131558446, hashMap, "layout/activity_reticle_camera_0", 2131558447, "layout/activity_route_filter_0");
		Errors.putTwo(2131558448, hashMap, "layout/activity_sticker_0", 2131558449, "layout/activity_traffic_info_0");
		Errors
		.putTwo(2131558451, hashMap, "layout/activity_upload_document_0", 2131558452, "layout/activity_upload_driver_photo_0");
		Errors.putTwo(2131558453, hashMap, "layout/activity_webview_0", 2131558454, "layout/amendment_info_dialog_0");
		// Calls pair consecutive names whatever their prefix, so this one holds the single
		// bottomsheet_ name and the first dialog_ name. How names are grouped into calls has no
		// bearing on key order, since a HashMap keeps no insertion order.
		Errors.putTwo(2131558458, hashMap, "layout/bottomsheet_footer_tunnel_amendment_update_0", 2131558521, "layout/dialog_add_filter_0");
		Errors.putTwo(2131558522, hashMap, "layout/dialog_add_filter_name_0", 2131558523, "layout/dialog_cancel_0");
		Errors.putTwo(2131558524, hashMap, "layout/dialog_complete_order_manually_0", 2131558525, "layout/dialog_driving_mode_subscription_enhancement_0");
		Errors.putTwo(2131558526, hashMap, "layout/dialog_driving_mode_suggestion_0", 2131558527, "layout/dialog_image_0");
		Errors.putTwo(2131558529, hashMap, "layout/dialog_release_0", 2131558530, "layout/dialog_save_filter_detail_0");
		Errors.putTwo(2131558531, hashMap, "layout/dialog_select_country_0", 2131558532, "layout/dialog_send_quote_0");
		Errors.putTwo(2131558533, hashMap, "layout/dialog_top_banner_0", 2131558534, "layout/dialog_upload_driver_photo_0");
		Errors.putTwo(2131558535, hashMap, "layout/dialog_waiting_0", 2131558536, "layout/driver_subscription_activity_0");
		// The fragment_ names run from here through fragment_withdraw_0, 80 names over 40 calls,
		// the largest group in the table.
		Errors.putTwo(2131558567, hashMap, "layout/fragment_account_0", 2131558568, "layout/fragment_address_proof_0");
		Errors.putTwo(2131558569, hashMap, "layout/fragment_amendment_items_bottom_sheet_0", 2131558570, "layout/fragment_bank_name_0");
		Errors.putTwo(2131558573, hashMap, "layout/fragment_collect_payment_0", 2131558574, "layout/fragment_content_page_0");
		Errors.putTwo(2131558575, hashMap, "layout/fragment_content_page_content_0", 2131558576, "layout/fragment_contracted_order_0");
		Errors.putTwo(2131558577, hashMap, "layout/fragment_contracted_order_details_0", 2131558578, "layout/fragment_credit_breakdown_0");
		Errors.putTwo(2131558579, hashMap, "layout/fragment_dashboard_0", 2131558580, "layout/fragment_dashboard_breakdown_bottom_sheet_0");
		Errors.putTwo(2131558581, hashMap, "layout/fragment_dashboard_statistics_0", 2131558582, "layout/fragment_dashboard_statistics_selected_week_0");
		Errors.putTwo(2131558584, hashMap, "layout/fragment_delivery_order_action_0", 2131558585, "layout/fragment_delivery_order_confirm_delivery_0");
		Errors.putTwo(2131558586, hashMap, "layout/fragment_delivery_order_details_0", 2131558587, "layout/fragment_delivery_order_details_flagged_surcharge_0");
		Errors.putTwo(2131558588, hashMap, "layout/fragment_delivery_order_map_0", 2131558589, "layout/fragment_delivery_order_map_flagged_surcharge_0");
		Errors.putTwo(2131558590, hashMap, "layout/fragment_delivery_order_price_wallet_0", 2131558591, "layout/fragment_delivery_order_price_wallet_v3_0");
		Errors
		.putTwo(2131558592, hashMap, "layout/fragment_delivery_order_reference_code_0", 2131558593, "layout/fragment_delivery_order_signature_0");
		Errors.putTwo(2131558594, hashMap, "layout/fragment_delivery_pick_order_0", 2131558596, "layout/fragment_filter_0");
		Errors.putTwo(2131558597, hashMap, "layout/fragment_login_0", 2131558598, "layout/fragment_my_order_0");
		Errors.putTwo(2131558599, hashMap, "layout/fragment_navigation_drawer_0", 2131558600, "layout/fragment_net_capability_update_0");
		Errors.putTwo(2131558601, hashMap, "layout/fragment_order_assignment_0", 2131558602, "layout/fragment_order_details_0");
		Errors
		.putTwo(2131558603, hashMap, "layout/fragment_order_price_0", 2131558604, "layout/fragment_order_price_amendment_0");
		Errors.putTwo(2131558605, hashMap, "layout/fragment_order_price_amendment_additional_hours_0", 2131558606, "layout/fragment_order_price_amendment_additional_minutes_0");
		Errors.putTwo(2131558607, hashMap, "layout/fragment_order_price_amendment_boolean_0", 2131558608, "layout/fragment_order_price_amendment_edit_0");
		Errors.putTwo(2131558609, hashMap, "layout/fragment_order_price_amendment_misc_0", 2131558610, "layout/fragment_order_price_amendment_moving_help_0");
		Errors.putTwo(2131558611, hashMap, "layout/fragment_order_price_amendment_number_list_0", 2131558612, "layout/fragment_order_price_amendment_remove_net_0");
		Errors.putTwo(2131558613, hashMap, "layout/fragment_order_price_amendment_standard_mover_fee_0", 2131558614, "layout/fragment_order_price_breakdown_unified_0");
		Errors
		.putTwo(2131558615, hashMap, "layout/fragment_order_rate_0", 2131558616, "layout/fragment_order_signature_0");
		Errors.putTwo(2131558617, hashMap, "layout/fragment_partner_wallet_0", 2131558618, "layout/fragment_paynow_qrcode_0");
		Errors.putTwo(2131558619, hashMap, "layout/fragment_preview_image_0", 2131558620, "layout/fragment_record_filter_0");
		Errors.putTwo(2131558621, hashMap, "layout/fragment_region_filter_selection_0", 2131558622, "layout/fragment_reset_password_0");
		Errors
		.putTwo(2131558623, hashMap, "layout/fragment_reticle_camera_0", 2131558624, "layout/fragment_route_filter_0");
		Errors
		.putTwo(2131558625, hashMap, "layout/fragment_route_filter_asap_start_0", 2131558626, "layout/fragment_send_code_0");
		Errors.putTwo(2131558627, hashMap, "layout/fragment_setting_0", 2131558629, "layout/fragment_sticker_0");
		Errors.putTwo(2131558630, hashMap, "layout/fragment_tax_invoice_0", 2131558631, "layout/fragment_template_message_bottom_sheet_0");
		Errors.putTwo(2131558632, hashMap, "layout/fragment_top_up_0", 2131558633, "layout/fragment_top_up_packages_0");
		Errors.putTwo(2131558634, hashMap, "layout/fragment_top_up_verification_code_0", 2131558635, "layout/fragment_traffic_info_0");
		Errors
		.putTwo(2131558636, hashMap, "layout/fragment_transaction_history_0", 2131558637, "layout/fragment_transport_order_confirm_delivery_0");
		Errors
		.putTwo(2131558638, hashMap, "layout/fragment_upload_bank_account_0", 2131558639, "layout/fragment_upload_document_0");
		Errors
		.putTwo(2131558640, hashMap, "layout/fragment_upload_driver_license_0", 2131558641, "layout/fragment_upload_driver_photo_0");
		Errors
		.putTwo(2131558642, hashMap, "layout/fragment_upload_receipt_0", 2131558643, "layout/fragment_upload_vehicle_insurance_0");
		Errors.putTwo(2131558644, hashMap, "layout/fragment_upload_vehicle_license_0", 2131558645, "layout/fragment_van_pick_order_0");
		Errors.putTwo(2131558646, hashMap, "layout/fragment_van_pick_order_alert_bottom_sheet_0", 2131558647, "layout/fragment_vehicle_insurance_companies_0");
		Errors
		.putTwo(2131558648, hashMap, "layout/fragment_verify_code_0", 2131558649, "layout/fragment_wallet_single_0");
		Errors
		.putTwo(2131558650, hashMap, "layout/fragment_webview_0", 2131558651, "layout/fragment_withdraw_0");
		// Three include_ names follow, and the next call pairs the last of them with the first
		// item_ name, where the number jumps from 2131558656 to 2131558692.
		Errors.putTwo(2131558654, hashMap, "layout/include_delivery_pick_order_filter_size_0", 2131558655, "layout/include_delivery_pick_order_filter_weight_0");
		Errors
		.putTwo(2131558656, hashMap, "layout/include_delivery_sort_filters_0", 2131558692, "layout/item_alerts_0");
		Errors
		.putTwo(2131558693, hashMap, "layout/item_amendment_number_0", 2131558694, "layout/item_announcement_0");
		Errors.putTwo(2131558695, hashMap, "layout/item_app_detail_debug_page_0", 2131558696, "layout/item_apply_oa_roster_alert_0");
		Errors.putTwo(2131558698, hashMap, "layout/item_base_my_order_0", 2131558699, "layout/item_base_order_0");
		Errors.putTwo(2131558700, hashMap, "layout/item_base_order_new_0", 2131558703, "layout/item_booking_order_section_header_0");
		Errors.putTwo(2131558704, hashMap, "layout/item_cancelled_delivery_order_0", 2131558705, "layout/item_cancelled_my_order_0");
		Errors.putTwo(2131558706, hashMap, "layout/item_cancelled_order_0", 2131558707, "layout/item_completed_delivery_order_0");
		Errors.putTwo(2131558708, hashMap, "layout/item_completed_my_order_0", 2131558709, "layout/item_completed_order_0");
		Errors.putTwo(2131558710, hashMap, "layout/item_contracted_order_0", 2131558711, "layout/item_dashboard_0");
		Errors.putTwo(2131558712, hashMap, "layout/item_dashboard_breakdown_0", 2131558713, "layout/item_dashboard_statistics_current_week_0");
		Errors.putTwo(2131558714, hashMap, "layout/item_dashboard_statistics_past_weeks_0", 2131558715, "layout/item_default_order_0");
		Errors.putTwo(2131558716, hashMap, "layout/item_drop_off_code_alert_0", 2131558717, "layout/item_earning_breakdown_loading_0");
		Errors.putTwo(2131558718, hashMap, "layout/item_earning_loading_0", 2131558719, "layout/item_earning_subheading_loading_0");
		Errors
		.putTwo(2131558721, hashMap, "layout/item_in_progress_delivery_waypoint_0", 2131558722, "layout/item_in_progress_my_order_0");
		Errors.putTwo(2131558723, hashMap, "layout/item_in_progress_order_0", 2131558725, "layout/item_oa_statistics_loading_0");
		Errors.putTwo(2131558726, hashMap, "layout/item_oa_statistics_subheading_loading_0", 2131558727, "layout/item_order_price_amendment_0");
		Errors
		.putTwo(2131558729, hashMap, "layout/item_pick_booking_order_0", 2131558730, "layout/item_pick_booking_order_new_0");
		Errors.putTwo(2131558731, hashMap, "layout/item_pick_delivery_order_0", 2131558732, "layout/item_pick_immediate_order_0");
		Errors.putTwo(2131558733, hashMap, "layout/item_pick_immediate_order_new_0", 2131558734, "layout/item_rating_count_loading_0");
		Errors.putTwo(2131558735, hashMap, "layout/item_rating_detail_0", 2131558736, "layout/item_rating_detail_loading_0");
		Errors.putTwo(2131558737, hashMap, "layout/item_rating_loading_0", 2131558738, "layout/item_rating_subheading_loading_0");
		Errors.putTwo(2131558743, hashMap, "layout/item_save_filter_0", 2131558744, "layout/item_save_filter_detail_0");
		Errors
		.putTwo(2131558746, hashMap, "layout/item_submit_bank_account_alert_0", 2131558747, "layout/item_submit_sticker_photo_alert_0");
		Errors
		.putTwo(2131558748, hashMap, "layout/item_top_up_0", 2131558749, "layout/item_top_up_package_0");
		Errors
		.putTwo(2131558750, hashMap, "layout/item_transaction_history_0", 2131558751, "layout/item_transaction_history_loading_0");
		Errors.putTwo(2131558752, hashMap, "layout/item_vehicle_insurance_company_0", 2131558753, "layout/item_you_have_pending_actions_alert_0");
		// The layout_ names run from here, through the order_pref entries, up to
		// layout_wallet_history_0; the next call then moves on to the order_ names.
		Errors.putTwo(2131558755, hashMap, "layout/layout_dashboard_earning_breakdown_0", 2131558756, "layout/layout_dashboard_earning_v1_0");
		Errors
		.putTwo(2131558757, hashMap, "layout/layout_dashboard_earning_v2_0", 2131558758, "layout/layout_dashboard_rating_0");
		Errors
		.putTwo(2131558759, hashMap, "layout/layout_filter_order_type_0", 2131558760, "layout/layout_filter_record_type_0");
		Errors
		.putTwo(2131558762, hashMap, "layout/layout_order_pref_additional_requirement_item_0", 2131558763, "layout/layout_order_pref_additional_requirements_0");
		Errors
		.putTwo(2131558764, hashMap, "layout/layout_order_pref_front_seat_passenger_0", 2131558765, "layout/layout_order_pref_order_type_0");
		Errors
		.putTwo(2131558766, hashMap, "layout/layout_order_pref_order_type_item_0", 2131558767, "layout/layout_order_pref_passenger_count_0");
		Errors
		.putTwo(2131558768, hashMap, "layout/layout_order_pref_passenger_selector_0", 2131558769, "layout/layout_order_pref_service_type_0");
		Errors
		.putTwo(2131558770, hashMap, "layout/layout_order_pref_service_type_item_0", 2131558771, "layout/layout_order_pref_vehicle_type_0");
		Errors
		.putTwo(2131558772, hashMap, "layout/layout_order_pref_vehicle_type_item_0", 2131558775, "layout/layout_total_price_0");
		Errors
		.putTwo(2131558776, hashMap, "layout/layout_wallet_history_0", 2131558844, "layout/order_assignment_help_action_sheet_0");
		Errors.putTwo(2131558845, hashMap, "layout/order_confirmed_by_driving_mode_dialog_0", 2131558848, "layout/price_breakdown_item_0");
		// This call holds the one segment_ name and the first toolbar_ name; the toolbar_ run ends
		// two calls later with toolbar_van_pick_order_0.
		Errors
		.putTwo(2131558849, hashMap, "layout/segment_item_0", 2131558903, "layout/toolbar_dashboard_download_0");
		Errors
		.putTwo(2131558904, hashMap, "layout/toolbar_dashboard_v1_0", 2131558905, "layout/toolbar_dashboard_v2_0");
		Errors
		.putTwo(2131558906, hashMap, "layout/toolbar_delivery_pick_order_0", 2131558907, "layout/toolbar_my_order_0");
		Errors
		.putTwo(2131558908, hashMap, "layout/toolbar_order_assignment_0", 2131558911, "layout/toolbar_van_pick_order_0");
		Errors
		.putTwo(2131558914, hashMap, "layout/ui_spinner_pop_item_0", 2131558915, "layout/view_balloon_auto_translation_is_enabled_in_chat_0");
		// The view_ names close the paired calls; a name added here or anywhere else raises the
		// count above the capacity of 213, which HashMap absorbs by resizing.
		Errors.putTwo(2131558916, hashMap, "layout/view_balloon_unlock_auto_accept_mode_0", 2131558918, "layout/view_delivery_order_price_item_0");
		Errors.putTwo(2131558919, hashMap, "layout/view_delivery_order_price_subitem_0", 2131558920, "layout/view_delivery_region_filter_district_0");
		Errors.putTwo(2131558921, hashMap, "layout/view_delivery_region_filter_region_0", 2131558922, "layout/view_delivery_region_filter_territory_0");
		// The 213th name goes in alone because 212 names fill the 106 paired calls; the int
		// literal is boxed to Integer, and put replaces the value if the key is already present.
		hashMap.put("layout/waypoint_item_0", 2131558926);
		// Assigned only after every entry is in, and class initialization finishes before any
		// other thread can read the field, so readers see the whole table.
		layoutIdsByName = hashMap;
	}
}
