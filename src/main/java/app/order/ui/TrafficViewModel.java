package app.order.ui;

public final class TrafficViewModel extends androidx.lifecycle.o0_2 {
    public final ij.l0_2 journeyTimeChannel;
    public final androidx.databinding.r_2 notice = new androidx.databinding.r_2();
    public final androidx.databinding.r_2 isLoading;
    public final ij.l0_2 specialNewsChannel;
    public final ij.l0_2 speedMapChannel;

    public TrafficViewModel() {
        // All three channels are built with the same arguments and the DROP_OLDEST overflow.
        // isLoading starts as FALSE rather than null.
        hj.a_2 overflow = hj.a_2.DROP_OLDEST;
        this.journeyTimeChannel = ij.m0_2.a(0, 1, overflow);
        this.specialNewsChannel = ij.m0_2.a(0, 1, overflow);
        this.speedMapChannel = ij.m0_2.a(0, 1, overflow);
        this.isLoading = new androidx.databinding.r_2(Boolean.FALSE);
    }
}
