/*
 * Maps one integer case to one of twenty-one ways of producing a value from an untyped target:
 * reading the camera activity's shared view model, returning a fragment's view-model factory,
 * building a descriptor from a serializer, or handing the target to a static helper. Every branch
 * casts the target with as, so a target whose type does not match its case throws
 * ClassCastException. The value is computed again on each invoke.
 */
package camera.capture

import com.braze.enums.CardKey
import com.braze.storage.e0_2
import core3.DescriptorBuilderAction
import hk.zenrotec.gogodriver.imageupload.ReticleCameraActivity
import hk.zenrotec.gogodriver.imageupload.ReticleCameraFragment
import hk.zenrotec.gogodriver.imageupload.ReticleCameraPreviewFragment
import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment
import hk.zenrotec.gogodriver.landing.dashboard.earning.v1.EarningV1Fragment
import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment
import hk.zenrotec.gogodriver.landing.dashboard.rating.RatingFragment
import hk.zenrotec.gogodriver.landing.order.delivery.epod.EpodSubmissionFragment
import vj.T_2
import vj.U_2

// Supplies a lazily computed value for the case selected by switchIndex.
class ViewModelProviderSource(
    private val target: Any,
    private val switchIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (switchIndex) {
            // Cases 0 and 1 read the same activity property, so the camera and preview fragments
            // share one view model; a fragment without an activity fails the cast.
            0 -> ((target as ReticleCameraFragment).activity as ReticleCameraActivity).viewModel7.value
            1 -> ((target as ReticleCameraPreviewFragment).activity as ReticleCameraActivity).viewModel7.value
            2 -> {
                // Case 2 builds a descriptor with the polymorphic serial name, no child
                // descriptors and a builder action carrying the serializer with 20, then combines
                // it with the serializer's a field.
                val serializer = target as rj.c_2<*>
                val descriptor = k9.g_2.b(
                    "kotlinx.serialization.Polymorphic",
                    tj.c_2.b,
                    arrayOf<tj.g_2>(),
                    DescriptorBuilderAction(serializer, 20)
                )
                tj.b_2(descriptor, serializer.a)
            }
            3 -> {
                // Unlike case 2, case 3 returns the built descriptor itself, using a fixed serial
                // name and an action from the serializer with 0.
                val serializer = target as rj.e_2<*>
                k9.g_2.b(
                    "io.intercom.android.sdk.m5.push.IntercomPushData.ConversationPushData.MessageData",
                    tj.c_2.c,
                    arrayOf<tj.g_2>(),
                    rj.d_2(serializer, 0)
                )
            }
            // Cases 4, 5, 6, 9, 13 and the default return the fragment's factory unchanged.
            4 -> (target as DashboardFragment).viewModelFactory
            5 -> (target as DashboardStatisticsSelectedWeekFragment).viewModelFactory
            6 -> (target as EarningV1Fragment).viewModelFactory
            7 -> {
                // The target is both the first argument and the source of the second, its own k
                // field.
                val descriptor = target as tj.h_2
                U_2.e(descriptor, descriptor.k)
            }
            // Cases 8, 10 to 12 and 15 to 19 pass the cast target to a static helper and return
            // whatever it gives.
            8 -> com.braze.requests.h_2.a(target as com.braze.requests.n_2)
            9 -> (target as EarningV2Fragment).viewModelFactory
            10 -> com.braze.requests.framework.b_2.a(target as com.braze.requests.framework.h_2)
            11 -> com.braze.requests.framework.e_2.a(target as com.braze.requests.framework.g_2)
            12 -> com.braze.requests.framework.f_2.b(target as com.braze.models.response.a_2)
            13 -> (target as RatingFragment).viewModelFactory
            14 -> {
                val serializer = target as T_2<*>
                // Case 14 uses the Unit serial name and an action carrying the serializer with 25.
                k9.g_2.b(
                    "kotlin.Unit",
                    tj.k_2.e,
                    arrayOf<tj.g_2>(),
                    DescriptorBuilderAction(serializer, 25)
                )
            }
            15 -> com.braze.requests.framework.queue.d_2.a(target as com.braze.requests.m)
            16 -> com.braze.requests.util.b_2.a(target as com.braze.requests.util.b_2)
            17 -> e0_2.a(target as e0_2)
            // The only helper call with an extra argument, a fixed true ahead of the key.
            18 -> com.braze.storage.p_2.a(true, target as CardKey)
            // Any map entry works here, since keys and values are star-projected.
            19 -> com.braze.storage.t_2.a(target as Map.Entry<*, *>)
            else -> (target as EpodSubmissionFragment).viewModelFactory
        }
    }
}
