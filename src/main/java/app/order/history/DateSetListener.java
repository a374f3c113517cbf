/*
 * Routes a DatePickerDialog date pick to one of four handlers, chosen by an integer kind fixed at
 * construction. Kind 0 passes the raw year, month and day on to a Function4. Kinds 1, 2 and any
 * other value turn them into a Date at the start of that day. That Date goes into an observable
 * field of the fragment's view model: the driving licence expiry, the field named errorVisible, or
 * the selected date.
 */
package app.order.history;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.driver.ui.DatePickerViewModel;
import app.driver.ui.DriverProfileViewModel3;
import app.driver.ui.DriverViewModel;

import hk.zenrotec.gogodriver.account.UploadDriverLicenseFragment;
import hk.zenrotec.gogodriver.account.UploadVehicleInsuranceFragment;
import hk.zenrotec.gogodriver.account.UploadVehicleLicenseFragment;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the branch in onDateSet; any value above 2, and any negative value, falls to the
     * vehicle licence branch.
     */
    public final int kind;

    public final Object target;

    /**
     * target must match kind: 0 needs a Function4, 1 an UploadDriverLicenseFragment, 2 an
     * UploadVehicleInsuranceFragment, and any other value an UploadVehicleLicenseFragment. A
     * mismatch throws ClassCastException only when a date is set.
     */
    public DateSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function4<DatePicker, Integer, Integer, Integer, ?>) this.target).invoke(datePicker, year, month, dayOfMonth);
                return;
            case 1:
                UploadDriverLicenseFragment uploadDriverLicenseFragment = (UploadDriverLicenseFragment) this.target;
                Calendar calendar = Calendar.getInstance();
                // Month is zero-based in both DatePicker and Calendar, so it passes through
                // unchanged: a month value of 2 means March in both.
                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                ((DriverViewModel) uploadDriverLicenseFragment.getViewModel()).drivingLicenseExpiry.set(calendar.getTime());
                return;
            case 2:
                UploadVehicleInsuranceFragment uploadVehicleInsuranceFragment = (UploadVehicleInsuranceFragment) this.target;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(year, month, dayOfMonth, 0, 0, 0);
                ((DriverProfileViewModel3) uploadVehicleInsuranceFragment.getViewModel()).errorVisible.set(calendar2.getTime());
                return;
            default:
                UploadVehicleLicenseFragment uploadVehicleLicenseFragment = (UploadVehicleLicenseFragment) this.target;
                Calendar calendar3 = Calendar.getInstance();
                calendar3.set(year, month, dayOfMonth, 0, 0, 0);
                ((DatePickerViewModel) uploadVehicleLicenseFragment.getViewModel()).getSelectedDate().set(calendar3.getTime());
                return;
        }
    }
}
