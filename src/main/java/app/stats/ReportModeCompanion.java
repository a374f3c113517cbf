package app.stats;

/**
 * Companion of the ReportMode enum; its callers use no member of it.
 */
public final class ReportModeCompanion {
}
