/*
 * Hosts a tabbed screen for browsing uploaded works of one category, with a ViewPager of three
 * fragments, a custom tab strip and a search box. The category comes from the launch intent in
 * onCreate before the fragments are built, so every fragment, the hot-key list and each search
 * share it. Typing in or focusing the search box reveals a hot-key list and a clear button; a
 * search-button tap or the keyboard's search action opens a results screen for the trimmed text,
 * while tapping a hot key opens another. Tab clicks and page swipes both end in updateTabState,
 * which keeps icons, label colours, selection flags and search-bar visibility in step with the
 * current page.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.classes.ClassesFragment;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.SamePaintListActivity;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.UploadPrefs;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.SearchListActivity;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

public class MelneVelNSDMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys written by start; onCreate reads the category extra back with -1 when it
     * is absent.
     */
    private static final String ZUOPIN_TYPE_EXTRA = "zuoPinMainListActivityType";
    private static final String CHOOSE_TYPE_EXTRA = "chooseMainListActivityType";

    private ViewPager pager;
    private ArticlePagerAdapter pagerAdapter;
    private ListView resultList;
    private ImageView clearButton;
    private ImageView searchButton;

    private LinearLayout myTab;
    private LinearLayout zuopinTab;
    private LinearLayout typeTab;
    private LinearLayout newTab;

    private TextView myLabel;
    private TextView zuopinLabel;
    private TextView typeLabel;
    private TextView newLabel;

    private ImageView myIcon;
    private ImageView zuopinIcon;
    private ImageView typeIcon;
    private ImageView newIcon;

    private LinearLayout searchLayout;

    private EditText searchEdit;

    /**
     * Label order matches the pager index (0 to 3) used by onPageSelected and the tab views set in
     * onCreate.
     */
    private final String[] tabTitles = {"最新", "热门", "分类", "我的"};

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Filled in onCreate before initFragments and passed to each fragment, the hot-key lookup and
     * keyword search.
     */
    private int zuopinType;// 规定的分类
    /**
     * Backs the hot-key adapter; onHotKeyClick indexes it by list position, so it must stay the
     * same list instance that the current adapter holds.
     */
    private List<String> hotKeys = new ArrayList<String>();



    /**
     * Restores focusability, which onEditorAction turns off after a search, so a tap can bring the
     * keyboard back; returning false lets the EditText still handle the touch itself.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        return false;
    }


    private void setupListeners() {
        resultList.setOnItemClickListener((p, v, pos, id) -> onHotKeyClick(p, v, pos, id));
        clearButton.setOnClickListener(this::clearSearchText);
        searchButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                searchKeyword();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the hot-key list and the clear button, and any text shows them.
                if (s.length() == 0) {
                    resultList.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    resultList.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The editor-action, focus and touch handlers work together: a search drops focus, which
        // hides the list, and a later touch makes the field focusable again.
        searchEdit.setOnEditorActionListener(this::onEditorAction);

        searchEdit.setOnFocusChangeListener(this::onSearchFocusChanged);

        searchEdit.setOnTouchListener(this::onSearchTouch);

    }

    private void searchKeyword() {
        // Hides the hot-key list first, so it stays hidden even when the empty-input toast is
        // shown instead of a search.
        resultList.setVisibility(View.GONE);
        String keyword = searchEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(MelneVelNSDMainActivity.this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            // 按作品号搜索
            SamePaintListActivity.startByTitle(MelneVelNSDMainActivity.this, keyword, zuopinType);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context; both
     * extras are ints.
     */
    public static void start(Context context, int type, int zuopinType) {
        Intent starter = new Intent();
        starter.setClass(context, MelneVelNSDMainActivity.class);
        starter.putExtra(CHOOSE_TYPE_EXTRA, type);
        starter.putExtra(ZUOPIN_TYPE_EXTRA, zuopinType);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Resets the search bar to visible with its default hint on every call, then hides it again
     * only for the fourth tab. Each flag picks the pressed or normal icon and pink or white label
     * for one tab, and setSelected mirrors the same flags on the tab containers.
     */
    private void updateTabState(boolean newSelected, boolean zuopinSelected, boolean typeSelected, boolean mySelected) {
        searchLayout.setVisibility(View.VISIBLE);
        searchEdit.setHint("请搜索作品号码");
        if (newSelected) {
            newIcon.setImageResource(R.drawable.nsd_new_p);
            newLabel.setTextColor(getResources().getColor(R.color.main_pink));
        } else {
            newIcon.setImageResource(R.drawable.nsd_new);
            newLabel.setTextColor(getResources().getColor(R.color.white));
        }
        if (zuopinSelected) {
            zuopinIcon.setImageResource(R.drawable.nsd_zuopin_pressed);
            zuopinLabel.setTextColor(getResources().getColor(R.color.main_pink));
        } else {
            zuopinIcon.setImageResource(R.drawable.nsd_zuopin);
            zuopinLabel.setTextColor(getResources().getColor(R.color.white));
        }
        if (typeSelected) {
            typeIcon.setImageResource(R.drawable.nsd_type_pressed);
            typeLabel.setTextColor(getResources().getColor(R.color.main_pink));
        } else {
            typeIcon.setImageResource(R.drawable.nsd_type);
            typeLabel.setTextColor(getResources().getColor(R.color.white));
        }
        if (mySelected) {
            searchLayout.setVisibility(View.GONE);
            myIcon.setImageResource(R.drawable.nsd_my_pressed);
            myLabel.setTextColor(getResources().getColor(R.color.main_pink));
        } else {
            myIcon.setImageResource(R.drawable.nsd_my);
            myLabel.setTextColor(getResources().getColor(R.color.white));
        }

        // 处理选择
        newTab.setSelected(newSelected);
        zuopinTab.setSelected(zuopinSelected);
        typeTab.setSelected(typeSelected);
        myTab.setSelected(mySelected);
    }


    // pager监听改变
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps a page index to one true flag, for example position 1 gives {false, true,
            // false, false}; the position must stay below tabTitles.length or the array write
            // throws.
            boolean[] states = new boolean[tabTitles.length];
            states[position] = true;
            updateTabState(states[0], states[1], states[2], states[3]);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built from this manager and the fragments list, so initFragments must run
        // after zuopinType is read and before the adapter is created.
        FragmentManager fm = getSupportFragmentManager();
        setContentView(R.layout.nsd_draw_activity);
        zuopinType = getIntent().getIntExtra(ZUOPIN_TYPE_EXTRA, -1);
        // 初始化 Fragment
        initFragments();

        // 初始化适配器并设置到 ViewPager
        pagerAdapter = new ArticlePagerAdapter(fm, fragments);
        newLabel = findViewById(R.id.newTextView);
        zuopinLabel = findViewById(R.id.zuopinTextView);
        typeLabel = findViewById(R.id.typeTextView);
        myLabel = findViewById(R.id.myTextView);

        // Tab captions are set from tabTitles so their order matches the pager indices.
        newLabel.setText(tabTitles[0]);
        zuopinLabel.setText(tabTitles[1]);
        typeLabel.setText(tabTitles[2]);
        myLabel.setText(tabTitles[3]);

        // 返回键
        findViewById(R.id.goLeft).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                finish();
            }
        });

        // findViews must run before setupListeners and setupPager, since both use the view fields
        // it assigns.
        findViews();
        setupListeners();
        setupPager();
    }

    private void handleNewIntent(Intent intent) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume so hot keys saved elsewhere for this category appear; a null set
        // from UploadPrefs leaves the list empty rather than failing.
        hotKeys = new ArrayList<>();
        Set<String> hotkeySet = UploadPrefs.getHotkey(this, zuopinType);
        if (hotkeySet != null) {
            hotKeys.addAll(hotkeySet);
        }
        AppLogger.log("hotkey size: " + hotKeys.size());

        // A new adapter is bound to the new hotKeys list so row positions and onHotKeyClick
        // indexes refer to the same data.
        resultList.setAdapter(new ArrayAdapter<String>(
                this, android.R.layout.simple_list_item_1, hotKeys));

    }

    /**
     * List order sets the pager index: 0 new works, 1 waterfall list, 2 classes, matching the
     * positions used in onClick. Clearing first keeps a repeated call from adding duplicate pages.
     */
    private void initFragments() {
        WaterfallFragment2 collectFragment = new WaterfallFragment2(zuopinType);
        NewWorkFragment newFragment = new NewWorkFragment(zuopinType);
        ClassesFragment classifyFragment = new ClassesFragment(zuopinType);
        fragments.clear();
        fragments.add(newFragment);
        fragments.add(collectFragment);
        fragments.add(classifyFragment);
    }

    private void findViews() {
        searchEdit = findViewById(R.id.searchEdit);
        searchButton = findViewById(R.id.searchBtn);
        clearButton = findViewById(R.id.clearBtn);
        resultList = findViewById(R.id.list);
        // The hot-key list starts hidden until the search box gains focus or receives text.
        resultList.setVisibility(View.GONE);

        searchLayout = findViewById(R.id.searchLayouut);
        pager = findViewById(R.id.ViewPagerLayout);

        zuopinTab = findViewById(R.id.zuopinLinearLayout);
        zuopinTab.setOnClickListener(this);
        newTab = findViewById(R.id.newLinearLayout);
        newTab.setOnClickListener(this);
        typeTab = findViewById(R.id.typeLinearLayout);
        typeTab.setOnClickListener(this);
        myTab = findViewById(R.id.myLinearLayout);
        // The fourth tab is hidden and gets no click listener, so only the first three tabs can be
        // chosen by tapping.
        myTab.setVisibility(View.GONE);

        myIcon = findViewById(R.id.myImageView);
        typeIcon = findViewById(R.id.typeImageView);
        newIcon = findViewById(R.id.newImageView);
        zuopinIcon = findViewById(R.id.zuopinImageView);
    }

    /**
     * The listener is attached before the adapter, so page changes from then on update the tab
     * strip.
     */
    private void setupPager() {
        // 初始化 ViewPager 监听器
        pager.addOnPageChangeListener(new PageChangeListener());
        pager.setAdapter(pagerAdapter);

        // 设置默认选中的页面
        pager.setCurrentItem(0);
        // Called directly so the tab strip matches page 0 at start without relying on a
        // page-change callback.
        updateTabState(true, false, false, false);
    }


    /**
     * pos indexes hotKeys, the list backing the current adapter, so the hot key opened is the row
     * that was tapped.
     */
    private void onHotKeyClick(AdapterView<?> p, View v, int pos, long id) {
        // 按热词搜索
        SearchListActivity.startByTitle(MelneVelNSDMainActivity.this, hotKeys.get(pos));

        resultList.setVisibility(View.GONE);
    }

    //清楚搜索文字和隐藏键盘
    private void clearSearchText(View v) {
        // Clearing the text also fires onTextChanged with an empty string, which hides the list
        // and the clear button.
        searchEdit.setText("");
        InputMethodManager imm = (InputMethodManager) MelneVelNSDMainActivity.this.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Uses the clicked button's window token, and the null check skips hiding when the
            // input service is unavailable.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword();
            // Dropping focus fires onSearchFocusChanged(false), which hides the list and clear
            // button, and turning off focusability keeps the keyboard from coming back until
            // onSearchTouch restores it.
            searchEdit.clearFocus();
            searchEdit.setFocusable(false);
        }
        // Returning false leaves the keyboard's own handling of the action in place.
        return false;
    }

    //EditText 焦点变化时显示或隐藏热词列表和清除按钮
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            resultList.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        }
    }


    public void shareBitmap(Bitmap bitmap) {
        // Hands the bitmap to ShareUtils with this activity as the context.
        ShareUtils.shareImage(this, bitmap);
    }

    @Override
    public void onClick(View v) {
        // Each branch moves the pager and also updates the tab strip directly, so the strip stays
        // correct even when the tapped page is already current and no page-change callback fires.
        int id = v.getId();
        if (id == R.id.newLinearLayout) {
            pager.setCurrentItem(0);
            updateTabState(true, false, false, false);
        } else if (id == R.id.zuopinLinearLayout) {
            pager.setCurrentItem(1);
            updateTabState(false, true, false, false);
        } else if (id == R.id.typeLinearLayout) {
            pager.setCurrentItem(2);
            updateTabState(false, false, true, false);
        }
    }
}
