/*
 * Shows the end-of-round dialog of the memory game and decides what comes next. newInstance stores
 * level, score, size and the dialog type in the arguments bundle, and onCreate reads them back, so
 * the values survive when the fragment is recreated. onCreateView builds the content from those
 * values and from Utility's current color, then fades it in. Pressing the next button advances the
 * color, then either starts PlayActivity again for a won level or just finishes the current
 * activity.
 */
package com.zentalor.memory.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.zentalor.memory.activity.PlayActivity;
import com.zentalor.memory.utility.Utility;

import app.deferred.DeferredDialogFragment;
import game.CardTheme;

import fennelor.kidspaint.R;

public class PlayDialog extends DeferredDialogFragment {

    private int level;
    private int score;
    private int size;
    /**
     * The type picks both the button image and the title text.
     */
    public enum DialogType {
        LEVEL_WON, GAME_WON, GAME_LOOSE
    }
    private DialogType dialogType;

    public static PlayDialog newInstance(int level, int score, int size, DialogType dialogType) {
        PlayDialog dialog = new PlayDialog();
        Bundle args = new Bundle();
        args.putInt("level", level);
        args.putInt("score", score);
        args.putInt("size", size);
        // The type is saved by ordinal and read back by indexing values(), so reordering the enum
        // constants would change which type an existing argument bundle means.
        args.putInt("type", dialogType.ordinal());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read without a null check, so the dialog must be built through
        // newInstance.
        level = getArguments().getInt("level");
        score = getArguments().getInt("score");
        size = getArguments().getInt("size");
        dialogType = DialogType.values()[getArguments().getInt("type")];

        // With cancelling off, back presses and outside touches do not close the dialog; only the
        // next button does.
        setCancelable(false);
        // setStyle is called in onCreate, before the dialog and its view are made, which is when
        // the style takes effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.mem_AppDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.mem_dialog_play, container, false);

        // Getting font
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/comic-webfont.ttf");

        // Adding font
        TextView dialog_play_title_up = (TextView) dialogView.findViewById(R.id.dialog_play_title_up);
        dialog_play_title_up.setTypeface(typeface);
        TextView dialog_play_title_bottom = (TextView) dialogView.findViewById(R.id.dialog_play_title_bottom);
        dialog_play_title_bottom.setTypeface(typeface);
        TextView dialog_play_score_title = (TextView) dialogView.findViewById(R.id.dialog_play_score_title);
        dialog_play_score_title.setTypeface(typeface);
        TextView dialog_play_score_value = (TextView) dialogView.findViewById(R.id.dialog_play_score_value);
        dialog_play_score_value.setTypeface(typeface);
        dialog_play_score_value.setText(String.valueOf(score));

        // Set the proper next level button (level success or game success/game loose)
        ImageView dialog_play_next_level_btn = (ImageView)dialogView.findViewById(R.id.dialog_play_next_level_btn);
        // A lost game and a won game share the menu-level image; only a won level shows the
        // next-level image.
        switch (dialogType) {
            case GAME_LOOSE:
                dialog_play_next_level_btn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_play_selector_menu_level, null));
                break;
            case GAME_WON:
                dialog_play_next_level_btn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_play_selector_menu_level, null));
                break;
            case LEVEL_WON:
                dialog_play_next_level_btn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_play_selector_next_level, null));
                break;
        }

        // Set the proper message (level success or game success/game loose)
        switch (dialogType) {
            case GAME_LOOSE:
                dialog_play_title_up.setText("挑战失败");
                dialog_play_title_bottom.setText("完成");
                break;
            case GAME_WON:
                dialog_play_title_up.setText("挑战成功");
                dialog_play_title_bottom.setText("完成");
                break;
            case LEVEL_WON:
                // For a won level the top title shows the level number, so level 3 gives "游戏等级：3".
                dialog_play_title_up.setText("游戏等级：" + level);
                dialog_play_title_bottom.setText("完成");
                break;
        }
        ImageView dialog_play_score_background = (ImageView)dialogView.findViewById(R.id.dialog_play_score_background);
        // The score background and the bottom title color follow Utility's current color; any
        // color other than blue, yellow or orange falls to the green branch.
        if (Utility.currentColor() == Utility.Color.BLUE) {
            dialog_play_score_background.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_play_selector_score_blue, null));
            dialog_play_title_bottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_blue));
        } else if (Utility.currentColor() == Utility.Color.YELLOW) {
            dialog_play_score_background.setImageDrawable (ResourcesCompat.getDrawable (getResources() , R.drawable.mem_play_dialog_score_yellow, null));
            dialog_play_title_bottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_yellow));
        } else if (Utility.currentColor() == Utility.Color.ORANGE) {
            dialog_play_score_background.setImageDrawable (ResourcesCompat.getDrawable (getResources() , R.drawable.mem_play_dialog_score_orange, null));
            dialog_play_title_bottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_orange));
        } else {// Green
            dialog_play_score_background.setImageDrawable (ResourcesCompat.getDrawable (getResources() , R.drawable.mem_play_dialog_score_green, null));
            dialog_play_title_bottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_green));
        }

        RelativeLayout dialog_play_next_level_root = (RelativeLayout)dialogView.findViewById(R.id.dialog_play_next_level_root);
        // The listener is set on the whole root layout around the button, so a tap anywhere in it
        // counts.
        dialog_play_next_level_root.setOnClickListener(this::onNextClicked);

        // Animation: fade-in when the dialog is shown
        RelativeLayout dialog_play_root = (RelativeLayout)dialogView.findViewById(R.id.dialog_play_root);
        // Alpha goes from 0 to 1 over 2000 ms, and fillAfter keeps the view fully opaque once the
        // animation ends.
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        dialog_play_root.startAnimation(animation);

        return dialogView;
    }

    private void onNextClicked(View view) {
        // Change color for next time
        Utility.advanceColor();

        // The color is advanced before this check, so it changes even when the dialog is no longer
        // attached.
        if (getActivity() == null)
            return;

        // Only a won level reopens PlayActivity for another round; a loss or a whole-game win
        // only finishes the current activity.
        if (dialogType == DialogType.LEVEL_WON) {
            Intent intent = new Intent(getActivity(), PlayActivity.class);
            // Level and score pass through unchanged while size grows by one, so a size of 4
            // starts the next round at 5; the CardTheme values are copied as extras as well.
            intent.putExtra(PlayActivity.EXTRA_LEVEL, level);
            intent.putExtra(PlayActivity.EXTRA_SCORE, score);
            intent.putExtra(PlayActivity.EXTRA_SIZE, size+1);
            intent.putExtra("PREFIX", CardTheme.prefix);
            intent.putExtra("TYPE", CardTheme.type);
            intent.putExtra("SIZE", CardTheme.size);
            // The dialog is dismissed before the new activity starts and the current one finishes.
            dismiss();
            startActivity(intent);
            getActivity().finish();
            // Called right after finish, this replaces the default transition with the zoom-in and
            // zoom-exit animations.
            getActivity().overridePendingTransition(R.anim.mem_zoom_in, R.anim.mem_zoom_exit);
        } else {
            dismiss();
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.mem_zoom_in, R.anim.mem_zoom_exit);
        }
    }
}
