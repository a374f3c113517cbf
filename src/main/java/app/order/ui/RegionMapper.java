package app.order.ui;

import app.pair.PairHolder;

import hk.zenrotec.gogodriver.data.Region;

import java.util.function.Function;

/**
 * Id 0 looks the input up in RegionParentReference.regions; id 1 returns the pair's second value;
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
                return (Region) RegionParentReference.regions.get(obj);
            case 1:
                PairHolder pairHolder = (PairHolder) obj;
                return pairHolder.second;
            default:
                pairHolder = (PairHolder) obj;
                return (String) pairHolder.first;
        }
    }
}
