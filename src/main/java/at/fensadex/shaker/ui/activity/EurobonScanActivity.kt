/*
 * Lets the user supply a 16-digit code either by pointing the camera at it, with Tesseract limited
 * to digits, or by typing it, and returns the first code that passes a check-digit test to the
 * caller as the SCAN_RESULT extra before finishing. Start-up runs in two tracks that must meet:
 * onResume builds the OCR engine, or reuses it and calls resumeOCR, while the preview surface
 * reports itself through surfaceCreated. The camera and CaptureActivityHandler start only once
 * both isEngineReady and hasSurface hold, from whichever side arrives second. Recognised text
 * arrives through handleOcrContinuousDecode and handleOcrDecode, and
 * checkAndReturnValidEurobonCode is the one validator shared by the camera path, the text watcher
 * and the confirm button. A touch listener lets the user drag the corners or edges of the framing
 * rectangle, and slide animations switch between the scan, manual entry and help panels, tracked
 * by inScan and inHelp.
 */
package at.fensadex.shaker.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.app.ProgressDialog
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.ocr.CameraManager
import at.fensadex.shaker.ocr.CaptureActivityHandler
import at.fensadex.shaker.ocr.OcrInitAsyncTask
import at.fensadex.shaker.ocr.OcrResult
import at.fensadex.shaker.ocr.OcrResultFailure
import at.fensadex.shaker.ocr.OcrResultText
import at.fensadex.shaker.ocr.ViewfinderView

import com.google.zxing.client.android.BeepManager
import com.googlecode.tesseract.android.TessBaseAPI

import java.io.IOException

import kotlin.jvm.JvmField

import timber.log.Timber

/**
 * Activity that reads a Eurobon code via camera OCR or manual input and returns it as result.
 */
class EurobonScanActivity : ShakerActivity(), SurfaceHolder.Callback {

    /**
     * Applied to the engine in resumeOCR together with the digit-only whitelist, so it is set
     * again each time OCR resumes.
     */
    private val pageSegmentationMode = TessBaseAPI.PageSegMode.PSM_AUTO_OSD

    private var scanInAnim: Animation? = null
    private var scanOutAnim: Animation? = null
    private var manuelInAnim: Animation? = null
    private var manuelOutAnim: Animation? = null
    private var helpInAnim: Animation? = null
    private var helpOutAnim: Animation? = null
    /**
     * inScan selects which panel the help panel replaces and later restores: scan when true,
     * manual entry when false. inHelp makes the back button close help instead of leaving the
     * screen.
     */
    private var inScan: Boolean = true
    private var inHelp: Boolean = false

    private var handler: CaptureActivityHandler? = null
    private var lastResult: OcrResult? = null
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether resumeOCR may open the
     * camera directly, and whether onResume and onPause add or remove the surface callback.
     */
    private var hasSurface: Boolean = false
    private var beepManager: BeepManager? = null

    private var baseApi: TessBaseAPI? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Cleared while a new engine is being built and set true only in resumeOCR; surfaceCreated
     * opens the camera only when this is already true.
     */
    private var isEngineReady: Boolean = false

    private var cameraManager: CameraManager? = null

    /**
     * Whether the capture handler runs in continuous OCR mode.
     */
    private var isContinuousModeActive: Boolean = false

    private var dialog: ProgressDialog? = null

    private var indeterminateDialog: ProgressDialog? = null

    /**
     * Compared in onResume to decide whether the existing engine can be reused; set to
     * TessBaseAPI.OEM_DEFAULT whenever a new engine is built.
     */
    private var ocrEngineMode: Int = 0

    private var lockOnFail: Boolean = false

    private var lastBitmap: Bitmap? = null
    private var isPaused: Boolean = false

    /**
     * Builds the screen, asks for the camera permission if it is missing, and wires the viewfinder
     * touch handling, manual input validation and buttons. The camera itself starts later, from
     * onResume and surfaceCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        LottoShakerApplication.baseComponent.inject(this)

        analyticsModel.setCurrentScreen(this, AnalyticsModel.EUROBONSCANNER)

        // Sets up UI elements.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)
        setContentView(R.layout.activity_scan_eurobon)


        // Check if the Camera permission is already available.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Camera permission is not available.

            Timber.d("Camera permissons not granted! --> request them")

            // Request the Camera permission. This call request permission only if it has not been permanently denied.
            // The callback received is the handled by onRequestPermissionsResult().
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA)

        } else {

            Timber.d("Camera permissons granted!")

        }

        // Clears any handler or result before the camera track starts; a handler is only created
        // later, in initCamera.
        handler = null
        lastResult = null

        hasSurface = false

        beepManager = BeepManager(this)

        cameraManager = CameraManager(application)

        // The viewfinder draws from the same CameraManager that the touch listener below resizes,
        // so both use one framing rectangle.
        findViewById<ViewfinderView>(R.id.viewfinder_view).setCameraManager(cameraManager)

        findViewById<ViewfinderView>(R.id.viewfinder_view).setOnTouchListener(object : View.OnTouchListener {

            // Last finger position in view pixels; -1 means there has been no move point since the
            // finger went down. The first ACTION_MOVE therefore only records a position and
            // resizes nothing.
            internal var lastX = -1
            internal var lastY = -1

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {

                    // Finger touches the screen
                    MotionEvent.ACTION_DOWN -> {

                        lastX = -1
                        lastY = -1
                        return true

                    }

                    // Finger moves on the screen
                    MotionEvent.ACTION_MOVE -> {

                        val currentX = event.x.toInt()
                        val currentY = event.y.toInt()
                        try {
                            // A null manager here, or a null framing rect when its fields are read
                            // below, ends up in the NullPointerException catch. The catch logs and
                            // skips the resize for this move only.
                            val camMgr = cameraManager!!
                            val frame = camMgr.framingRect

                            //Make a frame movement? Need to reset the rect framing:
                            if (lastX >= 0) {

                                //Needed movement resolution
                                val resolution = 60
                                // Tolerance for dragging a single edge
                                val edgeResolution = 50

                                // Branches are tried in order and only the first match runs. The
                                // four corners use a 60 px window on both axes and resize both
                                // dimensions. The four edges use a 50 px window on one axis and
                                // need the other coordinate inside the frame. Either the current
                                // or the last point may fall in the window, so a fast drag that
                                // jumps past the edge still counts. Each delta is doubled, and its
                                // sign is positive when the finger moves outward across that edge.
                                when {
                                    ((currentX >= frame.left - resolution && currentX <= frame.left + resolution) || (lastX >= frame.left - resolution && lastX <= frame.left + resolution)) && ((currentY <= frame.top + resolution && currentY >= frame.top - resolution) || (lastY <= frame.top + resolution && lastY >= frame.top - resolution)) -> {
                                        // Example: frame.left = 100, frame.top = 200, lastX = 110,
                                        // currentX = 95, lastY = 205, currentY = 190 matches this
                                        // corner and gives adjustFramingRect(30, 30). Each resize
                                        // also clears the OCR result text drawn on the viewfinder.
                                        camMgr.adjustFramingRect(2 * (lastX - currentX), 2 * (lastY - currentY))
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }

                                    ((currentX >= frame.right - resolution && currentX <= frame.right + resolution) || (lastX >= frame.right - resolution && lastX <= frame.right + resolution)) && ((currentY <= frame.top + resolution && currentY >= frame.top - resolution) || (lastY <= frame.top + resolution && lastY >= frame.top - resolution)) -> {
                                        camMgr.adjustFramingRect(2 * (currentX - lastX), 2 * (lastY - currentY))
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }

                                    ((currentX >= frame.left - resolution && currentX <= frame.left + resolution) || (lastX >= frame.left - resolution && lastX <= frame.left + resolution)) && ((currentY <= frame.bottom + resolution && currentY >= frame.bottom - resolution) || (lastY <= frame.bottom + resolution && lastY >= frame.bottom - resolution)) -> {

                                        camMgr.adjustFramingRect(2 * (lastX - currentX), 2 * (currentY - lastY))
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }

                                    ((currentX >= frame.right - resolution && currentX <= frame.right + resolution) || (lastX >= frame.right - resolution && lastX <= frame.right + resolution)) && ((currentY <= frame.bottom + resolution && currentY >= frame.bottom - resolution) || (lastY <= frame.bottom + resolution && lastY >= frame.bottom - resolution)) -> {
                                        camMgr.adjustFramingRect(2 * (currentX - lastX), 2 * (currentY - lastY))
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }

                                    ((currentX >= frame.left - edgeResolution && currentX <= frame.left + edgeResolution) || (lastX >= frame.left - edgeResolution && lastX <= frame.left + edgeResolution)) && ((currentY <= frame.bottom && currentY >= frame.top) || (lastY <= frame.bottom && lastY >= frame.top)) -> {
                                        // Edge branches are reached only when no corner matched,
                                        // and the left edge changes the width alone. Example: with
                                        // the finger midway down the side, frame.left = 90, lastX
                                        // = 100, currentX = 80 gives adjustFramingRect(40, 0).
                                        camMgr.adjustFramingRect(2 * (lastX - currentX), 0)
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }

                                    ((currentX >= frame.right - edgeResolution && currentX <= frame.right + edgeResolution) || (lastX >= frame.right - edgeResolution && lastX <= frame.right + edgeResolution)) && ((currentY <= frame.bottom && currentY >= frame.top) || (lastY <= frame.bottom && lastY >= frame.top)) -> {
                                        camMgr.adjustFramingRect(2 * (currentX - lastX), 0)
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }

                                    ((currentY <= frame.top + edgeResolution && currentY >= frame.top - edgeResolution) || (lastY <= frame.top + edgeResolution && lastY >= frame.top - edgeResolution)) && ((currentX <= frame.right && currentX >= frame.left) || (lastX <= frame.right && lastX >= frame.left)) -> {
                                        // Top and bottom edges change the height alone. The sign
                                        // is flipped between them, so dragging either edge away
                                        // from the frame gives a positive value.
                                        camMgr.adjustFramingRect(0, 2 * (lastY - currentY))
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }

                                    ((currentY <= frame.bottom + edgeResolution && currentY >= frame.bottom - edgeResolution) || (lastY <= frame.bottom + edgeResolution && lastY >= frame.bottom - edgeResolution)) && ((currentX <= frame.right && currentX >= frame.left) || (lastX <= frame.right && lastX >= frame.left)) -> {
                                        camMgr.adjustFramingRect(0, 2 * (currentY - lastY))
                                        findViewById<ViewfinderView>(R.id.viewfinder_view).removeResultText()
                                    }
                                }
                            }

                        } catch (npe: NullPointerException) {

                            Timber.d("Framing rect not available", npe)

                        }

                        // The view is redrawn and the position recorded even when the resize was
                        // skipped, so the next move measures from this point.
                        v.invalidate()

                        lastX = currentX
                        lastY = currentY
                        return true

                    }

                    // Let go of the screen
                    MotionEvent.ACTION_UP -> {

                        // Clearing the position on release stops the next gesture from computing a
                        // delta against a stale point.
                        lastX = -1
                        lastY = -1
                        return true

                    }

                }
                // Other actions are not consumed, so they fall through to the view's own touch
                // handling.
                return false
            }
        })

        isEngineReady = false
        // isContinuousModeActive is passed to CaptureActivityHandler when initCamera creates it.
        isContinuousModeActive = true

        setUpToolbar()
        setupAnimations()

        val manualInput = findViewById<EditText>(R.id.manual_input)
        manualInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val confirmedButton = findViewById<Button>(R.id.btn_manual_input_confirm)
                // Confirm is enabled only when the raw text, spaces included, is exactly 16
                // characters long and passes the check-digit test. Any other length disables it
                // without running the check.
                confirmedButton.isEnabled = if (manualInput.text.length == 16) {
                    checkAndReturnValidEurobonCode(manualInput.text.toString()) != null
                } else false
                // Moves the cursor to the end of the text after every edit.
                manualInput.setSelection(manualInput.text.length)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        initOnClickListener()

    }

    override fun onResume() {
        super.onResume()

        // newOcrEngineMode is copied from ocrEngineMode, so the comparison below is always equal
        // and the branch depends on baseApi alone. The first resume builds the engine, and later
        // resumes reuse it.
        val newOcrEngineMode = ocrEngineMode

        // Set up the camera preview surface.
        surfaceHolder = findViewById<SurfaceView>(R.id.preview_view).getHolder()
        // The callback is registered only while no surface exists. If the surface survived a
        // pause, surfaceCreated will not fire, and resumeOCR opens the camera instead.
        if (!hasSurface) {
            surfaceHolder!!.addCallback(this)
            surfaceHolder!!.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }

        if (baseApi != null && ocrEngineMode == newOcrEngineMode){

            resumeOCR()

        } else {

            if (filesDir != null) {

                initOcrEngine()

            }

        }

    }

    /**
     * Releases the camera on every pause but keeps the OCR engine, which lives until onDestroy.
     */
    override fun onPause() {

        // Quitting the handler first means it has stopped before the camera driver it was created
        // with is closed.
        if (handler != null) {

            handler!!.quitSynchronously()

        }

        cameraManager!!.closeDriver()

        // With no surface left the callback is removed; onResume adds it again under the same
        // condition.
        if (!hasSurface) {

            val surfaceView = findViewById<SurfaceView>(R.id.preview_view)
            val surfaceHolder = surfaceView.getHolder()
            surfaceHolder.removeCallback(this)

        }

        super.onPause()

    }

    /**
     * Stops the capture handler, if there is one.
     */
    fun stopHandler() {

        if (handler != null) {

            handler!!.stop()

        }

    }

    override fun onDestroy() {

        // Releases the engine, which initOcrEngine builds only while baseApi is still null.
        if (baseApi != null) {

            baseApi!!.end()

        }

        super.onDestroy()

    }

    /**
     * Marks the OCR engine as ready, configures it and starts the camera if the surface exists.
     */
    fun resumeOCR() {
        Timber.d("resumeOCR()")

        // Once this is set, a surface created later is allowed to start the camera.
        isEngineReady = true

        isPaused = false
        if (handler != null) {
            // An existing handler is reset rather than recreated; only initCamera creates a new
            // one.
            handler!!.resetState()
        }

        if (baseApi != null) {
            baseApi!!.pageSegMode = pageSegmentationMode
            // Only digits are recognised, which matches the 16-digit codes the validator accepts.
            baseApi!!.setVariable(TessBaseAPI.VAR_CHAR_WHITELIST, "0123456789")
        }

        if (hasSurface) {

            // The activity was paused but not stopped, so the surface still exists.
            // Therefore surfaceCreated() won't be called,
            // so init the camera here.
            initCamera(surfaceHolder)

        }

    }

    /**
     * Initializes the camera and starts the handler to begin previewing.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        Timber.d("initCamera()")
        // surfaceCreated passes whatever holder it received, and resumeOCR passes the holder
        // stored in onResume.
        if (surfaceHolder == null) {

            throw IllegalStateException("No SurfaceHolder provided")

        }

        try {

            // Open and initialize the camera
            cameraManager!!.openDriver(surfaceHolder)

            // Creating the handler starts the preview, which can also throw a RuntimeException.
            handler = CaptureActivityHandler(this, cameraManager, isContinuousModeActive)

        } catch (ioe: IOException) {

            // When opening the camera or starting the preview fails, the method returns quietly
            // and handler keeps its previous value. No frames are decoded until the camera is
            // initialised again.
            return

        } catch (e: RuntimeException) {

            return

        }

    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        Timber.d("surfaceCreated()")
        // A null holder is only logged here; initCamera is the one that rejects it.
        if (holder == null) {
            Timber.d("surfaceCreated gave us a null surface")
        }

        // Only initialize the camera if the OCR engine is ready to go.
        if (!hasSurface && isEngineReady) {

            Timber.d("surfaceCreated(): calling initCamera()...")
            initCamera(holder)

        }

        // Set whether or not the camera was started, so that resumeOCR can start it later.
        hasSurface = true

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

        hasSurface = false

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * Throws if called before initOcrEngine has created the engine.
     */
    fun getBaseApi(): TessBaseAPI {

        return baseApi!!

    }

    fun getProgressDialog(): ProgressDialog {

        // Throws unless indeterminateDialog holds a dialog.
        return indeterminateDialog!!

    }

    fun getHandler(): Handler {

        // Throws before initCamera has created a handler. The handler is returned as a plain
        // Handler.
        return handler!!

    }

    fun getCameraManager(): CameraManager {

        return cameraManager!!

    }

    /**
     * Returns a valid Eurobon code found in the OCR result, otherwise shows the recognized text.
     */
    fun handleOcrContinuousDecode(ocrResult: OcrResult) {

        // text must be non-null here. An empty string is only logged, and it then fails validation
        // because it has no 16-digit line.
        val result = ocrResult.text!!
        Timber.d("handleOcrContinuousDecode() - $result")
        lastResult = ocrResult

        if (result == "") {

            Timber.d("OCR failed. Please try again.")

        }

        val scanResult = checkAndReturnValidEurobonCode(result)
        // A valid code sets RESULT_OK with the SCAN_RESULT extra and finishes the activity.
        // finish() does not return from this method, so the overlay below is still updated.
        scanResult?.let {

            val returnIntent = Intent()
            returnIntent.putExtra("SCAN_RESULT", scanResult)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()

        }

        (findViewById<ViewfinderView>(R.id.viewfinder_view)).addResultText(OcrResultText(
            ocrResult.text,
            ocrResult.wordConfidences,
            ocrResult.meanConfidence,
            ocrResult.bitmapDimensions,
            ocrResult.regionBoundingBoxes,
            ocrResult.textlineBoundingBoxes,
            ocrResult.stripBoundingBoxes,
            ocrResult.wordBoundingBoxes,
            ocrResult.characterBoundingBoxes))

    }

    /**
     * Returns the first line holding 16 digits whose check digit is valid, or null.
     */
    private fun checkAndReturnValidEurobonCode(codeInput: String): String? {

        // Lines are tried in order and the first valid one wins; trailing empty lines are dropped
        // first.
        codeInput.split("\n").dropLastWhile({ !(it.isNotEmpty()) }).forEach {

            val replaced = it.replace(" ", "")
            // Spaces and then every run of non-digits are removed, so "1234 5678-9012 3456"
            // becomes 1234567890123456. Any line whose digit count is not exactly 16 is skipped.
            val numonly = "\\D+".toRegex().replace(replaced, "")
            if (numonly.length != 16) {

                Timber.d("Numonly failed. Please try again. - $numonly")

            }
            if (numonly.length == 16) {

                val c0 = Character.getNumericValue(numonly[0])
                val c2 = Character.getNumericValue(numonly[2])
                val c4 = Character.getNumericValue(numonly[4])
                val c6 = Character.getNumericValue(numonly[6])
                val c8 = Character.getNumericValue(numonly[8])
                val c10 = Character.getNumericValue(numonly[10])
                val c12 = Character.getNumericValue(numonly[12])
                val c14 = Character.getNumericValue(numonly[14])

                // The eight digits at even indices 0 to 14 are summed; index 15 is left out
                // because it is the check digit.
                val codeSum0 = c0 + c2 + c4 + c6 + c8 + c10 + c12 + c14

                val c1 = Character.getNumericValue(numonly[1])
                val c3 = Character.getNumericValue(numonly[3])
                val c5 = Character.getNumericValue(numonly[5])
                val c7 = Character.getNumericValue(numonly[7])
                val c9 = Character.getNumericValue(numonly[9])
                val c11 = Character.getNumericValue(numonly[11])
                val c13 = Character.getNumericValue(numonly[13])

                // The seven digits at odd indices 1 to 13 are summed.
                val codeSum1 = c1 + c3 + c5 + c7 + c9 + c11 + c13

                // Worked example for 1234567890123456: codeSum0 = 1+3+5+7+9+1+3+5 = 34, codeSum1 =
                // 2+4+6+8+0+2+4 = 26, and codeSum = 34*26 + 34 + 26 + 7 = 951.
                val codeSum = codeSum0 * codeSum1 + codeSum0 + codeSum1 + 7

                val c15 = Character.getNumericValue(numonly[15])


                val dist = codeSum % 10

                // The last digit must equal codeSum mod 10. 951 gives 1, so the example's final 6
                // fails, while 1234567890123451 passes.
                val checkResult = dist == c15

                val msg = "odd: %d - even: %d - check %d - c1: %d - valid: %s".format(codeSum0, codeSum1, codeSum, c15, checkResult)

                Timber.d(msg)
                if (checkResult) {

                    // Returns the 16 digits without spaces or separators, not the original line.
                    return numonly

                }

            }

        }
        // Reached for empty input, or when no line yields a passing 16-digit code.
        return null

    }

    /**
     * A failed continuous frame leaves the screen unchanged.
     */
    fun handleOcrContinuousDecode(ocrResultFailure: OcrResultFailure) {

    }

    /**
     * Handles a single-shot OCR result; shows a failure message if no text was recognized.
     *
     * @param ocrResult Object of type OcrResult, which contains the OCR result
     */
    fun handleOcrDecode(ocrResult: OcrResult): Boolean {
        // The result is stored even when it is empty, before the check below.
        lastResult = ocrResult

        // Test whether the result is null
        if (ocrResult.text == null || ocrResult.text == "") {

            val toast = Toast.makeText(this, "OCR failed. Please try again.", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
            // false reports that nothing was recognised; true is returned only after the
            // viewfinder has been hidden.
            return false

        }

        // Turn off capture-related UI elements
        val viewfinderView = findViewById<ViewfinderView>(R.id.viewfinder_view)
        viewfinderView.visibility = View.GONE

        showLoadingIndicator(false)

        return true

    }

    fun drawViewfinder() {

        findViewById<ViewfinderView>(R.id.viewfinder_view).drawViewfinder()

    }

    /**
     * Requests initialization of the OCR engine with the given parameters.
     */
    private fun initOcrEngine() {
        // Cleared so that a surface created while the engine is being built does not open the
        // camera too early.
        isEngineReady = false

        // Set up the dialog box for the progress indicator
        if (dialog != null) {

            // Any earlier progress dialog is dismissed before a new one replaces it.
            dialog!!.dismiss()

        }

        dialog = ProgressDialog(this)
        ocrEngineMode = TessBaseAPI.OEM_DEFAULT

        // Initialize the OCR engine
        baseApi = TessBaseAPI()

        // The engine, both dialogs and the mode are handed to the background task, and this method
        // does not wait for it. The null is cast to String? so that execute receives a single null
        // parameter.
        val initTask = OcrInitAsyncTask(this, baseApi, dialog, indeterminateDialog, ocrEngineMode)
        initTask.execute(null as String?)
    }

    private fun setupAnimations() {

        // Each panel gets its own in and out pair, built from the same two resources, because an
        // Animation holds only one listener. An in animation makes its panel visible as it starts,
        // and the scan and manual out animations hide their panel only when the slide ends.
        this.scanInAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
        this.scanOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)
        scanInAnim?.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

                val scanContainer = findViewById<LinearLayout>(R.id.scan_container)
                scanContainer.visibility = View.VISIBLE

            }

        })
        scanOutAnim?.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                val scanContainer = findViewById<LinearLayout>(R.id.scan_container)
                scanContainer.visibility = View.GONE

            }

            override fun onAnimationStart(animation: Animation) {

            }

        })

        this.manuelInAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
        this.manuelOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)
        manuelInAnim?.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

                val manuelContainer = findViewById<FrameLayout>(R.id.container_manuel_entry)
                manuelContainer.visibility = View.VISIBLE

            }

        })
        manuelOutAnim?.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                val manuelContainer = findViewById<FrameLayout>(R.id.container_manuel_entry)
                manuelContainer.visibility = View.GONE

            }

            override fun onAnimationStart(animation: Animation) {

            }

        })

        this.helpInAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
        this.helpOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)
        helpInAnim?.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

                val helpContainer = findViewById<FrameLayout>(R.id.container_help)
                helpContainer.visibility = View.VISIBLE

            }

        })
        helpOutAnim?.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            // Unlike the other out animations, this one hides the help panel as soon as its
            // slide-out starts.
            override fun onAnimationStart(animation: Animation) {

                val helpContainer = findViewById<FrameLayout>(R.id.container_help)
                helpContainer.visibility = View.GONE

            }

        })

    }

    override fun onBackPressed() {

        // Back closes help first; the screen is left only when help is not showing.
        if (inHelp) {

            onHideHelp()
            // onHideHelp does not clear the flag itself, so it is reset here.
            inHelp = false

        } else {

            super.onBackPressed()

        }

    }

    private fun setUpToolbar() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {

            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowCustomEnabled(true)
            it.setDisplayShowTitleEnabled(false)

        }

        // Both logos are hidden and the lotto title text is shown instead.
        val dLogo = findViewById<ImageView>(R.id.w2dlogo)
        dLogo.visibility = View.GONE

        val lottoLogo = findViewById<ImageView>(R.id.lotterylogo)
        lottoLogo.visibility = View.GONE

        val txtToolbar = findViewById<TextView>(R.id.toolbar_text)
        txtToolbar.text = getString(R.string.games_lotto_title)

    }

    private fun initOnClickListener() {

        val scanButton = findViewById<Button>(R.id.btn_scan)
        val enterScanCode = findViewById<Button>(R.id.btn_manual_input)
        val scanHelpText = findViewById<TextView>(R.id.txt_scan_help)
        val helpButton = findViewById<ImageView>(R.id.img_info)
        val confirmButton = findViewById<Button>(R.id.btn_manual_input_confirm)
        scanButton.setOnClickListener { onBtnScanClicked() }
        enterScanCode.setOnClickListener { onManualEnterClicked() }
        scanHelpText.setOnClickListener { onShowHelp() }
        helpButton.setOnClickListener { onShowHelp() }
        confirmButton.setOnClickListener { onManualConfirmClicked() }

    }

    /**
     * Slides the manual panel out and the scan panel in; inScan records the choice for the help
     * panel.
     */
    fun onBtnScanClicked() {

        val manualInput = findViewById<FrameLayout>(R.id.container_manuel_entry)
        manualInput.startAnimation(manuelOutAnim)

        val scanContainer = findViewById<LinearLayout>(R.id.scan_container)
        scanContainer.startAnimation(scanInAnim)

        inScan = true

    }

    /**
     * The reverse of onBtnScanClicked: scan slides out, manual entry slides in, and inScan becomes
     * false.
     */
    fun onManualEnterClicked() {

        val scanContainer = findViewById<LinearLayout>(R.id.scan_container)
        scanContainer.startAnimation(scanOutAnim)

        val manualInput = findViewById<FrameLayout>(R.id.container_manuel_entry)
        manualInput.startAnimation(manuelInAnim)

        inScan = false

    }

    fun onShowHelp() {

        analyticsModel.setCurrentScreen(this, AnalyticsModel.SCANHILFE)

        val helpInfo = findViewById<FrameLayout>(R.id.container_help)
        helpInfo.startAnimation(helpInAnim)

        // Whichever panel inScan marks as current slides out while help slides in.
        if (inScan) {

            val scanContainer = findViewById<LinearLayout>(R.id.scan_container)
            scanContainer.startAnimation(scanOutAnim)

        } else {

            val manualInput = findViewById<FrameLayout>(R.id.container_manuel_entry)
            manualInput.startAnimation(manuelOutAnim)

        }

        inHelp = true

    }

    fun onHideHelp() {

        val helpInfo = findViewById<FrameLayout>(R.id.container_help)
        helpInfo.startAnimation(helpOutAnim)

        // Restores the panel that onShowHelp slid out, using the same inScan flag.
        if (inScan) {

            val scanContainer = findViewById<LinearLayout>(R.id.scan_container)
            scanContainer.startAnimation(scanInAnim)

        } else {

            val manualInput = findViewById<FrameLayout>(R.id.container_manuel_entry)
            manualInput.startAnimation(manuelInAnim)

        }

    }

    fun onManualConfirmClicked() {

        val manualInput = findViewById<EditText>(R.id.manual_input)
        // Spaces are stripped here as well. An invalid code leaves the screen as it is and shows
        // no message.
        val scanResult = checkAndReturnValidEurobonCode(manualInput.text.toString().replace(" ", ""))
        scanResult?.let {

            val returnIntent = Intent()
            returnIntent.putExtra("SCAN_RESULT", scanResult)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()

        }

    }

    fun displayProgressDialog() {
    }

    companion object {

        val SCAN_EUROBON_REQUEST = 8404

        /**
         * Request code passed to requestPermissions in onCreate.
         */
        val MY_PERMISSIONS_REQUEST_CAMERA = 43

        /** Default setting for the beep toggle.  */
        @JvmField
        val DEFAULT_TOGGLE_BEEP = false

    }

}
