/*
 * A function object for OrderRequestViewModel2 with two behaviours, chosen by kind. Kind 0 takes a
 * tab index, records a traffic-info analytics event named for that index along with the selected
 * order's traffic condition, and copies the matching text field into statusText. Any other kind
 * formats a SpeedMapItem as one road-name and speed line.
 */
package app.order.ui;

import analytics.AnalyticsTracker;
import analytics.OrderAnalyticsTracker;
import androidx.databinding.ObservableField;
import hk.zenrotec.gogodriver.data.order.BaseOrder;
import hk.zenrotec.gogodriver.data.order.OrderRequest;
import hk.zenrotec.gogodriver.data.order.SpeedMapItem;
import hk.zenrotec.gogodriver.data.order.TrafficCondition;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrafficInfoMapper implements Function1 {
    public final int kind;
    public final OrderRequestViewModel2 viewModel;

    public TrafficInfoMapper(OrderRequestViewModel2 orderRequestViewModel2, int kind) {
        this.kind = kind;
        this.viewModel = orderRequestViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        TrafficCondition trafficCondition;
        String roadName;
        String detailText;
        switch (this.kind) {
            case 0:
                // The argument is unboxed here, so a null argument throws NullPointerException.
                int intValue = (Integer) obj;
                OrderRequestViewModel2 orderRequestViewModel2 = this.viewModel;
                OrderRequestRepository2 orderRequestRepository = orderRequestViewModel2.getOrderRequestRepository2();
                OrderAnalyticsTracker analyticsTracker = orderRequestViewModel2.getDataAnalyticsConnector();
                BaseOrder selectedOrder = orderRequestRepository.getSelectedOrder();
                // When the selected order is not an OrderRequest, the event is sent with a null
                // traffic condition.
                OrderRequest orderRequest = selectedOrder instanceof OrderRequest ? (OrderRequest) selectedOrder : null;
                ObservableField<String> observableField = orderRequestViewModel2.getStatusText();
                // Index 0 sends "special news" and copies detailText, index 1 sends "speed map"
                // and copies errorText, and index 2 sends "journey time" and copies helperText.
                // Any other index sends no event and sets statusText to an empty string; for
                // example, index 1 records "speed map" and statusText takes errorText's current
                // value.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue == 2) {
                            if (orderRequest != null) {
                                trafficCondition = orderRequest.getTrafficCondition();
                            } else {
                                trafficCondition = null;
                            }
                            ((AnalyticsTracker) analyticsTracker).trackNavigateTrafficInfo("journey time", trafficCondition);
                            roadName = (String) orderRequestViewModel2.getHelperText().get();
                            detailText = roadName;
                        } else {
                            detailText = "";
                        }
                    } else {
                        if (orderRequest != null) {
                            trafficCondition = orderRequest.getTrafficCondition();
                        } else {
                            trafficCondition = null;
                        }
                        ((AnalyticsTracker) analyticsTracker).trackNavigateTrafficInfo("speed map", trafficCondition);
                        roadName = (String) orderRequestViewModel2.getErrorText().get();
                        detailText = roadName;
                    }
                } else {
                    if (orderRequest != null) {
                        trafficCondition = orderRequest.getTrafficCondition();
                    } else {
                        trafficCondition = null;
                    }
                    ((AnalyticsTracker) analyticsTracker).trackNavigateTrafficInfo("special news", trafficCondition);
                    detailText = (String) orderRequestViewModel2.getDetailText().get();
                }
                // This runs for every index, so statusText is overwritten each time, with null
                // when the source field holds null.
                observableField.set(detailText);
                return Unit.INSTANCE;
            default:
                SpeedMapItem speedMapItem = (SpeedMapItem) obj;
                String roadName2 = speedMapItem != null ? speedMapItem.getRoadName() : null;
                Double speed = speedMapItem != null ? speedMapItem.getSpeed() : null;
                // A null item or null fields print as "null" through concatenation. The title
                // follows the speed directly, and two newlines end the entry; for example, road A,
                // speed 45.0 and title T give "A: 45.0T" followed by a blank line.
                return roadName2 + ": " + speed + this.viewModel.getTitle() + "\n\n";
        }
    }
}
