/*
 * Gives each data-binding name a fixed int, so generated bindings compare numbers instead of
 * strings. Ids 1 to 35 follow the names' ASCII order, capitals before small letters; message is
 * the one exception, at 36.
 */
package hk.zenrotec.gogodriver;

/**
 * Ids of the bindable properties and layout variables of the app's data-binding layouts, in the
 * order the generated bindings number them (setVariable compares these ids).
 */
public class BR {
    /**
     * Id 0 stands for every property at once: notifyChange reports it to mean all bound values may
     * have changed.
     */
    public static final int _all = 0;
    public static final int activeOrderStatusViewModel = 1;
    public static final int breakdown = 2;
    public static final int count = 3;
    public static final int earningV1ViewModel = 4;
    public static final int earningV2ViewModel = 5;
    public static final int hasHistory = 6;
    public static final int icon = 7;
    public static final int iconRes = 8;
    public static final int index = 9;
    public static final int isLoading = 10;
    public static final int isOrderOwned = 11;
    public static final int isVisible = 12;
    public static final int item = 13;
    public static final int itemModel = 14;
    public static final int itemText = 15;
    /**
     * itemModel (14) and itemmodel (16) are two separate ids, because layout variable names are
     * case-sensitive and a layout must use its exact spelling.
     */
    public static final int itemmodel = 16;
    public static final int last = 17;
    public static final int mapViewModel = 18;
    public static final int navigationHandler = 19;
    public static final int numberListViewModel = 20;
    public static final int offlineBannerHandler = 21;
    public static final int orderDetailsViewModel = 22;
    public static final int parentViewModel = 23;
    public static final int pickOrderContainerViewModel = 24;
    public static final int ratingViewModel = 25;
    public static final int rootViewModel = 26;
    public static final int showAllInclusive = 27;
    public static final int submissionState = 28;
    public static final int text = 29;
    public static final int tunnelBottomSheetViewModel = 30;
    public static final int type = 31;
    public static final int viewModel = 32;
    /**
     * viewModel (32) and viewmodel (33) likewise differ only in case and are separate variables.
     */
    public static final int viewmodel = 33;
    public static final int waypoint = 34;
    public static final int withBreakdownColor = 35;
    /**
     * 36 is the highest id in use. A new id must take a number not yet used, since setVariable
     * matches only by number.
     */
    public static final int message = 36;
}
