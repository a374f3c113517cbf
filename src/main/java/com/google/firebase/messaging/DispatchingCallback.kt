/*
 * One object stands in for several callback interfaces: a Tasks completion listener, a Gson object
 * constructor, an activity-result callback, an RxJava Consumer and Function, and a window-insets
 * listener. Each entry point casts target to the type that caseIndex selects and hands it the
 * call's argument. Whoever builds an instance must therefore pair the index with a target of that
 * type, or the cast fails when the callback runs. onComplete and onApplyWindowInsets ignore
 * caseIndex. The two fields are set once, and nothing else is shared.
 */
package com.google.firebase.messaging

import androidx.activity.result.ActivityResultCallback
import android.net.Uri
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import app.order.ui.DispatchFunction
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.databinding.AmendmentOption as SwitchingFunction
import hk.zenrotec.gogodriver.web.ui.WebAppFragment
import hk.zenrotec.gogodriver.web.ui.WebAppFragmentCallback
import hk.zenrotec.gogovanchat.ChatActivity
import hk.zenrotec.gogovanchat.ui.photo.ImageUtils
import app.util.MultiLambda
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.core3.TaggedLambda
import app.log2.Logger2
import com.google.gson.internal.reflect.ReflectionHelper
import app.driver.ui.SettingFragmentCallback
import androidx.compose.runtime.MutableState
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ScheduledFuture

// caseIndex selects which of the grouped callback bodies runs
class DispatchingCallback(
    val target: Any,
    val caseIndex: Int
) : OnCompleteListener<Any>,
    ObjectConstructor<Any?>,
    ActivityResultCallback<Any?>,
    Consumer<Any>,
    Function<Any, Any>,
    OnApplyWindowInsetsListener {

    /**
     * Every index takes the else branch. Target holds a Compose state whose current value is a
     * one-argument function, read when the result arrives, so whichever function was stored last
     * receives it.
     */
    override fun onActivityResult(o: Any?) {
        // Kind 3 was the bug-report SDK's file-picker result (its NewTicketFragment registers
        // `::onFileSelected` itself; nothing here builds that kind, and the SDK's classes are not in the tree).
        when (caseIndex) {
            else -> {
                val holder = target as MutableState<*>
                val lambda = holder.value as Function1<Any?, Unit>
                lambda.invoke(o)
            }
        }
    }

    /**
     * Any index not listed below, such as 10, falls through to the TaggedLambda branch. The listed
     * branches differ only in the function type they cast to.
     */
    override fun accept(o: Any) {
        when (caseIndex) {
            4 -> {
                val lambda = target as TaggedLambda
                lambda.invoke(o)
            }
            6 -> {
                val lambda = target as DispatchFunction
                lambda.invoke(o)
            }
            7 -> {
                val lambda = target as TaggedLambda
                lambda.invoke(o)
            }
            8 -> {
                val lambda = target as TaggedLambda
                lambda.invoke(o)
            }
            9 -> {
                val lambda = target as Function1<Any?, Any?>
                lambda.invoke(o)
            }
            11 -> {
                val lambda = target as TaggedLambda
                lambda.invoke(o)
            }
            // Indexes 12 through 17 all share the settings screen's callback type.
            12, 13, 14, 15, 16, 17 -> {
                val lambda = target as SettingFragmentCallback
                lambda.invoke(o)
            }
            // The web app screen's handlers (hide action bar, dismiss, native back off, alert,
            // driver info, wallet, support chat, native back on), each given the value.
            18, 19, 20, 21, 22, 23, 25 -> (target as WebAppFragmentCallback).invoke(o)
            24 -> (target as SwitchingFunction).invoke(o)
            else -> {
                val lambda = target as TaggedLambda
                lambda.invoke(o)
            }
        }
    }

    /**
     * Index 5 turns a failure into an empty list. The application logs a fixed message under its
     * own class's simple name, and the empty list is returned in place of a value.
     */
    override fun apply(o: Any): Any {
        return when (caseIndex) {
            5 -> {
                val app = target as ZenroTecDriverApplication
                val throwable = o as Throwable
                val tag = app.javaClass.simpleName
                val holder = Logger2.instance
                // Without an initialised logger, strict mode throws. Otherwise the message is
                // dropped and the empty list is still returned.
                if (holder == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    holder.error(tag, "Fail to load delivery regions")
                }
                emptyList<Any>()
            }
            else -> {
                // Other indexes return the MultiLambda's result; a null result fails at the cast
                // to Any.
                val original = target as MultiLambda
                original.invoke(o) as Any
            }
        }
    }

    /**
     * Index 1 calls a no-argument constructor reflectively. Any other index allocates the class
     * through UnsafeAllocator without running a constructor, so its fields keep their default
     * values.
     */
    override fun construct(): Any? {
        return when (caseIndex) {
            1 -> {
                val ctor = target as Constructor<*>
                try {
                    ctor.newInstance()
                } catch (e: InstantiationException) {
                    val name = ReflectionHelper.constructorToString(ctor)
                    throw RuntimeException(
                        "Failed to invoke constructor '$name' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The constructor's own exception arrives wrapped, so its cause is attached
                    // rather than the wrapper.
                    val name = ReflectionHelper.constructorToString(ctor)
                    throw RuntimeException(
                        "Failed to invoke constructor '$name' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val reason =
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain " +
                                "ReflectionAccessFilter" +
                                " features require Java >= 9 to work correctly. If you are not using " +
                                "ReflectionAccessFilter" +
                                ", report this to the Gson maintainers."
                    throw RuntimeException(reason, e)
                }
            }
            else -> {
                val cls = target as Class<*>
                try {
                    UnsafeAllocator.INSTANCE.newInstance(cls)
                } catch (e: Exception) {
                    // Any allocation failure becomes a RuntimeException that names the class and
                    // says how to supply a way to build it.
                    throw RuntimeException(
                        "Unable to create instance of $cls. Registering an InstanceCreator or a " +
                                "TypeAdapter for this type, or adding a no-args constructor may " +
                                "fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * The scheduled future is cancelled whether the task succeeded or failed. Passing false lets
     * it finish if it is already running.
     */
    override fun onComplete(task: Task<Any>) {
        val future = target as ScheduledFuture<*>
        future.cancel(false)
    }

    /**
     * ChatActivity's static applyStatusBarInsets handles the insets, and its return value is
     * passed on unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as ChatActivity
        return ChatActivity.applyStatusBarInsets(activity, view, insets)
    }
}
