package hk.zenrotec.gogodriver

/**
 * Exception raised when the anti-cheat detector fails; details are in the logs.
 */
class AntiCheatDetectorFailedException : Exception("Check logs for details")
