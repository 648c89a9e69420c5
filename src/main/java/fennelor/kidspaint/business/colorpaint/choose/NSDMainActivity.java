/*
 * Runs the colouring chooser screen: a four-page `ViewPager` with a matching tab row and a search
 * box. Tab clicks and page swipes both go through `updateTabSelection`, which highlights one tab
 * and sets the search hint. A search keyword is routed by the page shown: pages 0 and 1 open
 * `SearchListActivity`, pages 2 and 3 open `SamePaintListActivity`. `onResume` reloads the
 * suggestion list from one of two preference stores, again chosen by page. `onCreate` must build
 * the fragments before the adapter, and must find the views before `setupViewPager` uses them.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.renriren.track.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.classes.ClassesFragment;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.SamePaintListActivity;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.UploadPrefs;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.PaintPrefs;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.SearchListActivity;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

public class NSDMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The `start` method stores its `type` argument in the intent under this key.
     */
    private static final String TYPE_EXTRA_KEY = "chooseMainListActivityType";

    private TextView zuopinTextView;
    private TextView hotTextView;
    private TextView typeTextView;
    private TextView newTextView;
    private TextView extraTextView;
    private LinearLayout zuopinLayout;
    private LinearLayout hotLayout;
    private LinearLayout typeLayout;
    private LinearLayout newLayout;
    private LinearLayout myLayout;
    private ImageView zuopinImageView;
    private ImageView hotImageView;
    private ImageView typeImageView;
    private ImageView newImageView;
    private ImageView myImageView;
    private ImageView searchButton;
    private ImageView clearButton;

    private ViewPager viewPager;

    /**
     * Indexed by page position. The hot tab shows index 1 and the type tab shows index 0, which
     * match the pages those tabs select in `onClick`.
     */
    private final String[] tabTitles = {"分类", "卡片", "作品", "画册"};
    private ArticlePagerAdapter pagerAdapter;
    /**
     * List order sets the adapter positions that `onClick`, `onPageSelected` and the search
     * routing depend on.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private EditText searchEdit;

    private ListView suggestionList;
    private LinearLayout searchLayout;

    /**
     * Rebuilt on every `onResume`. The suggestion adapter wraps this same list, so a clicked
     * position indexes it directly.
     */
    private List<String> suggestions;

    /**
     * `onSearchAction` makes the field unfocusable after a search, and this handler restores
     * focusability when the field is touched. Returning false lets the `EditText` still process
     * the touch itself, placing the cursor and opening the keyboard.
     */
    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        this.searchEdit.setFocusable(true);
        this.searchEdit.setFocusableInTouchMode(true);
        this.searchEdit.requestFocus();
        return false;
    }

    /**
     * Uses views found by `initViews`, which calls this method last, so every field it touches is
     * already set.
     */
    private void initListeners() {
        suggestionList.setOnItemClickListener((parent, view, position, id) -> onSuggestionClick(parent, view, position, id));
        clearButton.setOnClickListener(view -> clearSearch(view));

        searchButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                Tracker.track("0001", "涂色乐园", "搜索");
                performSearch();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows both the suggestion list and the clear button. Clearing
                // the text, including through `clearSearch`, hides both.
                if (s.length() == 0) {
                    suggestionList.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    suggestionList.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        searchEdit.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChange(view, hasFocus));

        searchEdit.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }

    /**
     * `FLAG_ACTIVITY_NEW_TASK` allows `context` to be an application or service context as well as
     * an activity.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, NSDMainActivity.class);
        intent.putExtra(TYPE_EXTRA_KEY, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The suggestion list is hidden before validating, so it disappears even when the keyword
     * turns out to be empty.
     */
    private void performSearch() {

        suggestionList.setVisibility(View.GONE);

        // Trims surrounding spaces. For example "  企鹅 " becomes "企鹅", and input made only of
        // spaces becomes empty and gets the toast.
        String keyword = searchEdit.getText().toString().trim();

        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
        }else {
            // Pages 0 (classes) and 1 (cards) search by title. Pages 2 and 3 use the works/album
            // search.
            if(viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == 1){
                SearchListActivity.startByTitle(this, keyword);
            }else {
                // 作品库或画册搜索
                SamePaintListActivity.startByTitle(this, keyword, 0);
            }
        }
    }

    /**
     * 更新tab选中状态
     */
    private void updateTabSelection(boolean typeSelected, boolean hotSelected, boolean zuopinSelected, boolean newSelected) {
        // Every flag that is true sets a search hint, in the order hot, type, works, album. If
        // several flags were true, the last one would win. Every caller in this class passes
        // exactly one true. `searchEdit` is not null-checked here, so this must run after
        // `initViews`.
        if (searchLayout != null){
            searchLayout.setVisibility(View.VISIBLE);
        }

        if (hotSelected) {
            this.searchEdit.setHint("请搜索公主、企鹅、海洋等");
            if (this.hotImageView != null) {
                this.hotImageView.setImageResource(R.drawable.nsd_hot_pressed);
            }
            if (this.hotTextView != null) {
                this.hotTextView.setTextColor(getResources().getColor(R.color.main_pink));
            }
        } else {
            if (this.hotImageView != null) {
                this.hotImageView.setImageResource(R.drawable.nsd_hot);
            }
            if (this.hotTextView != null) {
                this.hotTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        if (typeSelected) {
            this.searchEdit.setHint("请搜索公主、企鹅、海洋等");
            if (this.typeImageView != null) {
                this.typeImageView.setImageResource(R.drawable.nsd_type_pressed);
            }
            if (this.typeTextView != null) {
                this.typeTextView.setTextColor(getResources().getColor(R.color.main_pink));
            }
        } else {
            if (this.typeImageView != null) {
                this.typeImageView.setImageResource(R.drawable.nsd_type);
            }
            if (this.typeTextView != null) {
                this.typeTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        if (zuopinSelected) {
            this.searchEdit.setHint("请搜索作品号码");
            if (this.zuopinImageView != null) {
                this.zuopinImageView.setImageResource(R.drawable.nsd_zuopin_pressed);
            }
            if (this.zuopinTextView != null) {
                this.zuopinTextView.setTextColor(getResources().getColor(R.color.main_pink));
            }
        } else {
            if (this.zuopinImageView != null) {
                this.zuopinImageView.setImageResource(R.drawable.nsd_zuopin);
            }
            if (this.zuopinTextView != null) {
                this.zuopinTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        if (newSelected) {
            this.searchEdit.setHint("请搜索作品号码");
            if (this.newImageView != null) {
                this.newImageView.setImageResource(R.drawable.my_photo_pressed);
            }
            if (this.newTextView != null) {
                this.newTextView.setTextColor(getResources().getColor(R.color.main_pink));
            }
        } else {
            if (this.newImageView != null) {
                this.newImageView.setImageResource(R.drawable.my_photo);
            }
            if (this.newTextView != null) {
                this.newTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // The "my" tab is hidden in `initViews` and is never shown as selected.
        if (this.myLayout != null) {
            this.myLayout.setSelected(false);
        }
        if (this.hotLayout != null) {
            this.hotLayout.setSelected(hotSelected);
        }
        if (this.typeLayout != null) {
            this.typeLayout.setSelected(typeSelected);
        }
        if (this.zuopinLayout != null) {
            this.zuopinLayout.setSelected(zuopinSelected);
        }
        if (this.newLayout != null) {
            this.newLayout.setSelected(newSelected);
        }

    }


    /**
     * suggestion item点击事件
     */
    private void onSuggestionClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list built in onResume. The adapter wraps that same list, so
        // positions line up. Routing follows the page shown, as in performSearch.
        if(viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == 1){
            SearchListActivity.startByTitle(this, suggestions.get(position));
        }else {
            SamePaintListActivity.startByTitle(this, suggestions.get(position), 0);
        }
        // The list is hidden after the target screen is started, and the search text is left as it
        // was.
        suggestionList.setVisibility(View.GONE);
    }

    /**
     * 清空搜索关键词
     */
    private void clearSearch(View view) {
        // Setting empty text fires the text watcher, which hides the suggestion list and the clear
        // button. The keyboard is then dismissed using the clicked view's window token.
        searchEdit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 搜索事件
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search. The field then loses focus and
        // becomes unfocusable until `onSearchTouch` restores it. Returning false leaves the action
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            searchEdit.clearFocus();
            searchEdit.setFocusable(false);
        }

        return false;
    }

    /**
     * 搜索框焦点变化
     */
    private void onSearchFocusChange(View v, boolean hasFocus) {
        // Focus alone shows the list, even when it is empty or the search box has no text.
        if (hasFocus) {
            suggestionList.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            suggestionList.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        }
    }

    // 分享图片
    public void shareBitmap(Bitmap picBitmap){
        // Passes the bitmap to `ShareUtils`.
        ShareUtils.shareImage(this, picBitmap);
    }


    @Override
    public void onClick(View v) {
        // Tab-to-page mapping: hot goes to page 1, type to 0, works (zuopin) to 2, new/album to 3.
        // `updateTabSelection` is called directly because the `ViewPager` fires `onPageSelected`
        // only when the page actually changes, and re-clicking the tab already shown would
        // otherwise skip it.
        int id = v.getId();
        if (id == R.id.hotLinearLayout) {
            viewPager.setCurrentItem(1);
            updateTabSelection(false, true, false, false);

        } else if (id == R.id.typeLinearLayout) {
            viewPager.setCurrentItem(0);
            updateTabSelection(true, false, false, false);

        } else if (id == R.id.zuopinLinearLayout) {
            viewPager.setCurrentItem(2);
            updateTabSelection(false, false, true, false);

        } else if (id == R.id.newLinearLayout) {
            viewPager.setCurrentItem(3);
            updateTabSelection(false, false, false, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.setContentView( R.layout.nsd_choose_activity );
        // Must run before the adapter is created, because the adapter receives the `fragments`
        // list.
        this.initFragments();
        pagerAdapter = new ArticlePagerAdapter(fragmentManager, this.fragments);
        hotTextView = (TextView) findViewById(R.id.firstTextView);
        typeTextView = (TextView) findViewById(R.id.secondTextView);
        zuopinTextView = (TextView) findViewById(R.id.threeTextView);
        newTextView = (TextView) findViewById(R.id.fourTextView);
        extraTextView = (TextView) findViewById(R.id.fiveTextView);
        // The first text view, held as `hotTextView`, shows the card title at index 1, and the
        // type tab shows the classes title at index 0.
        hotTextView.setText(tabTitles[1]);
        typeTextView.setText(tabTitles[0]);
        zuopinTextView.setText(tabTitles[2]);
        newTextView.setText(tabTitles[3]);

        // The fifth tab slot is not used on this screen.
        if(extraTextView != null) extraTextView.setVisibility(View.GONE);

        findViewById(R.id.goLeft).setOnClickListener(new ClickEffectListener(this){
            @Override
            public void onEffectClick(View view){
                NSDMainActivity.this.finish();
            }
        });
        // `setupViewPager` needs `viewPager` and calls `updateTabSelection`, both of which depend
        // on views found here.
        initViews();

        //初始化ViewPager
        setupViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The suggestion source is picked by the page shown when the screen resumes. Swiping to
     * another page afterwards does not reload the list.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 获取存储热门搜索作品搜索标签
        suggestions = new ArrayList<>();
        // Pages 0 and 1 use the hot-key set from `PaintPrefs`, and the other pages use
        // `UploadPrefs`. A null set leaves the list empty, and the order follows the set's
        // iteration order.
        if(viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == 1){
            Set<String> hotkeySet = PaintPrefs.getHotkeySet(this);
            if (hotkeySet != null) {
                suggestions.addAll(hotkeySet);
            }
        }else {
            Set<String> hotkey = UploadPrefs.getHotkey(this, 0);
            if (hotkey != null) {
                suggestions.addAll(hotkey);
            }
        }


        AppLogger logger = AppLogger.instance;
        AppLogger.log("hotkey size: " + suggestions.size());
        // A fresh adapter over the new list replaces the previous one, keeping positions aligned
        // with `suggestions`.
        suggestionList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, suggestions));

    }

    /**
     * Smooth-scrolls to page 0 and marks the type tab as selected. Any `Throwable` raised along
     * the way is swallowed, so a failure leaves the tabs as they were without reporting it.
     */
    public void resetToFirstTab() {
        try {
            if(this.viewPager != null) this.viewPager.setCurrentItem(0, true);
            this.updateTabSelection(true, false, false, false);
        } catch (Throwable ignored) {
            ;
        }
    }

    /**
     * Clearing first means repeated calls do not duplicate pages. The add order defines pages 0 to
     * 3 (classes, cards, works, album).
     */
    public void initFragments(){
        ClassesFragment classesFragment = new ClassesFragment();
        WaterfallFragment waterfallFragment = new WaterfallFragment();//卡片
        WaterfallFragment2 waterfallFragment2= new WaterfallFragment2();//作品
        PaintAlbumFragment paintAlbumFragment = new PaintAlbumFragment();//画册
        this.fragments.clear();
        this.fragments.add(classesFragment);
        this.fragments.add(waterfallFragment);
        this.fragments.add(waterfallFragment2);
        this.fragments.add(paintAlbumFragment);
    }

    /**
     * The suggestion list starts hidden until the field gains focus or text. The "new" tab is
     * forced visible, while the "my" tab and its icon are hidden.
     */
    public void initViews() {
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        searchButton = (ImageView) findViewById(R.id.searchBtn);
        clearButton = (ImageView) findViewById(R.id.clearBtn);
        suggestionList = (ListView) findViewById(R.id.list);
        suggestionList.setVisibility(View.GONE);
        searchLayout = (LinearLayout) findViewById(R.id.searchLayouut);
        viewPager = (ViewPager) findViewById(R.id.ViewPagerLayout);
        hotLayout = (LinearLayout) findViewById(R.id.hotLinearLayout);
        typeLayout = (LinearLayout) findViewById(R.id.typeLinearLayout);
        zuopinLayout = (LinearLayout) findViewById(R.id.zuopinLinearLayout);
        newLayout = (LinearLayout) findViewById(R.id.newLinearLayout);
        myLayout = (LinearLayout) findViewById(R.id.myLinearLayout);
        if(newLayout != null) newLayout.setVisibility(View.VISIBLE);
        if(myLayout != null) myLayout.setVisibility(View.GONE);

        hotLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        zuopinLayout.setOnClickListener(this);
        newLayout.setOnClickListener(this);
        myImageView = (ImageView) findViewById(R.id.myImageView);
        hotImageView = (ImageView) findViewById(R.id.hotImageView);
        typeImageView = (ImageView) findViewById(R.id.typeImageView);
        newImageView = (ImageView) findViewById(R.id.newImageView);
        zuopinImageView = (ImageView) findViewById(R.id.zuopinImageView);
        if(myImageView != null) myImageView.setVisibility(View.GONE);

        initListeners();
    }

    /**
     * The offscreen limit equals the fragment count (4), so all pages stay alive while swiping.
     * Selecting page 0 on a pager that is already at 0 fires no page change, so the tab state is
     * set explicitly afterwards.
     */
    public void setupViewPager(){
        this.viewPager.addOnPageChangeListener(new NSDMainActivity.PageChangeListener());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOffscreenPageLimit(this.fragments.size());
        this.viewPager.setCurrentItem(0);
        this.updateTabSelection(true, false, false, false);
    }
    /**
     * Keeps the tab row in step with swipes, using the same page mapping as `onClick`.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    updateTabSelection(true, false, false, false);
                    break;
                case 1:
                    updateTabSelection(false, true, false, false); // 卡片模式
                    break;
                case 2:
                    updateTabSelection(false, false, true, false); // 作品模式
                    break;
                case 3:
                    updateTabSelection(false, false, false, true); // 画册模式
                    break;
                // Only four pages exist, so this branch is a fallback that highlights the first
                // tab.
                default:
                    updateTabSelection(true, false, false, false);
                    break;
            }
        }

    }
}
