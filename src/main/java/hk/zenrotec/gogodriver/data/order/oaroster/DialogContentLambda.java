/*
 * Stores every argument of one of two composable calls so that the call can be made again later
 * with a fresh Composer and int: the common dialog when kind is 0, or a function in Intercom's
 * MediaPickerButtonKt when kind is 1. Each constructor fixes kind. The shared Object fields are
 * read back with the types that constructor stored, so title holds a String in kind 0 and a
 * MediaPickerState in kind 1.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import binding.DataBindingComponent;

import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;
import io.intercom.android.sdk.ui.component.MediaType;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import media.MediaPickerState;

import runtime.Composer;

public final class DialogContentLambda implements Function2 {
    // 0 forwards to the common dialog, 1 to the media picker button
    public final int kind;
    public final int titleRes;
    public final Object title;
    public final Object message;
    public final Object choices;
    public final Object onSelected;
    public final Object style;
    public final Function0 onDismiss;
    public final Object content;
    public final int defaultFlags;
    public final int changedFlags;

    /**
     * Kind 0 constructor: style and content arrive as Function0, are kept in Object fields, and
     * are cast back to Function0 in invoke.
     */
    public DialogContentLambda(String title, String message, String choices, String onSelected, int titleRes, Function0 onDismiss, Function0 style, Function0 content, int defaultFlags, int changedFlags) {
        this.kind = 0;
        this.title = title;
        this.message = message;
        this.choices = choices;
        this.onSelected = onSelected;
        this.titleRes = titleRes;
        this.onDismiss = onDismiss;
        this.style = style;
        this.content = content;
        this.defaultFlags = defaultFlags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changed, Object defaultFlags) {
        switch (this.kind) {
            case 0:
                return CommonDialogKt.recomposeCommonDialog((String) this.title, (String) this.message, (String) this.choices, (String) this.onSelected, this.titleRes, this.onDismiss, (Function0) this.style, (Function0) this.content, this.defaultFlags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            default:
                // Kind 1 reads the same fields under other types: title as MediaPickerState,
                // message as MediaType, choices as Set, onSelected as Function1 and content as
                // Function2. These casts only succeed when the kind 1 constructor built the
                // object.
                return MediaPickerButtonKt.e(this.titleRes, (MediaPickerState) this.title, (MediaType) this.message, (Set) this.choices, (Function1) this.onSelected, (MediaPickerButtonCTAStyle) this.style, this.onDismiss, (Function2) this.content, this.defaultFlags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
        }
    }

    /**
     * The int comes first here but fifth in the kind 0 constructor; both constructors store it in
     * titleRes.
     */
    public DialogContentLambda(int titleRes, MediaPickerState title, MediaType message, Set choices, Function1 onSelected, MediaPickerButtonCTAStyle style, Function0 onDismiss, Function2 content, int defaultFlags, int changedFlags) {
        this.kind = 1;
        this.title = title;
        this.message = message;
        this.choices = choices;
        this.onSelected = onSelected;
        this.style = style;
        this.titleRes = titleRes;
        this.onDismiss = onDismiss;
        this.content = content;
        this.defaultFlags = defaultFlags;
        this.changedFlags = changedFlags;
    }
}
