/*
 * Fills the four dependency fields of an AvailableRosterFragment from four Dagger providers.
 * injectMembers pulls one value from each provider in a fixed order and casts it to the field's
 * type. The first two fields are assigned inline. The view model factory and the IntercomMessenger
 * go through static helpers, and DaggerRosterComponent calls those same helpers directly without
 * any provider.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import androidx.lifecycle.ViewModelProvider;

import analytics.IntercomMessenger;

import performance.monitor.PerformanceMonitor;

import performance.trace.PerformanceManager;

public final class AvailableRosterFragment_MembersInjector implements dagger.MembersInjector {
    private final dagger.internal.Provider firebasePerformanceTraceConnectorProvider;
    private final dagger.internal.Provider performanceManagerProvider;
    private final dagger.internal.Provider viewModelFactoryProvider;
    private final dagger.internal.Provider intercomConnectorProvider;

    /**
     * The argument order must match the casts in injectMembers: performance monitor, performance
     * manager, view model factory, then IntercomMessenger.
     */
    public AvailableRosterFragment_MembersInjector(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4) {
        this.firebasePerformanceTraceConnectorProvider = provider;
        this.performanceManagerProvider = provider2;
        this.viewModelFactoryProvider = provider3;
        this.intercomConnectorProvider = provider4;
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static dagger.MembersInjector create(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4) {
        return new AvailableRosterFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * DaggerRosterComponent calls this directly with an IntercomMessenger taken from the app component.
     */
    public static void injectIntercomConnector(AvailableRosterFragment availableRosterFragment, IntercomMessenger intercomConnector) {
        availableRosterFragment.intercomConnector = intercomConnector;
    }

    public static void injectViewModelFactory(AvailableRosterFragment availableRosterFragment, ViewModelProvider.Factory factory) {
        availableRosterFragment.viewModelFactory = factory;
    }

    /**
     * Untyped overload required by dagger.MembersInjector. An argument that is not an
     * AvailableRosterFragment throws ClassCastException here, before any field is touched.
     */
    public void injectMembers(Object obj) {
        injectMembers((AvailableRosterFragment) obj);
    }

    public void injectMembers(AvailableRosterFragment availableRosterFragment) {
        // Each provider's get() is called once per injection, in field order. A value of the wrong
        // type fails its cast with ClassCastException, which can leave the earlier fields set and
        // the later ones unset.
        availableRosterFragment.firebasePerformanceTraceConnector = (PerformanceMonitor) this.firebasePerformanceTraceConnectorProvider.get();
        availableRosterFragment.performanceManager = (PerformanceManager) this.performanceManagerProvider.get();
        injectViewModelFactory(availableRosterFragment, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectIntercomConnector(availableRosterFragment, (IntercomMessenger) this.intercomConnectorProvider.get());
    }
}
