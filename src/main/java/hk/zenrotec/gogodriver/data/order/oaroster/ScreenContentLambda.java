/*
 * Holds the arguments of one of eleven composable calls and makes the chosen call again with a
 * Composer and int when invoked. The targets are the roster's empty state view and functions in
 * several Intercom SDK files. Five untyped Object fields carry the values and mean different
 * things in each mode, so the constructor that sets mode also decides each field's real type. Most
 * constructors fix their mode. Two take the mode from the caller, and then the chosen branch's
 * casts decide which stored values work.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import accessibility.AccessibilityHub;

import binding.DataBindingComponent;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    // selects which composable the stored arguments are forwarded to
    public final int mode;
    public final Object viewModel;
    public final Object screenState;
    public final Object title;
    public final Object items;
    public final Object modifier;
    public final int flags;
    public final int changedFlags;

    /**
     * Mode 5 constructor: each field lines up by name with the help center call's parameter of the
     * same name.
     */
    public ScreenContentLambda(HelpCenterViewModel viewModel, AccessibilityHub screenState, String title, List items, Modifier modifier, int flags, int changedFlags) {
        this.mode = 5;
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.title = title;
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Modes 0, 1, 3 and 8 have no dedicated constructor, so they come through this one or the
     * last. All four branches read items as Function0, the only field this signature types.
     */
    public ScreenContentLambda(Object title, Object viewModel, Function0 items, Object screenState, Object modifier, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.title = title;
        this.viewModel = viewModel;
        this.items = items;
        this.screenState = screenState;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changed, Object defaultFlags) {
        switch (this.mode) {
            case 0:
                // Mode 0 reads title, viewModel and screenState as Strings and items as a
                // Function0, so the field names do not describe the values here.
                return EmptyStateViewKt.reinvokeEmptyStateView((String) this.title, (String) this.viewModel, (Function0) this.items, (String) this.screenState, (Modifier) this.modifier, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 1:
                return ReactionsComponentKt.a((Modifier) this.modifier, (ArticleViewState.ReactionState) this.title, (Function0) this.items, (Function0) this.viewModel, (Function0) this.screenState, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 2:
                // In modes 2 and 10, screenState holds an Integer that is passed on boxed, not
                // unboxed, so a null value gets through this cast without throwing.
                return EmptyStateKt.b((String) this.title, (Modifier) this.modifier, (String) this.viewModel, (Integer) this.screenState, (Function2) this.items, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 3:
                return MediaInputSheetContentKt.j((Modifier) this.modifier, (Function1) this.title, (Function0) this.items, (Function1) this.viewModel, (InputTypeState) this.screenState, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 4:
                // Mode 4 keeps a List in screenState and a Long in items; the Long is passed
                // boxed, so null is not rejected here.
                return MessageMetadataKt.c((List) this.screenState, (String) this.title, (Modifier) this.modifier, (String) this.viewModel, (Long) this.items, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 5:
                return HelpCenterScreenKt.d((HelpCenterViewModel) this.viewModel, (AccessibilityHub) this.screenState, (String) this.title, (List) this.items, (Modifier) this.modifier, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 6:
                // Modes 6 and 8 read modifier as a Function1; every other mode reads it as a
                // Modifier.
                return InboxScreenKt.c((InboxViewModel) this.title, (Function0) this.items, (Function0) this.viewModel, (Function0) this.screenState, (Function1) this.modifier, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 7:
                return SurveyComponentKt.b((SurveyState.Content) this.title, (Function1) this.viewModel, (Function1) this.screenState, (Function1) this.items, (Modifier) this.modifier, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 8:
                // Modes 7 and 8 both call SurveyComponentKt but read fields differently: mode 7
                // takes items as Function1 and modifier as Modifier, while mode 8 takes items as
                // Function0 and modifier as Function1.
                return SurveyComponentKt.h((SurveyState) this.title, (Function1) this.viewModel, (Function0) this.items, (Function1) this.screenState, (Function1) this.modifier, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            case 9:
                return DatePickerQuestionKt.k((Modifier) this.modifier, (SurveyData.Step.Question.DatePickerQuestionModel) this.title, (Answer) this.viewModel, (Function1) this.screenState, (Function2) this.items, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            // Mode 10 and any value outside 0 to 9 arrive here, so an unknown mode from a generic
            // constructor runs this branch and throws only if its casts fail.
            default:
                return IntercomButtonKt.b((Modifier) this.modifier, (IntercomButton.Style) this.viewModel, (String) this.title, (Integer) this.screenState, (Function0) this.items, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
        }
    }

    /**
     * Mode 6 constructor: the InboxViewModel goes in title, and the modifier slot holds a
     * Function1.
     */
    public ScreenContentLambda(InboxViewModel title, Function0 items, Function0 viewModel, Function0 screenState, Function1 modifier, int flags, int changedFlags) {
        this.mode = 6;
        this.title = title;
        this.items = items;
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 7 constructor: the three Function1 callbacks go into viewModel, screenState and items,
     * the order in which the mode 7 branch forwards them.
     */
    public ScreenContentLambda(SurveyState.Content title, Function1 viewModel, Function1 screenState, Function1 items, Modifier modifier, int flags, int changedFlags) {
        this.mode = 7;
        this.title = title;
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 2 constructor: screenState is a nullable Integer, and items holds a Function2.
     */
    public ScreenContentLambda(String title, Modifier modifier, String viewModel, Integer screenState, Function2 items, int flags, int changedFlags) {
        this.mode = 2;
        this.title = title;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.items = items;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 4 constructor: the List is stored in screenState and the Long in items.
     */
    public ScreenContentLambda(List screenState, String title, Modifier modifier, String viewModel, Long items, int flags, int changedFlags) {
        this.mode = 4;
        this.screenState = screenState;
        this.title = title;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.items = items;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 9 constructor: the Answer is stored in viewModel, and the two callbacks in screenState
     * and items.
     */
    public ScreenContentLambda(Modifier modifier, SurveyData.Step.Question.DatePickerQuestionModel title, Answer viewModel, Function1 screenState, Function2 items, int flags, int changedFlags) {
        this.mode = 9;
        this.modifier = modifier;
        this.title = title;
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.items = items;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 10 is also the default branch, so this constructor's layout is the one that any
     * unmatched mode is cast against.
     */
    public ScreenContentLambda(Modifier modifier, IntercomButton.Style viewModel, String title, Integer screenState, Function0 items, int flags, int changedFlags) {
        this.mode = 10;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.title = title;
        this.screenState = screenState;
        this.items = items;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Second constructor with a caller-chosen mode. It takes modifier first and types viewModel as
     * DataBindingComponent, and the branch for the given mode then casts viewModel to whatever
     * that branch reads.
     */
    public ScreenContentLambda(Modifier modifier, Object title, Function0 items, DataBindingComponent viewModel, Object screenState, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }
}
