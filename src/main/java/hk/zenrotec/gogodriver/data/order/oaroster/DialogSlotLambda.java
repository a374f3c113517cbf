/*
 * Draws a button label from one fixed string through one of three label composables: the primary
 * dialog label, the secondary dialog label, or the empty-state button text.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import functions.ComposableFunction3;

import layout.ButtonScope;

import runtime.Composer;

public final class DialogSlotLambda implements ComposableFunction3 {
    // selects which button label composable is rendered
    public final int mode;
    public final String text;

    /**
     * The arguments come text first and mode second, the reverse of the field order.
     */
    public DialogSlotLambda(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        int mode = this.mode;
        ButtonScope buttonScope = (ButtonScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changed).intValue();
        switch (mode) {
            case 0:
                return CommonDialogKt.primaryButtonLabel(this.text, buttonScope, composer, intValue);
            case 1:
                return CommonDialogKt.secondaryButtonLabel(this.text, buttonScope, composer, intValue);
            // Every mode other than 0 and 1 falls here, so the empty-state text is what any
            // unknown mode renders.
            default:
                return EmptyStateViewKt.renderButtonText(this.text, buttonScope, composer, intValue);
        }
    }
}
