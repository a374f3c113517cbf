/*
 * Builds the order filter screen from the server's driver order preferences for the current
 * driver's vehicle type. It picks the preference entry for that type, copies its option lists and
 * the fragment's initial filter option into the shared view model, and forwards service type
 * changes to the fragment. It then inflates one section per configured option group into
 * binding.main, in a fixed order: service types, vehicle types, hourly rental, passengers, extra
 * requirements. Every section and row is bound to the same fragment.viewModel, so a selection made
 * in any row lands in that one model.
 */
package app.order.ui

import android.view.LayoutInflater
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.ArIcons
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentFilterBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefAdditionalRequirementItemBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefAdditionalRequirementsBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefFrontSeatPassengerBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefOrderTypeBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefOrderTypeItemBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefPassengerCountBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefPassengerSelectorBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefServiceTypeBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefServiceTypeItemBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefVehicleTypeBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefVehicleTypeItemBinding
import hk.zenrotec.gogodriver.order.FilterFragment
import io.reactivex.rxkotlin.addTo

/**
 * It inflates views and adds them to binding.main, so it must run where views may be touched.
 * Nothing here clears contentLayout first, so a second call adds every section again.
 */
internal suspend fun setupFilterCoroutine(fragment: FilterFragment, binding: FragmentFilterBinding, inflater: LayoutInflater) {
    val serverConfig = fragment.serverConfigConnector.get()

    val contentLayout = binding.main
    val driverOrderPrefs = serverConfig.driverOrderPreferences.value
    val vehicleType = CurrentDriver.driver?.vehicleInformation?.type
    // When there is no driver, no vehicle information or no matching entry, driverOrderPref is
    // null. The lists below then fall back to empty, hourlyRental stays null and the whole
    // section-building block at the end is skipped.
    val driverOrderPref = driverOrderPrefs?.get(vehicleType)

    val vehicleTypes = driverOrderPref?.vehicleTypes ?: listOf()
    val serviceTypes = driverOrderPref?.serviceTypes ?: listOf()
    val additionalRequirements = driverOrderPref?.extraRequirements ?: listOf()
    val hourlyRental = driverOrderPref?.hourlyRental

    // A missing bundle or missing key reads as false, so a plain open is in neither setup mode nor
    // settings mode.
    val setupMode = fragment.arguments?.getBoolean("driving_mode_setup") ?: false
    val openAsSettings = fragment.arguments?.getBoolean("driving_mode_active") ?: false

    val initialFilterOption = fragment.viewModel.initialFilterOption

    // The loading flag is raised only in setup mode, and nothing in this function lowers it again.
    fragment.viewModel.loading.set(setupMode)
    fragment.viewModel.allVehicleTypes = vehicleTypes
    fragment.viewModel.allServiceTypes = serviceTypes
    fragment.viewModel.allExtraRequirements = additionalRequirements
    // The flag (up to 2 s) is read once Apply finds the lists; the requirement rows below read it.
    loadPremiumVanFlag(fragment)
    // Price and distance are seeded only when the preference offers hourly rental; otherwise the
    // view model keeps whatever values it already held.
    if (hourlyRental != null) {
        fragment.viewModel.price = hourlyRental
        fragment.viewModel.distance.set(initialFilterOption.hourlyRental)
    }

    // Opening as settings only flags a pending reset here; the four initial selections below are
    // applied in every mode.
    fragment.viewModel.pendingReset = openAsSettings
    // Each observable is seeded from the initial filter option before any row is inflated, so rows
    // bound later read these values rather than defaults.
    fragment.viewModel.filterState.set(initialFilterOption.passengerCount)
    fragment.viewModel.vehicleTypeSelections.set(initialFilterOption.extraRequirements)
    fragment.viewModel.vehicleTypeMap.set(initialFilterOption.vehicleTypes)
    fragment.viewModel.serviceTypeMap.set(initialFilterOption.serviceTypes)

    // Each emission goes to fragment.updateServicePreference. The subscription is kept in
    // fragment.disposables and ends only when that container is disposed or cleared.
    fragment.viewModel.serviceTypeSubject
        .subscribe {
            fragment.updateServicePreference(it)
        }
        .addTo(fragment.disposables)

    // Without a preference entry no sections are built, and binding.main keeps only its own views.
    if (driverOrderPref != null) {
        if (!driverOrderPref.serviceTypes.isNullOrEmpty()) {
            // Sections are inflated with attachToRoot false and then added explicitly, so they
            // appear in binding.main in the order of these blocks. The cast throws
            // ClassCastException if the layout's generated binding is a different class.
            val servicePreferenceFragment = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater,
                R.layout.layout_order_pref_service_type,
                contentLayout,
                false
            ) as LayoutOrderPrefServiceTypeBinding
            servicePreferenceFragment.viewModel = fragment.viewModel
            contentLayout.addView(servicePreferenceFragment.root)

            // One row per service type, each sharing the view model and carrying its own item. An
            // empty list is excluded above, so this header never shows without rows.
            for (serviceType in driverOrderPref.serviceTypes) {
                val pref = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    inflater,
                    R.layout.layout_order_pref_service_type_item,
                    servicePreferenceFragment.llAdditionalRequirements,
                    false
                ) as LayoutOrderPrefServiceTypeItemBinding
                pref.viewModel = fragment.viewModel
                pref.item = serviceType
                servicePreferenceFragment.llAdditionalRequirements.addView(pref.root)
            }
        }

        // Same pattern as the service section: a header bound to the view model, then one item row
        // per vehicle type.
        if (!driverOrderPref.vehicleTypes.isNullOrEmpty()) {
            val vehiclePreferenceFragment = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater,
                R.layout.layout_order_pref_vehicle_type,
                contentLayout,
                false
            ) as LayoutOrderPrefVehicleTypeBinding
            vehiclePreferenceFragment.viewModel = fragment.viewModel
            contentLayout.addView(vehiclePreferenceFragment.root)

            for (vehicleType in driverOrderPref.vehicleTypes) {
                val pref = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    inflater,
                    R.layout.layout_order_pref_vehicle_type_item,
                    vehiclePreferenceFragment.llAdditionalRequirements,
                    false
                ) as LayoutOrderPrefVehicleTypeItemBinding
                pref.viewModel = fragment.viewModel
                pref.item = vehicleType
                vehiclePreferenceFragment.llAdditionalRequirements.addView(pref.root)
            }
        }

        // Hourly rental gets one fixed row, and its text comes from a string resource, not from
        // the preference.
        if (driverOrderPref.hourlyRental != null) {
            val hourlyRentalPreferenceFragment = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater,
                R.layout.layout_order_pref_order_type,
                contentLayout,
                false
            ) as LayoutOrderPrefOrderTypeBinding
            hourlyRentalPreferenceFragment.viewModel = fragment.viewModel
            contentLayout.addView(hourlyRentalPreferenceFragment.root)

            val pref = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater,
                R.layout.layout_order_pref_order_type_item,
                hourlyRentalPreferenceFragment.llOrderTypes,
                false
            ) as LayoutOrderPrefOrderTypeItemBinding
            pref.viewModel = fragment.viewModel
            pref.itemText = fragment.getString(R.string.hourly_rental)
            hourlyRentalPreferenceFragment.llOrderTypes.addView(pref.root)
        }

        // A missing maximum counts as 0, which adds no passenger section at all.
        val maxPassengerCount = driverOrderPref.maxPassengerCount ?: 0

        // Two or more passengers get a count selector with one row for every value from 0 to the
        // maximum inclusive. For example, a maximum of 4 gives five rows: 0, 1, 2, 3 and 4.
        if (maxPassengerCount >= 2) {
            val passengerListFragment = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater,
                R.layout.layout_order_pref_passenger_selector,
                contentLayout,
                false
            ) as LayoutOrderPrefPassengerSelectorBinding
            passengerListFragment.viewModel = fragment.viewModel
            contentLayout.addView(passengerListFragment.root)

            for (count in 0..maxPassengerCount) {
                val pref = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                    inflater,
                    R.layout.layout_order_pref_passenger_count,
                    passengerListFragment.llPassengerLimit,
                    false
                ) as LayoutOrderPrefPassengerCountBinding
                pref.viewModel = fragment.viewModel
                pref.count = count
                passengerListFragment.llPassengerLimit.addView(pref.root)
            }
        } else if (maxPassengerCount == 1) {
            // With a maximum of exactly 1, a single front-seat passenger section replaces the
            // count list; 0 or a negative maximum adds nothing.
            val frontSeatPassengerFragment = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater,
                R.layout.layout_order_pref_front_seat_passenger,
                contentLayout,
                false
            ) as LayoutOrderPrefFrontSeatPassengerBinding
            frontSeatPassengerFragment.viewModel = fragment.viewModel
            contentLayout.addView(frontSeatPassengerFragment.root)
        }

        // The header is added whenever the list is non-empty, but rows only for recognised keys.
        // If every key is unknown, the header shows with no rows under it.
        if (!driverOrderPref.extraRequirements.isNullOrEmpty()) {
            val additionalRequirementFragment = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater,
                R.layout.layout_order_pref_additional_requirements,
                contentLayout,
                false
            ) as LayoutOrderPrefAdditionalRequirementsBinding
            additionalRequirementFragment.viewModel = fragment.viewModel
            contentLayout.addView(additionalRequirementFragment.root)

            // Several keys share one presentation. need_assistant and num_movers give the same
            // icon and label, and need_carry looks the same as move_door_to_door_quote.
            for (extraRequirement in driverOrderPref.extraRequirements) {
                // Icon and label for each known requirement key; unknown keys are skipped
                val (icon, text) = when (extraRequirement) {
                    "move_door_to_door_fixed_fee" ->
                        ArIcons.MOVER_FIXED_FEE.iconResId to R.string.just_move_fixed_price
                    "move_door_to_door_quote" ->
                        ArIcons.MOVER.iconResId to R.string.just_move_door_to_door
                    "need_waste" ->
                        ArIcons.DUMPER.iconResId to R.string.ar_dumper
                    "need_roundtrip" ->
                        ArIcons.RETURN_TRIP.iconResId to R.string.ar_pickup
                    "need_booth_deconstruction" ->
                        ArIcons.STAND_SETUP_BREAKDOWN.iconResId to R.string.ar_booth_install_deconstruction
                    "need_receipt" ->
                        ArIcons.RETURN_RECEIPT.iconResId to R.string.ar_return_receipt
                    "need_assistant" ->
                        ArIcons.ASSISTANT.iconResId to R.string.ar_additional_assistant
                    "num_movers" ->
                        ArIcons.ASSISTANT.iconResId to R.string.ar_additional_assistant
                    "need_cart" ->
                        ArIcons.BORROW_CARTS.iconResId to R.string.ar_helping_borrow_cart
                    "need_forklift" ->
                        ArIcons.BORROW_CARTS.iconResId to R.string.ar_request_forklift
                    "need_refrigeration" ->
                        ArIcons.REFRIGERATED.iconResId to R.string.ar_request_reefer
                    "need_pet" ->
                        ArIcons.PETS.iconResId to R.string.ar_carry_small_pet
                    "need_new_car" -> {
                        // While the fragment has a pending request, need_new_car shows an info
                        // icon and a restriction message instead. The row is still added and still
                        // bound to the need_new_car key.
                        if (fragment.hasPendingRequest)
                            R.drawable.ic_info_info_colour to R.string.new_car_suggested_restricted_due_to_outstanding_payment
                        else
                            ArIcons.NEW_CAR.iconResId to R.string.ar_need_new_car
                    }
                    "need_over_6ft" ->
                        ArIcons.REMOVE_NET.iconResId to R.string.ar_over_6ft
                    "need_covered_truck" ->
                        ArIcons.COVERED_LORRY.iconResId to R.string.ar_need_covered_vehicle
                    "express_service" ->
                        ArIcons.EXPRESS_DELIVERY.iconResId to R.string.ar_express_delivery
                    "pay_by_receiver" ->
                        ArIcons.PAY_BY_RECEIVER.iconResId to R.string.ar_pay_by_receiver
                    "need_tailgate" ->
                        ArIcons.TAILGATE.iconResId to R.string.ar_request_lift_gate
                    "need_carry" ->
                        ArIcons.MOVER.iconResId to R.string.just_move_door_to_door
                    "proxy_payment" ->
                        ArIcons.PAY_BY_RECEIVER.iconResId to R.string.ar_proxy_payment
                    "need_delivery_box" ->
                        ArIcons.DELIVERY_BAG.iconResId to R.string.ar_delivery_box
                    "need_english" ->
                        ArIcons.ENGLISH.iconResId to R.string.ar_english_required
                    "door_to_door_delivery" ->
                        ArIcons.DOOR_TO_DOOR.iconResId to R.string.ar_door_to_door
                    "free_trade_zone_delivery" ->
                        ArIcons.RESTRICTED_AREA.iconResId to R.string.ar_restricted_area
                    "moving_ground_floor" ->
                        ArIcons.MOVER.iconResId to R.string.ar_need_carry_on_ground_floor
                    "moving_up_and_down_stairs" ->
                        ArIcons.MOVER.iconResId to R.string.ar_need_up_and_downstairs
                    "moving_up_or_down_stairs" ->
                        ArIcons.MOVER.iconResId to R.string.ar_need_upstairs_or_downstairs
                    "moving_multiple_floors" ->
                        ArIcons.MOVER.iconResId to R.string.ar_need_carry_on_multiple_floors
                    else ->
                        null to null
                }
                // Both halves are null only in the else branch, so this test drops exactly the
                // unrecognised keys.
                if (icon != null && text != null) {
                    val pref = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                        inflater,
                        R.layout.layout_order_pref_additional_requirement_item,
                        additionalRequirementFragment.llAdditionalRequirements,
                        false
                    ) as LayoutOrderPrefAdditionalRequirementItemBinding
                    pref.viewModel = fragment.viewModel
                    // The row is bound to the raw key; icon and text carry only its presentation.
                    pref.item = extraRequirement
                    // icon is a drawable resource id looked up through the fragment's resources,
                    // so the fragment must be attached when this runs.
                    pref.icon = fragment.resources.getDrawable(icon)
                    pref.text = fragment.getString(text)
                    additionalRequirementFragment.llAdditionalRequirements.addView(pref.root)
                }
            }
        }
    }
}
