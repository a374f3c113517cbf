package app.delivery;

import androidx.databinding.ObservableField;

public final class ResourceProvider extends ObservableField {

    public final int kind;

    public ResourceProvider(int kind) {
        this.kind = kind;
    }

    // Returns resource ids.
    @Override
    public final Object get() {
        // Kind 0 yields one resource id, and every other kind yields the second.
        switch (this.kind) {

            case 0: {
                return 2131231639;
            }
            default: {
                return 2131955491;
            }
         }
      }
   }
