package app.driver2

import analytics.IntercomConnector
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import app.core3.AppComponent
import app.delivery.ForwardingCallback
import app.landing.AppInitializer
import app.settings.LanguageManager
import app.util.MultiLambda
import app.util4.getResourceUri
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.DbHelper
import io.reactivex.subjects.PublishSubject
import app.binding2.D6_2
import notifications.ChannelFactory
import platform.NotificationSupport

class DriverRuntime(val appContext: Context) {

    /**
     * Only a ZenroTecDriverApplication context is accepted here. Any other application context
     * makes this cast throw while the object is being constructed.
     */
    private val application = appContext.applicationContext as ZenroTecDriverApplication

    private val component = application.applicationComponent as AppComponent

    /**
     * Every dependency taken from the component is passed to D6_2.b before it is stored or used.
     */
    val driverRepository = component.driverRepository.also { D6_2.b(it) }

    val orderRepository = component.deliveryOrderRepository.also { D6_2.b(it) }

    val settings = component.pusherConnector.also { D6_2.b(it) }

    val sessionStore = component.intercomConnector.also { D6_2.b(it) }

    val accountStore = component.chatInterfaceConnector.also { D6_2.b(it) }

    val schedulerProvider = component.schedulerProvider.also { D6_2.b(it) }

    /**
     * Property initializers and init blocks run in the order they are declared. These calls run
     * after the properties above and before syncManager is built.
     */
    init {
        D6_2.b(component.userSession)
        D6_2.b(component.crashReporter)
        D6_2.b(component.preferenceStore)
        D6_2.b(component.locationProvider)
    }

    val syncManager = AppInitializer(
            (component.dbHelper.get() as DbHelper).also { D6_2.b(it) },
            component.driverRepository.also { D6_2.b(it) },
            LanguageManager(
                    component.remoteConfig,
                    component.density,
                    component.appContext.also { D6_2.b(it) },
                    component.zoneProvider.also { D6_2.b(it) }
                    ),
            IntercomConnector(
                    component.appContext.also { D6_2.b(it) },
                    component.appZoneProvider.also { D6_2.b(it) },
                    component.crashReporter.also { D6_2.b(it) }
                    ),
            component.userSession.also { D6_2.b(it) },
            component.pusherConnector.also { D6_2.b(it) },
            component.preferenceStore.also { D6_2.b(it) },
            component.crashReporter.also { D6_2.b(it) },
            component.performanceTrace.also { D6_2.b(it) },
            component.appContext.also { D6_2.b(it) },
            component.zoneProvider.also { D6_2.b(it) })

    val configStore = component.zoneProvider.also { D6_2.b(it) }

    /**
     * A PublishSubject does not replay earlier events. Anything emitted before the subscription
     * below is made would never reach it.
     */
    val eventSubject = PublishSubject.create<Any>()

    init {
        eventSubject.subscribe(ForwardingCallback(MultiLambda(8, this, application), 12))

        // Notification channels exist only from API 26 (O). Older devices skip channel setup
        // completely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(2131886094, appContext.getString(2131952451))
            createNotificationChannel(2131886093, appContext.getString(2131954147))
            createNotificationChannel(2131886085, appContext.getString(2131952665))
        }
    }

    /**
     * Registers a notification channel whose id, name and description are [name]
     * and which plays the raw sound resource [soundRes].
     */
    fun createNotificationChannel(soundRes: Int, name: String) {
        val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()

        NotificationSupport.prepare()
        // The same string is used as the channel id and as its name. Changing the name therefore
        // registers a separate channel instead of renaming this one.
        val it = ChannelFactory.create(name, name)
        it.setDescription(name)
        ChannelFactory.applyDefaults(it)

        val uri = getResourceUri(appContext, soundRes)
        it.setSound(uri, attributes)

        // Android ignores sound changes when a channel with this id already exists. A new sound
        // only applies to a channel that has not been created yet.
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(it)
    }

    companion object {
        val emptySubject = PublishSubject.create<Any>()
    }

}
