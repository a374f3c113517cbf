/*
 * Stores the values of both roles in shared untyped fields, and the constructor used picks the
 * role. The registry constructor creates a SyncLock and an empty LinkedHashMap, while the action
 * constructors store the icon, title and PendingIntent. build casts the fields to the action types
 * and returns a v_2, and performAttach casts them to the registry types, so calling the other
 * role's method fails at its first cast.
 */
package app.action

import android.app.PendingIntent
import android.os.Bundle
import androidx.core.app.E_2
import androidx.core.app.j0_2
import androidx.core.app.v_2
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.AttachCallback
import locks.SyncLock
import observers.AttachObserver
import registry.RegistryOwner
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * One holder for two roles: a saved state registry (owner, attach callback, lock, providers)
 * and a notification action builder (icon, title, intent, remote inputs).
 */
class ActionBuilder {

    /**
     * Set once in a constructor: an IconCompat for actions, or a RegistryOwner whose lifecycle
     * performAttach checks.
     */
    val iconOrOwner: Any?

    val titleOrOnAttach: Any?

    val intentOrLock: Any?

    var remoteInputsOrProviders: Any?

    var contextualOrSavingAllowed = false

    /**
     * In the registry role this is the attached flag, false until performAttach succeeds; for
     * actions it goes to v_2 as the generated-replies setting.
     */
    var allowGeneratedRepliesOrAttached = false

    var showsUserInterface = false

    var extras: Bundle? = null

    constructor(owner: RegistryOwner, onAttach: AttachCallback) {
        iconOrOwner = owner
        titleOrOnAttach = onAttach
        intentOrLock = SyncLock(8)
        remoteInputsOrProviders = LinkedHashMap<Any?, Any?>()
        contextualOrSavingAllowed = true
    }

    constructor(icon: IconCompat?, title: CharSequence?, intent: PendingIntent?) :
        this(icon, title, intent, Bundle())

    /**
     * An iconRes of 0 means no icon; any other value becomes a resource icon with null resources
     * and an empty package name.
     */
    constructor(iconRes: Int, title: String?, intent: PendingIntent?) :
        this(if (iconRes != 0) IconCompat.createWithResource(null, "", iconRes) else null, title, intent, Bundle())

    /**
     * Remote inputs start null, so build passes no text inputs unless the list is assigned later;
     * an action built this way is not contextual.
     */
    constructor(icon: IconCompat?, title: CharSequence?, intent: PendingIntent?, bundle: Bundle?) {
        allowGeneratedRepliesOrAttached = true
        showsUserInterface = true
        iconOrOwner = icon
        titleOrOnAttach = E_2.b(title)
        intentOrLock = intent
        extras = bundle
        remoteInputsOrProviders = null
        allowGeneratedRepliesOrAttached = true
        showsUserInterface = true
        contextualOrSavingAllowed = false
    }

    /**
     * A contextual action without a PendingIntent throws NullPointerException. Remote inputs are
     * copied into a new list, and an empty list is passed as null rather than as an empty array.
     */
    fun build(): v_2 {
        if (contextualOrSavingAllowed && (intentOrLock as PendingIntent?) == null) {
            throw NullPointerException("Contextual Actions must contain a valid PendingIntent")
        }
        val arrayList = ArrayList<j0_2>()
        val arrayList2 = ArrayList<j0_2>()
        val arrayList3 = remoteInputsOrProviders as ArrayList<j0_2>?
        if (arrayList3 != null) {
            for (remoteInput in arrayList3) {
                arrayList2.add(remoteInput)
            }
        }
        val dataOnlyInputs = if (arrayList.isEmpty()) null else arrayList.toTypedArray()
        val textInputs = if (!arrayList2.isEmpty()) arrayList2.toTypedArray() else null
        return v_2(
            iconOrOwner as IconCompat?,
            titleOrOnAttach as CharSequence?,
            intentOrLock as PendingIntent?,
            extras,
            textInputs,
            dataOnlyInputs,
            allowGeneratedRepliesOrAttached,
            showsUserInterface,
            contextualOrSavingAllowed
        )
    }

    /**
     * Must run only once, while the owner is still INITIALIZED. The callback runs before the
     * AttachObserver is added and the flag is set last, so a throwing callback leaves the registry
     * unattached.
     */
    fun performAttach() {
        val owner: LifecycleOwner = iconOrOwner as RegistryOwner
        if (owner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        if (allowGeneratedRepliesOrAttached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }
        (titleOrOnAttach as AttachCallback).invoke()
        owner.lifecycle.addObserver(AttachObserver(this, 2))
        allowGeneratedRepliesOrAttached = true
    }
}
