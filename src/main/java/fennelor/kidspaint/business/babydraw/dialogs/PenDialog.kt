/*
 * Shows a centered dialog for choosing a drawing pen and its width. onCreate inflates the layout,
 * sizes the main panel from AppConfig values, and wires the close button and size controls. It
 * then installs a PenAdapter and loads pens from ToolCatalog on the I/O executor, handing the list
 * back on the main executor while a progress bar is shown. Width settings are written straight
 * into DrawActivity.randomWidth and DrawActivity.defaultPaintWidth, so they take effect with no
 * callback. A chosen pen is reported through PenDialogListener, and then the dialog dismisses.
 */
package fennelor.kidspaint.business.babydraw.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import fennelor.kidspaint.R
import fennelor.kidspaint.base.BaseSingleton
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.babydraw.DrawActivity
import fennelor.kidspaint.business.babydraw.drawpen.PenAdapter
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.common.ToolCatalog
import fennelor.kidspaint.business.common.customerviews.SwitchButton
import fennelor.kidspaint.business.melnevel.drawpen.PenBean
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

class PenDialog(context: Context, theme: Int, private val penDialogCallBack: PenDialogListener) : BaseDialog(context, theme) {
    private lateinit var loadingProgressBar: LinearLayout

    // Receives the pen chosen in this dialog
    interface PenDialogListener {
        fun onPenSelected(penBean: PenBean)
    }

    /**
     * Shows the progress bar, reads pens off the UI thread, then on the main executor fills the
     * adapter and hides the bar; loadingProgressBar must be assigned before this runs.
     */
    private fun loadPens(penAdapter: PenAdapter) {
        loadingProgressBar.visibility = View.VISIBLE

        BaseSingleton.instance.get().ioExecutor().execute {
            val pensBeanList = ToolCatalog.getMelneVelPens(context)

            BaseSingleton.instance.get().mainExecutor().execute {
                penAdapter.setPens(pensBeanList)
                loadingProgressBar.visibility = View.GONE
            }
        }
    }

    private fun setupCloseButton(dialogView: View) {
        val exitButton = dialogView.findViewById<ImageView>(R.id.btnClose)
        (exitButton.layoutParams as ConstraintLayout.LayoutParams).run {
            // Square button of AppConfig.cacheSize/8 per side, e.g. 135 px for 1080, with margins
            // of loadCount/140 and cacheSize/100.
            width = AppConfig.cacheSize / 8
            height = AppConfig.cacheSize / 8
            rightMargin = AppConfig.loadCount / 140
            topMargin = AppConfig.cacheSize / 100
            exitButton.setLayoutParams(this)
        }

        exitButton.setOnClickListener {
            SoundPlayer.getInstance().playClick()
            dismiss()
        }
    }

    private fun setupMainView(dialogView: View) {
        val mainView = dialogView.findViewById<View>(R.id.mainView)
        // Two thirds of loadCount wide at a 9:5 ratio; e.g. 1920 gives 1280 x 711.
        val width = (AppConfig.loadCount * 2.0f / 3.0f).toInt()
        val height = (width * 5.0f / 9.0f).toInt()

        (mainView.layoutParams as FrameLayout.LayoutParams).run {
            this.width = width
            this.height = height
            gravity = Gravity.CENTER
            mainView.setLayoutParams(this)
        }

        mainView.translationY = -AppConfig.cacheSize / 18.0f
    }

    private fun setupPenRecycler(dialogView: View) {
        val mainRecyclerView = dialogView.findViewById<RecyclerView>(R.id.mainRecyclerView)
        mainRecyclerView.layoutManager = StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL)

        val penAdapter = PenAdapter(context) { penBean ->
            AppLogger.debug(penBean.toString())
            // Reports the pen, then closes the dialog.
            penDialogCallBack.onPenSelected(penBean)
            dismiss()
        }
        penAdapter.setHasStableIds(true)
        mainRecyclerView.adapter = penAdapter

        loadPens(penAdapter)
    }

    private fun setupSizeControls(dialogView: View) {
        val autoButton = dialogView.findViewById<SwitchButton>(R.id.pensize_auto)
        // The switch reads and writes the shared DrawActivity.randomWidth directly, so its state
        // carries over to later dialogs.
        autoButton.isChecked = DrawActivity.randomWidth
        autoButton.setOnCheckedChangeListener { _, isChecked ->
            DrawActivity.randomWidth = isChecked
        }

        val sizeSeekBar = dialogView.findViewById<SeekBar>(R.id.pensize_SeekBar)
        sizeSeekBar.max = 100
        // SeekBar.min exists only from API 26; on older devices the bar can go down to 0, which is
        // why the listener clamps to 5..100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sizeSeekBar.min = 5
        }
        // Clamps before setting progress, so a stored width of 150 shows as 100 and is also stored
        // as 100.
        DrawActivity.defaultPaintWidth = DrawActivity.defaultPaintWidth.coerceIn(5, 100)
        sizeSeekBar.progress = DrawActivity.defaultPaintWidth
        sizeSeekBar.setOnSeekBarChangeListener(SeekBarListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogView = layoutInflater.inflate(R.layout.melnevel_pen_dialog_x, null)
        setContentView(dialogView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setupMainView(dialogView)

        // Assigned before setupPenRecycler, whose loadPens call uses it at once.
        loadingProgressBar = dialogView.findViewById(R.id.loadingProgressBar)
        // Hidden but still taking its space until loadPens shows it.
        loadingProgressBar.visibility = View.INVISIBLE

        setupCloseButton(dialogView)
        setupSizeControls(dialogView)
        setupPenRecycler(dialogView)
    }

    override fun show() {
        super.show()

        // Runs after super.show() on the showing window: a fully transparent background,
        // full-screen layout, and a 0.45 dim behind the panel.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                x = 0
                y = 0
                dimAmount = 0.45f
            }
            WindowUtils.applyTransparentBackground(this)
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the dialog and writes straight to
     * DrawActivity.defaultPaintWidth.
     */
    private class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Clamps values from older devices, so progress 2 becomes width 5.
            val progress = progress.coerceIn(5, 100)
            AppLogger.debug(progress.toString())

            DrawActivity.defaultPaintWidth = progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // No action needed here
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Stores the final position again, clamped; with a null seekBar the current width is
            // kept.
            DrawActivity.defaultPaintWidth = (seekBar?.progress ?: DrawActivity.defaultPaintWidth).coerceIn(5, 100)
        }
    }
}
