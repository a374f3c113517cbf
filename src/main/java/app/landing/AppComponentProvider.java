/*
 * Serves as a Dagger provider that returns one dependency from an app component, chosen by a fixed
 * index. Each get call casts the stored component to app.core3.AppComponent and returns the value
 * for that index. Most cases first pass the value to Preconditions.checkNotNullFromComponent,
 * which throws if it is null. Indexes 8 and the default branch read through the component's own
 * moshi and topUpRepository providers; the other indexes call a getter.
 */
package app.landing;

import android.content.Context;

import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2;

import app.core3.AppComponent;
import app.dialog2.ChatErrorHandler;
import analytics.OrderAnalyticsTracker;
import featureflag.FeatureFlagManager;
import app.driver2.DriverRuntime;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

public final class AppComponentProvider implements dagger.internal.Provider {
    /**
     * Selects the value that get returns and is fixed at construction. Values 0 to 10 each have
     * their own case, and any other value, negatives included, falls to the default branch.
     */
    public final int index;

    /**
     * Declared as injection.AppComponent but cast to app.core3.AppComponent on every get, so a
     * component of another type makes get throw ClassCastException.
     */
    public final injection.AppComponent component;

    public AppComponentProvider(injection.AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                Context context = ((AppComponent) this.component).getAppContext();
                Preconditions.checkNotNullFromComponent(context);
                return context;
            case 1:
                OrderAnalyticsTracker orderAnalyticsTracker = ((AppComponent) this.component).getCrashReporter();
                Preconditions.checkNotNullFromComponent(orderAnalyticsTracker);
                return orderAnalyticsTracker;
            case 2:
                kotlinx.coroutines.CoroutineScope zoneScope = ((AppComponent) this.component).getZoneProvider();
                Preconditions.checkNotNullFromComponent(zoneScope);
                return zoneScope;
            case 3:
                ChatErrorHandler chatErrorHandler = ((AppComponent) this.component).getOrderStatusRepository();
                Preconditions.checkNotNullFromComponent(chatErrorHandler);
                return chatErrorHandler;
            case 4:
                FeatureFlagManager featureFlagManager = ((AppComponent) this.component).getUserSession();
                Preconditions.checkNotNullFromComponent(featureFlagManager);
                return featureFlagManager;
            case 5:
                // Cases 5 and 7 return their value without the null check the other cases make.
                return ((AppComponent) this.component).getDensity();
            case 6:
                kotlinx.coroutines.CoroutineScope scope = ((AppComponent) this.component).getAppZoneProvider();
                Preconditions.checkNotNullFromComponent(scope);
                return scope;
            case 7:
                return ((AppComponent) this.component).getRemoteConfig();
            case 8:
                // Moshi is fetched from the component's moshi provider on each call, so this case
                // returns whatever that provider yields each time.
                Moshi moshi = (Moshi) ((AppComponent) this.component).moshi.get();
                Preconditions.checkNotNullFromComponent(moshi);
                return moshi;
            case 9:
                DriverRuntime locationTracker = ((AppComponent) this.component).getLocationTracker();
                Preconditions.checkNotNullFromComponent(locationTracker);
                return locationTracker;
            case 10:
                SchedulerProvider schedulerProvider = ((AppComponent) this.component).getSchedulerProvider();
                Preconditions.checkNotNullFromComponent(schedulerProvider);
                return schedulerProvider;
            // Reached for index 11 and for every value outside 0 to 10, such as -1 or 42; each
            // returns the top-up repository.
            default:
                TopUpRepository2 topUpRepository = (TopUpRepository2) ((AppComponent) this.component).topUpRepository.get();
                Preconditions.checkNotNullFromComponent(topUpRepository);
                return topUpRepository;
        }
    }
}
