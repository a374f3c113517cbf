/*
 * Observable field whose get() returns a fixed resource id chosen by kind: a drawable for kind 0
 * and a string for any other kind.
 */
package app.delivery;

import hk.zenrotec.gogodriver.R;
import androidx.databinding.ObservableField;

public final class ResourceProvider extends ObservableField {

    public final int kind;

    public ResourceProvider(int kind) {
        this.kind = kind;
    }

    // Returns resource ids.
    @Override
    public final Object get() {
        // The value is computed from kind, so whatever set() stores is not what get() returns.
        switch (this.kind) {

            case 0: {
                return R.drawable.ic_pay_by_gogox;
            }
            default: {
                return R.string.pay_by_gogox;
            }
         }
      }
   }
