/*
 * An immutable holder of nine price-related fields: a payment method, three costs, a subsidy,
 * company tips, three flags and an int count. equals, hashCode and toString all cover the same
 * nine fields, so two breakdowns with equal fields compare equal and hash alike.
 */
package app.order.ui;

import app.dispatch.Errors;
import hash.HashMixer;
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod;
import text.TextUtils2;

public final class TotalPriceBreakdown {
    public final ClientPaymentMethod primaryPaymentMethod;
    /**
     * equals compares the doubles with Double.compare, so NaN equals NaN and 0.0 differs from
     * -0.0, unlike with ==.
     */
    public final double primaryCost;
    public final double walletCost;
    public final boolean walletShowGoCoins;
    public final boolean needQuote;
    public final boolean allInclusive;
    public final int helpGogoxCollectFees;
    public final double subsidy;
    public final double companyTips;

    public TotalPriceBreakdown(ClientPaymentMethod primaryPaymentMethod, double primaryCost, double walletCost, boolean walletShowGoCoins, boolean needQuote, boolean allInclusive, int helpGogoxCollectFees, double subsidy, double companyTips) {
        this.primaryPaymentMethod = primaryPaymentMethod;
        this.primaryCost = primaryCost;
        this.walletCost = walletCost;
        this.walletShowGoCoins = walletShowGoCoins;
        this.needQuote = needQuote;
        this.allInclusive = allInclusive;
        this.helpGogoxCollectFees = helpGogoxCollectFees;
        this.subsidy = subsidy;
        this.companyTips = companyTips;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalPriceBreakdown)) {
            return false;
        }
        TotalPriceBreakdown totalPriceBreakdown = (TotalPriceBreakdown) obj;
        // The payment method is compared with != (by identity, not with equals); every other field
        // is compared by value.
        if (this.primaryPaymentMethod != totalPriceBreakdown.primaryPaymentMethod || Double.compare(this.primaryCost, totalPriceBreakdown.primaryCost) != 0 || Double.compare(this.walletCost, totalPriceBreakdown.walletCost) != 0 || this.walletShowGoCoins != totalPriceBreakdown.walletShowGoCoins || this.needQuote != totalPriceBreakdown.needQuote || this.allInclusive != totalPriceBreakdown.allInclusive || this.helpGogoxCollectFees != totalPriceBreakdown.helpGogoxCollectFees || Double.compare(this.subsidy, totalPriceBreakdown.subsidy) != 0 || Double.compare(this.companyTips, totalPriceBreakdown.companyTips) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ClientPaymentMethod clientPaymentMethod = this.primaryPaymentMethod;
        // The nested calls fold the fields in declaration order, working from the innermost call
        // outward. The chain starts from the payment method's hash (0 when it is null) times 31,
        // passes 31 at every step, and adds Double.hashCode(companyTips) last.
        return Double.hashCode(this.companyTips) + TextUtils2.combineDouble(this.subsidy, Errors.combineInt(this.helpGogoxCollectFees, HashMixer.hashBoolean(HashMixer.hashBoolean(HashMixer.hashBoolean(TextUtils2.combineDouble(this.walletCost, TextUtils2.combineDouble(this.primaryCost, (clientPaymentMethod == null ? 0 : clientPaymentMethod.hashCode()) * 31, 31), 31), 31, this.walletShowGoCoins), 31, this.needQuote), 31, this.allInclusive), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The doubles are printed by string concatenation; for example, a primaryCost of 12.5
        // shows as primaryCost=12.5, and a null payment method shows as null.
        return "TotalPriceBreakdown(primaryPaymentMethod=" + this.primaryPaymentMethod + ", primaryCost=" + this.primaryCost + ", walletCost=" + this.walletCost + ", walletShowGoCoins=" + this.walletShowGoCoins + ", needQuote=" + this.needQuote + ", allInclusive=" + this.allInclusive + ", helpGogoxCollectFees=" + this.helpGogoxCollectFees + ", subsidy=" + this.subsidy + ", companyTips=" + this.companyTips + ")";
    }
}
