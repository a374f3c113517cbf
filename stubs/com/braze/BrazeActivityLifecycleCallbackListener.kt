// Stands in for com.braze.BrazeActivityLifecycleCallbackListener of Braze's UI library
// (com.braze:android-sdk-ui). The library is served, but its resources (unitless <dimen> values)
// do not link with Debian's aapt 1 here. Written from the app's use (BrazeTracker registers it on
// the Application): it opens a Braze session when an activity starts and closes it when the
// activity stops, through the Braze core SDK that is on the class path. In-app messages, which
// need the UI library, are not shown.
package com.braze

import android.app.Activity
import android.app.Application
import android.os.Bundle

class BrazeActivityLifecycleCallbackListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        Braze.getInstance(activity.applicationContext).openSession(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Braze.getInstance(activity.applicationContext).closeSession(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
