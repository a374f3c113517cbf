/*
 * Resolves Android layout resource ids to data-binding objects for this app's layouts. A static
 * table turns each known id into an index from 1 to 213, and getDataBinder routes that index to
 * the switch case for its range. Each case checks the root view's tag against one expected
 * "layout/<name>_0" string before it constructs the matching *BindingImpl. Indices 1 to 100 go
 * through two public static helpers, and 101 to 213 are handled inline; unknown ids yield null,
 * while a known id with a missing or mismatched tag throws. Beside this, collectDependencies lists
 * 27 further mappers, getLayoutId maps tag strings through LayoutIds, and convertBrIdToString
 * names variable ids from a fixed array.
 */
package hk.zenrotec.gogodriver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import text.StringFormatter;

import app.core3.LayoutIds;

import hk.zenrotec.gogodriver.databinding.ActivityAccountBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityAppDetailDebugPageBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityContentPageBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityContractedOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityDebugPageBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryAdditionalFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryOrderDetailsBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryRegionFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityLandingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityLivingRegionChangeBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityLoginBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityNetCapabilityUpdateBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityOrderDetailsBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityPasswordResetBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityRecordFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityReticleCameraBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityRouteFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityStickerBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityTrafficInfoBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityUploadDocumentBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityUploadDriverPhotoBindingImpl;
import hk.zenrotec.gogodriver.databinding.ActivityWebviewBindingImpl;
import hk.zenrotec.gogodriver.databinding.AmendmentInfoDialogBindingImpl;
import hk.zenrotec.gogodriver.databinding.BottomsheetFooterTunnelAmendmentUpdateBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogAddFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogAddFilterNameBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogCancelBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogCompleteOrderManuallyBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogDrivingModeSubscriptionEnhancementBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogDrivingModeSuggestionBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogImageBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogReleaseBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogSaveFilterDetailBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogSelectCountryBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogSendQuoteBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogTopBannerBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogUploadDriverPhotoBindingImpl;
import hk.zenrotec.gogodriver.databinding.DialogWaitingBindingImpl;
import hk.zenrotec.gogodriver.databinding.DriverSubscriptionActivityBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentAccountBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentAddressProofBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentAmendmentItemsBottomSheetBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentBankNameBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentCollectPaymentBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentContentPageBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentContentPageContentBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentContractedOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentContractedOrderDetailsBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentCreditBreakdownBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDashboardBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDashboardBreakdownBottomSheetBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDashboardStatisticsBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDashboardStatisticsSelectedWeekBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderActionBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderConfirmDeliveryBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderDetailsBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderDetailsFlaggedSurchargeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderMapBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderMapFlaggedSurchargeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderPriceWalletBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderPriceWalletV3BindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderReferenceCodeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderSignatureBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentLoginBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentMyOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentNavigationDrawerBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentNetCapabilityUpdateBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTellaTecBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderDetailsBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentAdditionalHoursBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentAdditionalMinutesBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentBooleanBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentEditBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentMiscBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentMovingHelpBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentNumberListBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentRemoveNetBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentStandardMoverFeeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceBreakdownUnifiedBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderRateBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentOrderSignatureBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentPartnerWalletBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentPaynowQrcodeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentPreviewImageBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentRecordFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentRegionFilterSelectionBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentResetPasswordBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentRouteFilterAsapStartBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentRouteFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentSendCodeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentSettingBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentStickerBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTaxInvoiceBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTemplateMessageBottomSheetBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTopUpBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTopUpPackagesBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTopUpVerificationCodeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTrafficInfoBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTransactionHistoryBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentTransportOrderConfirmDeliveryBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentUploadBankAccountBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentUploadDocumentBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentUploadDriverLicenseBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentUploadDriverPhotoBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentUploadReceiptBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentUploadVehicleInsuranceBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentUploadVehicleLicenseBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderAlertBottomSheetBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentVehicleInsuranceCompaniesBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentVerifyCodeBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentWalletSingleBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentWebviewBindingImpl;
import hk.zenrotec.gogodriver.databinding.FragmentWithdrawBindingImpl;
import hk.zenrotec.gogodriver.databinding.IncludeDeliveryPickOrderFilterSizeBindingImpl;
import hk.zenrotec.gogodriver.databinding.IncludeDeliveryPickOrderFilterWeightBindingImpl;
import hk.zenrotec.gogodriver.databinding.IncludeDeliverySortFiltersBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemAlertsBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemAmendmentNumberBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemAnnouncementBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemAppDetailDebugPageBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemApplyOaRosterAlertBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemBaseMyOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemBaseOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemBaseOrderNewBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemBookingOrderSectionHeaderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemCancelledDeliveryOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemCancelledMyOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemCancelledOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemCompletedDeliveryOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemCompletedMyOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemCompletedOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemContractedOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemDashboardBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemDashboardBreakdownBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemDashboardStatisticsCurrentWeekBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemDashboardStatisticsPastWeeksBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemDefaultOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemDropOffCodeAlertBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemEarningBreakdownLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemEarningSubheadingLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemInProgressDeliveryWaypointBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemInProgressMyOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemInProgressOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemOaStatisticsSubheadingLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemOrderPriceAmendmentBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemPickBookingOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemPickBookingOrderNewBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemPickDeliveryOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemPickImmediateOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemPickImmediateOrderNewBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemRatingCountLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemRatingDetailBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemRatingLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemSaveFilterBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemSaveFilterDetailBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemSubmitBankAccountAlertBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemSubmitStickerPhotoAlertBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemTopUpBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemTopUpPackageBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemTransactionHistoryBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemTransactionHistoryLoadingBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemVehicleInsuranceCompanyBindingImpl;
import hk.zenrotec.gogodriver.databinding.ItemYouHavePendingActionsAlertBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningBreakdownBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningV1BindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningV2BindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutDashboardRatingBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutFilterOrderTypeBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutFilterRecordTypeBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefAdditionalRequirementItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefAdditionalRequirementsBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefFrontSeatPassengerBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefOrderTypeBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefOrderTypeItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefPassengerCountBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefPassengerSelectorBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefServiceTypeBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefServiceTypeItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefVehicleTypeBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutOrderPrefVehicleTypeItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutTotalPriceBindingImpl;
import hk.zenrotec.gogodriver.databinding.LayoutWalletHistoryBindingImpl;
import hk.zenrotec.gogodriver.databinding.TellaTecHelpActionSheetBindingImpl;
import hk.zenrotec.gogodriver.databinding.OrderConfirmedByDrivingModeDialogBindingImpl;
import hk.zenrotec.gogodriver.databinding.PriceBreakdownItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.SegmentItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.ToolbarDashboardDownloadBindingImpl;
import hk.zenrotec.gogodriver.databinding.ToolbarDashboardV1BindingImpl;
import hk.zenrotec.gogodriver.databinding.ToolbarDashboardV2BindingImpl;
import hk.zenrotec.gogodriver.databinding.ToolbarDeliveryPickOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ToolbarMyOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.ToolbarTellaTecBindingImpl;
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBindingImpl;
import hk.zenrotec.gogodriver.databinding.UiSpinnerPopItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.ViewBalloonAutoTranslationIsEnabledInChatBindingImpl;
import hk.zenrotec.gogodriver.databinding.ViewBalloonUnlockAutoAcceptModeBindingImpl;
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceItemBindingImpl;
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceSubitemBindingImpl;
import hk.zenrotec.gogodriver.databinding.ViewDeliveryRegionFilterDistrictBindingImpl;
import hk.zenrotec.gogodriver.databinding.ViewDeliveryRegionFilterRegionBindingImpl;
import hk.zenrotec.gogodriver.databinding.ViewDeliveryRegionFilterTerritoryBindingImpl;
import hk.zenrotec.gogodriver.databinding.WaypointItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each supported layout resource id to a dense index from 1 to 213. SparseIntArray.get
     * returns 0 for a key that was never put, so 0 means "not handled here" and no stored index
     * may be 0. The same index picks both the outer block and the inner case in getDataBinder, so
     * a table entry and its switch case must always be edited together.
     */
    public static final SparseIntArray layoutIdToIndex;

    static {
        // The capacity of 213 equals the number of put calls that follow, so the whole table fits
        // the initial allocation.
        SparseIntArray sparseIntArray = new SparseIntArray(213);
        // The field is assigned before the first put. That put goes through the local variable and
        // the rest go through the field, but both name the same array, so all 213 entries end up
        // in layoutIdToIndex.
        layoutIdToIndex = sparseIntArray;
        // Worked trace: getDataBinder with layoutId 2131558428 reads index 1 here. Then (1 - 1) /
        // 50 = 0 picks createBindingForIds1To50, and case 1 there accepts only the tag
        // "layout/activity_account_0". Keys are put in ascending order and the indices rise with
        // them, so index order equals key order.
        sparseIntArray.put(2131558428, 1);
        layoutIdToIndex.put(2131558429, 2);
        layoutIdToIndex.put(2131558430, 3);
        layoutIdToIndex.put(2131558431, 4);
        layoutIdToIndex.put(2131558432, 5);
        layoutIdToIndex.put(2131558433, 6);
        layoutIdToIndex.put(2131558434, 7);
        layoutIdToIndex.put(2131558435, 8);
        // Key 2131558436 is skipped between index 8 and index 9, so get returns 0 for it and
        // getDataBinder answers null without touching the view. Every other gap in the key
        // sequence behaves the same way, for example 2131558441 just below index 13.
        layoutIdToIndex.put(2131558437, 9);
        layoutIdToIndex.put(2131558438, 10);
        layoutIdToIndex.put(2131558439, 11);
        layoutIdToIndex.put(2131558440, 12);
        layoutIdToIndex.put(2131558442, 13);
        layoutIdToIndex.put(2131558443, 14);
        layoutIdToIndex.put(2131558444, 15);
        layoutIdToIndex.put(2131558445, 16);
        layoutIdToIndex.put(2131558446, 17);
        layoutIdToIndex.put(2131558447, 18);
        layoutIdToIndex.put(2131558448, 19);
        layoutIdToIndex.put(2131558449, 20);
        layoutIdToIndex.put(2131558451, 21);
        layoutIdToIndex.put(2131558452, 22);
        layoutIdToIndex.put(2131558453, 23);
        layoutIdToIndex.put(2131558454, 24);
        layoutIdToIndex.put(2131558458, 25);
        // The key jumps by 63 from the previous entry, so every id strictly between 2131558458 and
        // 2131558521 reads 0 and yields null. The indices stay consecutive across the jump, going
        // from 25 to 26, because they count entries, not ids.
        layoutIdToIndex.put(2131558521, 26);
        layoutIdToIndex.put(2131558522, 27);
        layoutIdToIndex.put(2131558523, 28);
        layoutIdToIndex.put(2131558524, 29);
        layoutIdToIndex.put(2131558525, 30);
        layoutIdToIndex.put(2131558526, 31);
        layoutIdToIndex.put(2131558527, 32);
        layoutIdToIndex.put(2131558529, 33);
        layoutIdToIndex.put(2131558530, 34);
        layoutIdToIndex.put(2131558531, 35);
        layoutIdToIndex.put(2131558532, 36);
        layoutIdToIndex.put(2131558533, 37);
        layoutIdToIndex.put(2131558534, 38);
        layoutIdToIndex.put(2131558535, 39);
        layoutIdToIndex.put(2131558536, 40);
        // No key lies between 2131558536 and 2131558567. Index 40 is therefore followed directly
        // by index 41 here, and 41 is the first of the fragment_ layouts in the switch cases.
        layoutIdToIndex.put(2131558567, 41);
        layoutIdToIndex.put(2131558568, 42);
        layoutIdToIndex.put(2131558569, 43);
        layoutIdToIndex.put(2131558570, 44);
        layoutIdToIndex.put(2131558573, 45);
        layoutIdToIndex.put(2131558574, 46);
        layoutIdToIndex.put(2131558575, 47);
        layoutIdToIndex.put(2131558576, 48);
        layoutIdToIndex.put(2131558577, 49);
        // Index 50 is the last one routed to createBindingForIds1To50, because (50 - 1) / 50 = 0.
        // The next entry's 51 gives (51 - 1) / 50 = 1 and moves to the second helper.
        layoutIdToIndex.put(2131558578, 50);
        layoutIdToIndex.put(2131558579, 51);
        layoutIdToIndex.put(2131558580, 52);
        layoutIdToIndex.put(2131558581, 53);
        layoutIdToIndex.put(2131558582, 54);
        layoutIdToIndex.put(2131558584, 55);
        layoutIdToIndex.put(2131558585, 56);
        layoutIdToIndex.put(2131558586, 57);
        layoutIdToIndex.put(2131558587, 58);
        layoutIdToIndex.put(2131558588, 59);
        layoutIdToIndex.put(2131558589, 60);
        layoutIdToIndex.put(2131558590, 61);
        layoutIdToIndex.put(2131558591, 62);
        layoutIdToIndex.put(2131558592, 63);
        layoutIdToIndex.put(2131558593, 64);
        layoutIdToIndex.put(2131558594, 65);
        layoutIdToIndex.put(2131558596, 66);
        layoutIdToIndex.put(2131558597, 67);
        layoutIdToIndex.put(2131558598, 68);
        layoutIdToIndex.put(2131558599, 69);
        layoutIdToIndex.put(2131558600, 70);
        layoutIdToIndex.put(2131558601, 71);
        layoutIdToIndex.put(2131558602, 72);
        layoutIdToIndex.put(2131558603, 73);
        layoutIdToIndex.put(2131558604, 74);
        layoutIdToIndex.put(2131558605, 75);
        layoutIdToIndex.put(2131558606, 76);
        layoutIdToIndex.put(2131558607, 77);
        layoutIdToIndex.put(2131558608, 78);
        layoutIdToIndex.put(2131558609, 79);
        layoutIdToIndex.put(2131558610, 80);
        layoutIdToIndex.put(2131558611, 81);
        layoutIdToIndex.put(2131558612, 82);
        layoutIdToIndex.put(2131558613, 83);
        layoutIdToIndex.put(2131558614, 84);
        layoutIdToIndex.put(2131558615, 85);
        layoutIdToIndex.put(2131558616, 86);
        layoutIdToIndex.put(2131558617, 87);
        layoutIdToIndex.put(2131558618, 88);
        layoutIdToIndex.put(2131558619, 89);
        layoutIdToIndex.put(2131558620, 90);
        layoutIdToIndex.put(2131558621, 91);
        layoutIdToIndex.put(2131558622, 92);
        layoutIdToIndex.put(2131558623, 93);
        layoutIdToIndex.put(2131558624, 94);
        layoutIdToIndex.put(2131558625, 95);
        layoutIdToIndex.put(2131558626, 96);
        layoutIdToIndex.put(2131558627, 97);
        layoutIdToIndex.put(2131558629, 98);
        // Index 100 closes the second block: (100 - 1) / 50 = 1 still selects
        // createBindingForIds51To100, whose case 100 expects
        // "layout/fragment_template_message_bottom_sheet_0".
        layoutIdToIndex.put(2131558630, 99);
        // Index 101 gives (101 - 1) / 50 = 2. It is the first index handled by the inline switch
        // in getDataBinder instead of a helper, and its case expects "layout/fragment_top_up_0".
        layoutIdToIndex.put(2131558631, 100);
        layoutIdToIndex.put(2131558632, 101);
        layoutIdToIndex.put(2131558633, 102);
        layoutIdToIndex.put(2131558634, 103);
        layoutIdToIndex.put(2131558635, 104);
        layoutIdToIndex.put(2131558636, 105);
        layoutIdToIndex.put(2131558637, 106);
        layoutIdToIndex.put(2131558638, 107);
        layoutIdToIndex.put(2131558639, 108);
        layoutIdToIndex.put(2131558640, 109);
        layoutIdToIndex.put(2131558641, 110);
        layoutIdToIndex.put(2131558642, 111);
        layoutIdToIndex.put(2131558643, 112);
        layoutIdToIndex.put(2131558644, 113);
        layoutIdToIndex.put(2131558645, 114);
        layoutIdToIndex.put(2131558646, 115);
        layoutIdToIndex.put(2131558647, 116);
        layoutIdToIndex.put(2131558648, 117);
        layoutIdToIndex.put(2131558649, 118);
        layoutIdToIndex.put(2131558650, 119);
        layoutIdToIndex.put(2131558651, 120);
        layoutIdToIndex.put(2131558654, 121);
        layoutIdToIndex.put(2131558655, 122);
        layoutIdToIndex.put(2131558656, 123);
        // Key 2131558692 follows 2131558656 after a gap of 36 ids. Index 124 is the first item_
        // layout in the switch, item_alerts.
        layoutIdToIndex.put(2131558692, 124);
        layoutIdToIndex.put(2131558693, 125);
        layoutIdToIndex.put(2131558694, 126);
        layoutIdToIndex.put(2131558695, 127);
        layoutIdToIndex.put(2131558696, 128);
        layoutIdToIndex.put(2131558698, 129);
        layoutIdToIndex.put(2131558699, 130);
        layoutIdToIndex.put(2131558700, 131);
        layoutIdToIndex.put(2131558703, 132);
        layoutIdToIndex.put(2131558704, 133);
        layoutIdToIndex.put(2131558705, 134);
        layoutIdToIndex.put(2131558706, 135);
        layoutIdToIndex.put(2131558707, 136);
        layoutIdToIndex.put(2131558708, 137);
        layoutIdToIndex.put(2131558709, 138);
        layoutIdToIndex.put(2131558710, 139);
        layoutIdToIndex.put(2131558711, 140);
        layoutIdToIndex.put(2131558712, 141);
        layoutIdToIndex.put(2131558713, 142);
        layoutIdToIndex.put(2131558714, 143);
        layoutIdToIndex.put(2131558715, 144);
        layoutIdToIndex.put(2131558716, 145);
        layoutIdToIndex.put(2131558717, 146);
        layoutIdToIndex.put(2131558718, 147);
        layoutIdToIndex.put(2131558719, 148);
        layoutIdToIndex.put(2131558721, 149);
        // Indices 150 and 151 straddle a block boundary: (150 - 1) / 50 = 2 lands in outer case 2,
        // while (151 - 1) / 50 = 3 lands in case 3. If an index moved across this line without its
        // case, it would reach a block that lacks that case and fall through to null.
        layoutIdToIndex.put(2131558722, 150);
        layoutIdToIndex.put(2131558723, 151);
        layoutIdToIndex.put(2131558725, 152);
        layoutIdToIndex.put(2131558726, 153);
        layoutIdToIndex.put(2131558727, 154);
        layoutIdToIndex.put(2131558729, 155);
        layoutIdToIndex.put(2131558730, 156);
        layoutIdToIndex.put(2131558731, 157);
        layoutIdToIndex.put(2131558732, 158);
        layoutIdToIndex.put(2131558733, 159);
        layoutIdToIndex.put(2131558734, 160);
        layoutIdToIndex.put(2131558735, 161);
        layoutIdToIndex.put(2131558736, 162);
        layoutIdToIndex.put(2131558737, 163);
        layoutIdToIndex.put(2131558738, 164);
        layoutIdToIndex.put(2131558743, 165);
        layoutIdToIndex.put(2131558744, 166);
        layoutIdToIndex.put(2131558746, 167);
        layoutIdToIndex.put(2131558747, 168);
        layoutIdToIndex.put(2131558748, 169);
        layoutIdToIndex.put(2131558749, 170);
        layoutIdToIndex.put(2131558750, 171);
        layoutIdToIndex.put(2131558751, 172);
        layoutIdToIndex.put(2131558752, 173);
        layoutIdToIndex.put(2131558753, 174);
        layoutIdToIndex.put(2131558755, 175);
        layoutIdToIndex.put(2131558756, 176);
        layoutIdToIndex.put(2131558757, 177);
        layoutIdToIndex.put(2131558758, 178);
        layoutIdToIndex.put(2131558759, 179);
        layoutIdToIndex.put(2131558760, 180);
        layoutIdToIndex.put(2131558762, 181);
        layoutIdToIndex.put(2131558763, 182);
        layoutIdToIndex.put(2131558764, 183);
        layoutIdToIndex.put(2131558765, 184);
        layoutIdToIndex.put(2131558766, 185);
        layoutIdToIndex.put(2131558767, 186);
        layoutIdToIndex.put(2131558768, 187);
        layoutIdToIndex.put(2131558769, 188);
        layoutIdToIndex.put(2131558770, 189);
        layoutIdToIndex.put(2131558771, 190);
        layoutIdToIndex.put(2131558772, 191);
        layoutIdToIndex.put(2131558775, 192);
        layoutIdToIndex.put(2131558776, 193);
        // The keys jump from 2131558776 to 2131558844. Index 194 here belongs to the
        // order_assignment_help_action_sheet tag, which builds TellaTecHelpActionSheetBindingImpl.
        layoutIdToIndex.put(2131558844, 194);
        layoutIdToIndex.put(2131558845, 195);
        layoutIdToIndex.put(2131558848, 196);
        layoutIdToIndex.put(2131558849, 197);
        // Another gap, from 2131558849 to 2131558903, comes before index 198, the first toolbar_
        // layout.
        layoutIdToIndex.put(2131558903, 198);
        layoutIdToIndex.put(2131558904, 199);
        // Index 200 is the last in outer case 3, since (200 - 1) / 50 = 3. The next entry's 201
        // gives 4 and is handled in outer case 4.
        layoutIdToIndex.put(2131558905, 200);
        layoutIdToIndex.put(2131558906, 201);
        layoutIdToIndex.put(2131558907, 202);
        layoutIdToIndex.put(2131558908, 203);
        layoutIdToIndex.put(2131558911, 204);
        layoutIdToIndex.put(2131558914, 205);
        layoutIdToIndex.put(2131558915, 206);
        layoutIdToIndex.put(2131558916, 207);
        layoutIdToIndex.put(2131558918, 208);
        layoutIdToIndex.put(2131558919, 209);
        layoutIdToIndex.put(2131558920, 210);
        layoutIdToIndex.put(2131558921, 211);
        layoutIdToIndex.put(2131558922, 212);
        // Last entry: index 213 gives (213 - 1) / 50 = 4 and builds WaypointItemBindingImpl. Outer
        // case 4 covers indices 201 to 250 by arithmetic, but only 201 to 213 exist in this table,
        // so no entry here reaches its default.
        layoutIdToIndex.put(2131558926, 213);
    }

    /**
     * Builds the binding for table indices 1 to 50 after getDataBinder has checked that the tag is
     * non-null. Each case compares the tag with one exact string and either constructs that
     * layout's binding over the given view or throws IllegalArgumentException. An index outside 1
     * to 50 reaches default and returns null. Called directly, the method skips the null-tag
     * check: a null tag fails every equals test and is reported as invalid rather than missing.
     */
    public static ViewDataBinding createBindingForIds1To50(View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Every case in this mapper follows this pattern: one accepted tag of the form
            // "layout/<name>_0", one binding class, and an exception naming the layout when the
            // tag differs. Only the _0 form is recognized, so a view whose tag ends in any other
            // suffix is rejected even when its index matches.
            case 1:
                // The string literal is the receiver of equals. A tag that is not a String, or a
                // String that differs in any character or in letter case, therefore compares false
                // and leads to the throw below instead of a ClassCastException.
                if ("layout/activity_account_0".equals(tag)) {
                    // The first constructor argument is null in every case of this mapper. The
                    // DataBindingComponent passed to getDataBinder is never forwarded to these
                    // constructors.
                    return new ActivityAccountBindingImpl(null, view);
                }
                // A matching index with a wrong tag is an error, not a miss: the method throws
                // instead of returning null. The received tag and text naming the expected layout
                // both go to StringFormatter.format to build the message, so a mislabeled view
                // shows up as an exception.
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_account is invalid. Received: "));
            case 2:
                if ("layout/activity_app_detail_debug_page_0".equals(tag)) {
                    return new ActivityAppDetailDebugPageBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_app_detail_debug_page is invalid. Received: "));
            // Case 3 accepts only the activity_ form. fragment_content_page (46) and
            // fragment_content_page_content (47) are separate indices with their own tags, and a
            // view tagged for one of those never passes this check.
            case 3:
                if ("layout/activity_content_page_0".equals(tag)) {
                    return new ActivityContentPageBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_content_page is invalid. Received: "));
            // contracted_order appears under four indices: 4 for the activity, 48 and 49 for the
            // fragment and its _details variant, and 139 for the item. Each index accepts only its
            // own full name.
            case 4:
                if ("layout/activity_contracted_order_0".equals(tag)) {
                    return new ActivityContractedOrderBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_contracted_order is invalid. Received: "));
            case 5:
                if ("layout/activity_debug_page_0".equals(tag)) {
                    return new ActivityDebugPageBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_debug_page is invalid. Received: "));
            case 6:
                if ("layout/activity_delivery_additional_filter_0".equals(tag)) {
                    return new ActivityDeliveryAdditionalFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_delivery_additional_filter is invalid. Received: "));
            // activity_delivery_order_details (7) and fragment_delivery_order_details (57) share
            // every word after the prefix, yet they build different binding classes. The prefix
            // inside the tag decides which of them passes.
            case 7:
                if ("layout/activity_delivery_order_details_0".equals(tag)) {
                    return new ActivityDeliveryOrderDetailsBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_delivery_order_details is invalid. Received: "));
            case 8:
                if ("layout/activity_delivery_region_filter_0".equals(tag)) {
                    return new ActivityDeliveryRegionFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_delivery_region_filter is invalid. Received: "));
            case 9:
                if ("layout/activity_filter_0".equals(tag)) {
                    return new ActivityFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_filter is invalid. Received: "));
            case 10:
                if ("layout/activity_landing_0".equals(tag)) {
                    return new ActivityLandingBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_landing is invalid. Received: "));
            case 11:
                if ("layout/activity_living_region_change_0".equals(tag)) {
                    return new ActivityLivingRegionChangeBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_living_region_change is invalid. Received: "));
            case 12:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_login is invalid. Received: "));
            case 13:
                if ("layout/activity_net_capability_update_0".equals(tag)) {
                    return new ActivityNetCapabilityUpdateBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_net_capability_update is invalid. Received: "));
            // activity_order_details here, fragment_order_details at 72 and
            // activity_delivery_order_details at 7 all end in order_details. Whole-string equality
            // keeps them apart, so a suffix match is never enough.
            case 14:
                if ("layout/activity_order_details_0".equals(tag)) {
                    return new ActivityOrderDetailsBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_order_details is invalid. Received: "));
            // Case 15's tag reads password_reset, while the fragment layout at 92 reads
            // reset_password. Each check matches its own word order exactly, so neither tag is
            // accepted by the other case.
            case 15:
                if ("layout/activity_password_reset_0".equals(tag)) {
                    return new ActivityPasswordResetBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_password_reset is invalid. Received: "));
            case 16:
                if ("layout/activity_record_filter_0".equals(tag)) {
                    return new ActivityRecordFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_record_filter is invalid. Received: "));
            case 17:
                if ("layout/activity_reticle_camera_0".equals(tag)) {
                    return new ActivityReticleCameraBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_reticle_camera is invalid. Received: "));
            case 18:
                if ("layout/activity_route_filter_0".equals(tag)) {
                    return new ActivityRouteFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_route_filter is invalid. Received: "));
            // activity_sticker here and fragment_sticker at 98 are distinct layouts.
            // item_submit_sticker_photo_alert at 168 is a third, unrelated tag that also contains
            // the word sticker.
            case 19:
                if ("layout/activity_sticker_0".equals(tag)) {
                    return new ActivityStickerBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_sticker is invalid. Received: "));
            case 20:
                if ("layout/activity_traffic_info_0".equals(tag)) {
                    return new ActivityTrafficInfoBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_traffic_info is invalid. Received: "));
            case 21:
                if ("layout/activity_upload_document_0".equals(tag)) {
                    return new ActivityUploadDocumentBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_upload_document is invalid. Received: "));
            // upload_driver_photo exists in three forms: activity_ here at 22, dialog_ at 38 and
            // fragment_ at 110. They are spread over blocks 0 and 2 because the indices follow the
            // sort order of the full layout names, not the feature they belong to.
            case 22:
                if ("layout/activity_upload_driver_photo_0".equals(tag)) {
                    return new ActivityUploadDriverPhotoBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_upload_driver_photo is invalid. Received: "));
            case 23:
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_webview is invalid. Received: "));
            // amendment_info_dialog sorts among the names that start with a because "dialog" is
            // its suffix. It is not part of the dialog_ run at 26 to 39.
            case 24:
                if ("layout/amendment_info_dialog_0".equals(tag)) {
                    return new AmendmentInfoDialogBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for amendment_info_dialog is invalid. Received: "));
            // Listed by index, the accepted layout names are in sorted order, so
            // bottomsheet_footer_tunnel_amendment_update follows amendment_info_dialog and comes
            // before dialog_add_filter. That order groups the prefixes into runs: activity_ 1–23,
            // dialog_ 26–39, fragment_ 41–120, include_ 121–123, item_ 124–174, layout_ 175–193,
            // toolbar_ 198–204 and view_ 206–212.
            case 25:
                if ("layout/bottomsheet_footer_tunnel_amendment_update_0".equals(tag)) {
                    return new BottomsheetFooterTunnelAmendmentUpdateBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for bottomsheet_footer_tunnel_amendment_update is invalid. Received: "));
            // Case 26 starts the dialog_ run. dialog_add_filter and dialog_add_filter_name at 27
            // are distinct tags, and because the check is whole-string equality the shorter name
            // never matches the longer tag as a prefix.
            case 26:
                if ("layout/dialog_add_filter_0".equals(tag)) {
                    return new DialogAddFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_add_filter is invalid. Received: "));
            case 27:
                if ("layout/dialog_add_filter_name_0".equals(tag)) {
                    return new DialogAddFilterNameBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_add_filter_name is invalid. Received: "));
            case 28:
                if ("layout/dialog_cancel_0".equals(tag)) {
                    return new DialogCancelBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_cancel is invalid. Received: "));
            case 29:
                if ("layout/dialog_complete_order_manually_0".equals(tag)) {
                    return new DialogCompleteOrderManuallyBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_complete_order_manually is invalid. Received: "));
            case 30:
                if ("layout/dialog_driving_mode_subscription_enhancement_0".equals(tag)) {
                    return new DialogDrivingModeSubscriptionEnhancementBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_driving_mode_subscription_enhancement is invalid. Received: "));
            case 31:
                if ("layout/dialog_driving_mode_suggestion_0".equals(tag)) {
                    return new DialogDrivingModeSuggestionBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_driving_mode_suggestion is invalid. Received: "));
            case 32:
                if ("layout/dialog_image_0".equals(tag)) {
                    return new DialogImageBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_image is invalid. Received: "));
            case 33:
                if ("layout/dialog_release_0".equals(tag)) {
                    return new DialogReleaseBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_release is invalid. Received: "));
            case 34:
                if ("layout/dialog_save_filter_detail_0".equals(tag)) {
                    return new DialogSaveFilterDetailBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_save_filter_detail is invalid. Received: "));
            case 35:
                if ("layout/dialog_select_country_0".equals(tag)) {
                    return new DialogSelectCountryBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_select_country is invalid. Received: "));
            case 36:
                if ("layout/dialog_send_quote_0".equals(tag)) {
                    return new DialogSendQuoteBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_send_quote is invalid. Received: "));
            case 37:
                if ("layout/dialog_top_banner_0".equals(tag)) {
                    return new DialogTopBannerBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_top_banner is invalid. Received: "));
            case 38:
                if ("layout/dialog_upload_driver_photo_0".equals(tag)) {
                    return new DialogUploadDriverPhotoBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_upload_driver_photo is invalid. Received: "));
            case 39:
                if ("layout/dialog_waiting_0".equals(tag)) {
                    return new DialogWaitingBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_waiting is invalid. Received: "));
            // driver_subscription_activity keeps "activity" as a suffix. It therefore sits at 40,
            // after dialog_waiting, rather than with the activity_ layouts at 1 to 23.
            case 40:
                if ("layout/driver_subscription_activity_0".equals(tag)) {
                    return new DriverSubscriptionActivityBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for driver_subscription_activity is invalid. Received: "));
            // Index 41 is the first fragment_ layout. The fragment_ run continues through 120,
            // crossing into createBindingForIds51To100 at 51 and into the inline switch at 101.
            case 41:
                if ("layout/fragment_account_0".equals(tag)) {
                    return new FragmentAccountBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_account is invalid. Received: "));
            case 42:
                if ("layout/fragment_address_proof_0".equals(tag)) {
                    return new FragmentAddressProofBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_address_proof is invalid. Received: "));
            case 43:
                if ("layout/fragment_amendment_items_bottom_sheet_0".equals(tag)) {
                    return new FragmentAmendmentItemsBottomSheetBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_amendment_items_bottom_sheet is invalid. Received: "));
            case 44:
                if ("layout/fragment_bank_name_0".equals(tag)) {
                    return new FragmentBankNameBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_bank_name is invalid. Received: "));
            case 45:
                if ("layout/fragment_collect_payment_0".equals(tag)) {
                    return new FragmentCollectPaymentBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_collect_payment is invalid. Received: "));
            case 46:
                if ("layout/fragment_content_page_0".equals(tag)) {
                    return new FragmentContentPageBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_content_page is invalid. Received: "));
            case 47:
                if ("layout/fragment_content_page_content_0".equals(tag)) {
                    return new FragmentContentPageContentBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_content_page_content is invalid. Received: "));
            case 48:
                if ("layout/fragment_contracted_order_0".equals(tag)) {
                    return new FragmentContractedOrderBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_contracted_order is invalid. Received: "));
            case 49:
                if ("layout/fragment_contracted_order_details_0".equals(tag)) {
                    return new FragmentContractedOrderDetailsBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_contracted_order_details is invalid. Received: "));
            case 50:
                if ("layout/fragment_credit_breakdown_0".equals(tag)) {
                    return new FragmentCreditBreakdownBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_credit_breakdown is invalid. Received: "));
            // Reached only for an index outside 1 to 50. getDataBinder never sends such an index
            // here because it routes by (index - 1) / 50, but a direct call with another index
            // gets null rather than an exception.
            default:
                return null;
        }
    }

    /**
     * Follows the same contract as createBindingForIds1To50, for indices 51 to 100; getDataBinder
     * picks this method when (index - 1) / 50 equals 1. Each switch therefore holds at most fifty
     * cases, and an index outside 51 to 100 returns null from default.
     */
    public static ViewDataBinding createBindingForIds51To100(View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Trace: the table maps key 2131558579 to 51, (51 - 1) / 50 = 1 selects this method,
            // and only the tag "layout/fragment_dashboard_0" builds FragmentDashboardBindingImpl.
            // Any other tag throws.
            case 51:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new FragmentDashboardBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_dashboard is invalid. Received: "));
            case 52:
                if ("layout/fragment_dashboard_breakdown_bottom_sheet_0".equals(tag)) {
                    return new FragmentDashboardBreakdownBottomSheetBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_dashboard_breakdown_bottom_sheet is invalid. Received: "));
            case 53:
                if ("layout/fragment_dashboard_statistics_0".equals(tag)) {
                    return new FragmentDashboardStatisticsBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_dashboard_statistics is invalid. Received: "));
            case 54:
                if ("layout/fragment_dashboard_statistics_selected_week_0".equals(tag)) {
                    return new FragmentDashboardStatisticsSelectedWeekBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_dashboard_statistics_selected_week is invalid. Received: "));
            case 55:
                if ("layout/fragment_delivery_order_action_0".equals(tag)) {
                    return new FragmentDeliveryOrderActionBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_action is invalid. Received: "));
            case 56:
                if ("layout/fragment_delivery_order_confirm_delivery_0".equals(tag)) {
                    return new FragmentDeliveryOrderConfirmDeliveryBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_confirm_delivery is invalid. Received: "));
            case 57:
                if ("layout/fragment_delivery_order_details_0".equals(tag)) {
                    return new FragmentDeliveryOrderDetailsBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_details is invalid. Received: "));
            case 58:
                if ("layout/fragment_delivery_order_details_flagged_surcharge_0".equals(tag)) {
                    return new FragmentDeliveryOrderDetailsFlaggedSurchargeBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_details_flagged_surcharge is invalid. Received: "));
            case 59:
                if ("layout/fragment_delivery_order_map_0".equals(tag)) {
                    return new FragmentDeliveryOrderMapBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_map is invalid. Received: "));
            case 60:
                if ("layout/fragment_delivery_order_map_flagged_surcharge_0".equals(tag)) {
                    return new FragmentDeliveryOrderMapFlaggedSurchargeBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_map_flagged_surcharge is invalid. Received: "));
            // Cases 61 and 62 differ only by the _v3 ending. If the layout id resolves to 61 but
            // the view carries the _v3 tag, equality fails and this case throws; the layout id and
            // the tag must always name the same layout.
            case 61:
                if ("layout/fragment_delivery_order_price_wallet_0".equals(tag)) {
                    return new FragmentDeliveryOrderPriceWalletBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_price_wallet is invalid. Received: "));
            case 62:
                if ("layout/fragment_delivery_order_price_wallet_v3_0".equals(tag)) {
                    return new FragmentDeliveryOrderPriceWalletV3BindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_price_wallet_v3 is invalid. Received: "));
            case 63:
                if ("layout/fragment_delivery_order_reference_code_0".equals(tag)) {
                    return new FragmentDeliveryOrderReferenceCodeBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_reference_code is invalid. Received: "));
            case 64:
                if ("layout/fragment_delivery_order_signature_0".equals(tag)) {
                    return new FragmentDeliveryOrderSignatureBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_order_signature is invalid. Received: "));
            case 65:
                if ("layout/fragment_delivery_pick_order_0".equals(tag)) {
                    return new FragmentDeliveryPickOrderBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_delivery_pick_order is invalid. Received: "));
            case 66:
                if ("layout/fragment_filter_0".equals(tag)) {
                    return new FragmentFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_filter is invalid. Received: "));
            case 67:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_login is invalid. Received: "));
            // my_order appears in several tags: fragment_my_order here, item_base_my_order (129),
            // item_cancelled_my_order (134), item_completed_my_order (137),
            // item_in_progress_my_order (150) and toolbar_my_order (202). Each has its own index
            // and binding class.
            case 68:
                if ("layout/fragment_my_order_0".equals(tag)) {
                    return new FragmentMyOrderBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_my_order is invalid. Received: "));
            case 69:
                if ("layout/fragment_navigation_drawer_0".equals(tag)) {
                    return new FragmentNavigationDrawerBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_navigation_drawer is invalid. Received: "));
            case 70:
                if ("layout/fragment_net_capability_update_0".equals(tag)) {
                    return new FragmentNetCapabilityUpdateBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_net_capability_update is invalid. Received: "));
            // The accepted tag names fragment_order_assignment, but the class built is
            // FragmentTellaTecBindingImpl. The match uses the tag string alone, so a view must
            // carry the layout name in the string, whatever the class is called.
            case 71:
                if ("layout/fragment_order_assignment_0".equals(tag)) {
                    return new FragmentTellaTecBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_assignment is invalid. Received: "));
            case 72:
                if ("layout/fragment_order_details_0".equals(tag)) {
                    return new FragmentOrderDetailsBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_details is invalid. Received: "));
            case 73:
                if ("layout/fragment_order_price_0".equals(tag)) {
                    return new FragmentOrderPriceBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price is invalid. Received: "));
            // Index 74 is the base fragment_order_price_amendment. Indices 75 to 83 are its
            // longer-named variants, each with its own exact tag and its own binding class.
            case 74:
                if ("layout/fragment_order_price_amendment_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment is invalid. Received: "));
            case 75:
                if ("layout/fragment_order_price_amendment_additional_hours_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentAdditionalHoursBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_additional_hours is invalid. Received: "));
            case 76:
                if ("layout/fragment_order_price_amendment_additional_minutes_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentAdditionalMinutesBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_additional_minutes is invalid. Received: "));
            case 77:
                if ("layout/fragment_order_price_amendment_boolean_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentBooleanBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_boolean is invalid. Received: "));
            case 78:
                if ("layout/fragment_order_price_amendment_edit_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentEditBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_edit is invalid. Received: "));
            case 79:
                if ("layout/fragment_order_price_amendment_misc_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentMiscBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_misc is invalid. Received: "));
            case 80:
                if ("layout/fragment_order_price_amendment_moving_help_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentMovingHelpBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_moving_help is invalid. Received: "));
            case 81:
                if ("layout/fragment_order_price_amendment_number_list_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentNumberListBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_number_list is invalid. Received: "));
            case 82:
                if ("layout/fragment_order_price_amendment_remove_net_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentRemoveNetBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_remove_net is invalid. Received: "));
            case 83:
                if ("layout/fragment_order_price_amendment_standard_mover_fee_0".equals(tag)) {
                    return new FragmentOrderPriceAmendmentStandardMoverFeeBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_amendment_standard_mover_fee is invalid. Received: "));
            // fragment_order_price_breakdown_unified at 84 sorts after every
            // fragment_order_price_amendment_ name and before fragment_order_rate at 85, which is
            // why it follows the amendment run directly.
            case 84:
                if ("layout/fragment_order_price_breakdown_unified_0".equals(tag)) {
                    return new FragmentOrderPriceBreakdownUnifiedBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_price_breakdown_unified is invalid. Received: "));
            case 85:
                if ("layout/fragment_order_rate_0".equals(tag)) {
                    return new FragmentOrderRateBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_rate is invalid. Received: "));
            case 86:
                if ("layout/fragment_order_signature_0".equals(tag)) {
                    return new FragmentOrderSignatureBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_order_signature is invalid. Received: "));
            case 87:
                if ("layout/fragment_partner_wallet_0".equals(tag)) {
                    return new FragmentPartnerWalletBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_partner_wallet is invalid. Received: "));
            case 88:
                if ("layout/fragment_paynow_qrcode_0".equals(tag)) {
                    return new FragmentPaynowQrcodeBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_paynow_qrcode is invalid. Received: "));
            case 89:
                if ("layout/fragment_preview_image_0".equals(tag)) {
                    return new FragmentPreviewImageBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_preview_image is invalid. Received: "));
            case 90:
                if ("layout/fragment_record_filter_0".equals(tag)) {
                    return new FragmentRecordFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_record_filter is invalid. Received: "));
            case 91:
                if ("layout/fragment_region_filter_selection_0".equals(tag)) {
                    return new FragmentRegionFilterSelectionBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_region_filter_selection is invalid. Received: "));
            case 92:
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    return new FragmentResetPasswordBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_reset_password is invalid. Received: "));
            case 93:
                if ("layout/fragment_reticle_camera_0".equals(tag)) {
                    return new FragmentReticleCameraBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_reticle_camera is invalid. Received: "));
            case 94:
                if ("layout/fragment_route_filter_0".equals(tag)) {
                    return new FragmentRouteFilterBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_route_filter is invalid. Received: "));
            case 95:
                if ("layout/fragment_route_filter_asap_start_0".equals(tag)) {
                    return new FragmentRouteFilterAsapStartBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_route_filter_asap_start is invalid. Received: "));
            case 96:
                if ("layout/fragment_send_code_0".equals(tag)) {
                    return new FragmentSendCodeBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_send_code is invalid. Received: "));
            case 97:
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new FragmentSettingBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_setting is invalid. Received: "));
            case 98:
                if ("layout/fragment_sticker_0".equals(tag)) {
                    return new FragmentStickerBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_sticker is invalid. Received: "));
            case 99:
                if ("layout/fragment_tax_invoice_0".equals(tag)) {
                    return new FragmentTaxInvoiceBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_tax_invoice is invalid. Received: "));
            // Case 100 is the highest index this helper handles. The next layout, fragment_top_up
            // at 101, is built inline in getDataBinder.
            case 100:
                if ("layout/fragment_template_message_bottom_sheet_0".equals(tag)) {
                    return new FragmentTemplateMessageBottomSheetBindingImpl(null, view);
                }
                throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_template_message_bottom_sheet is invalid. Received: "));
            // As in the first helper, this default only serves indices outside 51 to 100 passed in
            // by direct callers.
            default:
                return null;
        }
    }

    /**
     * Returns the 27 DataBinderMapper instances this mapper declares as dependencies, in a fixed
     * order. Each call builds a new ArrayList and new instances of every mapper, and nothing is
     * cached between calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 27 matches the add calls that follow, so the list never resizes
        // while it is filled. The raw ArrayList is returned as List<DataBinderMapper>.
        ArrayList result = new ArrayList(27);
        // The androidx baseAdapters mapper comes first, ahead of the 26 mappers from the
        // hk.zenrotec packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Apart from the androidx entry, this coresdk feature-flag mapper is the only one outside
        // hk.zenrotec.ui. The remaining 25 come from hk.zenrotec.ui and its subpackages, and the
        // whole hk.zenrotec list is in sorted order of package name.
        result.add(new hk.zenrotec.coresdk.modules.featureflag.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.advertisement.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.banner.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.bottomnavigation.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.bottompanel.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.bottomsheet.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.button.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.card.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.checkbox.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.chip.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.chipmenu.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.core.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.dialog.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.label.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.loading.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.medal.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.menu.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.radiobutton.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.scrim.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.snackbar.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.stepper.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.template.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.textfield.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.uiswitch.DataBinderMapperImpl());
        result.add(new hk.zenrotec.ui.waypointinput.DataBinderMapperImpl());
        // The caller gets a newly built list. Changes to it have no effect on later calls, which
        // rebuild the list from scratch.
        return result;
    }

    /**
     * Turns a layout id and its root view into a binding instance. An unknown id returns null at
     * once; a known id needs a non-null tag on the view, and then a tag equal to that layout's
     * expected string, or the call throws. The component argument is not used anywhere in this
     * method.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: layoutId 2131558726 reads 153, the index for
        // item_oa_statistics_subheading_loading. An id such as 2131558724, which is absent from
        // the table, reads 0.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Every stored index is between 1 and 213, so this test really asks whether the key was
        // missing. Returning here happens before the view is touched: an unknown id never reads
        // the tag and never throws, even for an untagged or null view.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read once and reused for every comparison below. A null view would throw
        // NullPointerException on this line, after the id has already been found in the table.
        Object tag = view.getTag();
        // The null test comes before dispatch, so a known layout on an untagged view is reported
        // by the else branch as a missing tag. Without it, the view would fall into a case and be
        // reported as having an invalid tag.
        if (tag != null) {
            // Layout indices are dispatched in blocks of 50.
            switch ((localizedLayoutId - 1) / 50) {
                // Trace for block 0: index 12 gives (12 - 1) / 50 = 0, so createBindingForIds1To50
                // runs and checks for "layout/activity_login_0". Whatever the helper returns or
                // throws passes straight out.
                case 0:
                    return createBindingForIds1To50(view, localizedLayoutId, tag);
                // Block 1: index 67 gives (67 - 1) / 50 = 1, so the second helper checks
                // "layout/fragment_login_0". That tag differs from index 12's activity_login,
                // although both names end in login.
                case 1:
                    return createBindingForIds51To100(view, localizedLayoutId, tag);
                // Blocks 2 to 4 are switched inline rather than in helpers, and case 2 covers
                // indices 101 to 150. Each inner case either returns or throws, so control leaves
                // only through the inner default.
                case 2:
                    switch (localizedLayoutId) {
                        case 101:
                            if ("layout/fragment_top_up_0".equals(tag)) {
                                return new FragmentTopUpBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_top_up is invalid. Received: "));
                        case 102:
                            if ("layout/fragment_top_up_packages_0".equals(tag)) {
                                return new FragmentTopUpPackagesBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_top_up_packages is invalid. Received: "));
                        case 103:
                            if ("layout/fragment_top_up_verification_code_0".equals(tag)) {
                                return new FragmentTopUpVerificationCodeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_top_up_verification_code is invalid. Received: "));
                        case 104:
                            if ("layout/fragment_traffic_info_0".equals(tag)) {
                                return new FragmentTrafficInfoBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_traffic_info is invalid. Received: "));
                        case 105:
                            if ("layout/fragment_transaction_history_0".equals(tag)) {
                                return new FragmentTransactionHistoryBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_transaction_history is invalid. Received: "));
                        case 106:
                            if ("layout/fragment_transport_order_confirm_delivery_0".equals(tag)) {
                                return new FragmentTransportOrderConfirmDeliveryBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_transport_order_confirm_delivery is invalid. Received: "));
                        case 107:
                            if ("layout/fragment_upload_bank_account_0".equals(tag)) {
                                return new FragmentUploadBankAccountBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_upload_bank_account is invalid. Received: "));
                        case 108:
                            if ("layout/fragment_upload_document_0".equals(tag)) {
                                return new FragmentUploadDocumentBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_upload_document is invalid. Received: "));
                        case 109:
                            if ("layout/fragment_upload_driver_license_0".equals(tag)) {
                                return new FragmentUploadDriverLicenseBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_upload_driver_license is invalid. Received: "));
                        case 110:
                            if ("layout/fragment_upload_driver_photo_0".equals(tag)) {
                                return new FragmentUploadDriverPhotoBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_upload_driver_photo is invalid. Received: "));
                        case 111:
                            if ("layout/fragment_upload_receipt_0".equals(tag)) {
                                return new FragmentUploadReceiptBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_upload_receipt is invalid. Received: "));
                        case 112:
                            if ("layout/fragment_upload_vehicle_insurance_0".equals(tag)) {
                                return new FragmentUploadVehicleInsuranceBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_upload_vehicle_insurance is invalid. Received: "));
                        case 113:
                            if ("layout/fragment_upload_vehicle_license_0".equals(tag)) {
                                return new FragmentUploadVehicleLicenseBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_upload_vehicle_license is invalid. Received: "));
                        // fragment_van_pick_order at 114 and
                        // fragment_van_pick_order_alert_bottom_sheet at 115 are separate indices.
                        // The toolbar_van_pick_order layout is at 204, in the last block.
                        case 114:
                            if ("layout/fragment_van_pick_order_0".equals(tag)) {
                                return new FragmentVanPickOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_van_pick_order is invalid. Received: "));
                        case 115:
                            if ("layout/fragment_van_pick_order_alert_bottom_sheet_0".equals(tag)) {
                                return new FragmentVanPickOrderAlertBottomSheetBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_van_pick_order_alert_bottom_sheet is invalid. Received: "));
                        case 116:
                            if ("layout/fragment_vehicle_insurance_companies_0".equals(tag)) {
                                return new FragmentVehicleInsuranceCompaniesBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_vehicle_insurance_companies is invalid. Received: "));
                        case 117:
                            if ("layout/fragment_verify_code_0".equals(tag)) {
                                return new FragmentVerifyCodeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_verify_code is invalid. Received: "));
                        case 118:
                            if ("layout/fragment_wallet_single_0".equals(tag)) {
                                return new FragmentWalletSingleBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_wallet_single is invalid. Received: "));
                        case 119:
                            if ("layout/fragment_webview_0".equals(tag)) {
                                return new FragmentWebviewBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_webview is invalid. Received: "));
                        case 120:
                            if ("layout/fragment_withdraw_0".equals(tag)) {
                                return new FragmentWithdrawBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_withdraw is invalid. Received: "));
                        // Indices 121 to 123 are the three include_ layouts. They go through the
                        // same exact tag check as every other layout.
                        case 121:
                            if ("layout/include_delivery_pick_order_filter_size_0".equals(tag)) {
                                return new IncludeDeliveryPickOrderFilterSizeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for include_delivery_pick_order_filter_size is invalid. Received: "));
                        case 122:
                            if ("layout/include_delivery_pick_order_filter_weight_0".equals(tag)) {
                                return new IncludeDeliveryPickOrderFilterWeightBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for include_delivery_pick_order_filter_weight is invalid. Received: "));
                        case 123:
                            if ("layout/include_delivery_sort_filters_0".equals(tag)) {
                                return new IncludeDeliverySortFiltersBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for include_delivery_sort_filters is invalid. Received: "));
                        // Index 124 opens the item_ run, which continues to 174 and crosses from
                        // outer case 2 into outer case 3 at 151.
                        case 124:
                            if ("layout/item_alerts_0".equals(tag)) {
                                return new ItemAlertsBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_alerts is invalid. Received: "));
                        case 125:
                            if ("layout/item_amendment_number_0".equals(tag)) {
                                return new ItemAmendmentNumberBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_amendment_number is invalid. Received: "));
                        case 126:
                            if ("layout/item_announcement_0".equals(tag)) {
                                return new ItemAnnouncementBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_announcement is invalid. Received: "));
                        case 127:
                            if ("layout/item_app_detail_debug_page_0".equals(tag)) {
                                return new ItemAppDetailDebugPageBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_app_detail_debug_page is invalid. Received: "));
                        // item_apply_oa_roster_alert sorts after item_app_detail_debug_page
                        // because "_" comes before "l" in character order. This shows that the
                        // index order follows character codes, not word boundaries.
                        case 128:
                            if ("layout/item_apply_oa_roster_alert_0".equals(tag)) {
                                return new ItemApplyOaRosterAlertBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_apply_oa_roster_alert is invalid. Received: "));
                        case 129:
                            if ("layout/item_base_my_order_0".equals(tag)) {
                                return new ItemBaseMyOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_base_my_order is invalid. Received: "));
                        case 130:
                            if ("layout/item_base_order_0".equals(tag)) {
                                return new ItemBaseOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_base_order is invalid. Received: "));
                        case 131:
                            if ("layout/item_base_order_new_0".equals(tag)) {
                                return new ItemBaseOrderNewBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_base_order_new is invalid. Received: "));
                        case 132:
                            if ("layout/item_booking_order_section_header_0".equals(tag)) {
                                return new ItemBookingOrderSectionHeaderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_booking_order_section_header is invalid. Received: "));
                        case 133:
                            if ("layout/item_cancelled_delivery_order_0".equals(tag)) {
                                return new ItemCancelledDeliveryOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_cancelled_delivery_order is invalid. Received: "));
                        case 134:
                            if ("layout/item_cancelled_my_order_0".equals(tag)) {
                                return new ItemCancelledMyOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_cancelled_my_order is invalid. Received: "));
                        case 135:
                            if ("layout/item_cancelled_order_0".equals(tag)) {
                                return new ItemCancelledOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_cancelled_order is invalid. Received: "));
                        case 136:
                            if ("layout/item_completed_delivery_order_0".equals(tag)) {
                                return new ItemCompletedDeliveryOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_completed_delivery_order is invalid. Received: "));
                        case 137:
                            if ("layout/item_completed_my_order_0".equals(tag)) {
                                return new ItemCompletedMyOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_completed_my_order is invalid. Received: "));
                        case 138:
                            if ("layout/item_completed_order_0".equals(tag)) {
                                return new ItemCompletedOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_completed_order is invalid. Received: "));
                        case 139:
                            if ("layout/item_contracted_order_0".equals(tag)) {
                                return new ItemContractedOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_contracted_order is invalid. Received: "));
                        case 140:
                            if ("layout/item_dashboard_0".equals(tag)) {
                                return new ItemDashboardBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_dashboard is invalid. Received: "));
                        case 141:
                            if ("layout/item_dashboard_breakdown_0".equals(tag)) {
                                return new ItemDashboardBreakdownBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_dashboard_breakdown is invalid. Received: "));
                        case 142:
                            if ("layout/item_dashboard_statistics_current_week_0".equals(tag)) {
                                return new ItemDashboardStatisticsCurrentWeekBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_dashboard_statistics_current_week is invalid. Received: "));
                        case 143:
                            if ("layout/item_dashboard_statistics_past_weeks_0".equals(tag)) {
                                return new ItemDashboardStatisticsPastWeeksBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_dashboard_statistics_past_weeks is invalid. Received: "));
                        case 144:
                            if ("layout/item_default_order_0".equals(tag)) {
                                return new ItemDefaultOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_default_order is invalid. Received: "));
                        case 145:
                            if ("layout/item_drop_off_code_alert_0".equals(tag)) {
                                return new ItemDropOffCodeAlertBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_drop_off_code_alert is invalid. Received: "));
                        case 146:
                            if ("layout/item_earning_breakdown_loading_0".equals(tag)) {
                                return new ItemEarningBreakdownLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_earning_breakdown_loading is invalid. Received: "));
                        case 147:
                            if ("layout/item_earning_loading_0".equals(tag)) {
                                return new ItemEarningLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_earning_loading is invalid. Received: "));
                        case 148:
                            if ("layout/item_earning_subheading_loading_0".equals(tag)) {
                                return new ItemEarningSubheadingLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_earning_subheading_loading is invalid. Received: "));
                        case 149:
                            if ("layout/item_in_progress_delivery_waypoint_0".equals(tag)) {
                                return new ItemInProgressDeliveryWaypointBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_in_progress_delivery_waypoint is invalid. Received: "));
                        // item_in_progress_my_order is the last index in outer case 2. Its
                        // neighbour item_in_progress_order is at 151, in outer case 3, so related
                        // layouts can sit on different sides of a block boundary.
                        case 150:
                            if ("layout/item_in_progress_my_order_0".equals(tag)) {
                                return new ItemInProgressMyOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_in_progress_my_order is invalid. Received: "));
                        // Every index from 101 to 150 has a case, so with the current table this
                        // default is not reached. If it were, the break exits the inner switch and
                        // the method ends at the final return null.
                        default:
                            break;
                    }
                    // Leaves the outer switch for the shared return null at the end, the same exit
                    // the other inline blocks use.
                    break;
                // Case 3 covers indices 151 to 200, from item_in_progress_order through
                // toolbar_dashboard_v2.
                case 3:
                    switch (localizedLayoutId) {
                        case 151:
                            if ("layout/item_in_progress_order_0".equals(tag)) {
                                return new ItemInProgressOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_in_progress_order is invalid. Received: "));
                        case 152:
                            if ("layout/item_oa_statistics_loading_0".equals(tag)) {
                                return new ItemOaStatisticsLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_oa_statistics_loading is invalid. Received: "));
                        case 153:
                            if ("layout/item_oa_statistics_subheading_loading_0".equals(tag)) {
                                return new ItemOaStatisticsSubheadingLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_oa_statistics_subheading_loading is invalid. Received: "));
                        case 154:
                            if ("layout/item_order_price_amendment_0".equals(tag)) {
                                return new ItemOrderPriceAmendmentBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_order_price_amendment is invalid. Received: "));
                        case 155:
                            if ("layout/item_pick_booking_order_0".equals(tag)) {
                                return new ItemPickBookingOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_pick_booking_order is invalid. Received: "));
                        case 156:
                            if ("layout/item_pick_booking_order_new_0".equals(tag)) {
                                return new ItemPickBookingOrderNewBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_pick_booking_order_new is invalid. Received: "));
                        case 157:
                            if ("layout/item_pick_delivery_order_0".equals(tag)) {
                                return new ItemPickDeliveryOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_pick_delivery_order is invalid. Received: "));
                        case 158:
                            if ("layout/item_pick_immediate_order_0".equals(tag)) {
                                return new ItemPickImmediateOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_pick_immediate_order is invalid. Received: "));
                        case 159:
                            if ("layout/item_pick_immediate_order_new_0".equals(tag)) {
                                return new ItemPickImmediateOrderNewBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_pick_immediate_order_new is invalid. Received: "));
                        case 160:
                            if ("layout/item_rating_count_loading_0".equals(tag)) {
                                return new ItemRatingCountLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_rating_count_loading is invalid. Received: "));
                        case 161:
                            if ("layout/item_rating_detail_0".equals(tag)) {
                                return new ItemRatingDetailBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_rating_detail is invalid. Received: "));
                        case 162:
                            if ("layout/item_rating_detail_loading_0".equals(tag)) {
                                return new ItemRatingDetailLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_rating_detail_loading is invalid. Received: "));
                        case 163:
                            if ("layout/item_rating_loading_0".equals(tag)) {
                                return new ItemRatingLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_rating_loading is invalid. Received: "));
                        case 164:
                            if ("layout/item_rating_subheading_loading_0".equals(tag)) {
                                return new ItemRatingSubheadingLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_rating_subheading_loading is invalid. Received: "));
                        case 165:
                            if ("layout/item_save_filter_0".equals(tag)) {
                                return new ItemSaveFilterBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_save_filter is invalid. Received: "));
                        case 166:
                            if ("layout/item_save_filter_detail_0".equals(tag)) {
                                return new ItemSaveFilterDetailBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_save_filter_detail is invalid. Received: "));
                        case 167:
                            if ("layout/item_submit_bank_account_alert_0".equals(tag)) {
                                return new ItemSubmitBankAccountAlertBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_submit_bank_account_alert is invalid. Received: "));
                        case 168:
                            if ("layout/item_submit_sticker_photo_alert_0".equals(tag)) {
                                return new ItemSubmitStickerPhotoAlertBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_submit_sticker_photo_alert is invalid. Received: "));
                        case 169:
                            if ("layout/item_top_up_0".equals(tag)) {
                                return new ItemTopUpBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_top_up is invalid. Received: "));
                        case 170:
                            if ("layout/item_top_up_package_0".equals(tag)) {
                                return new ItemTopUpPackageBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_top_up_package is invalid. Received: "));
                        case 171:
                            if ("layout/item_transaction_history_0".equals(tag)) {
                                return new ItemTransactionHistoryBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_transaction_history is invalid. Received: "));
                        case 172:
                            if ("layout/item_transaction_history_loading_0".equals(tag)) {
                                return new ItemTransactionHistoryLoadingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_transaction_history_loading is invalid. Received: "));
                        case 173:
                            if ("layout/item_vehicle_insurance_company_0".equals(tag)) {
                                return new ItemVehicleInsuranceCompanyBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_vehicle_insurance_company is invalid. Received: "));
                        case 174:
                            if ("layout/item_you_have_pending_actions_alert_0".equals(tag)) {
                                return new ItemYouHavePendingActionsAlertBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_you_have_pending_actions_alert is invalid. Received: "));
                        // Index 175 starts the layout_ names, which run from
                        // layout_dashboard_earning_breakdown to layout_wallet_history at 193.
                        // Every accepted tag starts with "layout/", so these tags begin
                        // "layout/layout_".
                        case 175:
                            if ("layout/layout_dashboard_earning_breakdown_0".equals(tag)) {
                                return new LayoutDashboardEarningBreakdownBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_dashboard_earning_breakdown is invalid. Received: "));
                        case 176:
                            if ("layout/layout_dashboard_earning_v1_0".equals(tag)) {
                                return new LayoutDashboardEarningV1BindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_dashboard_earning_v1 is invalid. Received: "));
                        case 177:
                            if ("layout/layout_dashboard_earning_v2_0".equals(tag)) {
                                return new LayoutDashboardEarningV2BindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_dashboard_earning_v2 is invalid. Received: "));
                        case 178:
                            if ("layout/layout_dashboard_rating_0".equals(tag)) {
                                return new LayoutDashboardRatingBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_dashboard_rating is invalid. Received: "));
                        case 179:
                            if ("layout/layout_filter_order_type_0".equals(tag)) {
                                return new LayoutFilterOrderTypeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_filter_order_type is invalid. Received: "));
                        case 180:
                            if ("layout/layout_filter_record_type_0".equals(tag)) {
                                return new LayoutFilterRecordTypeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_filter_record_type is invalid. Received: "));
                        case 181:
                            if ("layout/layout_order_pref_additional_requirement_item_0".equals(tag)) {
                                return new LayoutOrderPrefAdditionalRequirementItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_additional_requirement_item is invalid. Received: "));
                        // additional_requirements at 182 comes after additional_requirement_item
                        // at 181 because "_" sorts before "s". The two tags differ by more than
                        // the trailing word, and only the exact string is accepted.
                        case 182:
                            if ("layout/layout_order_pref_additional_requirements_0".equals(tag)) {
                                return new LayoutOrderPrefAdditionalRequirementsBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_additional_requirements is invalid. Received: "));
                        case 183:
                            if ("layout/layout_order_pref_front_seat_passenger_0".equals(tag)) {
                                return new LayoutOrderPrefFrontSeatPassengerBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_front_seat_passenger is invalid. Received: "));
                        case 184:
                            if ("layout/layout_order_pref_order_type_0".equals(tag)) {
                                return new LayoutOrderPrefOrderTypeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_order_type is invalid. Received: "));
                        case 185:
                            if ("layout/layout_order_pref_order_type_item_0".equals(tag)) {
                                return new LayoutOrderPrefOrderTypeItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_order_type_item is invalid. Received: "));
                        case 186:
                            if ("layout/layout_order_pref_passenger_count_0".equals(tag)) {
                                return new LayoutOrderPrefPassengerCountBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_passenger_count is invalid. Received: "));
                        case 187:
                            if ("layout/layout_order_pref_passenger_selector_0".equals(tag)) {
                                return new LayoutOrderPrefPassengerSelectorBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_passenger_selector is invalid. Received: "));
                        case 188:
                            if ("layout/layout_order_pref_service_type_0".equals(tag)) {
                                return new LayoutOrderPrefServiceTypeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_service_type is invalid. Received: "));
                        case 189:
                            if ("layout/layout_order_pref_service_type_item_0".equals(tag)) {
                                return new LayoutOrderPrefServiceTypeItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_service_type_item is invalid. Received: "));
                        case 190:
                            if ("layout/layout_order_pref_vehicle_type_0".equals(tag)) {
                                return new LayoutOrderPrefVehicleTypeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_vehicle_type is invalid. Received: "));
                        case 191:
                            if ("layout/layout_order_pref_vehicle_type_item_0".equals(tag)) {
                                return new LayoutOrderPrefVehicleTypeItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_order_pref_vehicle_type_item is invalid. Received: "));
                        case 192:
                            if ("layout/layout_total_price_0".equals(tag)) {
                                return new LayoutTotalPriceBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_total_price is invalid. Received: "));
                        case 193:
                            if ("layout/layout_wallet_history_0".equals(tag)) {
                                return new LayoutWalletHistoryBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for layout_wallet_history is invalid. Received: "));
                        // Here too the tag and the class name diverge: the view must carry
                        // "layout/order_assignment_help_action_sheet_0", and
                        // TellaTecHelpActionSheetBindingImpl is what gets built.
                        case 194:
                            if ("layout/order_assignment_help_action_sheet_0".equals(tag)) {
                                return new TellaTecHelpActionSheetBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for order_assignment_help_action_sheet is invalid. Received: "));
                        case 195:
                            if ("layout/order_confirmed_by_driving_mode_dialog_0".equals(tag)) {
                                return new OrderConfirmedByDrivingModeDialogBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for order_confirmed_by_driving_mode_dialog is invalid. Received: "));
                        case 196:
                            if ("layout/price_breakdown_item_0".equals(tag)) {
                                return new PriceBreakdownItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for price_breakdown_item is invalid. Received: "));
                        case 197:
                            if ("layout/segment_item_0".equals(tag)) {
                                return new SegmentItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for segment_item is invalid. Received: "));
                        case 198:
                            if ("layout/toolbar_dashboard_download_0".equals(tag)) {
                                return new ToolbarDashboardDownloadBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for toolbar_dashboard_download is invalid. Received: "));
                        case 199:
                            if ("layout/toolbar_dashboard_v1_0".equals(tag)) {
                                return new ToolbarDashboardV1BindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for toolbar_dashboard_v1 is invalid. Received: "));
                        // toolbar_dashboard_v2 at 200 is the last index in outer case 3.
                        // toolbar_delivery_pick_order at 201 starts outer case 4, even though the
                        // two toolbar layouts are adjacent in the table.
                        case 200:
                            if ("layout/toolbar_dashboard_v2_0".equals(tag)) {
                                return new ToolbarDashboardV2BindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for toolbar_dashboard_v2 is invalid. Received: "));
                        // Like the block 2 default, this one is not reached with the current
                        // table, since 151 to 200 all have cases. It would lead to the final
                        // return null.
                        default:
                            break;
                    }
                    break;
                // Case 4 is the last block. By arithmetic it spans 201 to 250, but the table stops
                // at 213, so only thirteen inner cases exist.
                case 4:
                    switch (localizedLayoutId) {
                        case 201:
                            if ("layout/toolbar_delivery_pick_order_0".equals(tag)) {
                                return new ToolbarDeliveryPickOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for toolbar_delivery_pick_order is invalid. Received: "));
                        case 202:
                            if ("layout/toolbar_my_order_0".equals(tag)) {
                                return new ToolbarMyOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for toolbar_my_order is invalid. Received: "));
                        // The tag toolbar_order_assignment builds ToolbarTellaTecBindingImpl, the
                        // same naming seen at indices 71 and 194.
                        case 203:
                            if ("layout/toolbar_order_assignment_0".equals(tag)) {
                                return new ToolbarTellaTecBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for toolbar_order_assignment is invalid. Received: "));
                        case 204:
                            if ("layout/toolbar_van_pick_order_0".equals(tag)) {
                                return new ToolbarVanPickOrderBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for toolbar_van_pick_order is invalid. Received: "));
                        case 205:
                            if ("layout/ui_spinner_pop_item_0".equals(tag)) {
                                return new UiSpinnerPopItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for ui_spinner_pop_item is invalid. Received: "));
                        // The two view_balloon_ layouts at 206 and 207 are distinct tags with
                        // distinct binding classes, and each is checked as a whole string.
                        case 206:
                            if ("layout/view_balloon_auto_translation_is_enabled_in_chat_0".equals(tag)) {
                                return new ViewBalloonAutoTranslationIsEnabledInChatBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for view_balloon_auto_translation_is_enabled_in_chat is invalid. Received: "));
                        case 207:
                            if ("layout/view_balloon_unlock_auto_accept_mode_0".equals(tag)) {
                                return new ViewBalloonUnlockAutoAcceptModeBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for view_balloon_unlock_auto_accept_mode is invalid. Received: "));
                        case 208:
                            if ("layout/view_delivery_order_price_item_0".equals(tag)) {
                                return new ViewDeliveryOrderPriceItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for view_delivery_order_price_item is invalid. Received: "));
                        case 209:
                            if ("layout/view_delivery_order_price_subitem_0".equals(tag)) {
                                return new ViewDeliveryOrderPriceSubitemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for view_delivery_order_price_subitem is invalid. Received: "));
                        case 210:
                            if ("layout/view_delivery_region_filter_district_0".equals(tag)) {
                                return new ViewDeliveryRegionFilterDistrictBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for view_delivery_region_filter_district is invalid. Received: "));
                        case 211:
                            if ("layout/view_delivery_region_filter_region_0".equals(tag)) {
                                return new ViewDeliveryRegionFilterRegionBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for view_delivery_region_filter_region is invalid. Received: "));
                        case 212:
                            if ("layout/view_delivery_region_filter_territory_0".equals(tag)) {
                                return new ViewDeliveryRegionFilterTerritoryBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for view_delivery_region_filter_territory is invalid. Received: "));
                        // Index 213 is the highest entry in the table and the last case in this
                        // mapper.
                        case 213:
                            if ("layout/waypoint_item_0".equals(tag)) {
                                return new WaypointItemBindingImpl(null, view);
                            }
                            throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for waypoint_item is invalid. Received: "));
                        default:
                            break;
                    }
                    break;
                // An outer block of 5 or more would need an index of 251 or above, which the table
                // does not contain.
                default:
                    break;
            }
        } else {
            // A known layout id on an untagged view is treated as fatal. This is a
            // RuntimeException, not the IllegalArgumentException thrown for a wrong tag.
            throw new RuntimeException("view must have a tag");
        }
        // Reached only through a break, for an index whose block or inner case has no match. With
        // the current table no index gets here, so a null from this method means the layout id was
        // not in the table.
        return null;
    }

    /**
     * Handles the multi-view form of the lookup and never creates a binding. For a non-empty array
     * and a layout id in the table, it only requires that the first view has a tag, and it returns
     * null every time.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test guards the read of views[0]. An empty array, or a layout id not in the
        // table, skips the tag check entirely; a null array would throw NullPointerException at
        // views.length.
        if (views.length != 0 && layoutIdToIndex.get(layoutId) > 0) {
            // Only the first view is inspected; tags on views[1] and later are never read.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null is also the result when the tag is present, so the return value cannot tell a
        // tagged known layout from an unknown one.
        return null;
    }

    /**
     * Translates a tag string to a layout resource id through LayoutIds.layoutIdsByName. It uses 0
     * as the not-found value, the same sentinel that layoutIdToIndex uses for missing keys.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag short-circuits to 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        // The cast requires the stored value to be an Integer; a value of any other type would
        // throw ClassCastException here.
        Integer tmpVal = (Integer) LayoutIds.layoutIdsByName.get(tag);
        // A missing entry yields 0 instead of unboxing null, which would throw
        // NullPointerException on conversion to int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of a bindable property or variable id of this app (its BR field), or null
     * for an id that is not one of them.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Both ends are checked: -1, and any id of 37 or more, give null, since sKeys holds 37
        // names at positions 0 to 36. Example: 32 returns "viewModel" and 33 returns "viewmodel";
        // the two differ only in letter case and are separate ids.
        return localId >= 0 && localId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[localId] : null;
    }

    /**
     * Keeps the name array in its own nested class. Under Java's class-initialization rules, the
     * array is built the first time sKeys is read, not when DataBinderMapperImpl loads.
     */
    private static class InnerBrLookup {
        /**
         * The position in the array is the id, so "_all" is id 0. The names are sorted by
         * character code, except the final "message" at 36, which follows "withBreakdownColor".
         * Because ids are positions, re-sorting or inserting names would change which name each
         * existing id returns.
         */
        static final String[] sKeys = {"_all", "activeOrderStatusViewModel", "breakdown", "count",
            "earningV1ViewModel", "earningV2ViewModel", "hasHistory", "icon", "iconRes", "index",
            "isLoading", "isOrderOwned", "isVisible", "item", "itemModel", "itemText", "itemmodel",
            "last", "mapViewModel", "navigationHandler", "numberListViewModel",
            "offlineBannerHandler", "orderDetailsViewModel", "parentViewModel",
            "pickOrderContainerViewModel", "ratingViewModel", "rootViewModel", "showAllInclusive",
            "submissionState", "text", "tunnelBottomSheetViewModel", "type", "viewModel",
            "viewmodel", "waypoint", "withBreakdownColor", "message"};
    }
}
