/*
 * Describes an authenticated request to the application settings endpoint, whose URL is resolved
 * once at construction. It sends no body, headers or form data. Its only variable part is the
 * query parameters, where a payload adds a ts or token entry depending on its type. The other
 * settings are fixed: retried, cached, redirects followed, not silent, default sync mode and no
 * tag.
 */
package settings.remote;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.S_2;

import endpoint.ApiEndpoint;

import net.brimeza.SyncMode;

import payload.SettingsPayload;
import payload.TimestampPayload;
import payload.TokenPayload;

import api.ApiRequest;

public final class SettingsRequest implements ApiRequest {
    public final SettingsPayload payload;
    public final String url;

    public SettingsRequest(SettingsPayload settingsPayload) {
        this.payload = settingsPayload;
        // url(true) is evaluated once here, and getUrl returns this stored value.
        this.url = ApiEndpoint.APPLICATIONS_SETTINGS.url(true);
    }

    @Override // api.ApiRequest
    public final boolean needsAuth() {
        return true;
    }

    @Override // api.ApiRequest
    public final boolean isMultipart() {
        return false;
    }

    @Override // api.ApiRequest
    public final Map getHeaders() {
        return S_2.c();
    }

    @Override // api.ApiRequest
    public final String getBody() {
        return null;
    }

    @Override // api.ApiRequest
    public final boolean shouldRetry() {
        return true;
    }

    @Override // api.ApiRequest
    public final Map getFormData() {
        return S_2.c();
    }

    @Override // api.ApiRequest
    public final Map getParams() {
        // Builds a new insertion-ordered map on each call. A null payload, or one of neither type,
        // gives an empty map.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        SettingsPayload settingsPayload = this.payload;
        if (settingsPayload != null) {
            if (settingsPayload instanceof TimestampPayload) {
                // The value is read as a Number and sent as its long decimal string, so 1.9
                // becomes "1".
                linkedHashMap.put("ts", String.valueOf(((Number) ((TimestampPayload) settingsPayload).value).longValue()));
            } else if (settingsPayload instanceof TokenPayload) {
                // The token is put as is; a null token is kept as a null value, which
                // LinkedHashMap permits.
                linkedHashMap.put("token", ((TokenPayload) settingsPayload).token);
            }
        }
        return linkedHashMap;
    }

    @Override // api.ApiRequest
    public final String getUrl() {
        return this.url;
    }

    @Override // api.ApiRequest
    public final SyncMode getSyncMode() {
        return SyncMode.DEFAULT;
    }

    @Override // api.ApiRequest
    public final String getTag() {
        return null;
    }

    @Override // api.ApiRequest
    public final boolean shouldCache() {
        return true;
    }

    @Override // api.ApiRequest
    public final boolean followsRedirects() {
        return true;
    }

    @Override // api.ApiRequest
    public final boolean isSilent() {
        return false;
    }
}
