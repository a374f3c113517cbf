package store

/**
 * The landing screen's handle on the stored driver. LandingNavigator keeps one (set in its init
 * with the other landing objects); the driver itself is read through CurrentDriver.
 */
class DriverStore
