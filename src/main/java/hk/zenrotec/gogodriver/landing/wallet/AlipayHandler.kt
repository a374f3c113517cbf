/*
 * An empty handler type whose only member is a nested exception, AlipayException, which carries no
 * message or cause.
 */
package hk.zenrotec.gogodriver.landing.wallet

class AlipayHandler {
    class AlipayException: Exception()
}
