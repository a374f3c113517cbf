/*
 * Composable lambda taking (Composer, Integer) that forwards captured values to one of six roster
 * bottom-sheet or Intercom composables, chosen by kind. The three typed constructors set kinds 1,
 * 4 and 2. Kinds 0, 3 and 5 can only come from the general constructor, which takes kind from its
 * caller. In every branch index is passed just before the composer, and the caller's int flags
 * come last.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import callbacks.UiCallback;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RosterSheetRenderer implements Function2 {
    public final Object first;
    public final int index;
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * General constructor: obj goes in first, obj2 in third and the callback in second. For kind 0
     * and kind 2 the second slot is cast to Function0 or Function1, so the value passed as
     * UiCallback must also implement that interface.
     */
    public RosterSheetRenderer(Object obj, Object obj2, UiCallback callback, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.third = obj2;
        this.second = callback;
        this.index = i;
    }

    public RosterSheetRenderer(RosterResponse.RegisteredShiftItem registeredShiftItem, Function1 function1, Function0 function0, int i) {
        this.kind = 1;
            this.first = registeredShiftItem;
            this.second = function1;
            this.third = function0;
        this.index = i;
    }

    public RosterSheetRenderer(String str, List list, Function0 function0, int i) {
        this.kind = 4;
        this.second = str;
            this.first = list;
            this.third = function0;
        this.index = i;
    }

    public RosterSheetRenderer(Function0 function0, Function1 function1, Function1 function12, int i) {
        this.kind = 2;
        this.third = function0;
        this.first = function1;
        this.second = function12;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is cast once for all branches. obj2 is unboxed inside each branch, so a
        // null obj2 throws NullPointerException.
        Composer composer = (Composer) obj;
        return switch (this.kind) {
            // Kind 0 passes third before second; both slots hold Function0 values.
            case 0 -> CancelAllRosterBottomSheetKt.CancelAllRosterBottomSheetEntry((List) this.first, (Function0) this.third, (Function0) this.second, this.index, composer, ((Integer) obj2).intValue());
            case 1 -> EditRosterBottomSheetKt.updateEditRosterBottomSheet((RosterResponse.RegisteredShiftItem) this.first, (Function1) this.second, (Function0) this.third, this.index, composer, ((Integer) obj2).intValue());
            case 2 -> HelpCenterSearchTopBarKt.a((Function0) this.third, (Function1) this.first, (Function1) this.second, this.index, composer, ((Integer) obj2).intValue());
            case 3 -> IntercomArticleSearchScreenKt.a((ArticleSearchState) this.first, (Function0) this.third, (Function1) this.second, this.index, composer, ((Integer) obj2).intValue());
            case 4 -> FooterNoticeKt.a((String) this.second, (List) this.first, (Function0) this.third, this.index, composer, ((Integer) obj2).intValue());
            // The default branch handles kind 5 and any other value not listed above.
            default -> EmojiQuestionKt.a((List) this.first, (Answer) this.third, (Function1) this.second, this.index, composer, ((Integer) obj2).intValue());
        };
    }
}
