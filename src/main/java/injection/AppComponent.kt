package injection

import hk.zenrotec.gogodriver.ZenroTecDriverApplication

/**
 * The application's dependency-injection component: it builds the app-wide objects once and
 * fills the injected fields of the application. [DaggerAppComponent] builds it.
 */
interface AppComponent {
    fun inject(application: ZenroTecDriverApplication)
}
