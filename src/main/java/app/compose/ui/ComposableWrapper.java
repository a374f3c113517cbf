/*
 * Packs the arguments of one of several composable calls into one function object and replays that
 * call when invoked with a composer and an Integer. The variant field, fixed by the constructor,
 * picks the target: variant 0 draws text inline through u4_2.b, variants 1 to 7 forward to the
 * named composable functions, and any other value falls to the theme function. The four Object
 * slots and two int slots mean different things per variant, so each constructor must fill the
 * slots that its variant's branch casts them from.
 */
package app.compose.ui;

import a1.N_2;

import b0.p3_2;
import b0.u4_2;

import e0.k_2;
import e0.o_2;

import hk.zenrotec.gogodriver.data.order.oaroster.AvailableRosterViewKt;
import hk.zenrotec.gogodriver.data.order.oaroster.RosterUtils;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.r_2;

import yh.g_2;

public final class ComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke; variants 0 and 1 are set by their own constructors, while the
     * others come from the caller-supplied last int.
     */
    public final int variant;
    /**
     * Untyped argument slots whose real type depends on variant; only the casts in invoke check
     * them, so a mismatch fails with ClassCastException at invocation, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In variants 2 and up, firstInt and secondInt are the two ints just before the composer;
     * variant 1 passes firstInt second, and variant 0 passes them as the ninth and eleventh
     * arguments of u4_2.b.
     */
    public final int firstInt;
    public final int secondInt;
    public final Object fourth;

    /**
     * Builds variant 0, the inline text case; the colour is read from textStyleSpec.color only
     * when invoke runs, not here.
     */
    public ComposableWrapper(TextStyleSpec textStyleSpec, String str, r_2 modifier, int i2, int i3, N_2 textStyle) {
        this.variant = 0;
        this.first = textStyleSpec;
        this.second = str;
        this.third = modifier;
        this.firstInt = i2;
        this.secondInt = i3;
        this.fourth = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unpacks the slots with casts that match the constructor that made this
        // variant, so a wrong pairing fails here.
        switch (this.variant) {
            case 0:
                TextStyleSpec textStyleSpec = (TextStyleSpec) this.first;
                String str = (String) this.second;
                r_2 modifier = (r_2) this.third;
                N_2 textStyle = (N_2) this.fourth;
                k_2 composer = (k_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                o_2 composerImpl = (o_2) composer;
                // Emits the text unless this recomposition can be skipped.
                if (composerImpl.K(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Only the text, modifier, colour, the two ints and textStyle vary; every
                    // other argument is a fixed zero, null, false or constant.
                    u4_2.b(str, modifier, textStyleSpec.color, 0L, null, 0L, null, 0L, this.firstInt, false, this.secondInt, 0, null, textStyle, composerImpl, 0, 0, 55288);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            case 1:
                // Variant 1 is the only branch where the string and first int lead the argument
                // list, in the order its own constructor takes them.
                return AvailableRosterViewKt.recomposeShiftButton((String) this.second, this.firstInt, (RosterUtils.ShiftType) this.first, (RosterUtils.ShiftType) this.third, (Function1) this.fourth, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
            case 2:
                return FooterNoticeKt.g((r_2) this.third, (String) this.second, (List) this.first, (Function0) this.fourth, this.firstInt, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
            case 3:
                return FooterNoticeKt.c((r_2) this.third, (String) this.second, (String) this.first, (List) this.fourth, this.firstInt, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
            case 4:
                return GifGridKt.c((r_2) this.third, (List) this.first, (Function1) this.second, (Function1) this.fourth, this.firstInt, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
            case 5:
                return MergedConversationRowKt.d((r_2) this.third, (String) this.second, (String) this.first, (Function1) this.fourth, this.firstInt, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
            case 6:
                return HelpCenterCollectionDetailsScreenKt.a((HelpCenterViewModel) this.first, (String) this.second, (Function1) this.third, (Function1) this.fourth, this.firstInt, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
            case 7:
                return PreviewBottomBarKt.a((r_2) this.third, (PreviewUiState) this.first, (Function1) this.second, (Function0) this.fourth, this.firstInt, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
            default:
                // Reached for variant 8 and any unlisted value, so an out-of-range variant still
                // runs this call and casts the slots as colours, typography, p3_2 and a content
                // function.
                return IntercomThemeKt.b((IntercomColors) this.first, (IntercomTypography) this.second, (p3_2) this.third, (Function2) this.fourth, this.firstInt, this.secondInt, (k_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Generic constructor: the caller picks the variant and fills the slots in first-to-fourth
     * order, with fourth taking the g_2 argument.
     */
    public ComposableWrapper(Object obj, Object obj2, Object obj3, g_2 function, int i2, int i3, int i4) {
        this.variant = i4;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = function;
        this.firstInt = i2;
        this.secondInt = i3;
    }

    /**
     * Fixes variant 1 and puts the two ShiftType values in first and third, matching the casts in
     * the variant 1 branch.
     */
    public ComposableWrapper(String str, int i2, RosterUtils.ShiftType shiftType, RosterUtils.ShiftType shiftType2, Function1 function1, int i3) {
        this.variant = 1;
        this.second = str;
        this.firstInt = i2;
        this.first = shiftType;
        this.third = shiftType2;
        this.fourth = function1;
        this.secondInt = i3;
    }

    /**
     * Puts the modifier in third and a Function1 in second, the layout the variant 4 and 7
     * branches read.
     */
    public ComposableWrapper(r_2 modifier, Object obj, Function1 function1, g_2 function, int i2, int i3, int i4) {
        this.variant = i4;
        this.third = modifier;
        this.first = obj;
        this.second = function1;
        this.fourth = function;
        this.firstInt = i2;
        this.secondInt = i3;
    }

    /**
     * Suits branches that cast third to a modifier and second to a String, such as 2, 3 and 5;
     * first and fourth keep their types unchecked until invoke.
     */
    public ComposableWrapper(r_2 modifier, String str, Object obj, Object obj2, int i2, int i3, int i4) {
        this.variant = i4;
        this.third = modifier;
        this.second = str;
        this.first = obj;
        this.fourth = obj2;
        this.firstInt = i2;
        this.secondInt = i3;
    }
}
