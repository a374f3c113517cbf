/*
 * Packages one of four single-argument callbacks as a Kotlin Function1. Each constructor fixes
 * kind and stores its captured values in six generic slots, and invoke casts the slots back to the
 * types that constructor stored. Kinds 0 and 1 forward a Boolean result, with the captured strings
 * or context and states, to OARosterScreenKt's delete-shift and edit-shift handlers. Kind 2
 * forwards a Boolean to CameraInputButtonKt.b, and kind 3 forwards a SpeechState to
 * MessageComposerKt.o.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import Q0.Y0_2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState;

import kotlin.jvm.functions.Function1;

public final class RosterInputHandler implements Function1 {
    public final Object first;
    public final MutableState second;
    public final MutableState third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    // Selects which wrapped call invoke() makes; the constructor used sets it.
    public final int kind;

    /**
     * Kind 2 layout: the camera input type goes in sixth, the context in fourth, the string in
     * first and the g.i_2 value in fifth. The two states go in second and third.
     */
    public RosterInputHandler(CameraInputType cameraInputType, Context context, String str, g.i_2 launcher, MutableState mutableStateHolder, MutableState mutableStateHolder2) {
        this.kind = 2;
        this.sixth = cameraInputType;
        this.fourth = context;
            this.first = str;
            this.fifth = launcher;
        this.second = mutableStateHolder;
        this.third = mutableStateHolder2;
    }

    /**
     * Kind 0 layout: the two strings go in first and sixth, and the four states go in second
     * through fifth. They are passed back in that order.
     */
    public RosterInputHandler(String str, String str2, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, MutableState mutableStateHolder4) {
        this.kind = 0;
        this.first = str;
        this.sixth = str2;
        this.second = mutableStateHolder;
        this.third = mutableStateHolder2;
        this.fourth = mutableStateHolder3;
            this.fifth = mutableStateHolder4;
    }

    /**
     * Kind 1 layout: the context goes in first and the five states fill second through sixth in
     * argument order.
     */
    public RosterInputHandler(Context context, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, MutableState mutableStateHolder4, MutableState mutableStateHolder5) {
        this.kind = 1;
        this.first = context;
        this.second = mutableStateHolder;
        this.third = mutableStateHolder2;
        this.fourth = mutableStateHolder3;
            this.fifth = mutableStateHolder4;
        this.sixth = mutableStateHolder5;
    }

    /**
     * Kind 3 layout: the two Function1 values go in first and fifth and the Y0_2 value in sixth.
     * The second and third state arguments land in third and fourth.
     */
    public RosterInputHandler(Function1 function1, Y0_2 inputValue, Function1 function12, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3) {
        this.kind = 3;
        this.first = function1;
        this.sixth = inputValue;
        this.second = mutableStateHolder;
            this.fourth = mutableStateHolder3;
            this.fifth = function12;
        this.third = mutableStateHolder2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        // Only the constructors set kind, so the casts below always meet the slot types that the
        // matching constructor stored.
        switch (this.kind) {
            case 0:
                // For kinds 0 to 2 the argument is unboxed as a Boolean, so a null argument throws
                // NullPointerException.
                z = ((Boolean) obj).booleanValue();
                return OARosterScreenKt.onDeleteShiftResult((String) this.first, (String) this.sixth, this.second, this.third, (MutableState) this.fourth, (MutableState) this.fifth, z);
            case 1:
                z = ((Boolean) obj).booleanValue();
                return OARosterScreenKt.onEditShiftResult((Context) this.first, this.second, this.third, (MutableState) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, z);
            case 2:
                return CameraInputButtonKt.b((CameraInputType) this.sixth, (Context) this.fourth, (String) this.first, (g.i_2) this.fifth, this.second, this.third, ((Boolean) obj).booleanValue());
            default:
                // The default branch covers kind 3, whose argument must be a SpeechState.
                SpeechRecognizerState.SpeechState speechState = (SpeechRecognizerState.SpeechState) obj;
                return MessageComposerKt.o((Function1) this.first, (Y0_2) this.sixth, (Function1) this.fifth, this.second, this.third, (MutableState) this.fourth, speechState);
        }
    }
}
