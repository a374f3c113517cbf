/*
 * Provider that builds one of ten view models from two injected providers, selected by a kind
 * number fixed when the factory is made. Each get call reads both providers once and returns a new
 * instance, so nothing is cached here. What the first and second providers must yield depends on
 * kind, so a provider pair that fits one kind fails with a ClassCastException under another.
 */
package app.order.amendment;

import app.core3.TopUpViewModel;
import javax.inject.Provider;
import app.delivery.price.DeliveryPriceViewModel;
import app.dialog2.ChatErrorHandler;
import app.driver.ui.AddressProofViewModel;
import app.driver.ui.DriverProfileViewModel2;
import app.driver.ui.DriverViewModel;
import app.landing.DriverRepositoryViewModel;
import app.settings.AppConfig;
import delivery.price.ui.PriceBreakdownViewModel;
import elnero.sticker.StickerViewModel;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

public final class ProviderFactory implements Provider {

    /**
     * Values 0 to 8 each pick their own view model; 9 and every value outside 0 to 8, negative
     * ones included, build DriverRepositoryViewModel.
     */
    public final int kind;
    public final Provider first;
    public final Provider second;

    public ProviderFactory(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // For kind 0 the first provider must yield a ServerConfigConnector2 and the second
                // an OrderRequestRepository2.
                return new OrderPriceAmendmentViewModel(
                        (ServerConfigConnector2) this.first.get(),
                        (OrderRequestRepository2) this.second.get()
                );
            }
            case 1: {
                return new MoveDoorToDoorViewModel(
                        (AppConfig) this.first.get(),
                        (ServerConfigConnector2) this.second.get()
                );
            }
            case 2: {
                return new PriceBreakdownViewModel(
                        (DeliveryOrderRepository) this.first.get(),
                        (OrderRequestRepository2) this.second.get()
                );
            }
            case 3: {
                return new DeliveryPriceViewModel(
                        (DeliveryOrderRepository) this.first.get(),
                        (ChatErrorHandler) this.second.get()
                );
            }
            case 4: {
                // Here the providers are read into locals and passed in reverse order: the
                // StickerViewModel constructor takes the repository from the second provider
                // before the error handler from the first.
                ChatErrorHandler errorHandler = (ChatErrorHandler) this.first.get();
                DriverRepository2 repository = (DriverRepository2) this.second.get();
                return new StickerViewModel(repository, errorHandler);
            }
            case 5: {
                return new TopUpViewModel(
                        (AppConfig) this.first.get(),
                        (ServerConfigConnector2) this.second.get()
                );
            }
            case 6: {
                return new AddressProofViewModel(
                        (DriverRepository2) this.first.get(),
                        (ChatErrorHandler) this.second.get()
                );
            }
            case 7: {
                return new DriverProfileViewModel2(
                        (AppConfig) this.first.get(),
                        (DriverRepository2) this.second.get()
                );
            }
            case 8: {
                return new DriverViewModel(
                        (DriverRepository2) this.first.get(),
                        (ChatErrorHandler) this.second.get()
                );
            }
            // Also reached by any unexpected kind, so an out-of-range number yields this view
            // model rather than an exception.
            default: {
                return new DriverRepositoryViewModel(
                        (DriverRepository2) this.first.get(),
                        (SchedulerProvider) this.second.get()
                );
            }
        }
    }
}
