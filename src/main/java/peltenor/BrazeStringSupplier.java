/*
 * Deferred call that passes a stored Braze instance and string to one of seven Braze static
 * methods chosen by kind. Two constructors take the same three values in different orders and both
 * simply store them.
 */
package peltenor;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeStringSupplier implements Function0 {
    public final String text;
    public final Braze braze;
    public final int kind;

    public BrazeStringSupplier(Braze braze, String text, int kind) {
        this.kind = kind;
        this.braze = braze;
        this.text = text;
    }

    @Override
    public Object invoke() {
            switch (kind) {
              case 0:
                    return Braze.e0(braze, text);
               case 1: return Braze.V1(braze, text);
               case 2:
                     // The locals in cases 2, 4 and 5 copy the same field that the other cases
                     // read directly, so every case passes the same string.
                     String text = this.text;
                     return Braze.T(braze, text);
                case 3: return Braze.d1(braze, this.text);
                 case 4:
                     String text2 = this.text;
                     return Braze.e(braze, text2);
                case 5:
                     String text3 = this.text;
                     return Braze.r1(braze, text3);
                default: return Braze.f0(braze, this.text);

         }
    }

    /**
     * Sets the same fields as the other constructor, with text given before braze. Because the two
     * parameter types differ, overload resolution picks the matching constructor and values cannot
     * land in swapped fields.
     */
    public BrazeStringSupplier(String text, Braze braze, int kind) {
        this.kind = kind;
        this.text = text;
        this.braze = braze;
    }
}
