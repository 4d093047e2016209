/*
 * Shared app helpers. One Jackson mapper, configured in the init block when the object is first
 * accessed, backs every JSON method here; those methods report failures and return null rather
 * than throw. executeAction routes a string by its prefix to the dialer, an e-mail chooser,
 * WebActivity or MainActivity. The remaining helpers convert dp to pixels, open portal pages,
 * build a support e-mail, probe for an su binary and run lambdas only when their arguments are
 * non-null.
 */
package at.fensadex.shaker.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log

import at.fensadex.shaker.R
import at.fensadex.shaker.ui.activity.MainActivity
import at.fensadex.shaker.ui.activity.WebActivity

import com.peldelio.lotterysupportlibrary.util.jackson.module.ISO8601DateTimeModule
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.io.File
import java.io.IOException

import timber.log.Timber

object Utility {
	/**
	 * Single mapper shared by all JSON methods; the init block below configures it before any of
	 * them can run.
	 */
	val sObjMapper = ObjectMapper()

	init {
		// Jackson reads and writes fields of any visibility and ignores getters and setters, so
		// private fields are serialized and computed getters are not.
		sObjMapper.visibilityChecker = sObjMapper.visibilityChecker
				.withFieldVisibility(JsonAutoDetect.Visibility.ANY)
				.withGetterVisibility(JsonAutoDetect.Visibility.NONE)
				.withSetterVisibility(JsonAutoDetect.Visibility.NONE)
		sObjMapper.registerModule(ISO8601DateTimeModule())
		sObjMapper.registerModule(KotlinModule())
		// Unknown JSON properties are skipped instead of failing the whole read.
		sObjMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
	}

	/**
	 * DENSITY_DEFAULT is 160 dpi, so 16 dp on a 480 dpi screen gives 16 × 3 = 48 px.
	 */
	fun convertDpToPixel(dp: Float, context: Context): Float =
		dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

	/**
	 * Picks the intent by prefix. An empty string or an unknown prefix does nothing, and any
	 * exception from starting an activity is only logged.
	 */
	fun executeAction(context: Context, action: String) {
		try {
			if (!TextUtils.isEmpty(action)) {
				if (action.startsWith("tel:")) {
					// ACTION_DIAL only opens the dialer with the number filled in; it does not
					// place the call.
					val intent = Intent(Intent.ACTION_DIAL)
					intent.data = Uri.parse(action)
					context.startActivity(intent)
				} else if (action.startsWith("mailto:")) {
					val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(action))
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help")
					context.startActivity(Intent.createChooser(emailIntent, "Send email"))
				} else if (action.startsWith("http://") || action.startsWith("https://")) {
					// Web links open in the app's own WebActivity, not in an external browser.
					val webIntent = Intent(context, WebActivity::class.java)
					webIntent.putExtra(WebActivity.EXTRA_URL, action)
					context.startActivity(webIntent)
				} else if (action.startsWith("shaker://")) {
					val intent = Intent(context, MainActivity::class.java)
					intent.action = Intent.ACTION_VIEW
					// If a MainActivity is already in the task, the activities above it are
					// finished, so it comes to the front with this uri.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					intent.data = Uri.parse(action)
					context.startActivity(intent)
				}
			}
		} catch (exception: Exception) {
			Timber.d("Failed executing Action: $action")
		}
	}

	/**
	 * Uses the type reference so generic element types are written as declared. Returns null when
	 * Jackson reports a processing error.
	 */
	fun jsonSerialize(obj: Any, typeReference: TypeReference<*>): String? {
		var json: String? = null
		try {
			json = sObjMapper.writerFor(typeReference).writeValueAsString(obj)
		} catch (e: JsonProcessingException) {
			e.printStackTrace()
		}

		return json
	}

	fun jsonSerialize(obj: Any): String? {
		var json: String? = null
		try {
			json = sObjMapper.writer().writeValueAsString(obj)
		} catch (e: JsonProcessingException) {
			e.printStackTrace()
		}

		return json
	}

	@Suppress("IMPLICIT_CAST_TO_ANY")
	fun <T> getObjFromJson(clazz: Class<T>, json: String?): T? {
		var result: Any? = null
		try {
			result = sObjMapper.readValue(json, clazz)
		} catch (e: IllegalArgumentException) { // Jackson refuses null content
			Log.d(TAG, "Failed deserilizing from $json", e)
		} catch (e: IOException) {
			Log.d(TAG, "Failed deserilizing from $json", e)
		}

		return result as T?
	}

	@Suppress("IMPLICIT_CAST_TO_ANY")
	fun <T> getObjFromJson(typeReference: TypeReference<T>, json: String?): T? {
		var result: Any? = null
		try {
			result = sObjMapper.readValue(json, typeReference)
		} catch (e: IllegalArgumentException) { // Jackson refuses null content
			Log.d(TAG, "Failed deserializing from $json", e)
		} catch (e: IOException) {
			Log.d(TAG, "Failed deserilizing from $json", e)
		}

		return result as T?
	}

	/**
	 * Check if the device is rooted by looking for the su binary.
	 * @return `true` if the device is rooted, `false` otherwise.
	 */
	fun isRooted(): Boolean {
		return findBinary("su")
	}

	/**
	 * Returns true as soon as the name exists in any listed directory. Existence alone counts, not
	 * whether the file can run.
	 */
	private fun findBinary(binaryName: String): Boolean {
		var result = false
		val places = arrayOf(
				"/sbin/",
				"/system/bin/",
				"/system/xbin/",
				"/data/local/xbin/",
				"/data/local/bin/",
				"/system/sd/xbin/",
				"/system/bin/failsafe/",
				"/data/local/"
		)

		for (where in places) {
			if (File(where + binaryName).exists()) {
				result = true
				break
			}
		}
		return result
	}

	fun startHtmlSiteIntent(
			context: Context,
			title: String,
			part: String
	) {
		// The part is appended straight after the host, so it must begin with its own slash or
		// query.
		val url = "https://www.games-portal.example$part"
		WebActivity.open(context, url, null, title, null)
	}

	fun startHtmlSiteIntentWithParam(
			context: Context,
			title: String,
			part: String,
			params: Map<String, String>
	) {
		val url = "https://www.games-portal.example$part"
		WebActivity.openUrlWithParameter(context, url, title, null, params)
	}

	@JvmStatic
	fun getSupportEmailIntent(context: Context): Intent {
		// Returned unstarted and without a chooser, so the caller decides how to launch it.
		val emailIntent = Intent(Intent.ACTION_SENDTO)
		emailIntent.data = Uri.parse("mailto: help@contact.example")
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Kontaktformular")
		emailIntent.putExtra(Intent.EXTRA_TEXT, getFeedbackSupportText(context))

		return emailIntent
	}

	private fun getFeedbackSupportText(context: Context): String {
		val version = "${context.getString(R.string.support_app_version)}: 4.1.3"
		val androidVersion = "${context.getString(R.string.support_android_version)}: ${Build.VERSION.RELEASE}"
		val model = "${context.getString(R.string.support_phone_model)}: ${Build.MODEL}"
		val name = "${context.getString(R.string.support_name_of_the_app)}: ${context.getString(R.string.app_name)}"

		// Three leading newlines put the device details below an empty area for the user's
		// message.
		return "\n\n\n$version\n$androidVersion\n$model\n$name"
	}

	/**
	 * Calls block only when every argument is non-null. A null result can mean a null argument or
	 * a null from block.
	 */
	fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
		return if (p1 != null && p2 != null) block(p1, p2) else null
	}

	fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
		return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
	}

	fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(
			p1: T1?,
			p2: T2?,
			p3: T3?,
			p4: T4?,
			block: (T1, T2, T3, T4) -> R?
	): R? {
		return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
	}

	fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> safeLet(
			p1: T1?,
			p2: T2?,
			p3: T3?,
			p4: T4?,
			p5: T5?,
			block: (T1, T2, T3, T4, T5) -> R?
	): R? {
		return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(
				p1,
				p2,
				p3,
				p4,
				p5
		) else null
	}

}

/**
 * Log tag for the debug messages in getObjFromJson.
 */
private const val TAG: String = "ContentValues"
