/*
 * Dagger provider that builds a new RosterViewModel on every get(), passing in a RosterRepository
 * pulled from the wrapped provider. The static newInstance does the construction and can also be
 * called directly.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

public final class RosterViewModel_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider rosterRepositoryProvider;

    public RosterViewModel_Factory(dagger.internal.Provider provider) {
        this.rosterRepositoryProvider = provider;
    }

    @Override
    public RosterViewModel get() {
        return newInstance((RosterRepository) this.rosterRepositoryProvider.get());
    }

    public static RosterViewModel_Factory create(dagger.internal.Provider provider) {
        return new RosterViewModel_Factory(provider);
    }

    public static RosterViewModel newInstance(RosterRepository repository) {
        return new RosterViewModel(repository);
    }
}
