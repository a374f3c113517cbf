/*
 * Maps the transaction type strings used in data to enum constants, grouped by kind: events and
 * subsidies, wallet top-ups and withdrawals, order earnings and penalties, and fund and fee
 * movements. find turns a received code back into its constant. Two constants carry the
 * DisconnectHandler annotation.
 */
package hk.zenrotec.gogodriver.data.topup

import annotations.DisconnectHandler

/**
 * Transaction Type
 */
enum class TransactionType(val code: String) {
    SETTLEMENT("settlement"),
    CORP_EVENT("corp_event"),
    SYSTEM_TOP_UP("system_top_up"),
    SUBSIDY("subsidy"),
    ORDER_SUBSIDY("order_subsidy"),
    MKT_EVENT("mkt_event"),
    OPS_EVENT("ops_event"),

    /**
     * Lookups go by code, not by constant name, so WALLET_TOP_UP matches only "wallet_topup",
     * while TOP_UP matches "top_up".
     */
    WALLET_TOP_UP("wallet_topup"),
    @DisconnectHandler
    WITHDRAW("withdraw"),
    WITHDRAWAL_REQUESTED("withdrawal_requested"),

    WITHDRAWAL("withdrawal"),
    WITHDRAWAL_PENDING("withdrawal_pending"),
    WITHDRAWAL_APPROVED("withdrawal_approved"),
    WITHDRAWAL_FAILED("withdrawal_failed"),
    WITHDRAWAL_REJECTED("withdrawal_rejected"),

    ORDER_COMPLETION("order_completion"),
    ORDER_COMPLETED_EARNINGS("order_completed_earnings"),
    ORDER_COMPLETED("order_completed"),
    ORDER_COMPLETED_COMMISSION("order_completed_commission"),
    ORDER_LATE_PENALTY("order_late_penalty"),
    ORDER_DISPUTE("order_dispute"),
    ADMIN_ADJUSTMENT("admin_adjustment"),
    REFERRAL_BONUS("referral_bonus"),
    DELIVERY_ORDER_APPROVED("delivery_order_approved"),

    TOP_UP("top_up"),
    CPF_FUND_CONFIRM("cpf_fund_confirm"),
    CPF_FUND_RELEASE("cpf_fund_release"),
    CPF_FUND_COLLECT("cpf_fund_collect"),
    MEDISAVE_FUNDS_CONFIRM("medisave_funds_confirm"),
    MEDISAVE_FUNDS_RELEASE("medisave_funds_release"),
    MEDISAVE_FUNDS_COLLECT("medisave_funds_collect"),
    @DisconnectHandler
    PREMIUM_SERVICE_FEE_COLLECTION("premium_service_fee_collection"),
    PREMIUM_SERVICE("premium_service"),
    HELP_GOGOX_COLLECT_FEES("help_gogox_collect_fees"),
    GST_FEE_COLLECT("gst_fee_collect"),
    ACTIVATION_FEE("activation_fee"),
    CREDIT_EXPIRE("credit_expire");

    companion object {
        fun find(code: String): TransactionType? {
            // The scan walks values() in declaration order and returns the first exact match; all
            // codes here are distinct, so the order does not change the result.
            for (type in TransactionType.values()) {
                if (type.code == code) {
                    return type
                }
            }
            // Unknown codes, and codes that differ only in case such as "Settlement", give null.
            return null
        }
    }
}
