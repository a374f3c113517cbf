package bitmappool;

/**
 * Companion of the NotificationCategory enum; its callers use no member of it.
 */
public final class NotificationCategoryCompanion {
}
