/*
 * Builds the RosterComponent that injects AvailableRosterFragment from an app-level component. Use
 * it as builder(), then applicationComponent(...), then build(), then inject(fragment). build()
 * rejects a builder with no app component. RosterComponentImpl copies four dependencies out of the
 * app component into the fragment's fields.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import androidx.lifecycle.ViewModelProvider;

import analytics.IntercomMessenger;

import app.core3.AppComponent;

import dagger.internal.Preconditions;

import java.util.Objects;

import performance.monitor.PerformanceMonitor;

import performance.trace.PerformanceManager;

public final class DaggerRosterComponent {
    private DaggerRosterComponent() {
    }

    public static Builder builder() {
        return new Builder(0);
    }

    public static final class Builder {
        private injection.AppComponent applicationComponent;

        public Builder(int ii) {
            this();
        }

        private Builder() {
        }

        public Builder applicationComponent(injection.AppComponent appComponent3) {
            // A null component throws NullPointerException here, at the call, rather than later in
            // build().
            Objects.requireNonNull(appComponent3);
            this.applicationComponent = appComponent3;
            return this;
        }

        @Deprecated
        public Builder rosterRepositoryModule(RosterRepositoryModule module) {
            Objects.requireNonNull(module);
            return this;
        }

        /**
         * If applicationComponent(...) was never called, Preconditions.checkBuilderRequirement
         * throws IllegalStateException.
         */
        public RosterComponent build() {
            Preconditions.checkBuilderRequirement(this.applicationComponent, injection.AppComponent.class);
            return new RosterComponentImpl(this.applicationComponent);
        }
    }

    public static final class RosterComponentImpl implements RosterComponent {
        private final injection.AppComponent applicationComponent;
        private final RosterComponentImpl rosterComponentImpl;

        public RosterComponentImpl(injection.AppComponent appComponent3) {
            this.rosterComponentImpl = this;
            this.applicationComponent = appComponent3;
        }

        @Override
        public void inject(AvailableRosterFragment availableRosterFragment) {
            // The fragment returned by the helper is not passed on; inject works only through the
            // fields it sets.
            injectAvailableRosterFragment(availableRosterFragment);
        }

        private AvailableRosterFragment injectAvailableRosterFragment(AvailableRosterFragment availableRosterFragment) {
            // Each getter casts the injection.AppComponent to AppComponent. An instance that does not
            // implement it throws ClassCastException.
            PerformanceMonitor performanceMonitor = ((AppComponent) this.applicationComponent).getPerformanceTrace();
            // checkNotNullFromComponent throws NullPointerException if the app component returns
            // null, so this method never stores a null in the fragment. The same check comes
            // before each of the four assignments.
            Preconditions.checkNotNullFromComponent(performanceMonitor);
            availableRosterFragment.firebasePerformanceTraceConnector = performanceMonitor;
            PerformanceManager performanceManager = ((AppComponent) this.applicationComponent).getPerformanceManager();
            Preconditions.checkNotNullFromComponent(performanceManager);
            availableRosterFragment.performanceManager = performanceManager;
            ViewModelProvider.Factory factory = ((AppComponent) this.applicationComponent).getViewModelStore();
            Preconditions.checkNotNullFromComponent(factory);
            // The first two dependencies are assigned inline. This one and the IntercomMessenger
            // go through the MembersInjector's static helpers, so the field writes match what its
            // injectMembers does.
            AvailableRosterFragment_MembersInjector.injectViewModelFactory(availableRosterFragment, factory);
            IntercomMessenger intercomConnector = ((AppComponent) this.applicationComponent).getIntercomConnector();
            Preconditions.checkNotNullFromComponent(intercomConnector);
            AvailableRosterFragment_MembersInjector.injectIntercomConnector(availableRosterFragment, intercomConnector);
            return availableRosterFragment;
        }
    }
}
