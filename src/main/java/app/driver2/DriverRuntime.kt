package app.driver2

import hk.zenrotec.gogodriver.R
import analytics.IntercomConnector
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import app.core3.AppComponent
import app.dispatch3.SwitchedCall
import app.landing.AppInitializer
import app.settings.LanguageManager
import app.util.MultiLambda
import app.util4.getResourceUri
import com.google.firebase.messaging.RemoteMessage
import consumers.ActionConsumer
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.DbHelper
import io.reactivex.subjects.PublishSubject
import dagger.internal.Preconditions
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
     * Every dependency taken from the component is passed to Preconditions.checkNotNullFromComponent before it is stored or used.
     */
    val driverRepository2 = component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }

    val deliveryOrderRepository = component.deliveryOrderRepository.also { Preconditions.checkNotNullFromComponent(it) }

    val pusher = component.pusherConnector.also { Preconditions.checkNotNullFromComponent(it) }

    val intercomConnector = component.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }

    val chatInterfaceConnector = component.chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) }

    val schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }

    /**
     * Property initializers and init blocks run in the order they are declared. These calls run
     * after the properties above and before initApp is built.
     */
    init {
        Preconditions.checkNotNullFromComponent(component.userSession)
        Preconditions.checkNotNullFromComponent(component.crashReporter)
        Preconditions.checkNotNullFromComponent(component.preferenceStore)
        Preconditions.checkNotNullFromComponent(component.locationProvider)
    }

    val initApp = AppInitializer(
            (component.dbHelper.get() as DbHelper).also { Preconditions.checkNotNullFromComponent(it) },
            component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) },
            LanguageManager(
                    component.remoteConfig,
                    component.density,
                    component.appContext.also { Preconditions.checkNotNullFromComponent(it) },
                    component.zoneProvider.also { Preconditions.checkNotNullFromComponent(it) }
                    ),
            IntercomConnector(
                    component.appContext.also { Preconditions.checkNotNullFromComponent(it) },
                    component.appZoneProvider.also { Preconditions.checkNotNullFromComponent(it) },
                    component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
                    ),
            component.userSession.also { Preconditions.checkNotNullFromComponent(it) },
            component.pusherConnector.also { Preconditions.checkNotNullFromComponent(it) },
            component.preferenceStore.also { Preconditions.checkNotNullFromComponent(it) },
            component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) },
            component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) },
            component.appContext.also { Preconditions.checkNotNullFromComponent(it) },
            component.zoneProvider.also { Preconditions.checkNotNullFromComponent(it) })

    val configStore = component.zoneProvider.also { Preconditions.checkNotNullFromComponent(it) }

    /**
     * A PublishSubject does not replay earlier events. Anything emitted before the subscription
     * below is made would never reach it.
     */
    val eventSubject = PublishSubject.create<Any>()

    init {
        eventSubject.subscribe(ActionConsumer(MultiLambda(8, this, application), 12))

        // Notification channels exist only from API 26 (O). Older devices skip channel setup
        // completely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(R.raw.new_order_alert, appContext.getString(R.string.notification_channel_new_order))
            createNotificationChannel(R.raw.new_job, appContext.getString(R.string.notification_channel_new_job))
            createNotificationChannel(R.raw.default_alert_tone, appContext.getString(R.string.notification_channel_alerts))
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

    /**
     * The app's own handling of a push that neither Intercom nor Braze claimed (chat messages and
     * the NOTIFY_* instructions); HandlePushMessageJob runs it once the chat connector is set up.
     * Its steps are kind 2 of [SwitchedCall], the form R8 left them in.
     */
    fun pushMessage(application: ZenroTecDriverApplication, message: RemoteMessage?) {
        SwitchedCall(2, this, application, message).invoke()
    }

    /** A missed order request switches driving mode off (and tells a backgrounded app). */
    suspend fun handleMissedOrder(application: ZenroTecDriverApplication, data: Map<String, String>, title: String) {
        ResetDrivingModeJob(this, application, data, title).run()
    }

    /** A delivery-order push re-emits the selected order (marked returned on a returned notice). */
    suspend fun handleDeliveryOrderUpdate(data: Map<String, String>, action: String?) {
        OrderStatusJob(this, data, action).run()
    }

    /** An assignment change only asks the order list to refresh. */
    suspend fun refreshDeliveryOrders() {
        RefreshOrderJob(this).run()
    }

    companion object {
        val chatNotificationSubject = PublishSubject.create<Any>()
    }

}
