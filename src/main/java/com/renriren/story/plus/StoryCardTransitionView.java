/*
 * Builds the transition screen for one story entry on top of VipUnlockTransitionView. It sets the
 * header texts, creates the entry's card view at a width based on screen size, and makes the card
 * display-only. It then wraps the card in a rounded gradient frame and hands the frame to the base
 * class. The entry's binder fills in the card as the last step.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.story.StoryShelfCatalog;

final class StoryCardTransitionView extends VipUnlockTransitionView {
    interface CardListener extends VipUnlockListener {
    }

    StoryCardTransitionView(
            Context context,
            StoryShelfCatalog.StoryEntry entry,
            CardListener listener
    ) {
        super(context, listener);
        setEyebrowText("✦  华夏必学经典，为小学大语文超前注能  ✦");
        setTitleText(entry.title);
        setCloseContentDescription("返回故事世界");
        // Screens at least 600 dp wide get a 226 dp card; narrower screens get 174 dp.
        int cardWidth = dp(context, context.getResources().getConfiguration().screenWidthDp >= 600 ? 226 : 174);
        View card = entry.viewFactory.create(context, cardWidth);
        // Turning off clicks and focus, including on any children, leaves the card purely visual,
        // so input goes to the transition's own controls.
        card.setClickable(false);
        card.setFocusable(false);
        card.setContentDescription(entry.title + "的会动故事卡片");
        if (card instanceof ViewGroup) {
            ((ViewGroup) card).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        FrameLayout frame = new FrameLayout(context);
        // With clipping off, content and shadows can spill past the frame and its 7 dp padding
        // instead of being cut off.
        frame.setClipChildren(false);
        frame.setClipToPadding(false);
        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFE7DFFF, 0xFFFFFFFF, 0xFFFFEDCB}
        );
        background.setCornerRadius(dp(context, 28));
        background.setStroke(dp(context, 3), 0xFFFFE9AD);
        frame.setBackground(background);
        frame.setPadding(dp(context, 7), dp(context, 7), dp(context, 7), dp(context, 7));
        frame.setElevation(dp(context, 15));
        frame.addView(card, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ));
        setCardFrame(frame);
        // The card is bound last, after it is in the frame and the frame has been handed to the
        // base class.
        entry.viewBinder.bind(card);
    }

    private static int dp(Context context, float value) {
        // Converts dp to whole pixels using the display density; for example, 28 dp at density
        // 2.75 gives 77 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
