package app.di

/**
 * The dependency-injection module of the app's exception handler: app.tellatec.SwitchingProvider
 * (id 2) takes it and builds, from the providers it is given, the ChatErrorHandler that it
 * provides. The module itself holds no state.
 */
class ExceptionHandlerModule
