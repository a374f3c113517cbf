/*
 * Message error that holds the halt end time and the suspension length in hours.
 */
package hk.zenrotec.gogodriver.data.net.error

import java.util.Date

class SuspiciousActivityDetectedException(message: String, val haltTill: Date, val suspensionHours: Int): ApiMessageException(message)
