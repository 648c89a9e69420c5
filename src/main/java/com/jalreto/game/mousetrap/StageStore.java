/*
 * Shows the bonus store as an Android ListView laid over a canvas that draws the background and
 * the title. getRootView builds the list, and onItemClick runs the purchase flow, updating the
 * money label and the list after a purchase. A flag reset in onEnter makes the first onResume
 * start a fade-out, and when that animation ends the game returns to stage 2. The scene switches
 * to on-demand rendering and the slowest rate while shown, and onLeave restores realtime rendering
 * and the normal rate.
 */
package com.jalreto.game.mousetrap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreto.game.engine.AnimationPresets;
import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameRate;
import com.renriren.engine.GameRenderMode;
import com.jalreto.game.engine.StatusBar;
import com.jalreto.game.engine.TextBox;

import fennelor.kidspaint.R;
import voice.VoiceManager;

public final class StageStore extends BaseScene implements
        AdapterView.OnItemClickListener, Animation.AnimationListener {
    private String titleText;

    private Paint titlePaint;

    class AdapterRefresher implements Runnable {
        @Override
        public void run() {
            // Builds a new ShopAdapter so the list reflects the current state of the items.
            storeList.setAdapter(new ShopAdapter());
        }
    }

    /**
     * Does nothing itself; the dialog still closes when this button is pressed.
     */
    class CancelClickListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    private ListView storeList;

    private boolean loaded;

    /**
     * The money field shows MouseApp.world.offset as text.
     */
    private void refreshMoney(View v) {
        ((TextView) v.findViewById(R.id.money)).setText(String
                .valueOf(MouseApp.world.offset));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onSuspend() {
        // Slides the view back in over one second and refreshes the money, which may have changed
        // while the scene was suspended.
        Animation fadeInAnimation = AnimationPresets.fadeInFromRight(1000);
        getView().setAnimation(fadeInAnimation);
        fadeInAnimation.start();
        refreshMoney(getView());
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void onResume() {
        // The flag makes sure only the first resume after entry starts the one-second exit
        // animation; onAnimationEnd then changes the stage.
        if (!loaded) {
            startAnimation(AnimationPresets.fadeOutToLeft(1000), this);
            setTicks(0);
            loaded = true;
        }
    }

    @Override
    public View getRootView() {
        View v = LayoutInflater.from(GameEngine.getContext()).inflate(R.layout.shopping, null);
        storeList = (ListView) v.findViewById(R.id.list);
        storeList.setAdapter(new ShopAdapter());
        storeList.setOnItemClickListener(this);
        // The top padding keeps the list below the title drawn on the canvas, and the bottom
        // padding keeps it clear of the status bar.
        v.setPadding(0, GameEngine.scaleInt(70), 0, (int) GameEngine.scaleFloat(StatusBar.getHeight()));
        return v;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        GameEngine.setStage(2);
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onEnter() {
        super.onEnter();
        MouseApp.setMode(0);
        // The list exists only after getRootView has run. ListView must be changed on the UI
        // thread, so the new adapter is set there.
        if (storeList != null) {
            GameEngine.runOnUiThread(new AdapterRefresher());
        }
        // These two settings are restored in onLeave.
        GameEngine.setRenderMode(GameRenderMode.OnDemand);
        GameEngine.setGameRate(GameRate.slowest);
        GameEngine.prepareStage();
    	// Speaks a fixed prompt through VoiceManager each time the scene is entered.
    	VoiceManager.getInstance(GameEngine.getContext()).speak("\u95ef\u5173\u627e\u91d1\u5e01\uff0c\u89e3\u9501\u795e\u79d8\u793c\u5305\u54e6");
        // Set to false so the next onResume counts as the first one.
        loaded = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
            final int position, long id) {
        final ShopItem item = (ShopItem) parent.getAdapter().getItem(position);

        // Items that are already owned or cannot be afforded only show a short toast; the confirm
        // dialog is shown only for items that can be bought.
        if (item.isUnlocked()) {
            Toast.makeText(view.getContext(), R.string.res_bought,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (!item.canAfford()) {
            Toast.makeText(view.getContext(), R.string.res_nomoney,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setCancelable(true);
        builder.setTitle(R.string.res_purchase);
        builder.setPositiveButton(R.string.res_buy,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After a purchase, the money label and the list are both refreshed so the
                        // new balance and the unlocked item are shown.
                        item.purchase();
                        refreshMoney(getView());
                        ((ShopAdapter) parent.getAdapter()).refresh();
                    }
                });
        builder.setNegativeButton(R.string.res_cancel,
                new CancelClickListener());
        builder.show();
    }

    @Override
    public void onLeave() {
        GameEngine.setGameRate(GameRate.normal);
        GameEngine.setRenderMode(GameRenderMode.Realtime);
        super.onLeave();
    }

    @Override
    public void onRender() {
        GameEngine.drawBackground(GameEngine.getBitmap(13));
        GameEngine.drawText(titleText, GameEngine.getCenterX(0), 40, titlePaint);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The paint is dropped here and created again in onInitialize.
        titlePaint = null;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        titleText = GameEngine.getResString(R.string.res_bonusstore);
        titlePaint = TextBox.createPaint(20f, 0xFFFFF600, true, true, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
