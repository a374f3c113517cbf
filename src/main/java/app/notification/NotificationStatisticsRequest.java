/*
 * Notification statistics request: hands uuid and params to BaseRequest unchanged and takes its
 * URL from AmendmentOption.NOTIFICATION_STATISTICS, calling url with true.
 */
package app.notification;

import endpoints.AmendmentOption;

import java.util.ArrayList;

/**
 * Retrieve notification statistics.
 */
public final class NotificationStatisticsRequest extends BaseRequest {

    public NotificationStatisticsRequest(String uuid, ArrayList params) {
        super(uuid, params);
    }

    @Override
    public final String getUrl() {
        return AmendmentOption.NOTIFICATION_STATISTICS.url(true);
    }
}
