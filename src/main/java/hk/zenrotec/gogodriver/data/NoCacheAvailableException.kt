/*
 * Carries no message or cause, so callers tell it apart by its type alone.
 */
package hk.zenrotec.gogodriver.data

class NoCacheAvailableException : Exception()
