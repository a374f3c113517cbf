/*
 * Fills four injected fields of a WebAppFragment from providers given at construction.
 * injectMembers reads each provider once per call, in the order the providers were passed. It
 * writes two fields directly and two through static helpers that callers can also use alone. The
 * typed and untyped injectMembers differ only by a cast.
 */
package hk.zenrotec.gogodriver.web.ui;


import androidx.lifecycle.ViewModelProvider;

import hk.zenrotec.gogodriver.data.net.SchedulerProvider;

import performance.monitor.PerformanceMonitor;

import performance.trace.PerformanceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebAppFragment_MembersInjector implements MembersInjector {
    private final Provider firebasePerformanceTraceConnectorProvider;
    private final Provider performanceManagerProvider;
    private final Provider viewModelFactoryProvider;
    private final Provider schedulerProvider;

    /**
     * Argument order fixes each field: first the performance monitor, then the performance
     * manager, the ViewModelProvider.Factory and the SchedulerProvider.
     */
    public WebAppFragment_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.firebasePerformanceTraceConnectorProvider = provider;
        this.performanceManagerProvider = provider2;
        this.viewModelFactoryProvider = provider3;
        this.schedulerProvider = provider4;
    }

    public final void injectMembers(WebAppFragment webAppFragment) {
        webAppFragment.firebasePerformanceTraceConnector = (PerformanceMonitor)this.firebasePerformanceTraceConnectorProvider.get();
        webAppFragment.performanceManager = (PerformanceManager)this.performanceManagerProvider.get();
        WebAppFragment_MembersInjector.injectViewModelFactory(webAppFragment, (ViewModelProvider.Factory)this.viewModelFactoryProvider.get());
        WebAppFragment_MembersInjector.injectSchedulerProvider(webAppFragment, (SchedulerProvider)this.schedulerProvider.get());
    }

    /**
     * Untyped entry point for the MembersInjector interface; passing anything other than a
     * WebAppFragment throws ClassCastException.
     */
    public final void injectMembers(Object object) {
        this.injectMembers((WebAppFragment)object);
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        WebAppFragment_MembersInjector webAppFragment_MembersInjector = new WebAppFragment_MembersInjector(provider, provider2, provider3, provider4);
        return webAppFragment_MembersInjector;
    }

    /**
     * Sets only the scheduler field, with no provider involved.
     */
    public static void injectSchedulerProvider(WebAppFragment webAppFragment, SchedulerProvider schedulerProvider) {
        webAppFragment.schedulerProvider = schedulerProvider;
    }

    /**
     * Sets only the view-model factory field; the argument is stored as given, with no null check.
     */
    public static void injectViewModelFactory(WebAppFragment webAppFragment, ViewModelProvider.Factory viewModelFactory) {
        webAppFragment.viewModelFactory = viewModelFactory;
    }
}
