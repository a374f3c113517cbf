package app.ui2

/**
 * The mapping lambda behind TaggedCallback's RxJava Function face: TaggedCallback.apply(o) runs it
 * and hands on its value as a WorkManager ListenableWorker.Result (the shape of an RxWorker's
 * `map { Result.success() }`).
 */
typealias ResultMapper = (Any) -> Any?
