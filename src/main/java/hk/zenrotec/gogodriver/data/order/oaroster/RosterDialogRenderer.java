/*
 * Holds the eight arguments for one of two CommonDialogKt composables and replays them as a
 * Compose lambda taking (Composer, Integer). Kind 0 calls buildDialogContent, and any other value
 * calls dialogBody. At invoke time only the composer and the int flag value are added.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RosterDialogRenderer implements Function2 {
    public final Function0 cancelAction;
    public final Function0 confirmAction;
    public final int dialogId;
    public final Function0 dismissAction;
    public final String footer;
    // Selects which CommonDialogKt call invoke() makes.
    public final int kind;
    public final String tag;
    public final String title;
    public final String body;

    public RosterDialogRenderer(int dialogId, String title, String body, Function0 confirmAction, Function0 cancelAction, String footer, Function0 dismissAction, String tag, int kind) {
        this.kind = kind;
        this.dialogId = dialogId;
        this.title = title;
        this.body = body;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.footer = footer;
        this.dismissAction = dismissAction;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.kind) {
            // obj must be a Composer and obj2 a boxed Integer. Any other type throws
            // ClassCastException, and a null obj2 throws NullPointerException when it is unboxed.
            case 0 -> CommonDialogKt.buildDialogContent(this.dialogId, this.title, this.body, this.confirmAction, this.cancelAction, this.footer, this.dismissAction, this.tag, (Composer) obj, ((Integer) obj2).intValue());
            default -> CommonDialogKt.dialogBody(this.dialogId, this.title, this.body, this.confirmAction, this.cancelAction, this.footer, this.dismissAction, this.tag, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
