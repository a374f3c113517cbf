/*
 * Click listener that dismisses the PopupWindow it holds. Only a default branch exists, so every
 * kind value behaves the same and each click closes the window.
 */
package app.delivery;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements View.OnClickListener {

    public final int kind;
    public final PopupWindow window;

    public PopupDismissListener(PopupWindow window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

        default: {
            final PopupWindow popupWindow = this.window;
            popupWindow.dismiss();
            return;
         }
      }
   }
}
