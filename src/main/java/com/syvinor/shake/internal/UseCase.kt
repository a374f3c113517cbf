package com.syvinor.shake.internal

import kotlinx.coroutines.runBlocking

/**
 * One step of the bug-report module's work, taking params of type P and giving R. A use case
 * overrides either invoke (work that does not suspend) or execute (work that suspends); each
 * form runs the other by default.
 */
abstract class UseCase<P, R> {
    open operator fun invoke(params: P): R = runBlocking { execute(params) }

    @Suppress("UNCHECKED_CAST")
    open suspend fun execute(params: P? = null): R = invoke(params as P)
}
