/*
 * Builds Android views from the typed parts of a JSONPage and appends them to a container in list
 * order. render stores the container's context and a LayoutInflater in fields, then passes each
 * part to renderPart, which picks a layout by the part's type string and returns null for an empty
 * or unknown type, so that part adds no view. renderPart and bindPlaceholderData read those fields
 * with !!, so render must run before them, and each render call replaces the fields with the new
 * container's context. The support-info placeholder shows app and device details, and tapping two
 * of them copies their text to the clipboard.
 */
package at.fensadex.shaker.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import at.fensadex.shaker.R
import at.fensadex.shaker.view.JSONPageView

import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPage
import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPagePart
import com.peldelio.lotterysupportlibrary.util.Installation
import com.onesignal.OneSignal
import com.squareup.picasso.Picasso

class JSONPartsRenderer(private val pageView: JSONPageView) {
    /**
     * Set on each render call and null until then; the click listeners read it later, so they see
     * the context of the most recent render.
     */
    private var context: Context? = null

    private var inflater: LayoutInflater? = null

    fun render(container: ViewGroup, page: JSONPage) {
        context = container.context
        inflater = LayoutInflater.from(context)

        // A null or empty content list adds no views, and nothing already in the container is
        // removed.
        if (page.content != null && page.content!!.size > 0) {
            for (pagePart in page.content!!) {
                val view = renderPart(container, pagePart)
                if (view != null) {
                    container.addView(view)
                }
            }
        }
    }

    private fun renderPart(container: ViewGroup, pagePart: JSONPagePart): View? {
        val type = pagePart.type

        // A part with a null or empty type yields no view.
        if (TextUtils.isEmpty(type)) {
            return null
        }

        when (type) {
            "button" -> {
                // attachToRoot is false, so the container supplies layout parameters but only
                // render adds the view.
                val button = inflater!!.inflate(R.layout.view_json_part_button, container, false) as Button
                // Only the style roundedbutton gets the stroked rounded background with normal
                // weight; any other or missing style gets a transparent background, primary text
                // colour and bold type.
                if ("roundedbutton" == pagePart.style) {
                    button.setBackgroundResource(R.drawable.primary_color_stroke_rounded_rect)
                    button.typeface = Typeface.DEFAULT
                } else {
                    context?.let { context ->
                        button.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                        button.setTextColor(ContextCompat.getColor(context, R.color.primary))
                        button.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                button.text = pagePart.title
                // The action goes to Utility.executeAction at tap time, using the tapped view's
                // context rather than the stored one.
                button.setOnClickListener { v -> Utility.executeAction(v.context, pagePart.action!!) }

                return button
            }
            "image" -> {

                val imageView = inflater!!.inflate(R.layout.view_json_part_image, container, false) as ImageView

                // Picasso loads asynchronously, so the view is returned and added before the image
                // appears.
                Picasso.with(imageView.context)
                        .load(pagePart.imageUrl)
                        .into(imageView)

                return imageView
            }
            "text" -> {
                val textPart = inflater!!.inflate(R.layout.view_json_page_text, container, false)
                val headline = textPart.findViewById<TextView>(R.id.headline)

                // A missing headline hides its view, and the null text set next leaves it empty.
                if (pagePart.headline == null) {
                    headline.visibility = View.GONE
                }

                headline.text = pagePart.headline
                val description = textPart.findViewById<TextView>(R.id.description)


                // The text entries are joined with two line breaks and parsed as HTML, so ["a",
                // "b"] shows a, a blank line, then b.
                val htmlText: Spanned = Html.fromHtml(TextUtils.join("<br/><br/>", pagePart.text))

                description.text = htmlText


                return textPart
            }
            "placeholder" -> when (pagePart.id) {
                "supportinfo" -> {
                    val placeHolderPage = inflater!!.inflate(R.layout.view_json_part_support_info, container, false)
                    bindPlaceholderData(placeHolderPage)
                    return placeHolderPage
                }
            }
        }
        // Unknown types, and placeholders whose id is not supportinfo, end here with no view.
        return null
    }

    /**
     * When package info is not found, the exception is only printed and app_version keeps its
     * inflated text; the remaining fields are still filled.
     */
    private fun bindPlaceholderData(infoView: View) {
        try {
            val pm = context!!.packageManager
            val pInfo = pm.getPackageInfo(context!!.packageName, 0)
            val version_name = pInfo.versionName
            val version_code = pInfo.versionCode
            // For example, versionName 1.2 with versionCode 34 shows "1.2 (34)".
            val appVersion = "$version_name ($version_code)"
            (infoView.findViewById<View>(R.id.app_version) as TextView).text = appVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val androidVersion = Build.VERSION.RELEASE
        (infoView.findViewById<View>(R.id.android_version) as TextView).text = androidVersion
        val phoneVersion = Build.MODEL
        (infoView.findViewById<View>(R.id.phone_version) as TextView).text = phoneVersion

        (infoView.findViewById<View>(R.id.installation_token) as TextView).text = Installation.id(context)
        (infoView.findViewById<View>(R.id.pid) as TextView).text = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId

        // Each tap copies the view's current text as plain text and shows a short toast; the pid
        // listener below does the same for the push user id.
        infoView.findViewById<TextView>(R.id.installation_token).setOnClickListener {
            val clipboard = this.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("InstallationToken", infoView.findViewById<TextView>(R.id.installation_token).text)
            clipboard!!.primaryClip = clip
            Toast.makeText(this.context, "In Zwischenablage kopiert", Toast.LENGTH_SHORT).show()
        }
        infoView.findViewById<TextView>(R.id.pid).setOnClickListener {
            val clipboard = this.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("push user id", infoView.findViewById<TextView>(R.id.pid).text)
            clipboard!!.primaryClip = clip
            Toast.makeText(this.context, "In Zwischenablage kopiert", Toast.LENGTH_SHORT).show()
        }
    }

}
