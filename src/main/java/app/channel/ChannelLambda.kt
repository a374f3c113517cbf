/*
 * Invoked by the broadcaster with the list captured at construction. Kind 0 and every other kind
 * take the same path: it accepts only a null argument and reads the list's first entry as a
 * MessageUpsertResult.
 */
package app.channel

import kotlin.jvm.functions.Function1

class ChannelLambda(private val kind: Int, private val users: List<*>) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        if (p1 != null) {
          throw ClassCastException()
        }
        val iterator = users.iterator()
        if (iterator.hasNext()) {
          iterator.next() as MessageUpsertResult
          throw NullPointerException()
        }
      }
      else -> {
        if (p1 != null) {
          throw ClassCastException()
        }
        val iterator = users.iterator()
        if (iterator.hasNext()) {
          iterator.next() as MessageUpsertResult
          throw NullPointerException()
        }
      }
    }
  }
}
