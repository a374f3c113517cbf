/*
 * Collects the top-level helpers the app's screens call to launch other apps and system pages,
 * read resources and preferences, convert units, check location permissions and show a wait
 * dialog. Most helpers build an Intent and pass it straight to startActivity. Those that can hit a
 * missing handler catch ActivityNotFoundException and then either try a second Intent or log
 * through Logger2. When Logger2 has no instance, such failures are dropped unless
 * Logger2.strictMode makes them throw. The receiver-style extensions forward to the plain
 * functions, and @JvmName gives each one a separate name for Java callers.
 */
@file:JvmName("AppUtilsKt")

package app.util4

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.core3.AppComponent
import injection.DaggerAppComponent
import app.core3.AppContextHolder
import app.location.LocationUtil
import app.log2.Logger2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.DialogWaitingBinding
import hk.zenrotec.gogodriver.login.LoginActivity
import hk.zenrotec.gogodriver.webview.WebViewActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.util.Locale
import java.util.WeakHashMap

/**
 * Uses ACTION_DIAL, so the dialer opens with the number filled in and the user still places the
 * call.
 */
fun dialPhone(activity: Activity, phone: String) {
	val intent = Intent(Intent.ACTION_DIAL)
	intent.data = Uri.parse("tel:$phone")
	activity.startActivity(intent)
}

fun presentIntercomHome(activity: Activity) {
	Intercom.client().present(IntercomSpace.Home)
}

/**
 * For example, orders/5 and the same host already prefixed with the app's scheme both become one
 * URI, because every copy of the scheme is stripped before it is prepended once.
 */
fun openDeepLink(activity: FragmentActivity, host: String) {
	// Always route through the app's own scheme, whether or not the link already carries it
	activity.startActivity(
		Intent(
			Intent.ACTION_VIEW,
			Uri.parse(("gogovandriver://").plus(host.replace("gogovandriver://", "")))
		)
	)
}

fun openRegionalForm(activity: BaseActivity) {
	// Country codes SG and VN open a form page through openWebView. Any other code, including an
	// unset one, launches the activity's permissionLauncher with Unit instead.
	when (ZenroTecDriverApplication.instance.settings.countryCode) {
		"SG" -> activity.openWebView("https://www.company.example/sg/reserve/", activity.getString(R.string.void_string))
		"VN" -> activity.openWebView("https://docs.google.com/forms/d/FORM_ID_PLACEHOLDER/viewform?edit_requested=true", "")
		else -> activity.permissionLauncher.launch(Unit)
	}
}

fun openAppSettings(activity: Activity) {
	// The action string is the one behind Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
	// package: URI selects this app's own details page.
	Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
		addCategory(Intent.CATEGORY_DEFAULT)
		data = Uri.parse("package:${activity.packageName}")
		addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
	}.run {
		// Only a missing settings handler is caught, and it is logged rather than rethrown, so the
		// caller sees no failure.
		try {
			activity.startActivity(this)
		} catch (e: ActivityNotFoundException) {
			val logger = Logger2.instance
			if (logger == null) {
				// Without a logger the error is dropped silently, unless Logger2.strictMode is set, in
				// which case it throws.
				if (Logger2.strictMode) throw IllegalStateException("please init Log module with init(*)")
			} else {
				logger.warn("utils", "redirectToSettings $e")
			}
		}
	}
}

/**
 * The phone number follows a fixed 852 prefix. If no app handles that URI, the same chat is opened
 * again without the text, and a second failure propagates.
 */
fun openWhatsAppChat(activity: Activity, phone: String, text: String) {
	try {
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/852" + phone + "/?text=" + text)))
	} catch (e: ActivityNotFoundException) {
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/852" + phone)))
	}
}

/**
 * Checks whether device settings allow high-accuracy, balanced and low-power location, and does
 * nothing when they do. A resolvable failure shows the system dialog, whose outcome comes back to
 * this activity's onActivityResult under requestCode. Any other failure opens the app's settings
 * page through openAppSettings.
 */
fun BaseActivity.requestLocationSettings(locationUtil: LocationUtil, requestCode: Int) {
	val onSettingsUnavailable = { openAppSettings(this) }
	val builder = LocationSettingsRequest.Builder()
		.addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
		.addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
		.addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_LOW_POWER))
	LocationServices.getSettingsClient(this)
		.checkLocationSettings(builder.build())
		.addOnCompleteListener { task ->
			val exception = task.exception
			if (exception is ResolvableApiException) {
				// Let the user switch location on from the system dialog
				exception.startResolutionForResult(this, requestCode)
			} else if (exception != null) {
				onSettingsUnavailable()
			}
		}
}

/**
 * Does nothing unless the application context is ZenroTecDriverApplication. The started flag is
 * set before reinitialize(true), so a later call finds it true and returns without starting
 * LoginActivity again.
 */
fun restartToLogin(context: Context, reason: Int) {
	val application = context.applicationContext as? ZenroTecDriverApplication
	application?.let {
		// Only restart once
		if (!it.started) {
			(context.applicationContext as? ZenroTecDriverApplication)?.started = true
			(context.applicationContext as ZenroTecDriverApplication).reinitialize(true)
			val i = Intent(context, LoginActivity::class.java)
				.putExtra("hk.zenrotec.gogodriver.login.SKIP_SPLASH", true)
				.putExtra("hk.zenrotec.gogodriver.login.RESTART_REASON", reason)
			// CLEAR_TASK together with NEW_TASK empties the existing task, so LoginActivity
			// becomes its only activity and Back cannot return to the screens from before the
			// restart.
			i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			context.startActivity(i)
		}
	}
}

/**
 * The target URI comes from the support_contact_whatsapp string resource. If no app can open it,
 * the failure is only logged.
 */
fun insuranceRedirectToWhatsApp(activity: Activity) {
	try {
		activity.startActivity(Intent(Intent.ACTION_VIEW,
			Uri.parse(activity.getString(R.string.support_contact_whatsapp))))
	} catch (e: ActivityNotFoundException) {
		val logger = Logger2.instance
		if (logger == null) {
			if (Logger2.strictMode) throw IllegalStateException("please init Log module with init(*)")
		} else {
			logger.warn("utils", "insuranceRedirectToWhatsApp $e")
		}
	}
}

/**
 * The color argument is a color resource id, resolved through the view's context. A background of
 * any other drawable type, or no background at all, is left unchanged.
 */
fun setBackgroundColorFromRes(view: TextView, color: Int) {
	when (val tile = view.background) {
		is ShapeDrawable -> tile.paint.color = view.context.getColor(color)
		is GradientDrawable -> tile.setColor(view.context.getColor(color))
		is ColorDrawable -> tile.color = view.context.getColor(color)
	}
}

/**
 * Shows the dialog before returning it, so the caller only has to dismiss it. Touches outside do
 * not close it, but cancelable keeps its default, so Back can still cancel it.
 */
fun showWaitingDialog(activity: Activity, message: String): Dialog {
	val dialog = Dialog(activity, R.style.ThemeDialog).apply {
		val binding = DialogWaitingBinding.inflate(LayoutInflater.from(activity))
		binding.contentText.text = message
		setContentView(binding.root)
		setCanceledOnTouchOutside(false)
		window?.setGravity(Gravity.CENTER)
	}
	dialog.show()

	return dialog
}

/**
 * Shared by getCachedDrawable across every Resources instance and keyed only by drawable resource
 * id.
 */
@JvmField
val drawableCache = WeakHashMap<Int, Drawable?>()

/**
 * Returns the view, or null, just as findViewById does. A miss is also logged as a warning and
 * recorded as a non-fatal IllegalStateException on the crash reporter of a DaggerAppComponent
 * built for this call. The message carries the id, its entry name (or **NOT FOUND** when the id is
 * unknown) and the current stack trace.
 */
fun findRequiredViewById(resId: Int, activity: Activity): View? {
	val view = activity.findViewById<View>(resId)
	if (view == null) {
		val name: String = try {
			activity.resources.getResourceEntryName(resId)
		} catch (e: Resources.NotFoundException) {
			"**NOT FOUND**"
		}
		val stacktrace = MiscUtils.stackTraceString()
		val errorMsg = "View for id $resId ($name) not found. Stacktrace:\n$stacktrace"
		val logger = Logger2.instance
		if (logger == null) {
			if (Logger2.strictMode) throw IllegalStateException("please init Log module with init(*)")
		} else {
			logger.warn("findViewById", errorMsg)
		}
		val ex = IllegalStateException(errorMsg)
		val builder = DaggerAppComponent.builder()
		builder.applicationModule(AppContextHolder(activity))
		(builder.build() as AppComponent).crashReporter().recordException(ex)
	}
	return view
}

/**
 * Reports a miss the same way as the Activity overload, but searches below the given view and
 * builds the component from the view's context.
 */
fun findRequiredViewById(resId: Int, view: View): View? {
	val v = view.findViewById<View>(resId)
	if (v == null) {
		val name: String = try {
			view.resources.getResourceEntryName(resId)
		} catch (e: Resources.NotFoundException) {
			"**NOT FOUND**"
		}
		val stacktrace = MiscUtils.stackTraceString()
		val errorMsg = "View for id $resId ($name) not found. Stacktrace:\n$stacktrace"
		val logger = Logger2.instance
		if (logger == null) {
			if (Logger2.strictMode) throw IllegalStateException("please init Log module with init(*)")
		} else {
			logger.warn("findViewById", errorMsg)
		}
		val context = view.context
		val ex = IllegalStateException(errorMsg)
		val builder = DaggerAppComponent.builder()
		builder.applicationModule(AppContextHolder(context))
		(builder.build() as AppComponent).crashReporter().recordException(ex)
	}
	return v
}

@JvmName("getStringOrDefaultOf")
fun Context.getStringOrDefault(key: String?, def: Boolean): String = getStringOrDefault(this, key, def)

/**
 * With no string named by key, def=true gives the unknown_error text and def=false gives the key
 * itself, or the text null when key is null.
 */
fun getStringOrDefault(context: Context, key: String?, def: Boolean): String {
	return context.getStringByKey(key) ?: ((if (def) context.getString(R.string.unknown_error) else key.toString()))
}

/**
 * Uses the system display density rather than any context, so at a density of 2.5, 4f becomes 10f.
 */
fun dpToPx(dp: Float): Float {
	return (dp * Resources.getSystem().displayMetrics.density)
}

/**
 * The product is truncated: at density 2.625, 10 dp is 26.25 and returns 26.
 */
fun dpToPx(dp: Int): Int {
	return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/** The receiver form callers use, as in 64.dpToPx(). */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/** The receiver form callers use, as in 4f.dpToPx(). */
@JvmName("floatDpToPx")
fun Float.dpToPx(): Float = dpToPx(this)

/**
 * This function and its extension open the same private preferences file, so values written
 * through either one are shared.
 */
fun getAppPreferences(context: Context): SharedPreferences {
	return context.getSharedPreferences("gogovandriver_pref", Context.MODE_PRIVATE)
}

@JvmName("getAppPreferencesOf")
fun Context.getAppPreferences(): SharedPreferences = getAppPreferences(this)

/**
 * Takes the first, highest-priority entry of the configuration's locale list.
 */
fun getPrimaryLocale(config: Configuration): Locale {
	return config.locales[0]
}

/**
 * Works on a copy of the configuration, so the context's own resources keep their locale. Only the
 * returned Resources resolve in the given locale.
 */
fun getLocalizedResources(context: Context, locale: Locale): Resources {
	var conf = context.resources.configuration
	conf = Configuration(conf)
	conf.setLocale(locale)
	val localizedContext = context.createConfigurationContext(conf)
	return localizedContext.resources
}

fun getResourceUri(context: Context, drawableId: Int): Uri {
	return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
			"://" + context.packageName + "/" + drawableId)
}

/**
 * Looks up the window's content root, so a miss is reported like any other required view.
 */
fun findContentView(activity: Activity): View? {
	return findRequiredViewById(android.R.id.content, activity)
}

@JvmName("findContentViewOf")
fun Activity.findContentView(): View? = findContentView(this)

/**
 * True when either the fine or the coarse location permission is granted.
 */
fun Context.hasLocationPermission90(): Boolean {
	return hasFineLocationPermission() ||
			ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasFineLocationPermission(): Boolean {
	return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

/**
 * Below Android 10 (API 29) there is no separate background location permission, so it counts as
 * granted.
 */
fun Context.hasBackgroundLocationPermission90(): Boolean {
	return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
			ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
}

/**
 * Tries the market: URI for an installed store app first, then falls back to the web page for the
 * same id. If neither can be handled, the second exception propagates.
 */
fun FragmentActivity.openAppStore(appId: String) {
	try {
		startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id=$appId")
			)
		)
	} catch (e: ActivityNotFoundException) {
		startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=$appId")
			)
		)
	}
}

/**
 * Resolves key as a string resource name in this package. A null key gives null, and so does an
 * unknown name, for which getIdentifier returns 0. Format arguments are applied only when some are
 * passed, so a string with placeholders comes back raw when called without them. A
 * NotFoundException on reading is logged and also gives null.
 */
fun Context.getStringByKey(key: String?, vararg formatArgs: Any?): String? {
	if (key == null) return null
	val resId = resources.getIdentifier(key, "string", this.packageName)
	if (resId != 0) {
		try {
			return if (formatArgs.isEmpty()) getString(resId) else getString(resId, *formatArgs)
		} catch (e: Resources.NotFoundException) {
			val logger = Logger2.instance
			if (logger == null) {
				if (Logger2.strictMode) throw IllegalStateException("please init Log module with init(*)")
			} else {
				logger.warn("utils", "getStringByKey $e")
			}
			return null
		}
	}
	return null
}

/**
 * Joins language and country with an underscore: zh and HK give zh_HK, and a locale without a
 * country gives zh_.
 */
fun Locale.toLocaleTag(): String = "${language}_${country}"

/**
 * scaledDensity includes the user's font scale, so the result follows the text size setting.
 * Fractional pixels are truncated.
 */
fun spToPx(sp: Int): Int {
	return (sp * Resources.getSystem().displayMetrics.scaledDensity).toInt()
}

@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

/**
 * Scans every installed package for one fixed package name, ignoring case.
 */
fun isAlipayInstalled(context: FragmentActivity): Boolean {
	val packageManager: PackageManager = context.packageManager
	val pkgInfoList: List<PackageInfo> = packageManager.getInstalledPackages(0)
	for (i in pkgInfoList.indices) {
		val packageInfo = pkgInfoList[i]
		if (packageInfo.packageName.equals("hk.alipay.wallet", ignoreCase = true))
			return true
	}
	return false
}

/**
 * Fills a new Point with the default display's width and height in pixels.
 */
fun FragmentActivity.getScreenSize(): Point {
	val dsp = windowManager.defaultDisplay
	return Point().apply { dsp.getSize(this) }
}

/**
 * Passes the url and title to WebViewActivity under the keys url_extra and title_extra.
 */
fun Activity.openWebView(url: String, title: String) =
	Intent(
		this,
		WebViewActivity::class.java
	).run {
		putExtra("url_extra", url)
		putExtra("title_extra", title)
		startActivity(this)
	}

/**
 * A null result is stored too, but it fails the null check on the next call, so it is looked up
 * again. A cache hit returns the same Drawable object to every caller, so state set on it, such as
 * bounds or tint, is seen by all holders.
 */
fun Resources.getCachedDrawable(resId: Int): Drawable? {
	var drawable = drawableCache[resId]
	if (drawable == null) {
		drawable = ResourcesCompat.getDrawable(this, resId, null)
		drawableCache[resId] = drawable
	}
	return drawable
}

/**
 * Uses this view's window token, so it acts on the window the view is attached to.
 */
fun View.hideKeyboard() {
	val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A null versionName and a missing package both give an empty string, and only the missing package
 * is logged.
 */
fun getVersionName(context: Context): String = try {
	context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
	val logger = Logger2.instance
	if (logger == null) {
		if (Logger2.strictMode) throw IllegalStateException("please init Log module with init(*)")
	} else {
		logger.warn("utils", "getVersionName $e")
	}
	""
}

/**
 * Null and negative values show as a dash: -1 gives -, 0 gives 0 and 12 gives 12.
 */
fun formatNullableNumber(value: Int?) =
	if (value == null || value < 0) "-" else value.toString()

/**
 * A payment-required error carries an i18n key (PaymentRequiredException): its string is shown
 * with the order's total fee and the driver's gogo coins as format arguments. Null when the key
 * names no string, so the caller falls back to its generic text.
 */
fun getPaymentRequiredMessage(context: Context, key: String?, total: Double?, gogoCoins: Double?): String? =
	context.getStringByKey(key, total, gogoCoins)
