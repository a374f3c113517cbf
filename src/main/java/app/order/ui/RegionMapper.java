package app.order.ui;

import android.util.Pair;

import hk.zenrotec.gogodriver.data.Region;

import java.util.function.Function;

/**
 * Id 0 returns the input region's parent (RegionParentReference.PARENT); id 1 returns the pair's second value;
 * any other id returns its first value as a String.
 */
public final class RegionMapper implements Function {
    // Selects which mapping this function applies.
    public final int id;

    public RegionMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return (Region) RegionParentReference.PARENT.get((Region) obj);
            case 1:
                Pair pairHolder = (Pair) obj;
                return pairHolder.second;
            default:
                pairHolder = (Pair) obj;
                return (String) pairHolder.first;
        }
    }
}
