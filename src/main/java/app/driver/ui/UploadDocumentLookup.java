/*
 * Hands an upload-document activity's view-model factory to callers as a no-argument function.
 * Every branch, listed or default, returns the same getViewModelFactory result, so the variant
 * number does not change behaviour.
 */
package app.driver.ui;

import hk.zenrotec.gogodriver.BaseActivity;
import hk.zenrotec.gogodriver.account.UploadDocumentActivity;

import kotlin.jvm.functions.Function0;

public final class UploadDocumentLookup implements Function0 {
    /**
     * Stored per instance, though no branch depends on it; values outside 0 to 4 use the default
     * branch with the same result.
     */
    public final int variant;
    public final UploadDocumentActivity activity;

    public UploadDocumentLookup(UploadDocumentActivity uploadDocumentActivity, int i2) {
        this.variant = i2;
        this.activity = uploadDocumentActivity;
    }

    @Override
    public final Object invoke() {
        int i2 = this.variant;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                return baseActivity.getViewModelFactory();
            case 1:
                return baseActivity.getViewModelFactory();
            case 2:
                return baseActivity.getViewModelFactory();
            case 3:
                return baseActivity.getViewModelFactory();
            case 4:
                return baseActivity.getViewModelFactory();
            default:
                return baseActivity.getViewModelFactory();
        }
    }
}
