/*
 * Notification categories, each constant carrying a fixed integer code that getCategory() returns.
 * For example, USER_BLOCK returns 20001 and CATEGORY_NONE returns 0.
 */
package bitmappool;

import org.jetbrains.annotations.NotNull;

public enum NotificationCategory {
    CATEGORY_NONE(0),
    USER_UNBLOCK(20000),
    USER_BLOCK(20001),
    FRIEND_DISCOVERED(20900);

    @NotNull
    public static final NotificationCategoryCompanion Companion;
    private final int category;

    static {
        // The companion object is created once, when the enum class initializes.
        Companion = new NotificationCategoryCompanion();
    }

    NotificationCategory(int category) {
        this.category = category;
    }

    public final int getCategory() {
        return this.category;
    }

}
