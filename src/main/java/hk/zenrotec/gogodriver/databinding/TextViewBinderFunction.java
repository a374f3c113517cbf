/*
 * Wraps three flags and a container as a one-argument Kotlin function whose invoke passes them,
 * together with the TextView it receives, to DataBindingUtilsKt.bindTextView.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextViewBinderFunction implements Function1 {
   public final boolean isSelectAll;
   public final boolean isEnabled;
   public final boolean isChecked;
   public final ViewGroup container;

   public TextViewBinderFunction(boolean isSelectAll, ViewGroup container, boolean isEnabled, boolean isChecked) {
      this.isSelectAll = isSelectAll;
      this.isEnabled = isEnabled;
      this.isChecked = isChecked;
      this.container = container;
   }

   @Override
   public final Object invoke(Object p1) {
      // An argument that is not a TextView fails this cast with ClassCastException, and the
      // container moves to fourth place in this call.
      return DataBindingUtilsKt.bindTextView(this.isSelectAll, this.isEnabled, this.isChecked, this.container, (TextView)p1);
   }
}
