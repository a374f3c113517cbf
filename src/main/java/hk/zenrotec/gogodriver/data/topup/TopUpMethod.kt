/*
 * Lists the top-up methods. Each one has a string id, a title string resource, an in-app flag, an
 * optional WebApp, and description and icon resources that default to 0 when left out.
 */
package hk.zenrotec.gogodriver.data.topup

import hk.zenrotec.gogodriver.R

enum class TopUpMethod(val id: String, val title: Int, val inApp: Boolean, val inWeb: WebApp?, val description: Int = 0, val icon: Int = 0) {
    CASH_CREDITS("cash_credits", R.string.cash_credits, true, null, R.string.cash_credits_desc, R.drawable.ic_cashcreditsnew),
    ATM("atm", R.string.atm, true, null, R.string.atm_desc, R.drawable.ic_atmnew),
    SEVEN_ELEVEN("seven_eleven", R.string.seven_eleven, true, null, R.string.seven_eleven_desc, R.drawable.ic_711new),
    CIRCLE_K("circlek", R.string.circlek, true, null, R.string.circlek_desc, R.drawable.ic_circle_k),
    ALIPAY("alipay", R.string.alipaydriver, true, null, R.string.alipay_desc, R.drawable.ic_alipay),
    /**
     * TMS, AXS and OFFICE pass no icon, so their icon is 0; none of them is in-app.
     */
    TMS("tms", R.string.tms, false, null, R.string.tms_desc),
    AXS("axs", R.string.axs, false, null, R.string.axs_desc),
    OFFICE("office", R.string.office, false, null, R.string.office_desc),
    /**
     * This is the only constant with a WebApp, and it is not in-app.
     */
    CREDIT_CARD("credit_card", R.string.credit_card, false, WebApp("sg_topup"), R.string.credit_card_desc, R.drawable.ic_credit_card),
    PAY_NOW("paynow", R.string.paynow, true, null, R.string.paynow_desc, R.drawable.ic_paynow),
    /**
     * The named icon argument skips description, which stays 0.
     */
    OTHER("other", R.string.other, true, null, icon = R.drawable.ic_other),
    MOMO("momo_wallet", R.string.momo_wallet, true, null, R.string.momo_wallet_desc, R.drawable.ic_momo),
    /**
     * No icon is given here, so icon is 0.
     */
    WECHAT("wechat", R.string.wechat, true, null, R.string.wechat_desc);
}
