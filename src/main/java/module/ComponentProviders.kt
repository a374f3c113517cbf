package module

import app.core3.AppComponent
import app.dialog2.ChatErrorHandler
import dagger.internal.Preconditions

/** Objects of the application component that screens take through a provision step. */
object ComponentProviders {
    /** The handler of chat and request errors; throws when the component returns none. */
    @JvmStatic
    fun provideExceptionHandler(component: AppComponent): ChatErrorHandler =
        Preconditions.checkNotNullFromComponent(component.exceptionHandler)
}
