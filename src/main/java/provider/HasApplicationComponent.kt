package provider

import injection.AppComponent

/**
 * Implemented by the application class: it holds the application's dependency-injection
 * component, which screens and workers reach through the application context.
 */
interface HasApplicationComponent {
    val applicationComponent: AppComponent

    fun component(): AppComponent = applicationComponent
}
