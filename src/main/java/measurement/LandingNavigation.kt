/*
 * Packs many unrelated roles into one class, and the variant code set by each constructor decides
 * which role an instance plays. Each constructor stores that role's state in the mutable first and
 * second fields. Each method then casts those fields to the types it needs, so calling a method on
 * an instance built by a different constructor fails with a ClassCastException. Some roles need
 * calls in a set order: the extension writer relies on its constructor priming the first entry.
 * The grouped map's put, get, removeLast and toString share a head sentinel and a key map. The
 * RecyclerView helpers share one holder-to-record map.
 */
package measurement

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewInfoStore

import androidx.viewpager.widget.ViewPager

import com.appsflyer.AppsFlyerLib
import com.bugsnag.android.Logger
import com.bugsnag.android.NativeInterface
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.location.LocationRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException

import hk.zenrotec.gogodriver.databinding.PlatformFilter
import hk.zenrotec.ui.advertisement.AdvertisementItem
import hk.zenrotec.ui.advertisement.AdvertisementObject
import hk.zenrotec.ui.radiobutton.RadioButton

import io.split.android.client.dtos.Split

import app.analytics.AnalyticsConfig
import app.analytics.AnalyticsProvider
import app.analytics.AppsFlyerTracker
import app.analytics.BrazeTracker
import analytics.config.ConfigEntry
import analytics.config.ProviderType
import apis.Api
import bitmappool.LinkedEntry
import bitmappool.Poolable
import cache.LruCache
import channels.BufferOverflow
import collection.LongSparseArray
import collection.SimpleArrayMap
import collection.SparseArrayMarkers
import commands.CommandContext
import compat.FontRequestCallback
import compat.NodeSet
import configstore.ConfigCacheClient
import configstore.ConfigContainer
import coordination.Coordinator
import crypto.CipherFactory
import deserialization.ClassData
import deserialization.ClassDataFinder
import descriptors.DeserializedDescriptorResolver
import diskcache.PoolableDigestContainer
import factories.ObjectFactory
import factorypools.Pool
import app.driver3.MutableSharedFlow
import flow.ReadonlySharedFlow
import flow.SharedFlows
import flowconfig.FlowDependencies
import flows.FlowCallbacks
import flows.FlowFactory
import flows.FlowSession
import flowsettings.FlowSettings
import fontprovider.HandlerExecutor
import fontprovider.TypefaceResult
import glideutil.Util
import helpers.AdvertisementParser
import helpers.KotlinClassFinders
import jvmmetadata.DeserializationHelpers
import keys.Key
import kotlinfinder.KotlinClassFinder
import layout.LayoutNode
import layout.NodeTreeSet
import location.LocationClientImpl
import logging.AppLog
import lookup.LookupTable
import names.ClassId
import output.ExtractorOutput
import parsing.CodedOutputStream
import parsing.ParsableBitArray
import parsing.ParsableByteArray
import parsing.PmtReader
import parsing.TimestampAdjuster
import pooling.FactoryPools
import poolutil.ObjectPool
import profile.ProfileImage
import protobuf.ExtendableMessage
import protobuf.ExtensionDescriptor
import protobuf.FieldSet
import protobuf.FieldType
import protobuf.MessageLite
import reflectutil.ReflectClassUtil
import registry.Registry
import remotecall.RemoteCall
import reporting.FlowReporter
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import sources.Source
import splits.SplitHandler
import splitsync.SplitChangeHandler
import tasks.TaskCompletionSource
import telemetry.TelemetryOptions
import telemetryclient.TelemetryClient
import tracks.TrackIdGenerator
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TsExtractor
import viewbinding.ViewBinding
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.ViewCompat
import viewcompat.WindowInsetsCompat

import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

import org.json.JSONException
import org.json.JSONObject

// One class serving several roles; `variant` tells which one, `first` and `second` hold its state.
class LandingNavigation(val variant: Int, var first: Any?, var second: Any?) : ViewBinding, FlowFactory, SplitHandler, RemoteCall, OnApplyWindowInsetsListener, ClassDataFinder, SectionPayloadReader {
	constructor(variant: Int, flag: Boolean) : this(variant, null, null) {
	}
	/**
	 * Variant 22: second starts as an AtomicLong at -1 and first is a TelemetryClient built with
	 * the "mlkit:vision" telemetry options and the default API settings.
	 */
	constructor(context: Context) : this(22, null, null) {
		this.second = AtomicLong(-1L);
		val options = TelemetryOptions("mlkit:vision");
		val settings = GoogleApi.Settings.DEFAULT_SETTINGS;
		val api: Api = TelemetryClient.API;
		this.first = TelemetryClient(context, null, api, options, settings);
	}
	/**
	 * Variant 0 stores the trigger URI in first and the frontend in second; flushUriSources and
	 * onTriggerRegistrationFailure read them in that order.
	 */
	constructor(frontend: MeasurementFrontend, triggerUri: TriggerUri) : this(0, triggerUri, frontend) {
	}
	constructor(worker: MeasurementWorker?) : this(26, null, worker) {
	}
	constructor(firstValue: String?, secondValue: String?, context: CommandContext?) : this(21, firstValue, secondValue) {
	}
	/**
	 * Variant 18 keeps a cipher pool, created with 4, in first; getCipher draws from it.
	 */
	constructor(cipherFactory: CipherFactory?) : this(18, null, cipherFactory) {
		this.first = ObjectPool(4);
	}
	/**
	 * Variant 13 builds one provider per configured type into a LinkedHashMap kept in second. The
	 * map keeps the first-seen order of types, so setLanguage, trackEvent and trackPurchase reach
	 * providers in that order. A later entry with the same type replaces the earlier provider.
	 */
	constructor(baseConfig: AnalyticsConfig, context: Application) : this(13, baseConfig, null) {
		Log.v("u0", "init()");
		val providers = LinkedHashMap<Any?, Any?>();
		this.second = providers;
		for (configEntry in baseConfig.supportedConfigs as List<*>) {
			val entry = configEntry as ConfigEntry;
			providers.put(entry.type, entry.createProvider());
		}
		// Initialization runs as a second pass, after every provider exists, and types with no
		// provider in the map are skipped.
		val iterator = (this.first as AnalyticsConfig).supportedConfigs.iterator();
		while (iterator.hasNext()) {
			val providerType = (iterator.next() as ConfigEntry).type;
			val provider = providers.get(providerType) as AnalyticsProvider?;
			if (provider != null) {
				provider.initialize(this.first as AnalyticsConfig, context);
			}
		}
		// The Braze device id is handed to AppsFlyer as "customData" only when both providers are
		// present and the id is non-null; otherwise nothing is sent.
		val brazeProvider = providers.get(ProviderType.BRAZE);
		val brazeTracker: BrazeTracker? = if (brazeProvider is BrazeTracker) brazeProvider else null;
		if (brazeTracker != null) {
			val deviceId: String? = brazeTracker.tracker.deviceId;
			if (deviceId != null) {
				val appsFlyerProvider = providers.get(ProviderType.APP_FLYER);
				if (appsFlyerProvider is AppsFlyerTracker) {
					AppsFlyerLib.getInstance().setAdditionalData(mapOf<String, Any>("customData" to deviceId));
				}
			}
		}
	}
	/**
	 * A null list of enabled release stages becomes an empty list. readDiscardRules treats an
	 * empty list as "no release-stage filtering".
	 */
	constructor(logger: Logger) : this(10, null, null) {
		val enabledReleaseStages: Collection<String>? = NativeInterface.getEnabledReleaseStages();
		val releaseStages: Collection<*> = enabledReleaseStages ?: emptyList<String>();
		this.first = logger;
		this.second = releaseStages;
	}
	/**
	 * requireNonNull throws a NullPointerException right away when reporter is null, so create
	 * never builds a session with a null reporter.
	 */
	constructor(dependencies: FlowDependencies?, reporter: FlowReporter?) : this(9, dependencies, null) {
		Objects.requireNonNull(reporter);
		this.second = reporter;
	}
	/**
	 * Each branch pairs the state that one role expects. 8 holds two node sets (lookahead, then
	 * main) for add and hasPendingEvents. 14 holds a head sentinel and a key map for the grouped
	 * map. 15 holds an LRU cache and a digest pool for computeCacheKey. 17 holds the RecyclerView
	 * record maps. 24 holds the advertisement flow and its read-only view. Any other code gets two
	 * fresh AtomicIntegers.
	 */
	constructor(variant: Int) : this(variant, null, null) {
		when (variant) {
			8 -> {
				this.first = NodeSet(26);
				this.second = NodeSet(26);
			}
			14 -> {
				this.first = LinkedEntry(null);
				this.second = HashMap<Any?, Any?>();
			}
			15 -> {
				this.first = LruCache(1000L /* 0x3e8 */);
				this.second = FactoryPools.threadSafe(10, ObjectFactory(8));
			}
			17 -> {
				this.first = SimpleArrayMap<Any?, Any?>(0);
				this.second = LongSparseArray<Any?>(null);
			}
			19 -> {
				this.first = Registry(13);
				this.second = LookupTable(16);
			}
			24 -> {
				val sharedFlow = SharedFlows.mutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
				this.first = sharedFlow;
				this.second = ReadonlySharedFlow(sharedFlow);
			}
			else -> {
				this.first = AtomicInteger();
				this.second = AtomicInteger();
			}
		};
	}
	constructor(kotlinClassFinder: KotlinClassFinder, deserializedDescriptorResolver: DeserializedDescriptorResolver) : this(27, kotlinClassFinder, deserializedDescriptorResolver) {
	}
	/**
	 * Only rootView and radioButton are kept; getRoot returns rootView as the binding's root.
	 */
	constructor(rootView: LinearLayout, layout: LinearLayout?, radioButton: RadioButton, view: TextView?, view1: TextView?) : this(7, rootView, radioButton) {
	}
	/**
	 * Primes second with the first extension entry, or leaves it null when there are none, so
	 * writeUntil can always inspect the pending entry before advancing the iterator in first.
	 */
	constructor(extendableMessage: ExtendableMessage) : this(2, null, null) {
		val iterator = extendableMessage.extensions.fields.entries.iterator();
		this.first = iterator;
		if (iterator.hasNext()) {
			this.second = iterator.next();
		}
	}
	/**
	 * The Rect in first is reused by every onApplyWindowInsets call to collect the minimum insets.
	 */
	constructor(viewPager: ViewPager) : this(23, null, viewPager) {
		this.first = Rect();
	}
	/**
	 * The 4-byte scratch in first holds exactly one program entry of a program association section
	 * while consume parses it.
	 */
	constructor(tsExtractor: TsExtractor) : this(29, null, tsExtractor) {
		this.first = ParsableBitArray(ByteArray(4), 4);
	}
	/**
	 * Writes the pending extensions whose field number is below end, then stops at the first one
	 * at or above end and leaves it in second for the next call. For example, with extensions 100,
	 * 101 and 200, writeUntil(150) writes 100 and 101 and keeps 200 pending. This expects entries
	 * in ascending number order.
	 */
	fun writeUntil(end: Int, output: CodedOutputStream): Unit {
		val iterator = this.first as Iterator<*>;
		while (true) {
			val next = this.second as Map.Entry<*, *>?;
			if (next == null || (next.key as ExtensionDescriptor).number >= end) {
				return;
			}
			val descriptor = next.key as ExtensionDescriptor;
			val value = next.value;
			val type = descriptor.type;
			val number = descriptor.number;
			if (descriptor.isRepeated) {
				for (element in value as List<*>) {
					// Group values are framed by a start-group tag (wire type 3) and an end-group
					// tag (wire type 4) around the message body, instead of one tag plus an
					// encoded element.
					if (type == FieldType.GROUP) {
						val message = element as MessageLite;
						output.writeTag(number, 3);
						message.writeTo(output);
						output.writeTag(number, 4);
						continue;
					}
					output.writeTag(number, type.wireType);
					FieldSet.writeElementNoTag(output, type, element);
				}
			} else if (type == FieldType.GROUP) {
				val message = value as MessageLite;
				output.writeTag(number, 3);
				message.writeTo(output);
				output.writeTag(number, 4);
			} else {
				output.writeTag(number, type.wireType);
				FieldSet.writeElementNoTag(output, type, value);
			}
			// Advancing here keeps second pointing at the next unwritten entry. Null marks that
			// the iterator is exhausted and ends every later call at once.
			if (iterator.hasNext()) {
				this.second = iterator.next() as Map.Entry<*, *>;
				continue;
			}
			this.second = null;
		}
	}
	/**
	 * Records the trigger's source and timestamp in the stored sparse mapping, replacing any
	 * earlier timestamp for that source. It then saves the whole mapping as two parallel arrays in
	 * a Bundle. For example, {3→1000, 7→2000} is stored as uriSources [3, 7] and uriTimestamps
	 * [1000, 2000].
	 */
	fun flushUriSources(): Unit {
		val hub = (this.second as MeasurementFrontend).hub as MeasurementHub;
		val store = hub.store;
		MeasurementHub.checkStoreInitialized(store);
		val uriSources = store.getUriSources();
		val triggerUri = this.first as TriggerUri;
		uriSources.put(triggerUri.source, triggerUri.timestamp);
		val store1 = hub.store;
		MeasurementHub.checkStoreInitialized(store1);
		val ids = IntArray(uriSources.size());
		val timestamps = LongArray(uriSources.size());
		// Index i of both arrays describes the same source, so the two arrays must be read back
		// together.
		for (i in 0..<uriSources.size()) {
			ids[i] = uriSources.keyAt(i);
			timestamps[i] = uriSources.valueAt(i) as Long;
		}
		val bundle: Bundle = Bundle();
		bundle.putIntArray("uriSources", ids);
		bundle.putLongArray("uriTimestamps", timestamps);
		store1.uriSourcesPref.set(bundle);
	}
	override fun init(timestampAdjuster: TimestampAdjuster?, extractorOutput: ExtractorOutput?, idGenerator: TrackIdGenerator?): Unit {
	}
	/**
	 * Starts location updates on the client with the listener in first and the request in second,
	 * and completes the given task source.
	 */
	override fun accept(client: Any?, taskSource: Any?) {
		val source = taskSource as TaskCompletionSource;
		(client as LocationClientImpl).requestLocationUpdates(this.first as G1_2, this.second as LocationRequest, source);
	}
	/**
	 * Reuses a pooled cipher when one is available and otherwise creates a new
	 * AES/CBC/PKCS7Padding instance. It returns null when the platform lacks that algorithm or
	 * padding, so callers must handle null.
	 */
	fun getCipher(): Any? {
		var cipher: Any? = (this.first as ObjectPool).acquire();
		if (cipher == null) {
			try {
				cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			} catch (e: NoSuchAlgorithmException) {
				AppLog.error("Error creating cipher: " + e.message);
				cipher = null;
			} catch (e: NoSuchPaddingException) {
				AppLog.error("Error creating cipher: " + e.message);
				cipher = null;
			}
		};
		return cipher;
	}
	/**
	 * Parses a program association section. For each program it registers a section reader for its
	 * program map PID, unless that PID already has a reader, and it counts the new readers in
	 * remainingPmts.
	 */
	override fun consume(sectionData: ParsableByteArray): Unit {
		val tsExtractor = this.second as TsExtractor;
		val tsPayloadReaders = tsExtractor.tsPayloadReaders;
		val patScratch = this.first as ParsableBitArray;
		// Stops unless the table id is 0 and the section-syntax bit (0x80 of the next byte) is
		// set.
		if (sectionData.readUnsignedByte() != 0 || (sectionData.readUnsignedByte() and 0x80) == 0) {
			return;
		};
		sectionData.skipBytes(6);
		// Each program entry takes 4 bytes, so 12 remaining bytes give 3 entries; leftover bytes
		// short of 4 are ignored.
		val programCount: Int = sectionData.bytesLeft() / 4;
		for (i in 0..<programCount) {
			sectionData.readBytes(patScratch.data, 0, 4);
			patScratch.setPosition(0);
			val programNumber: Int = patScratch.readBits(16);
			patScratch.skipBits(3);
			// Program number 0 carries a network PID, which is skipped and gets no reader.
			if (programNumber == 0) {
				patScratch.skipBits(13);
			} else {
				val pid: Int = patScratch.readBits(13);
				if (tsPayloadReaders.get(pid) == null) {
					tsPayloadReaders.put(pid, SectionReader(PmtReader(tsExtractor, pid)));
					tsExtractor.remainingPmts++;
				};
			};
		}
		// Removing PID 0 drops the reader for this association table once it has been consumed.
		tsPayloadReaders.remove(0);
	}
	/**
	 * A node that affects lookahead goes into both sets. Any other node goes only into the main
	 * set, and only if the lookahead set does not already hold it.
	 */
	fun add(node: LayoutNode, affectsLookahead: Boolean): Unit {
		val set = this.second as NodeSet;
		val lookaheadSet = this.first as NodeSet;
		if (affectsLookahead) {
			lookaheadSet.add(node);
			set.add(node);
			return;
		}
		if (!(lookaheadSet.set as NodeTreeSet).contains(node)) {
			set.add(node);
		}
	}
	/**
	 * Reuses the holder's record or takes one from the pool. It then stores the post-layout info
	 * and sets flag 8, which popFromLayoutStep later clears.
	 */
	fun addToPostLayout(holder: RecyclerView.ViewHolder, info: RecyclerView.ItemAnimator.ItemHolderInfo?): Unit {
		val layoutHolderMap = this.first as SimpleArrayMap<Any?, Any?>;
		var record = layoutHolderMap.get(holder) as ViewInfoStore.InfoRecord?;
		if (record == null) {
			record = ViewInfoStore.InfoRecord.obtain();
			layoutHolderMap.put(holder, record);
		}
		record.postInfo = info;
		record.flags = record.flags or 8;
	}
	/**
	 * Builds a session from the stored dependencies plus the reporter that the constructor
	 * required to be non-null.
	 */
	fun create(flag: Boolean, firstValue: Long?, secondValue: Long?): FlowSession {
		val dependencies = this.first as FlowDependencies;
		return FlowSession(dependencies.coordinator as Coordinator, dependencies.firstSource as Source, dependencies.secondSource as Source, flag, dependencies.settings as FlowSettings, this.second as FlowReporter, dependencies.callbacks as FlowCallbacks, firstValue, secondValue);
	}
	/**
	 * Looks up the group for key, creating it when absent. When a group already exists, the passed
	 * key is handed back through offer() because the map keeps its own equal key. The group then
	 * moves to the front of the list and its most recently added value is returned, or null if it
	 * holds none.
	 */
	fun get(key: Poolable): Any? {
		val keyToEntry = this.second as HashMap<Any?, Any?>;
		var entry = keyToEntry.get(key) as LinkedEntry?;
		if (entry == null) {
			entry = LinkedEntry(key);
			keyToEntry.put(key, entry);
		} else {
			key.offer();
		}
		// Move the entry to the head of the list.
		val prev = entry.prev;
		prev.next = entry.next;
		entry.next.prev = prev;
		entry.prev = this.first as LinkedEntry;
		entry.next = entry.prev.next;
		entry.next.prev = entry;
		entry.prev.next = entry;
		// Values are taken from the end of the group's list, so the value put last comes out
		// first.
		val values = entry.values;
		var size: Int;
		if (values != null) {
			size = values.size;
		} else {
			size = 0;
		}
		if (size > 0) {
			size--;
			return entry.values.removeAt(size);
		}
		return null;
	}
	override fun getRoot(): View {
		return this.first as LinearLayout;
	}
	/**
	 * Builds one rollout assignment per entry in the rollout metadata. Each parameter value comes
	 * from the active configs, then from the default configs, and otherwise is an empty string.
	 * Any JSONException, including a missing rolloutId, variantId or affectedParameterKeys, is
	 * rethrown as FirebaseRemoteConfigClientException.
	 */
	@Throws(FirebaseRemoteConfigClientException::class)
	fun getActiveRolloutsState(configContainer: ConfigContainer): RolloutsState {
		val rolloutMetadata = configContainer.rolloutMetadata;
		val templateVersion = configContainer.templateVersionNumber;
		val assignments = HashSet<Any?>();
		var i = 0;
		while (i < rolloutMetadata.length()) {
			try {
				val rollout = rolloutMetadata.getJSONObject(i);
				val rolloutId = rollout.getString("rolloutId");
				val affectedParameterKeys = rollout.getJSONArray("affectedParameterKeys");
				// Only index 0 of affectedParameterKeys is used; the extra keys are just logged.
				if (affectedParameterKeys.length() > 1) {
					Log.w("FirebaseRemoteConfig",
							String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
							rolloutId, affectedParameterKeys));
				}
				// An empty array yields an empty parameter key instead of an exception.
				val parameterKey = affectedParameterKeys.optString(0, "");
				val activeConfigs = (this.first as ConfigCacheClient).getBlocking();
				var defaultValue: String? = null;
				var parameterValue: String?;
				if (activeConfigs != null) {
					try {
						parameterValue = activeConfigs.configs.getString(parameterKey);
					} catch (e: JSONException) {
						parameterValue = null;
					}
				} else {
					parameterValue = null;
				}
				// A key missing from both config sets falls through to "", so every rollout still
				// yields an assignment.
				if (parameterValue == null) {
					val defaultConfigs = (this.second as ConfigCacheClient).getBlocking();
					if (defaultConfigs != null) {
						try {
							defaultValue = defaultConfigs.configs.getString(parameterKey);
						} catch (e: JSONException) {
						}
					}
					if (defaultValue != null) {
						parameterValue = defaultValue;
					} else {
						parameterValue = "";
					}
				}
				val builder = RolloutAssignmentBuilder();
				if (rolloutId == null) {
					throw NullPointerException("Null rolloutId");
				}
				builder.rolloutId = rolloutId;
				val variantId = rollout.getString("variantId");
				if (variantId == null) {
					throw NullPointerException("Null variantId");
				}
				builder.variantId = variantId;
				if (parameterKey == null) {
					throw NullPointerException("Null parameterKey");
				}
				builder.parameterKey = parameterKey;
				builder.parameterValue = parameterValue;
				builder.templateVersion = templateVersion;
				// Bit 1 of setBits records that templateVersion was assigned, since the builder
				// tracks that field through this mask.
				builder.setBits = builder.setBits or 1;
				assignments.add(builder.build());
				i++;
			} catch (e: JSONException) {
				throw FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
			}
		}
		return RolloutsState(assignments);
	}
	/**
	 * Returns the hex digest for key, taken from the LRU cache when present and otherwise computed
	 * with a pooled message digest. The result is cached either way, so repeated keys skip
	 * hashing.
	 */
	fun computeCacheKey(key: Key): String? {
		var safeKey: String? = null;
		synchronized(this.first as LruCache) {
			safeKey = (this.first as LruCache).get(key) as String?;
		};
		if (safeKey == null) {
			// The finally block returns the digest container to the pool even when hashing throws.
			val container = (this.second as Pool).acquire() as PoolableDigestContainer;
			try {
				key.updateDiskCacheKey(container.messageDigest);
				val bytes = container.messageDigest.digest();
				val chars = Util.SHA_256_CHARS;
				// The shared char buffer is locked because every caller writes into it.
				// String(chars) copies the contents before the lock is released.
				synchronized(chars) {
					for (i in bytes.indices) {
						val value = bytes[i].toInt();
						val index = i * 2;
						val hexChars = Util.HEX_CHAR_ARRAY;
						// Each byte gives two characters: the high nibble at 2i and the low nibble
						// at 2i+1. For byte -1, (value and 0xff) ushr 4 is 15 and value and 0xf is
						// 15. Masking with 0xff first keeps the sign bits of a negative byte out
						// of the high nibble.
						chars[index] = hexChars[(value and 0xff) ushr 4];
						chars[index + 1] = hexChars[value and 0xf];
					}
					safeKey = String(chars);
				};
			} finally {
				(this.second as Pool).release(container);
			};
		};
		synchronized(this.first as LruCache) {
			(this.first as LruCache).put(key, safeKey);
			return safeKey;
		};
	}
	/**
	 * True when either the main set or the lookahead set still holds a node.
	 */
	fun hasPendingEvents(): Boolean {
		return !(((this.second as NodeSet).set as NodeTreeSet).isEmpty() && ((this.first as NodeSet).set as NodeTreeSet).isEmpty());
	}
	/**
	 * Handles a failed trigger registration with one of three outcomes. Outcome 1 re-queues the
	 * URI and resets the delay. Outcome 2 re-queues it and schedules a retry with a doubling
	 * delay. Outcome 3 logs the failure, records the URI's source through flushUriSources and
	 * moves on to the next URI.
	 */
	fun onTriggerRegistrationFailure(e: Throwable): Unit {
		val triggerUri = this.first as TriggerUri;
		val frontend = this.second as MeasurementFrontend;
		frontend.checkWorkerThread();
		frontend.registeringTrigger = false;
		val hub = frontend.hub as MeasurementHub;
		val config = hub.config;
		val log = hub.log;
		// With classification off, the outcome stays 2, so every error is retried with backoff.
		val classifyErrors = config.getBoolean(null, MeasurementFlags.classifyTriggerErrors);
		// 1: retriable error, 2: retry with a growing delay, 3: drop the URI
		var outcome = 2;
		if (classifyErrors) {
			val message = e.message;
			frontend.backgroundRestricted = false;
			if (message != null) {
				// IllegalStateException, a message containing "garbage collected" or a
				// ServiceUnavailableException counts as retriable. A SecurityException whose
				// message does not end with READ_DEVICE_CONFIG drops the URI. A null message or
				// any other error keeps outcome 2.
				if (e !is IllegalStateException && !message.contains("garbage collected")
						&& e.javaClass.simpleName != "ServiceUnavailableException") {
					if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
						outcome = 3;
					}
				} else {
					if (message.contains("Background")) {
						frontend.backgroundRestricted = true;
					}
					outcome = 1;
				}
			}
		}
		if (outcome != 1) {
			if (outcome != 2) {
				MeasurementHub.checkLoggerInitialized(log);
				log.error.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable", MeasurementLog.safeValue(hub.identity().getAppId()), e);
				flushUriSources();
				frontend.retryDelaySeconds = 1;
				frontend.processNextTriggerUri();
				return;
			}
			frontend.pendingTriggerUris().add(triggerUri);
			// Once the delay passes the configured maximum, it resets to 1 and no retry is
			// scheduled; the URI stays queued. With a maximum of 16, retries wait 1, 2, 4, 8 and
			// 16 seconds, and the sixth failure (delay 32) stops scheduling.
			if (frontend.retryDelaySeconds > (MeasurementFlags.maxTriggerRetryDelaySeconds.get(null) as Int)) {
				frontend.retryDelaySeconds = 1;
				MeasurementHub.checkLoggerInitialized(log);
				log.warning.log("registerTriggerAsync failed. May try later. App ID, throwable", MeasurementLog.safeValue(hub.identity().getAppId()),
						MeasurementLog.safeValue(e.toString()));
				return;
			}
			MeasurementHub.checkLoggerInitialized(log);
			log.warning.logDetailed("registerTriggerAsync failed. App ID, delay in seconds, throwable", MeasurementLog.safeValue(hub.identity().getAppId()),
					MeasurementLog.safeValue(frontend.retryDelaySeconds.toString()), MeasurementLog.safeValue(e.toString()));
			val delaySeconds = frontend.retryDelaySeconds;
			// The retry task is created only once and then rescheduled on every failure.
			if (frontend.retryTask == null) {
				frontend.retryTask = DelayedTask(frontend, hub, 1);
			}
			frontend.retryTask.schedule(delaySeconds * 1000L);
			val currentDelay = frontend.retryDelaySeconds;
			// Doubling happens after scheduling, so the current failure waits the old delay and
			// the next one waits twice as long.
			frontend.retryDelaySeconds = currentDelay + currentDelay;
			return;
		}
		MeasurementHub.checkLoggerInitialized(log);
		log.warning.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
				MeasurementLog.safeValue(hub.identity().getAppId()), MeasurementLog.safeValue(e.toString()));
		frontend.retryDelaySeconds = 1;
		frontend.pendingTriggerUris().add(triggerUri);
	}
	/**
	 * Result code 0 delivers the typeface. Any other code is passed to the failure callback. Both
	 * calls run through the stored executor, not on the calling thread.
	 */
	fun onTypefaceResult(typefaceResult: TypefaceResult): Unit {
		val executor = this.second as HandlerExecutor;
		val callback = this.first as FontRequestCallback;
		val result = typefaceResult.result;
		if (result == 0) {
			val typeface = typefaceResult.typeface;
			executor.execute { callback.onTypefaceRetrieved(typeface) };
			return;
		}
		executor.execute { callback.onTypefaceRequestFailed(result) };
	}
	/**
	 * Returns the pre-layout info (flag 4) or the post-layout info (flag 8) and clears that flag.
	 * It returns null when the holder has no record or the flag is not set.
	 */
	fun popFromLayoutStep(viewHolder: RecyclerView.ViewHolder, flag: Int): RecyclerView.ItemAnimator.ItemHolderInfo? {
		val layoutHolderMap = this.first as SimpleArrayMap<Any?, Any?>;
		val index = layoutHolderMap.indexOfKey(viewHolder);
		if (index >= 0) {
			val record = layoutHolderMap.valueAt(index) as ViewInfoStore.InfoRecord?;
			if (record != null) {
				val oldFlags = record.flags;
				if ((oldFlags and flag) != 0) {
					val newFlags = oldFlags and flag.inv();
					record.flags = newFlags;
					// 4 marks the pre-layout info, 8 the post-layout info
					val info: RecyclerView.ItemAnimator.ItemHolderInfo?;
					if (flag == 4) {
						info = record.preInfo;
					} else {
						if (flag != 8) {
							throw IllegalArgumentException("Must provide flag PRE or POST");
						}
						info = record.postInfo;
					}
					// Once neither flag 4 nor flag 8 remains (0xc is 4|8), the record is removed
					// from the map, cleared and returned to the pool.
					if ((newFlags and 0xc) == 0) {
						layoutHolderMap.removeAt(index);
						record.flags = 0;
						record.preInfo = null;
						record.postInfo = null;
						ViewInfoStore.InfoRecord.sPool.release(record);
					}
					return info;
				}
			}
		}
		return null;
	}
	/**
	 * A new key gets a new group linked just before the head sentinel, and the group then holds
	 * the given value. An existing key keeps its group and position; the passed key is handed back
	 * through offer() and the value is appended.
	 */
	fun put(key: Poolable, value: Any?): Unit {
		val keyToEntry = this.second as HashMap<Any?, Any?>;
		var entry = keyToEntry.get(key) as LinkedEntry?;
		if (entry == null) {
			entry = LinkedEntry(key);
			entry.prev = entry;
			// Link the new entry in as the tail of the list.
			val head = this.first as LinkedEntry;
			entry.prev = head.prev;
			entry.next = head;
			head.prev = entry;
			entry.prev.next = entry;
			keyToEntry.put(key, entry);
		} else {
			key.offer();
		}
		if (entry.values == null) {
			entry.values = ArrayList<Any?>();
		}
		entry.values.add(value);
	}
	/**
	 * Clears only bit 1 of the holder's record; all other flags and stored infos stay.
	 */
	fun removeFromDisappearedInLayout(holder: RecyclerView.ViewHolder): Unit {
		val record = (this.first as SimpleArrayMap<Any?, Any?>).get(holder) as ViewInfoStore.InfoRecord?;
		if (record == null) {
			return;
		}
		record.flags = record.flags and 1.inv();
	}
	/**
	 * Walks backward from the entry before the head sentinel and returns the last value of the
	 * first group that has one. Each empty group it passes is unlinked, dropped from the map and
	 * its key offered back. It returns null once the walk reaches the head.
	 */
	fun removeLast(): Any? {
		val head = this.first as LinkedEntry;
		var last = head.prev;
		while (true) {
			val isHead = last.equals(head);
			val key = last.key;
			var removed: Any? = null;
			if (isHead) {
				return null;
			}
			val values = last.values;
			var size: Int;
			if (values != null) {
				size = values.size;
			} else {
				size = 0;
			}
			if (size > 0) {
				size--;
				removed = last.values.removeAt(size);
			}
			if (removed != null) {
				return removed;
			}
			val prev = last.prev;
			prev.next = last.next;
			last.next.prev = prev;
			(this.second as HashMap<Any?, Any?>).remove(key);
			(key as Poolable).offer();
			// last keeps its own prev link after being unlinked, so the walk continues to the
			// previous group.
			last = last.prev;
		}
	}
	/**
	 * Scans the old-changed holders from the end, matching by identity. It marks the first match
	 * as deleted and flags the array for later compaction. It then removes the holder's record and
	 * returns it to the pool.
	 */
	fun removeViewHolder(holder: RecyclerView.ViewHolder): Unit {
		val oldChangedHolders = this.second as LongSparseArray<Any?>;
		var index = oldChangedHolders.size() - 1;
		while (index >= 0) {
			if (holder !== oldChangedHolders.valueAt(index)) {
				index--;
				continue;
			}
			// Mark the slot as deleted; the array is compacted later.
			val values = oldChangedHolders.values;
			val value = values[index];
			val deleted = SparseArrayMarkers.DELETED;
			if (value !== deleted) {
				values[index] = deleted;
				oldChangedHolders.garbage = true;
			}
			break;
		}
		val record = (this.first as SimpleArrayMap<Any?, Any?>).remove(holder) as ViewInfoStore.InfoRecord?;
		if (record != null) {
			record.flags = 0;
			record.preInfo = null;
			record.postInfo = null;
			ViewInfoStore.InfoRecord.sPool.release(record);
		}
	}
	/**
	 * A null filter applies the language to every provider; otherwise only to platforms the filter
	 * accepts.
	 */
	fun setLanguage(language: String, platformFilter: PlatformFilter?): Unit {
		Log.v("u0", "setLanguage() " + language);
		for (entry in (this.second as LinkedHashMap<*, *>).entries) {
			if (platformFilter != null && !(platformFilter.invoke(entry.key) as Boolean)) {
				continue;
			}
			(entry.value as AnalyticsProvider).setLanguage(language);
		}
	}
	/**
	 * Returns true when the report should be discarded. That happens when its app.releaseStage is
	 * missing from the enabled release stages, or when an exceptions entry has an errorClass that
	 * NativeInterface marks for discard. For example, {"app":{"releaseStage":"beta"}} with enabled
	 * stages ["production"] returns true.
	 */
	@Throws(IOException::class)
	fun readDiscardRules(jsonReader: JsonReader): Boolean {
		jsonReader.beginObject();
		var appPending = true;
		var exceptionsPending = true;
		var discard: Boolean;
		do {
			discard = false;
			// Reading stops with false when the object has no more names or when both "app" and
			// "exceptions" have been handled. The rest of the object is not read.
			if (!jsonReader.hasNext() || !appPending && !exceptionsPending) {
				return false;
			}
			val name = jsonReader.nextName();
			if (name == "app") {
				val releaseStages = this.second as Collection<Any?>;
				// With no enabled release stages, the whole app object is skipped and never causes
				// a discard.
				if (!releaseStages.isEmpty()) {
					jsonReader.beginObject();
					while (jsonReader.peek() != JsonToken.END_OBJECT) {
						if (jsonReader.nextName() == "releaseStage") {
							if (!releaseStages.contains(jsonReader.nextString())) {
								discard = true;
								break;
							}
						} else {
							jsonReader.skipValue();
						}
					}
					// On a discard, the method returns with the reader still inside the nested
					// object; only a full pass consumes its end.
					if (!discard) {
						jsonReader.endObject();
					}
				} else {
					jsonReader.skipValue();
				}
				appPending = false;
			} else if (name == "exceptions") {
				jsonReader.beginArray();
				exceptions@ while (true) {
					if (jsonReader.peek() == JsonToken.END_ARRAY) {
						jsonReader.endArray();
						break;
					}
					jsonReader.beginObject();
					while (true) {
						if (jsonReader.peek() == JsonToken.END_OBJECT) {
							jsonReader.endObject();
							continue@exceptions;
						}
						if (jsonReader.nextName() == "errorClass") {
							// The first discardable errorClass ends the scan of all exceptions;
							// later entries are left unread.
							if (NativeInterface.isDiscardErrorClass(jsonReader.nextString())) {
								(this.first as Logger).d("Discarding native report due to errorClass");
								discard = true;
								break@exceptions;
							}
						} else {
							jsonReader.skipValue();
						}
					}
				}
				exceptionsPending = false;
			} else {
				jsonReader.skipValue();
			}
		} while (!discard);
		return true;
	}
	/**
	 * Forwards the split to the wrapped handler only when its name is in the stored list; other
	 * splits are ignored.
	 */
	override fun handleSplit(list: ArrayList<Any?>?, list1: ArrayList<Any?>?, split: Split) {
		if ((this.first as List<Any?>).contains(split.name)) {
			(this.second as SplitChangeHandler).handleSplit(list, list1, split);
		};
	}
	/**
	 * Variant 1 prints the nickname plus the image URL and file, with null when there is no image.
	 * Variant 14 prints each group as {key:count}, for example "GroupedLinkedMap( {a:2}, {b:0} )".
	 * Other variants use the default text.
	 */
	override fun toString(): String {
		when (this.variant) {
			1 -> {
				val builder: StringBuilder = StringBuilder("UserUpdateParams(nickname=").append(this.second as String?)
						.append(", profileImageUrl=");
				val image = this.first as ProfileImage?;
				val builder1: StringBuilder = builder.append(if (image != null) image.getUrl() as String? else null)
						.append(", profileImageFile=");
				val image1 = this.first as ProfileImage?;
				return builder1.append(if (image1 != null) image1.getFile() as File? else null).append(')').toString();
			}
			14 -> {
				val builder: StringBuilder = StringBuilder("GroupedLinkedMap( ");
				val head = this.first as LinkedEntry;
				var current = head.next;
				var hasEntries = false;
				while (!current.equals(head)) {
					builder.append('{');
					builder.append(current.key);
					builder.append(':');
					val values = current.values;
					builder.append(if (values != null) values.size else 0);
					builder.append("}, ");
					current = current.next;
					hasEntries = true;
				}
				// Removes the trailing ", " after the last group; an empty map prints
				// "GroupedLinkedMap(  )".
				if (hasEntries) {
					builder.delete(builder.length - 2, builder.length);
				};
				return builder.append(" )").toString();
			}
			else -> {
				return super.toString();
			}
		}
	}
	/**
	 * Finds the class using the JVM metadata version from the resolver's configuration, then lets
	 * the resolver read its class data. It returns null when the class is not found.
	 */
	override fun findClassData(classId: ClassId): ClassData? {
		val kotlinClassFinder = this.first as KotlinClassFinder;
		val deserializedDescriptorResolver = this.second as DeserializedDescriptorResolver;
		val kotlinClass = KotlinClassFinders.findKotlinClass(kotlinClassFinder, classId,
				DeserializationHelpers.jvmMetadataVersionOrDefault(deserializedDescriptorResolver.components.configuration));
		if (kotlinClass == null) {
			return null;
		};
		ReflectClassUtil.getClassId(kotlinClass.klass).equals(classId);
		return deserializedDescriptorResolver.readClassData(kotlinClass);
	}
	fun trackEvent(eventName: String, properties: JSONObject): Unit {
		trackEvent(eventName, properties, null);
	}
	/**
	 * function receives the platform key and the event name, and the event goes to a provider only
	 * when it returns true. A null function sends the event to every provider.
	 */
	fun trackEvent(eventName: String, properties: JSONObject, function: Function2<Any?, Any?, Any?>?): Unit {
		Log.v("u0", "trackEvent() " + eventName + " " + properties);
		for (entry in (this.second as LinkedHashMap<*, *>).entries) {
			if (if (function != null) function.invoke(entry.key, eventName) as Boolean else true) {
				Log.v("u0", "trackEvent() platform=" + entry.key + " newEventName=" + eventName);
				(entry.value as AnalyticsProvider).trackEvent(eventName, properties);
			}
		}
	}
	/**
	 * Sends the purchase to every provider, with no platform filter.
	 */
	fun trackPurchase(name: String, currency: String, price: BigDecimal): Unit {
		Log.v("u0", "trackPurchase() " + name + " " + currency + " " + price + " x 1");
		for (provider in (this.second as LinkedHashMap<*, *>).values) {
			(provider as AnalyticsProvider).trackPurchase(name, currency, price);
		}
	}
	/**
	 * Maps "zh" to "zh_hk" and "vi" to "vn" before looking up localized items. Advertisements
	 * without an item for that language are dropped. Any parse or cast exception is swallowed, so
	 * nothing is emitted for bad input.
	 */
	fun updateAdvertisements(adsJson: String, languageCode: String): Unit {
		var language = languageCode;
		if (language == "zh") {
			language = "zh_hk";
		} else if (language == "vi") {
			language = "vn";
		}
		try {
			val sharedFlow = this.first as MutableSharedFlow<Any?>;
			val advertisements = AdvertisementParser.parse(adsJson) as Iterable<*>;
			val items = ArrayList<Any?>();
			for (element in advertisements) {
				val advertisement = element as AdvertisementObject;
				val localizedItems = advertisement.localizedItems;
				val item: AdvertisementItem?;
				if (localizedItems != null) {
					item = localizedItems.get(language) as AdvertisementItem?;
				} else {
					item = null;
				}
				if (item != null) {
					items.add(item);
				}
			}
			// Emits the whole filtered list into the flow created for variant 24; an empty list is
			// emitted when no advertisement matches.
			sharedFlow.tryEmit(items);
		} catch (e: Exception) {
		}
	}
	/**
	 * Applies the insets to the pager itself first. When they are not consumed, it gives each
	 * child the same insets and returns them with every side reduced to the smallest value any
	 * child left. For example, with top 24 and children returning 0 and 24, the result has top 0.
	 */
	override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat?): WindowInsetsCompat? {
		val viewPager: ViewGroup = this.second as ViewPager;
		val applied = ViewCompat.onApplyWindowInsets(view, insets);
		if (applied.impl.isConsumed()) {
			return applied;
		};
		val rect: Rect = this.first as Rect;
		rect.left = applied.getSystemWindowInsetLeft();
		rect.top = applied.getSystemWindowInsetTop();
		rect.right = applied.getSystemWindowInsetRight();
		rect.bottom = applied.getSystemWindowInsetBottom();
		val childCount: Int = viewPager.getChildCount();
		// Every child gets the same applied insets, so one child consuming them does not change
		// what its siblings receive.
		for (i in 0..<childCount) {
			val childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
			rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
			rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
			rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
			rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
		}
		return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
	}
}
