/*
 * Shows a full-screen, non-cancelable panel with up to three recommended VIP book covers fetched
 * from the server; the user can pick one, ask for another batch, or exit. Each load sends the list
 * of ids already seen, then adds the ids it gets back so later batches exclude them too. A
 * successful batch binds the covers, tags each image with its book id, fades the images in, and
 * starts staggered shake and looping pulse animations. Entering the loading state, tapping a book,
 * and dismissing the dialog all stop those animations. Results reach the caller only through
 * BookSelectionListener.
 */
package com.renriren.book.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renriren.book.foundation.ApiClient;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.AppBookListItem;
import com.renriren.track.Tracker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;

/**
 * 随机 VIP 3 本书推荐小面板。
 */
public class RandomVipBooksDialog extends Dialog {

    /**
     * Called from click handlers: onBookSelected gets a positive id just before the dialog
     * dismisses itself, and onExit runs when the exit button is pressed.
     */
    public interface BookSelectionListener {
        void onBookSelected(long bookId);

        void onExit();
    }

    private final BookSelectionListener listener;
    /**
     * Ordered, de-duplicated ids sent with each request; the list grows with every batch received
     * and is replaced by setExcludeIds.
     */
    private final ArrayList<Long> excludeIds = new ArrayList<>();
    private View contentView;
    private View loadingMask;
    private ImageView bookView1;
    private ImageView bookView2;
    private ImageView bookView3;
    private TextView vipLabel1;
    private TextView vipLabel2;
    private TextView vipLabel3;
    private TextView exitButton;
    private TextView changeButton;
    private boolean landscape;
    /**
     * Set when a request is enqueued and cleared in either callback; while set, it blocks a second
     * request and book taps.
     */
    private boolean loading = false;

    /**
     * Looping pulse animators for the three covers, kept so stopAnimations can cancel them.
     */
    private Animator bookAnimator1;
    private Animator bookAnimator2;
    private Animator bookAnimator3;

    public RandomVipBooksDialog(@NonNull Context context, boolean initialLandscape,
                                @NonNull BookSelectionListener listener) {
        super(context, R.style.Theme_KidsPaint_RandomVipDialog);
        this.landscape = initialLandscape;
        this.listener = listener;
        // Back presses and outside touches cannot close the panel; it closes through its buttons
        // or through dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and its views must exist before loadBooks runs, because the request's
        // callbacks touch them.
        inflateLayout();
        loadBooks(true);
    }

    @Override
    public void dismiss() {
        // Cancels the pulses and resets the cover transforms before the window goes away.
        stopAnimations();
        super.dismiss();
    }

    public void setExcludeIds(List<Long> ids) {
        excludeIds.clear();
        if (ids == null) {
            return;
        }
        // Drops nulls and duplicates while keeping first-seen order, e.g. [5, null, 3, 5] becomes
        // [5, 3].
        Set<Long> uniqueIds = new LinkedHashSet<>();
        for (Long id : ids) {
            if (id != null) {
                uniqueIds.add(id);
            }
        }
        excludeIds.addAll(uniqueIds);
    }

    public void updateOrientation(int newOrientation) {
        boolean isLandscape = newOrientation == Configuration.ORIENTATION_LANDSCAPE;
        // Re-inflates only when the orientation actually switches between portrait and landscape;
        // any value other than landscape counts as portrait.
        if (this.landscape == isLandscape) {
            return;
        }
        this.landscape = isLandscape;
        // The new layout starts with every slot tagged -1, so its covers ignore taps until the
        // next batch is shown; the previous batch is not bound again here.
        inflateLayout();
    }

    private void inflateLayout() {
        int layoutRes = landscape ? R.layout.dialog_random_vip_books_land : R.layout.dialog_random_vip_books_port;
        // The parent is null because setContentView attaches the view; each call replaces every
        // view reference with the new layout's views.
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            // The window fills the screen so the layout controls where its content sits.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        bookView1 = contentView.findViewById(R.id.ivBook1);
        bookView2 = contentView.findViewById(R.id.ivBook2);
        bookView3 = contentView.findViewById(R.id.ivBook3);
        vipLabel1 = contentView.findViewById(R.id.tvBookVip1);
        vipLabel2 = contentView.findViewById(R.id.tvBookVip2);
        vipLabel3 = contentView.findViewById(R.id.tvBookVip3);
        loadingMask = contentView.findViewById(R.id.loadingMask);
        changeButton = contentView.findViewById(R.id.btnChange);
        exitButton = contentView.findViewById(R.id.btnExit);

        exitButton.setOnClickListener(this::onExitClick);
        changeButton.setOnClickListener(this::onChangeClick);

        // A tag of -1 marks an empty slot, which onBookClick ignores.
        bindBookView(bookView1, -1L);
        bindBookView(bookView2, -1L);
        bindBookView(bookView3, -1L);
    }

    private void loadBooks(boolean animateEntrance) {
        // Drops the call while a request is pending, so repeated taps on the change button do not
        // stack requests.
        if (loading) {
            return;
        }
        loading = true;

        if (animateEntrance) {
            // Both callers pass true, so every request shows the mask and disables the change
            // button and the covers.
            setLoading(true);
        }

        // Sends a copy so changes to excludeIds cannot affect the request in flight.
        ArrayList<Long> ids = new ArrayList<>(excludeIds);
        ApiClient.getInstance().getRandomVipBooks(ids).enqueue(new Callback<ApiResponse<List<AppBookListItem>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<AppBookListItem>>> call,
                                   Response<ApiResponse<List<AppBookListItem>>> response) {
                // Loading is cleared before any check, so a failed or empty response still lets
                // the user try again.
                loading = false;
                setLoading(false);

                // Covers HTTP errors, an empty body, and a body that reports failure; in each case
                // the current covers stay as they were.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    Toast.makeText(getContext(), "推荐加载失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                List<AppBookListItem> books = response.body().getData();
                if (books == null || books.isEmpty()) {
                    Toast.makeText(getContext(), "暂无更多推荐", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only positive ids are recorded; null items and ids of zero or less are skipped
                // here but are still passed to showBooks.
                for (AppBookListItem item : books) {
                    if (item != null && item.getId() > 0) {
                        excludeIds.add(item.getId());
                    }
                }

                // Removes duplicates in place and keeps each id at its first position, e.g. [4, 7]
                // plus a batch [7, 9] gives [4, 7, 9].
                LinkedHashSet<Long> unique = new LinkedHashSet<>(excludeIds);
                excludeIds.clear();
                excludeIds.addAll(unique);

                // A batch that arrives after exit binds nothing, so no pulse starts on the gone dialog.
                if (!isShowing()) {
                    return;
                }
                showBooks(books);
            }

            @Override
            public void onFailure(Call<ApiResponse<List<AppBookListItem>>> call, Throwable t) {
                loading = false;
                setLoading(false);
                Toast.makeText(getContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showBooks(List<AppBookListItem> books) {
        // With fewer than three items the remaining slots are null, which bindBook shows as empty;
        // items after the third are ignored.
        AppBookListItem b1 = books.size() > 0 ? books.get(0) : null;
        AppBookListItem b2 = books.size() > 1 ? books.get(1) : null;
        AppBookListItem b3 = books.size() > 2 ? books.get(2) : null;

        bindBook(bookView1, vipLabel1, b1);
        bindBook(bookView2, vipLabel2, b2);
        bindBook(bookView3, vipLabel3, b3);

        // The fade runs after setLoading(false) has restored full alpha, so each cover starts
        // again from transparent.
        fadeIn(bookView1);
        fadeIn(bookView2);
        fadeIn(bookView3);

        // The animations start after binding so they act on the newly bound covers.
        startAnimations();
    }

    private void bindBook(ImageView target, TextView vipBadge, AppBookListItem item) {
        // A null item gives id -1 and no cover URL, which makes an empty slot with the badge
        // hidden and the default image shown.
        long bookId = item == null ? -1L : item.getId();
        String cover = item == null ? null : item.getCoverImageUrl();

        bindBookView(target, bookId);
        if (vipBadge != null) {
            vipBadge.setVisibility(item == null ? View.GONE : View.VISIBLE);
        }

        if (TextUtils.isEmpty(cover)) {
            target.setImageResource(R.drawable.new_blue);
            return;
        }

        // The same default drawable is the placeholder while loading and the fallback on error;
        // ALL caches both the source and the transformed image on disk.
        Glide.with(target)
                .load(cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.new_blue)
                .error(R.drawable.new_blue)
                .into(target);
    }

    private void bindBookView(ImageView target, long bookId) {
        // The id is stored as a boxed Long tag, which onBookClick checks with instanceof.
        target.setTag(bookId);
        target.setOnClickListener(this::onBookClick);
    }

    private void onBookClick(View view) {
        // Ignores taps while a request is pending, since the covers may be about to change.
        if (loading) {
            return;
        }
        Object tag = view.getTag();
        if (!(tag instanceof Long)) {
            return;
        }
        long bookId = (Long) tag;
        // Rejects the -1 empty-slot tag and any other id of zero or less.
        if (bookId <= 0L) {
            return;
        }

        // Stops the animations before notifying the listener; dismiss then stops them again.
        stopAnimations();
        if (listener != null) {
            listener.onBookSelected(bookId);
        }
        dismiss();
    }

    private void onExitClick(View view) {
        // The event is recorded before the listener is notified and the dialog closes.
        Tracker.track("0002", "绘本故事", "随机三本/退出");
        if (listener != null) {
            listener.onExit();
        }
        dismiss();
    }

    private void onChangeClick(View view) {
        // The event is tracked even when loadBooks drops the call because a request is already
        // pending.
        loadBooks(true);
        Tracker.track("0002", "绘本故事", "随机三本/换一批");
    }

    private void fadeIn(View target) {
        if (target == null) {
            return;
        }
        // Alpha is set to 0 first so the fade starts from fully transparent, whether the view was
        // dimmed or already visible.
        target.setAlpha(0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(180);
        fadeIn.start();
    }

    private void startShakeDelayed(View target, long delayMs) {
        if (target == null) {
            return;
        }
        // Cancels any ViewPropertyAnimator and clears the offset so the shake starts from rest.
        target.animate().cancel();
        target.setTranslationX(0f);
        target.postDelayed(() -> shakeView(target), delayMs);
    }

    private void shakeView(View target) {
        // Checked when the delayed runnable fires, so a shake queued before a new request started
        // is skipped.
        if (loading) {
            return;
        }
        ObjectAnimator shake = ObjectAnimator.ofFloat(target, View.TRANSLATION_X,
                0f, 8f, -6f, 4f, 0f);
        shake.setDuration(380);
        shake.setInterpolator(new DecelerateInterpolator());
        shake.start();
    }

    private Animator startPulse(@Nullable View target, long startDelayMs) {
        if (target == null) {
            return null;
        }
        target.setScaleX(1f);
        target.setScaleY(1f);

        ValueAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X,
                1f, 1.04f, 1f);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y,
                1f, 1.04f, 1f);

        AnimatorSet pulse = new AnimatorSet();
        // Both axes grow together to 4% larger and back, over 1200 ms, after the given delay.
        pulse.playTogether(scaleX, scaleY);
        pulse.setDuration(1200L);
        pulse.setStartDelay(startDelayMs);
        pulse.setInterpolator(new AccelerateDecelerateInterpolator());
        // The repeat is set on the child animators, so each keeps cycling; the returned set is
        // what stopAnimations cancels.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
        return pulse;
    }

    private void startAnimations() {
        // Clears the previous batch's animations first, so only one pulse per cover runs.
        stopAnimations();
        // Shakes start at 0, 120 and 240 ms and each lasts 380 ms; pulses start at 500, 650 and
        // 800 ms, so each cover's shake ends before its pulse begins.
        startShakeDelayed(bookView1, 0L);
        startShakeDelayed(bookView2, 120L);
        startShakeDelayed(bookView3, 240L);
        bookAnimator1 = startPulse(bookView1, 500L);
        bookAnimator2 = startPulse(bookView2, 650L);
        bookAnimator3 = startPulse(bookView3, 800L);
    }

    private void stopAnimations() {
        resetView(bookView1, bookAnimator1);
        bookAnimator1 = null;
        resetView(bookView2, bookAnimator2);
        bookAnimator2 = null;
        resetView(bookView3, bookAnimator3);
        bookAnimator3 = null;
    }

    private void resetView(@Nullable View target, @Nullable Animator animator) {
        if (target == null) {
            return;
        }
        if (animator != null) {
            // Any exception from cancel is ignored so the transform reset below still runs.
            try {
                animator.cancel();
            } catch (Throwable ignored) {
            }
        }
        target.animate().cancel();
        // Restores every property that the fade, shake and pulse change, and translationY as well.
        target.setAlpha(1f);
        target.setScaleX(1f);
        target.setScaleY(1f);
        target.setTranslationX(0f);
        target.setTranslationY(0f);
    }

    private void setLoading(boolean isLoading) {
        // Returns early when the current layout has no mask view, leaving the buttons and covers
        // unchanged.
        if (loadingMask == null) {
            return;
        }
        loadingMask.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) {
            // Entering the loading state stops running animations so the dimmed covers do not keep
            // pulsing.
            stopAnimations();
        }
        if (changeButton != null) {
            changeButton.setEnabled(!isLoading);
        }
        if (exitButton != null) {
            // Exit stays enabled in both states so the user can leave while a request is pending.
            exitButton.setEnabled(true);
        }
        if (bookView1 != null) bookView1.setEnabled(!isLoading);
        if (bookView2 != null) bookView2.setEnabled(!isLoading);
        if (bookView3 != null) bookView3.setEnabled(!isLoading);

        // Covers and badges are dimmed to 35% while loading and restored to full opacity
        // afterwards.
        float alpha = isLoading ? 0.35f : 1f;
        if (bookView1 != null) bookView1.setAlpha(alpha);
        if (bookView2 != null) bookView2.setAlpha(alpha);
        if (bookView3 != null) bookView3.setAlpha(alpha);
        if (vipLabel1 != null) vipLabel1.setAlpha(alpha);
        if (vipLabel2 != null) vipLabel2.setAlpha(alpha);
        if (vipLabel3 != null) vipLabel3.setAlpha(alpha);
    }
}
