/*
 * Shows a price breakdown (payment-method row, wallet row, paid-by-GGX row, collect-fee notes and
 * total texts) inside one ConstraintLayout, driven by a TotalPriceBreakdown and two booleans. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits, derives visibilities, texts, colours and sizes, and writes only the groups
 * whose inputs changed. Bit 0x1 is withBreakdownColor, 0x2 is breakdown, 0x4 is showAllInclusive
 * and 0x8 means rebind everything. The 0x9 group (colour, size), 0xa group (rows) and 0xe group
 * (total texts) each include 0x8.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.TotalPriceBreakdown;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod;

public class LayoutTotalPriceBindingImpl extends LayoutTotalPriceBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-to-slot mapping for
     * this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTotalPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array; slot 0 is the root layout and slots 1 to 11 are
        // the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTotalPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order, or views land in
        // the wrong fields. The 0 means no observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView) bindings[11]
            , (hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView) bindings[3]
            , (hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags left on the views now that each view is held in a field.
        this.ivPaymentMethod.setTag(null);
        this.ivSubsidyIcon.setTag(null);
        this.ivSubsidyPaidByGGXIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCashLabel.setTag(null);
        this.tvIncludeCollectFeeCash.setTag(null);
        this.tvIncludeCollectFeeWallet.setTag(null);
        this.tvPaidByGGXLabel.setTag(null);
        this.tvPaidByGGXPrice.setTag(null);
        this.tvTotalPrice.setTag(null);
        this.tvTotalSubsidy.setTag(null);
        this.tvWalletLabel.setTag(null);
        // invalidateAll comes last so the first bind runs only after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes every mask test in executeBindings, so
                // any narrower pending bits are redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still owes work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in each setter. Unknown ids return
        // false. A null value for either boolean variable fails on unboxing.
        if (35 == variableId) {
            setWithBreakdownColor((boolean) variable);
        }
        else if (2 == variableId) {
            setBreakdown((TotalPriceBreakdown) variable);
        }
        else if (27 == variableId) {
            setShowAllInclusive((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithBreakdownColor(boolean WithBreakdownColor) {
        this.mWithBreakdownColor = WithBreakdownColor;
        synchronized(this) {
            // 0x1 feeds only the colour and text-size group (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBreakdown(TotalPriceBreakdown Breakdown) {
        this.mBreakdown = Breakdown;
        synchronized(this) {
            // 0x2 feeds both the row group (mask 0xa) and the total-text group (mask 0xe).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowAllInclusive(boolean ShowAllInclusive) {
        this.mShowAllInclusive = ShowAllInclusive;
        synchronized(this) {
            // 0x4 feeds only the total-text group, through DisplayTotalPriceAllInclusive.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is no field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits for another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working on local copies keeps one pass consistent even if a setter runs meanwhile.
        boolean withBreakdownColor = mWithBreakdownColor;
        TotalPriceBreakdown breakdown = mBreakdown;
        boolean showAllInclusive = mShowAllInclusive;
        int priceTextSize = 0;
        int tvPaidByGGXPriceTextColorValue = 0;
        int tvTotalPriceTextColorValue = 0;
        int tvTotalSubsidyTextColorValue = 0;
        ClientPaymentMethod paymentMethod = null;
        String goCoinsFeeColText = null;
        String goCoinsFeeColTextWallet = null;
        double primaryCost = 0.0;
        double walletCost = 0.0;
        double subsidy = 0.0;
        double companyTips = 0.0;
        int goCoinsCol = 0;
        float subsidyPlusCompanyTips = 0;
        boolean showWalletGoCoins = false;
        boolean showCurrencySymbol = false;
        boolean needQuote = false;
        boolean allInclusive = false;
        boolean Wallet = false;
        boolean WalletAndGoCoinsCollect = false;
        boolean CashOrBank = false;
        boolean PaidByGGX = false;
        boolean HelpGoGoXCollectFees = false;
        int WalletVisible = 0;
        int GoCoinsFeeColWalletVisible = 0;
        int GoCoinsFeeColCashVisible = 0;
        int cashVisible = 0;
        int PaidByGGXVisible = 0;
        int ivSubsidyIconMarginTop = 0;
        boolean DisplayTotalPriceAllInclusive = false;

        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (withBreakdownColor) {
                        // These higher bits only record which branch was taken; every group test
                        // below uses the low masks 0x9, 0xa or 0xe.
                        dirtyFlags |= 0x2028020L;
                }
                else {
                        dirtyFlags |= 0x1014010L;
                }
            }
            // read withBreakdownColor ? 14 : 16
            priceTextSize = withBreakdownColor ? (14) : (16);
            // The same two colour resources are chosen for all three price views, each resolved
            // against its own view. For example, withBreakdownColor true gives size 14 and the
            // first resource.
            tvPaidByGGXPriceTextColorValue = withBreakdownColor ? (getColorFromResource(tvPaidByGGXPrice, 2131099692)) : (getColorFromResource(tvPaidByGGXPrice, 2131099693));
            tvTotalPriceTextColorValue = withBreakdownColor ? (getColorFromResource(tvTotalPrice, 2131099692)) : (getColorFromResource(tvTotalPrice, 2131099693));
            tvTotalSubsidyTextColorValue = withBreakdownColor ? (getColorFromResource(tvTotalSubsidy, 2131099692)) : (getColorFromResource(tvTotalSubsidy, 2131099693));
        }

        // Runs for a breakdown change, a showAllInclusive change or a full rebind; the nested 0xa
        // block skips the showAllInclusive-only case.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null breakdown every default stays: zero amounts and a null payment
                // method make all four flags false, so the wallet, cash and paid-by rows are GONE
                // and the icon margin is 0.
                if (breakdown != null) {
                    companyTips = breakdown.companyTips;
                    paymentMethod = breakdown.primaryPaymentMethod;
                    walletCost = breakdown.walletCost;
                    // read breakdown.walletCost > 0
                    Wallet = (walletCost) > (0);
                    goCoinsCol = breakdown.helpGogoxCollectFees;
                    // read breakdown.helpGogoxCollectFees > 0 && breakdown.walletCost > 0 && not cash or bank transfer
                    WalletAndGoCoinsCollect = ((goCoinsCol) > (0)) && ((walletCost) > (0)) && ((paymentMethod) != (ClientPaymentMethod.CASH)) && ((paymentMethod) != (ClientPaymentMethod.BANK_TRANSFER));
                    subsidy = breakdown.subsidy;
                    // read breakdown.primaryPaymentMethod == ClientPaymentMethod.CASH || breakdown.primaryPaymentMethod == ClientPaymentMethod.BANK_TRANSFER
                    CashOrBank = ((paymentMethod) == (ClientPaymentMethod.CASH)) || ((paymentMethod) == (ClientPaymentMethod.BANK_TRANSFER));
                    // read breakdown.primaryPaymentMethod == ClientPaymentMethod.HKFPS && breakdown.subsidy + breakdown.companyTips > 0
                    PaidByGGX = ((paymentMethod) == (ClientPaymentMethod.HKFPS)) && ((subsidy + companyTips) > (0));
                    showWalletGoCoins = breakdown.walletShowGoCoins;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (Wallet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (WalletAndGoCoinsCollect) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (CashOrBank) {
                            dirtyFlags |= 0x80800L;
                    }
                    else {
                            dirtyFlags |= 0x40400L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (PaidByGGX) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read Wallet ? View.VISIBLE : View.GONE
                WalletVisible = (Wallet) ? (View.VISIBLE) : (View.GONE);
                // read WalletAndGoCoinsCollect ? View.VISIBLE : View.GONE
                GoCoinsFeeColWalletVisible = (WalletAndGoCoinsCollect) ? (View.VISIBLE) : (View.GONE);
                // read CashOrBank ? 12 : 0
                ivSubsidyIconMarginTop = (CashOrBank) ? (12) : (0);
                // read CashOrBank ? View.VISIBLE : View.GONE
                cashVisible = (CashOrBank) ? (View.VISIBLE) : (View.GONE);
                // read PaidByGGX ? View.VISIBLE : View.GONE
                PaidByGGXVisible = (PaidByGGX) ? (View.VISIBLE) : (View.GONE);
                // Both collect-fee labels format the same string resource with goCoinsCol; only
                // their visibility differs. With a null breakdown it is formatted with 0.
                goCoinsFeeColText = this.tvIncludeCollectFeeCash.getResources().getString(2131954937, goCoinsCol);
                goCoinsFeeColTextWallet = this.tvIncludeCollectFeeWallet.getResources().getString(2131954937, goCoinsCol);
                // read breakdown.helpGogoxCollectFees > 0
                HelpGoGoXCollectFees = (goCoinsCol) > (0);
                // read subsidy + companyTips
                subsidyPlusCompanyTips = (float) ((subsidy + companyTips));
                // When amounts show the GoCoins icon, the currency symbol is hidden, and the
                // reverse.
                showCurrencySymbol = !showWalletGoCoins;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (HelpGoGoXCollectFees) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // Read again outside the 0xa block because this path also runs when only
            // showAllInclusive changed. Without it, primaryCost and walletCost would stay 0 and
            // the totals would be rewritten as zero.
            if (breakdown != null) {
                primaryCost = breakdown.primaryCost;
                allInclusive = breakdown.allInclusive;
                needQuote = breakdown.needQuote;
                walletCost = breakdown.walletCost;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (allInclusive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // For example, CASH with helpGogoxCollectFees 3 shows the cash collect-fee note. The
        // wallet note stays GONE, because WalletAndGoCoinsCollect excludes cash and bank transfer.
        if ((dirtyFlags & 0xaL) != 0) {
            // read CashOrBank && HelpGoGoXCollectFees
            boolean HelpGoGoXCollectFeesAndCashOrBank = (CashOrBank) && (HelpGoGoXCollectFees);
            if ((dirtyFlags & 0xaL) != 0) {
                if (HelpGoGoXCollectFeesAndCashOrBank) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            GoCoinsFeeColCashVisible = HelpGoGoXCollectFeesAndCashOrBank ? View.VISIBLE : View.GONE;
        }

        // The all-inclusive wording needs both the breakdown's flag and the caller's permission.
        if ((dirtyFlags & 0xeL) != 0) {
            // read allInclusive && showAllInclusive
            DisplayTotalPriceAllInclusive = (allInclusive) && (showAllInclusive);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The payment-method icon, cash label and total price share cashVisible, so they show
            // or hide together.
            DataBindingUtilsKt.totalPriceBreakdownPrimarySrc(this.ivPaymentMethod, paymentMethod);
            this.ivPaymentMethod.setVisibility(cashVisible);
            // The subsidy icon, total subsidy and wallet label share WalletVisible, shown only
            // when walletCost > 0.
            this.ivSubsidyIcon.setVisibility(WalletVisible);
            DataBindingUtilsKt.setTopMargin(this.ivSubsidyIcon, ivSubsidyIconMarginTop);
            this.ivSubsidyPaidByGGXIcon.setVisibility(PaidByGGXVisible);
            DataBindingUtilsKt.totalPriceBreakdownPrimaryText(this.tvCashLabel, paymentMethod);
            this.tvCashLabel.setVisibility(cashVisible);
            TextViewBindingAdapter.setText(this.tvIncludeCollectFeeCash, goCoinsFeeColText);
            this.tvIncludeCollectFeeCash.setVisibility(GoCoinsFeeColCashVisible);
            TextViewBindingAdapter.setText(this.tvIncludeCollectFeeWallet, goCoinsFeeColTextWallet);
            this.tvIncludeCollectFeeWallet.setVisibility(GoCoinsFeeColWalletVisible);
            DataBindingUtilsKt.bindPaidByGGXText(this.tvPaidByGGXLabel, breakdown);
            this.tvPaidByGGXLabel.setVisibility(PaidByGGXVisible);
            // Shows subsidy plus companyTips as a float, in the same GoCoins or currency style as
            // the total subsidy.
            this.tvPaidByGGXPrice.setAmount(subsidyPlusCompanyTips);
            this.tvPaidByGGXPrice.setShowGoCoinsIcon(showWalletGoCoins);
            this.tvPaidByGGXPrice.setShowCurrencySymbol(showCurrencySymbol);
            this.tvPaidByGGXPrice.setVisibility(PaidByGGXVisible);
            this.tvTotalPrice.setVisibility(cashVisible);
            // Only the style flags are set here; the subsidy amount text is written in the 0xe
            // block below.
            this.tvTotalSubsidy.setShowGoCoinsIcon(showWalletGoCoins);
            this.tvTotalSubsidy.setShowCurrencySymbol(showCurrencySymbol);
            this.tvTotalSubsidy.setVisibility(WalletVisible);
            DataBindingUtilsKt.bindPrimaryText(this.tvWalletLabel, breakdown);
            this.tvWalletLabel.setVisibility(WalletVisible);
        }
        // Colour and size are applied only when withBreakdownColor changed or on a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvPaidByGGXPrice.setTextColor(tvPaidByGGXPriceTextColorValue);
            DataBindingUtilsKt.setTextSizeSp(this.tvPaidByGGXPrice, priceTextSize);
            this.tvTotalPrice.setTextColor(tvTotalPriceTextColorValue);
            DataBindingUtilsKt.setTextSizeSp(this.tvTotalPrice, priceTextSize);
            this.tvTotalSubsidy.setTextColor(tvTotalSubsidyTextColorValue);
            DataBindingUtilsKt.setTextSizeSp(this.tvTotalSubsidy, priceTextSize);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // tvTotalPrice gets primaryCost and tvTotalSubsidy gets walletCost, with the same
            // needQuote and all-inclusive flag.
            DataBindingUtilsKt.setTotalPriceText(this.tvTotalPrice, primaryCost, needQuote, DisplayTotalPriceAllInclusive);
            DataBindingUtilsKt.setTotalPriceText(this.tvTotalSubsidy, walletCost, needQuote, DisplayTotalPriceAllInclusive);
        }
    }
    /**
     * Every access is under synchronized(this). The constructor's invalidateAll replaces this
     * value with 0x8 before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
