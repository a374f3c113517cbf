/*
 * Wraps one of two PriceBreakdown computations as a no-argument Kotlin function, so it can be
 * passed wherever a Function0 is expected. Kind 0 runs computeBasePriceItem, and any other value
 * runs computeNeedQuote.
 */
package hk.zenrotec.gogodriver.data.order;

import kotlin.jvm.functions.Function0;

public final class PriceBreakdownSupplier implements Function0 {
    public final PriceBreakdown breakdown;
    // Selects which PriceBreakdown call invoke() makes.
    public final int kind;

    public PriceBreakdownSupplier(PriceBreakdown breakdown, int i) {
        this.kind = i;
        this.breakdown = breakdown;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> PriceBreakdown.computeBasePriceItem(this.breakdown);
            default -> PriceBreakdown.computeNeedQuote(this.breakdown);
        };
    }
}
