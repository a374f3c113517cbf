/*
 * Filters text typed into bank-account form fields against one of the fragment's two patterns:
 * variant 0 uses the owner-name pattern, any other value the Chinese-name pattern.
 */
package app.driver.ui;

import android.text.InputFilter;
import android.text.Spanned;

import hk.zenrotec.gogodriver.account.UploadBankAccountFragment;

public final class BankAccountInputFilter implements InputFilter {
    public final int variant;
    public final UploadBankAccountFragment fragment;

    public BankAccountInputFilter(UploadBankAccountFragment uploadBankAccountFragment, int i2) {
        this.variant = i2;
        this.fragment = uploadBankAccountFragment;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i2, int i3, Spanned spanned, int i4, int i5) {
        // Rejects input (returns "") that the field's pattern does not accept.
        switch (this.variant) {
            case 0:
                // Returning null keeps the input; the whole inserted source is tested rather than
                // the resulting field text, so a paste is accepted or dropped as one piece.
                return (charSequence == null || this.fragment.getOwnerNameFilter().matches(charSequence.toString())) ? null : "";
            default:
                return (charSequence == null || this.fragment.getChineseNameFilter().matches(charSequence.toString())) ? null : "";
        }
    }
}
