/*
 * Composable lambda with two constructors. Kind 0 captures an int, two Function0s and two more
 * ints for OARosterTabsKt.rosterTab. Kind 1 captures three ints, a question subtype and an Answer
 * for NumericRatingQuestionKt.b. The fields first, second and third hold ints, and fourth and
 * fifth hold whichever objects the constructor stored.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RosterTabsRenderer implements Function2 {
    public final int first;
    public final Object fourth;
    // Selects which wrapped call invoke() makes; the constructor used sets it.
    public final int kind;
    public final int second;
    public final Object fifth;
    public final int third;

    /**
     * The last int goes in third and the middle int in second. rosterTab receives first, the two
     * functions, then second and third.
     */
    public RosterTabsRenderer(int i, Function0 function0, Function0 function02, int i2, int i3) {
        this.kind = 0;
        this.first = i;
        this.fourth = function0;
            this.fifth = function02;
        this.second = i2;
        this.third = i3;
    }

    public RosterTabsRenderer(int i, int i2, SurveyData.Step.Question.QuestionData.QuestionSubType questionSubType, Answer answer, int i3) {
        this.kind = 1;
        this.first = i;
        this.second = i2;
            this.fourth = questionSubType;
            this.fifth = answer;
        this.third = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        return switch (this.kind) {
            case 0 -> OARosterTabsKt.rosterTab(this.first, (Function0) this.fourth, (Function0) this.fifth, this.second, this.third, composer, ((Integer) obj2).intValue());
            // For kind 1 the three ints go first, second and third, with the subtype and Answer
            // between second and third.
            default -> NumericRatingQuestionKt.b(this.first, this.second, (SurveyData.Step.Question.QuestionData.QuestionSubType) this.fourth, (Answer) this.fifth, this.third, composer, ((Integer) obj2).intValue());
        };
    }
}
