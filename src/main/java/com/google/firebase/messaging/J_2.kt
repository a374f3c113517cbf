package com.google.firebase.messaging

import app.activityresult.ActivityResultCallback
import android.net.Uri
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.syvinor.shake.internal.x4_2
import app.order.ui.DispatchFunction
import dropdown.AlphaTarget
import helpers.ViewChecks
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.databinding.SwitchingFunction
import hk.zenrotec.gogodriver.web.ui.WebAppFragment
import hk.zenrotec.gogodriver.web.ui.WebAppFragmentCallback
import hk.zenrotec.gogovanchat.ChatActivity
import hk.zenrotec.gogovanchat.ui.photo.ImageUtils
import app.util.MultiLambda
import insets.InsetsCompat
import insets.InsetsListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.core3.TaggedLambda
import app.log2.Logger2
import reflect.ReflectionHelper
import app.driver.ui.SettingFragmentCallback
import state.MutableStateHolder
import touch.TouchHandler
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ScheduledFuture

// caseIndex selects which of the grouped callback bodies runs
class J_2(
    val target: Any,
    val caseIndex: Int
) : OnCompleteListener<Any>,
    ObjectConstructor<Any?>,
    ActivityResultCallback<Any?>,
    Consumer<Any>,
    Function<Any, Any>,
    InsetsListener,
    TouchHandler {

    override fun onActivityResult(o: Any?) {
        when (caseIndex) {
            3 -> {
                x4_2.F(target as x4_2, o as Uri?)
            }
            else -> {
                val holder = target as MutableStateHolder
                val lambda = holder.value as Function1<Any?, Unit>
                lambda.invoke(o)
            }
        }
    }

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
                val lambda = target as androidx.room.D_2
                lambda.invoke(o)
            }
            11 -> {
                val lambda = target as TaggedLambda
                lambda.invoke(o)
            }
            12, 13, 14, 15, 16, 17 -> {
                val lambda = target as SettingFragmentCallback
                lambda.invoke(o)
            }
            18 -> WebAppFragment.invokeHideActionBar(target as WebAppFragmentCallback, o)
            19 -> WebAppFragment.invokeDismiss(target as WebAppFragmentCallback, o)
            20 -> WebAppFragment.invokeDisableNativeBack(target as WebAppFragmentCallback, o)
            21 -> WebAppFragment.invokeShowAlert(target as WebAppFragmentCallback, o)
            22 -> WebAppFragment.invokeUpdateDriverInfo(target as WebAppFragmentCallback, o)
            23 -> WebAppFragment.invokeUpdateWallet(target as WebAppFragmentCallback, o)
            24 -> WebAppFragment.invokeShowIntercom(target as SwitchingFunction, o)
            25 -> WebAppFragment.invokeEnableNativeBack(target as WebAppFragmentCallback, o)
            else -> {
                val lambda = target as TaggedLambda
                ChatActivity.invokeFunction(lambda, o)
            }
        }
    }

    override fun apply(o: Any): Any {
        return when (caseIndex) {
            5 -> {
                val app = target as ZenroTecDriverApplication
                val throwable = o as Throwable
                val tag = app.javaClass.simpleName
                val holder = Logger2.instance
                if (holder == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    holder.error(tag, "Fail to load delivery regions")
                }
                kotlin.collections.J_2.a
            }
            else -> {
                val original = target as MultiLambda
                ImageUtils.invokeFileFunction(original, o)
            }
        }
    }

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

    override fun onComplete(task: Task<Any>) {
        val future = target as ScheduledFuture<*>
        future.cancel(false)
    }

    override fun onTouchExplorationStateChanged(z: Boolean) {
        val alphaTarget = target as AlphaTarget
        val focused = alphaTarget.textView
        if (focused != null && !ViewChecks.isEditable(focused)) {
            val nestedScrollView = alphaTarget.iconView
            val important = if (z) 2 else 1
            nestedScrollView.setImportantForAccessibility(important)
        }
    }

    override fun onApplyInsets(view: View, e0_: InsetsCompat): InsetsCompat {
        val activity = target as ChatActivity
        return ChatActivity.applyStatusBarInsets(activity, view, e0_)
    }
}
