/*
 * Declares an exception that carries only a message, which it passes straight to Exception.
 */
package hk.zenrotec.gogodriver.location

class LocationException(message: String) : Exception(message) {
}
