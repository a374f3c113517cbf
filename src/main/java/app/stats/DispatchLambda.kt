/*
 * Runs one of 29 unrelated zero-argument actions, picked by an integer, against a single stored
 * object. The pair given at construction fixes the action: `invoke` switches on `switchId`, casts
 * `target` to the type that branch expects, and either returns a computed value or performs a side
 * effect and returns `Unit`. No state is kept between calls beyond the two constructor values. Any
 * one instance always runs the same branch.
 */
package app.stats

import orderdetails.OrderDetailsAction
import autofill.AutofillRequest
import autofill.CompleteOrderCoroutine
import metadata.ClassData
import metadata.ClassMembers
import metadata.PackageMembers
import proto.ClassRef
import proto.NameResolver
import proto.NameResolverImpl
import proto.ProtoHolder
import proto.ProtoUtils
import layout.MeasureProvider
import layout.ScaledPadding
import color.ColorState
import input.InputViewHolder
import input.ViewWrapper
import errors.ErrorFactory
import errors.ErrorMessages
import lists.ListHolder
import values.PairFactory
import values.PairSource
import values.ValueDelegate
import values.ValueHolder
import values.ValueSource
import values.ValueWrapper
import recycler.ItemEntry
import recycler.RecyclerEntry
import result.ResultValue
import duration.DurationSource
import duration.DurationValue
import descriptors.ClassDescriptor
import descriptors.MemberDescriptor
import descriptors.ObserveCountCoroutine
import deserialized.DeserializedMember
import components.ComponentsProvider
import app.binding2.MemberCollector
import app.binding2.NameMapper
import app.version2.VersionContext
import app.prefs.PrefsWrapper
import app.compose.ComposeCallbackHolder
import app.compose.FilterFragmentCallback
import bitmappool.BitmapEntry
import graphics.color.ColorUtils
import chat.channel.BaseChannel
import chat.channel.NotificationFilter
import delivery.price.ui.LifecycleOwnerProvider
import coroutines.CoroutineLauncher
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceWalletFragment
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.u0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Extends `Lambda` with arity 0 and implements `Function0`, so an instance can be handed anywhere
 * a no-argument function is expected.
 */
class DispatchLambda(
    val target: Any,
    val switchId: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * `target` must be of the type the selected branch casts to, or the cast throws
     * `ClassCastException`. Any `switchId` outside 0..28 falls to the final branch, which treats
     * `target` as a `ValueHolder`.
     */
    override fun invoke(): Any? {
        when (switchId) {
            // Builds a new `PreferenceHolder` from the collector's application context on every
            // call; nothing is cached here.
            0 -> return PreferenceHolder((target as StatCollector).context.appContext)
            1 -> {
                val holder = (target as AutofillRequest).state
                // The view is marked dirty only when it is present; a null view leaves just the
                // active flag set.
                holder.flags.isActive = true
                val view = holder.view
                if (view != null) {
                    view.isDirty = true
                }
                return Unit
            }
            2 -> {
                val statCollector = target as com.google.firebase.messaging.w_2
                // A `HashSet`, so a name reached through several sources is kept once.
                val props = HashSet<Any>()
                val classData = statCollector.e as ClassData

                val nameResolver = classData.nameResolver
                val typeTable = classData.settings
                val classProto = classData.classProto
                val members = nameResolver.getClasses()
                val memberIterator = members.iterator()

                while (memberIterator.hasNext()) {
                    // Each class entry yields a descriptor that is used as the lookup key for
                    // `MemberCollector.collect`, whose result must be a `Collection`.
                    val memberName = (memberIterator.next() as ClassRef).descriptor()
                    val collection = MemberCollector.collect(memberName, null, 3) as Collection<*>
                    val byteBufferIterator = collection.iterator()

                    while (byteBufferIterator.hasNext()) {
                        val prop = byteBufferIterator.next()
                        // Only members that are `DeserializedMember` or `ObserveCountCoroutine`
                        // contribute their names; every other collected element is skipped.
                        if (prop is DeserializedMember || prop is ObserveCountCoroutine) {
                            val nameProp = (prop as MemberDescriptor).getName()
                            props.add(nameProp)
                        }
                    }
                }

                val functionList = classProto.functionList
                for (prop in functionList) {
                    // Function and property names from the class proto are mapped through
                    // `NameMapper` with the settings' version context before being added.
                    val mappedName = NameMapper.mapName(typeTable.versionContext as VersionContext, prop.name)
                    props.add(mappedName)
                }

                val propertyList = classProto.propertyList
                for (prop in propertyList) {
                    val mappedName = NameMapper.mapName(typeTable.versionContext as VersionContext, prop.name)
                    props.add(mappedName)
                }

                // `plus` on a `Set` returns a new set, so the caller gets a copy rather than the
                // mutable `props`. Adding the set to itself adds no elements.
                return props + props
            }
            3 -> {
                val classMembers = target as ClassMembers
                val col = classMembers.optionalNames()
                // Returns null when `optionalNames()` is null. Otherwise it returns `names()` plus
                // the keys of `index.namedMembers` plus `col`, combined with `plus`.
                return if (col == null) null else (classMembers.names() + classMembers.index.namedMembers.keys) + col
            }
            4 -> {
                val packageMembers = target as PackageMembers
                val settings = packageMembers.settings
                // Resolves the package name through the components' lookup, using the settings'
                // version context, and copies the result into a list.
                return (settings.components as ComponentsProvider).lookup
                    .resolve(packageMembers.packageName, settings.versionContext as VersionContext).toList()
            }
            5 -> {
                CoroutineLauncher.launch((target as FilterFragmentCallback).scope, null)
                return Unit
            }
            6 -> {
                (target as ComposeCallbackHolder).callback = null
                return Unit
            }
            7 -> {
                ((target as Ref.ObjectRef<*>).element as Function0<*>).invoke()
                return Unit
            }
            8 -> return PrefsWrapper((target as BitmapEntry).context)
            // Identity branch: it returns `target` unchanged once it passes the cast.
            9 -> return target as ResultValue
            10 -> {
                ColorUtils.resetState(target as ColorState)
                return Unit
            }
            11 -> return (target as MeasureProvider).measure()
            // Always uses a padding value of 0.0f.
            12 -> return ScaledPadding(target as OrderDetailsAction, 0.0f)
            13 -> {
                val source = target as DurationSource
                // Reads the source once, so each call wraps the value current at that moment.
                val value = source.readValue()
                return DurationValue(value)
            }
            // Builds a new resolver over the same string table that the given resolver exposes.
            14 -> return NameResolverImpl((target as NameResolver).getStringTable())
            15 -> {
                val protoHolder = target as ProtoHolder
                return ProtoUtils.getClassId(protoHolder.descriptor as ClassDescriptor)
            }
            16 -> {
                val args = arrayOf(target.toString())
                // The target's `toString()` is the only format argument.
                return ErrorFactory.format(ErrorMessages.CANNOT_COMPUTE_ERASED_BOUND, args)
            }
            17 -> return (target as LifecycleOwnerProvider).invoke() as u0_2
            18 -> {
                val listHolder = target as ListHolder
                val provider = listHolder.provider
                // A null provider yields null without invoking anything. Otherwise the provider's
                // result is cast to a nullable `List`.
                return provider?.invoke() as List<*>?
            }
            19 -> {
                val viewWrapper = target as ViewWrapper
                // "input_method" is the Android `Context.INPUT_METHOD_SERVICE` name, looked up on
                // the wrapped view's context.
                val inputMethodService = (viewWrapper.view as View).context.getSystemService("input_method")
                return inputMethodService as InputMethodManager
            }
            20 -> {
                val inputViewHolder = target as InputViewHolder
                // Passing `false` as `fullEditor` creates a basic, non-full-editor input
                // connection on the held view.
                return BaseInputConnection(inputViewHolder.view, false)
            }
            21 -> {
                val channel = target as BaseChannel
                // True only when the count is strictly positive; for example, 0 gives false.
                return channel.messageCount > 0L
            }
            22 -> {
                val notificationFilter = target as NotificationFilter
                // The default filter is reported as "*". Any other filter is reported as its id's
                // text.
                return if (notificationFilter.isDefault) "*" else notificationFilter.filterId.toString()
            }
            23 -> return target as DeliveryOrderPriceWalletFragment
            // Delegates to another `DispatchLambda` and casts what its branch returns.
            24 -> return (target as DispatchLambda).invoke() as u0_2
            25 -> {
                val recyclerEntry = target as RecyclerEntry
                // Branches 25 and 26 do the same steps for two entry types: clear `pending`,
                // unlink head, tail and all in that order, then always return true.
                recyclerEntry.pending = null
                CompleteOrderCoroutine.unlinkHead(recyclerEntry)
                CompleteOrderCoroutine.unlinkTail(recyclerEntry)
                CompleteOrderCoroutine.unlinkAll(recyclerEntry)
                return true
            }
            26 -> {
                val itemEntry = target as ItemEntry
                itemEntry.pending = null
                CompleteOrderCoroutine.unlinkHead(itemEntry)
                CompleteOrderCoroutine.unlinkTail(itemEntry)
                CompleteOrderCoroutine.unlinkAll(itemEntry)
                return true
            }
            27 -> {
                val pairSource = target as PairSource
                // Reads the source's value once and passes it to `PairFactory`.
                return PairFactory.create(pairSource.getValue())
            }
            28 -> return ValueWrapper(target as ValueSource)
            else -> return ValueDelegate(target as ValueHolder)
        }
    }
}
