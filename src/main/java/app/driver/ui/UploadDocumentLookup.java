package app.driver.ui;

import hk.zenrotec.gogodriver.BaseActivity;
import hk.zenrotec.gogodriver.account.UploadDocumentActivity;

import kotlin.jvm.functions.Function0;

/**
 * All branches return the activity's view-model factory, so the variant, including values above 5,
 * never changes the result.
 */
public final class UploadDocumentLookup implements Function0 {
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
                int i3 = UploadDocumentActivity.DEFAULT_NAVIGATION;
                return baseActivity.getViewModelFactory();
            case 1:
                int i4 = UploadDocumentActivity.DEFAULT_NAVIGATION;
                return baseActivity.getViewModelFactory();
            case 2:
                int i5 = UploadDocumentActivity.DEFAULT_NAVIGATION;
                return baseActivity.getViewModelFactory();
            case 3:
                int i6 = UploadDocumentActivity.DEFAULT_NAVIGATION;
                return baseActivity.getViewModelFactory();
            case 4:
                int i7 = UploadDocumentActivity.DEFAULT_NAVIGATION;
                return baseActivity.getViewModelFactory();
            // Variant 5 and every value outside 0 to 4 land here with the same factory.
            default:
                int i8 = UploadDocumentActivity.DEFAULT_NAVIGATION;
                return baseActivity.getViewModelFactory();
        }
    }
}
