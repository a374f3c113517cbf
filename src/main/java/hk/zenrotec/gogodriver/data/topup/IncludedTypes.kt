/*
 * Defines the string keys used for transaction types, sorted into three nested enums for order
 * transactions, wallet requests and CPF contributions. The sealed outer class has a private
 * constructor and no shown subclasses, so it only groups the enums. Each constant carries its key
 * in the `key` property.
 */
package hk.zenrotec.gogodriver.data.topup

sealed class IncludedTypes private constructor() {

    /**
     * Every key here is the constant's name in lowercase, so converting between key and constant
     * in either direction is one to one.
     */
    enum class OrderTransaction(val key: String) {
        ORDER_ASSIGNED("order_assigned"),
        ORDER_RELEASED("order_released"),
        ORDER_CANCELLED("order_cancelled"),
        ADMIN_ADJUSTMENT("admin_adjustment"),
        OTHER("other"),
        ORDER_COMPLETED("order_completed"),
        ORDER_DISPUTE("order_dispute"),
        SUBSIDY("subsidy"),
        ORDER_COMPLETED_EARNINGS("order_completed_earnings"),
        DELIVERY_ORDER_PENDING("delivery_order_pending"),
        DELIVERY_ORDER_APPROVED("delivery_order_approved"),
        DELIVERY_ORDER_REJECTED("delivery_order_rejected"),
        PLATFORM_FEE_CONFIRM("platform_fee_confirm"),
        PLATFORM_FEE_COLLECT("platform_fee_collect"),
        CARGO_FEE_CONFIRM("cargo_fee_confirm"),
        CARGO_FEE_COLLECT("cargo_fee_collect"),
        HELP_GOGOX_COLLECT_FEES("help_gogox_collect_fees"),
        GST_FEE_COLLECT("gst_fee_collect")
    }

    /**
     * The same lowercase-name rule holds for these keys, for example WITHDRAWAL_PENDING to
     * "withdrawal_pending".
     */
    enum class WalletRequest(val key: String) {
        TOP_UP("top_up"), SYSTEM_TOP_UP("system_top_up"), REFERRAL_BONUS("referral_bonus"),
        WITHDRAWAL_PENDING("withdrawal_pending"), WITHDRAWAL_APPROVED("withdrawal_approved"),
        WITHDRAWAL_REJECTED("withdrawal_rejected"), REVERT("revert"), ACTIVATION_FEE("activation_fee")
    }

    /**
     * There are three keys for CPF fund entries, following the same lowercase-name rule.
     */
    enum class CpfContribution(val key: String) {
        CPF_FUND_CONFIRM("cpf_fund_confirm"),
        CPF_FUND_RELEASE("cpf_fund_release"),
        CPF_FUND_COLLECT("cpf_fund_collect")
    }
}
