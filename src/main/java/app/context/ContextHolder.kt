package app.context

import app.core4.DependencyHolder
import app.state3.ConnectionContext

class ContextHolder {
  // 0: built from a DependencyHolder, 1: built from a ConnectionContext
  val type: Int
  /**
   * Holds either kind of context; check type before casting it.
   */
  val context: Any

  constructor(context: DependencyHolder) {
    type = 0
    this.context = context
  }

  constructor(context: ConnectionContext) {
    type = 1
    this.context = context
  }
}
