/*
 * Deferred call that passes a stored int and string to BrazeUser.K for kind 0, to the
 * outgoing-event a_2.b for kind 1, or to BrazeFileUtils.f for any other kind.
 */
package peltenor;

import com.braze.BrazeUser;
import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0 {
    public final int number;
    public final String text;
    public final int kind;

    /**
     * Fixes kind to 2, so an instance built here always ends in BrazeFileUtils.f.
     */
    public StringSupplier(int number, String text) {
        kind = 2;
        this.number = number;
        this.text = text;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                String text = this.text;
                return BrazeUser.K(number, text);
            // The argument order flips here: string first, then number.
            case 1: return com.braze.models.outgoing.event.a_2.b(this.text, number);
            default: return BrazeFileUtils.f(number, this.text);
        }
    }

    public StringSupplier(String text, int number, int kind) {
        this.kind = kind;
        this.text = text;
        this.number = number;
    }
}
