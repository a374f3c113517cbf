package app.core3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The analytics connector that AppComponent builds at start (app.wallet.WalletViewModelFactory)
 * reads its three keys by the release's string ids: values/public_core.xml must pin them there.
 */
public class AnalyticsKeyIdsTest {

    @Test
    public void theKeysCarryTheIdsTheConnectorReads() {
        assertEquals(2131954057, hk.zenrotec.gogodriver.R.string.mixpanel_token);
        assertEquals(2131951687, hk.zenrotec.gogodriver.R.string.appsflyer_api_key);
        assertEquals(2131954725, hk.zenrotec.gogodriver.R.string.split_api_key);
    }
}
