/*
 * Emits the web path of the first web-only top-up method the server offers.
 */
package app.core3

suspend fun TopUpViewModel.collectWebTopUpPath() {
    val method = TopUpViewModel.findWebOnlyMethod(
        TopUpViewModel.getTopUpMethodIds(serverConfigConnector2.get())

    )

    if (method != null) {
        webPaths.emit(method.inWeb?.path)
    }
}
