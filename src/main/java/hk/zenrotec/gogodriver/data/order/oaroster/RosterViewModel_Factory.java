package hk.zenrotec.gogodriver.data.order.oaroster;

public final class RosterViewModel_Factory implements Qd.d_2 {
    private final Qd.d_2 rosterRepositoryProvider;

    public RosterViewModel_Factory(Qd.d_2 provider) {
        this.rosterRepositoryProvider = provider;
    }

    /**
     * Returns a new RosterViewModel on every call, using whatever repository the provider yields
     * at that moment.
     */
    @Override
    public RosterViewModel get() {
        return newInstance((RosterRepository) this.rosterRepositoryProvider.get());
    }

    public static RosterViewModel_Factory create(Qd.d_2 provider) {
        return new RosterViewModel_Factory(provider);
    }

    public static RosterViewModel newInstance(RosterRepository repository) {
        return new RosterViewModel(repository);
    }
}
