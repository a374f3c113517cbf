/*
 * Packages one of two no-argument actions as a Kotlin Function0, and each constructor fixes kind.
 * The context has its own field, and the other five values sit in generic slots that invoke casts
 * back. Kind 0, built from a list and four MutableStates, runs OARosterScreenKt.validateCancelAll.
 * Any other kind, built from a BlockAttachment and four strings, calls PdfAttachmentBlockKt.a.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RosterScreenSupplier implements Function0 {
    public final Context context;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    // Selects which wrapped call invoke() makes; the constructor used sets it.
    public final int kind;

    /**
     * Kind 1 layout: the attachment goes in first and the four strings fill second through fifth
     * in argument order.
     */
    public RosterScreenSupplier(Context context, BlockAttachment blockAttachment, String str, String str2, String str3, String str4) {
        this.kind = 1;
        this.context = context;
            this.first = blockAttachment;
            this.second = str;
            this.third = str2;
            this.fourth = str3;
            this.fifth = str4;
    }

    public RosterScreenSupplier(List list, Context context, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, MutableState mutableStateHolder4) {
        this.kind = 0;
        this.context = context;
            this.first = list;
            this.second = mutableStateHolder;
            this.third = mutableStateHolder2;
            this.fourth = mutableStateHolder3;
            this.fifth = mutableStateHolder4;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // The slots are passed in order first through fifth in both branches. The context
            // comes second for validateCancelAll and first for the other call.
            case 0 -> OARosterScreenKt.validateCancelAll((List) this.first, this.context, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth);
            default -> PdfAttachmentBlockKt.a(this.context, (BlockAttachment) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth);
        };
    }

}
