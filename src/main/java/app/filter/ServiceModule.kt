package app.filter

/**
 * The module of the app-wide services (crash reporting, feature flags, localization);
 * app.core3.ServiceFactory builds them.
 */
class ServiceModule
