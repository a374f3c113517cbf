/*
 * Emits the item view model's status through its onItemClick flow.
 */
package app.driver

internal val emitRequestStatusCoroutine: suspend (TransactionItemViewModel) -> Unit = { vm ->
    vm.onItemClick.emit(vm.status)
}
