package app.di

/**
 * A holder of the application's injection component, handed by a screen to the fragments it
 * hosts so they inject themselves from it (app.order.ui.ComponentHolder is one).
 */
interface ComponentProvider
