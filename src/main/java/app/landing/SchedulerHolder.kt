package app.landing

import analytics.OneTimeInitializer
import analytics.crash.CrashReporter
import hk.zenrotec.gogodriver.data.net.SchedulerProvider

/**
 * Scheduler holder.
 */
class SchedulerHolder(
  chatInterfaceConnector: OneTimeInitializer,
  crashReporter: CrashReporter,
  val schedulerProvider: SchedulerProvider
)
