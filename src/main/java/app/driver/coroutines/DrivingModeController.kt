package app.driver.coroutines

/**
 * The driving-mode controller DrivingModeViewModel declares itself as. Nothing in the app calls
 * through this type, so it declares no members.
 */
interface DrivingModeController
