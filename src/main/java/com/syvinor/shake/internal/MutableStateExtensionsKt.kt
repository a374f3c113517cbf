/*
 * Inverts the current value of a Boolean MutableStateFlow in place.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.flow.MutableStateFlow

fun MutableStateFlow<Boolean>.toggle() {
    this.value = !this.value
}
