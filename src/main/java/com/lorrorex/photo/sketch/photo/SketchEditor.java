/*
 * Builds a render chain of photo input, one filter, then the output into the image view. Switching
 * filters unhooks the previous filter from both ends before hooking in the new one, so only one
 * filter ever feeds the screen. Each switch rebuilds the settings bar pinned to the bottom of the
 * edit layout. getShareUri temporarily adds a second output to the current filter and blocks the
 * caller until that output has written a JPEG, or until a timeout. setFilterIndex must have run
 * before getShareUri can return anything but null.
 */
package com.lorrorex.photo.sketch.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorrorex.photo.sketch.effects.filters.BlackStrokeFactory;
import com.lorrorex.photo.sketch.effects.filters.BlackStrokeOption;
import com.lorrorex.photo.sketch.effects.filters.BlackboardOption;
import com.lorrorex.photo.sketch.effects.filters.CarbonTexturePresetFilter;
import com.lorrorex.photo.sketch.effects.filters.ClassicOption;
import com.lorrorex.photo.sketch.effects.filters.ContrastPresetFilter;
import com.lorrorex.photo.sketch.effects.filters.DarkLinesFactory;
import com.lorrorex.photo.sketch.effects.filters.DrawingTool1Option;
import com.lorrorex.photo.sketch.effects.filters.DrawingToolFactory;
import com.lorrorex.photo.sketch.effects.filters.EdgeSketchFilter;
import com.lorrorex.photo.sketch.effects.filters.FilterOptionBase;
import com.lorrorex.photo.sketch.effects.filters.HalftoneFactory;
import com.lorrorex.photo.sketch.effects.filters.InkSketchFactory;
import com.lorrorex.photo.sketch.effects.filters.NoneOption;
import com.lorrorex.photo.sketch.effects.filters.OverlayFactory;
import com.lorrorex.photo.sketch.effects.filters.PaperSketchFactory;
import com.lorrorex.photo.sketch.effects.filters.PlainInkFactory;
import com.lorrorex.photo.sketch.effects.filters.SimpleFilterFactory;
import com.lorrorex.photo.sketch.effects.filters.SketchPresetOne;
import com.lorrorex.photo.sketch.effects.filters.SketchPresetTwo;
import com.lorrorex.photo.sketch.effects.filters.StrokeOverlayFactory;
import com.lorrorex.photo.sketch.effects.filters.TextureOverlayFactory;
import com.lorrorex.photo.sketch.effects.filters.TexturePresetFilter;
import com.lorrorex.photo.sketch.effects.filters.TextureSketchFilter;
import com.lorrorex.photo.sketch.effects.filters.ThermalOption;
import com.lorrorex.photo.sketch.utils.AlbumStorage;
import com.lorrorex.photo.sketch.utils.CustomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.ImageResourceInput;

import fennelor.kidspaint.R;

/**
 * Runs the photo through the chosen sketch filter: the picture goes from the photo input through
 * the filter to the image view. Each filter but the plain one (index 0) gets a settings bar under
 * the picture for its brightness (or the one value it reads instead).
 */
public class SketchEditor {

    /** Slider range of a filter's brightness, in the filters' slider units. */
    private static final int BAR_MAX = 10;

    private final Activity activity;
    private final FastImageProcessingView preview;
    private final ImageResourceInput input;
    /**
     * Output that puts each rendered frame into the image view. It stays attached to whichever
     * filter is current.
     */
    private final project.android.imageprocessing.output.BitmapOutput screen;
    /**
     * Indexed by setFilterIndex, so valid indices run from 0 to 21 (22 entries).
     */
    private final FilterOptionBase[] options;
    private final LinearLayout barContainer;
    /**
     * Null until the first setFilterIndex. It is both the filter to unhook on the next switch and
     * the one getShareUri taps.
     */
    private BasicFilter currentFilter;

    public SketchEditor(Activity activity, FastImageProcessingView preview, CustomImageView imageView, Bitmap bitmap) {
        this.activity = activity;
        this.preview = preview;
        FastImageProcessingPipeline pipeline = new FastImageProcessingPipeline();
        preview.setPipeline(pipeline);
        input = new ImageResourceInput(preview, bitmap);
        screen = new project.android.imageprocessing.output.BitmapOutput(imageView);
        // The photo input is the root of the pipeline. Filters are attached to it later as
        // targets, so nothing reaches the screen until a filter is set.
        pipeline.addRootRenderer(input);
        // In the order of FilterResources (thumbnails, colours).
        options = new FilterOptionBase[] {
                new NoneOption(activity), new ClassicOption(activity), new SketchPresetOne(activity),
                new SketchPresetTwo(), new PaperSketchFactory(activity), new InkSketchFactory(activity),
                new PlainInkFactory(), new DrawingToolFactory(activity), new BlackStrokeFactory(activity),
                new DrawingTool1Option(activity), new BlackStrokeOption(activity), new DarkLinesFactory(activity),
                new TexturePresetFilter(activity), new CarbonTexturePresetFilter(activity),
                new ContrastPresetFilter(activity), new BlackboardOption(activity), new OverlayFactory(activity),
                new StrokeOverlayFactory(activity), new TextureOverlayFactory(activity),
                new HalftoneFactory(activity), new SimpleFilterFactory(), new ThermalOption(activity)};
        // One shared container for the settings bars. setFilterIndex empties it and refills it on
        // every switch.
        barContainer = new LinearLayout(activity);
        barContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout editLayout = activity.findViewById(R.id.image_edit_layout);
        editLayout.addView(barContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Rendering starts with no filter attached. The first visible frame comes after
        // setFilterIndex calls requestRender.
        pipeline.startRendering();
    }

    /** Puts filter index between the photo and the image view and shows its settings bar. */
    public void setFilterIndex(int index) {
        // An index outside 0 to 21 throws ArrayIndexOutOfBoundsException before the chain is
        // touched, so the old filter stays in place.
        FilterOptionBase option = options[index];
        BasicFilter filter = option.getFilter();
        // The first call skips the unhooking. Later calls cut both the input-to-filter and
        // filter-to-screen links, or old and new filters would both draw into the screen.
        if (currentFilter != null) {
            input.removeTarget(currentFilter);
            currentFilter.removeTarget(screen);
        }
        input.addTarget(filter);
        filter.addTarget(screen);
        currentFilter = filter;

        // Clears the previous filter's bar so exactly one set of controls is shown.
        barContainer.removeAllViews();
        if (option instanceof NoneOption) {
            ((NoneOption) option).addControls(activity, barContainer);
        } else {
            // The bar sets a value the filter reads: the classic and stroke overlay filters read no brightness.
            String key = filter instanceof EdgeSketchFilter ? FilterOptionBase.KEY_SATURATION
                    : filter instanceof TextureSketchFilter ? FilterOptionBase.KEY_CONTRAST : FilterOptionBase.KEY_BRIGHTNESS;
            // The bar is given BAR_MAX (10) as its top value and the key chosen above, so it
            // drives whichever value that filter actually reads.
            barContainer.addView(option.createView(activity, filter, BAR_MAX, 1, key));
        }
        // Asks for a frame right away so the new filter shows without waiting for other input.
        preview.requestRender();
    }

    /**
     * Writes the shown picture as a JPEG into the album and returns its URI, or null when
     * there is no album folder or the picture can't be written.
     */
    public Uri getShareUri() {
        // Returns null before attaching anything when there is no album path or no filter has been
        // chosen yet.
        String path = AlbumStorage.newImageFilePath();
        if (path == null || currentFilter == null) {
            return null;
        }
        final File file = new File(path);
        // One-element array, because the callback can't assign a captured local. It stays false
        // unless compress reports success.
        final boolean[] written = {false};
        // Counted down in the callback's finally, so the waiting thread wakes whether the write
        // succeeds or throws IOException.
        final CountDownLatch done = new CountDownLatch(1);
        project.android.imageprocessing.output.BitmapOutput saver = new project.android.imageprocessing.output.BitmapOutput(
                new project.android.imageprocessing.output.BitmapOutput.BitmapOutputCallback() {
                    @Override
                    public void bitmapCreated(Bitmap bitmap) {
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // Quality 90 of 100. compress returns false on failure, and that false
                            // becomes a null result below.
                            written[0] = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        } catch (IOException e) {
                            written[0] = false;
                        } finally {
                            done.countDown();
                        }
                    }
                });
        // The saver sits beside the screen output, so the next rendered frame reaches both.
        currentFilter.addTarget(saver);
        preview.requestRender();
        try {
            // Waits at most 5 seconds, and await's result is not checked. If no frame arrives in
            // time, written stays false and the method returns null.
            done.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag the caught exception cleared, so callers further up can
            // still see the interrupt.
            Thread.currentThread().interrupt();
        }
        // Detached so that later renders, such as filter switches, don't write into this file
        // again.
        currentFilter.removeTarget(saver);
        if (!written[0]) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
