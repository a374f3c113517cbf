/*
 * Supplies the body of a composable sheet. invoke unpacks its three untyped arguments (modifier,
 * composer and change flags) and calls one of two OARosterScreenKt composables with the captured
 * subject, view model, context and five state holders. The type of subject depends on kind, so
 * whoever constructs this must pair them: a List when kind is 0 and a RegisteredShiftItem
 * otherwise, or the cast in invoke fails.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import layout.Modifier;

import android.content.Context;

import runtime.Composer;
import runtime.MutableStateHolder;

import java.util.List;

import lambdas.ComposableFunction3;

/**
 * Composable sheet content; {@code kind} 0 renders the cancel-all sheet, any other value the
 * edit-roster sheet.
 */
public final class RosterRowRenderer implements ComposableFunction3 {
    public final int kind;
    /**
     * Held as Object because its real type varies with kind, and it is cast only inside invoke.
     */
    public final Object subject;
    public final RosterViewModel viewModel;
    public final Context context;
    /**
     * The five holders go positionally in the same order to both sheet composables, so reordering
     * constructor arguments changes what each sheet receives.
     */
    public final MutableStateHolder callbackOne;
    public final MutableStateHolder callbackTwo;
    public final MutableStateHolder callbackThree;
    public final MutableStateHolder callbackFour;
    public final MutableStateHolder callbackFive;

    public RosterRowRenderer(Object subject, RosterViewModel rosterViewModel, Context context, MutableStateHolder callbackOne, MutableStateHolder callbackTwo, MutableStateHolder callbackThree, MutableStateHolder callbackFour, MutableStateHolder callbackFive, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.viewModel = rosterViewModel;
        this.context = context;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.callbackThree = callbackThree;
        this.callbackFour = callbackFour;
        this.callbackFive = callbackFive;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.subject;
                Modifier modifier = (Modifier)scopeArg;
                Composer composer = (Composer)composerArg;
                // Unboxing throws NullPointerException if the change flags arrive as null; the int
                // is passed on unchanged.
                int changed = (Integer)changedArg;
                return OARosterScreenKt.CancelAllSheet(list, this.viewModel, this.context, this.callbackOne, this.callbackTwo, this.callbackThree, this.callbackFour, this.callbackFive, modifier, composer, changed);
            }
            default: {
                RosterResponse.RegisteredShiftItem registeredShiftItem = (RosterResponse.RegisteredShiftItem)this.subject;
                Modifier modifier = (Modifier)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return OARosterScreenKt.EditRosterSheet(registeredShiftItem, this.viewModel, this.context, this.callbackOne, this.callbackTwo, this.callbackThree, this.callbackFour, this.callbackFive, modifier, composer, changed);
            }
        }
    }
}
