/*
 * Loads the saved shelf and, if it has items, builds an untitled dialog holding a vertical list
 * inside a ScrollView. The list starts with a header showing the completed count, then one entry
 * per shelf item. Each entry has a bold title, an optional moral line, and a row of two
 * equal-width buttons that open the long-image and movie dialogs. The button row appears only when
 * StoryScript.byId resolves the item's story id. An empty shelf shows a toast and no dialog, and
 * the whole layout is rebuilt on every call.
 */
package com.renriren.story.parent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renriren.story.parent.movie.MotionConfig;

/**
 * Home's 成长: the stories of ParentStoryShelf, newest first, each with its two keepsakes, the long
 * image (StoryLongImageDialog) and the story movie (MotionConfig). The shelf item carries the story
 * id, title and moral that both take.
 */
public final class ParentStoryShelfDialog {
    private ParentStoryShelfDialog() {
    }

    public static void show(Activity activity) {
        ParentStoryShelf shelf = ParentStoryShelf.load(activity);
        // Nothing is built for an empty shelf; the toast replaces the dialog.
        if (shelf.items.isEmpty()) {
            Toast.makeText(activity, "完成一个故事后，这里会收藏孩子的成长影像", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(dp(activity, 18), dp(activity, 18), dp(activity, 18), dp(activity, 16));
        list.setBackgroundColor(0xFFFFF8EE);
        // The count comes from totalMatched, not from the number of items listed below.
        list.addView(text(activity, "故事成长 · 已完成 " + shelf.totalMatched + " 个故事", 20, 0xFF704D38, true));
        for (ParentStoryShelf.ShelfItem item : shelf.items) {
            TextView title = text(activity, item.title + " · " + item.categoryName, 16, 0xFF704D38, true);
            title.setPadding(0, dp(activity, 14), 0, 0);
            list.addView(title);
            // A null moral just drops this line; the same null is still passed on to the
            // long-image dialog.
            if (item.moral != null) list.addView(text(activity, item.moral, 12, 0xFF9B795E, false));
            StoryScript script = StoryScript.byId(item.storyId);
            // An unknown story id keeps its title and moral in the list but gets no buttons,
            // because both keepsakes need the script.
            if (script == null) continue;
            LinearLayout actions = new LinearLayout(activity);
            TextView image = StoryParentActionButton.createActionButton(activity, "成长长图", StoryParentActionButton.Style.SAVE);
            // Each lambda captures this iteration's item and script, so each button opens its own
            // story.
            image.setOnClickListener(v -> StoryLongImageDialog.showLongImageDialog(activity, item.storyId, item.title, item.moral, script));
            TextView movie = StoryParentActionButton.createActionButton(activity, "故事电影", StoryParentActionButton.Style.PLAY);
            movie.setOnClickListener(v -> MotionConfig.showMovieDialog(activity, item.storyId, item.title, script));
            // Width 0 with weight 1 on both buttons splits the row evenly. The inner 4 dp margins
            // on each side leave an 8 dp gap between them.
            LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(0, dp(activity, 50), 1);
            imageLp.setMargins(0, dp(activity, 8), dp(activity, 4), 0);
            actions.addView(image, imageLp);
            LinearLayout.LayoutParams movieLp = new LinearLayout.LayoutParams(0, dp(activity, 50), 1);
            movieLp.setMargins(dp(activity, 4), dp(activity, 8), 0, 0);
            actions.addView(movie, movieLp);
            list.addView(actions);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.show();
    }

    private static int dp(Activity activity, float dp) {
        // Rounds dp times screen density, e.g. 18 dp at density 2.75 is 49.5, which becomes 50 px.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    private static TextView text(Activity activity, String text, int size, int color, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        // The int overload of setTextSize takes scaled pixels (sp), so these sizes follow the
        // user's font scale.
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }
}
