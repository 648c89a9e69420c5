/*
 * Hosts a three-page ViewPager (HotFragment, ClassesFragment, MainListFragment) under a row of
 * tabs, plus a search box that opens SearchListActivity. Tab clicks move the pager, and the
 * page-change listener keeps the tab icons in step; both go through updateTabs. onResume reloads
 * stored search titles into a suggestion list, which the search box shows while it has focus or
 * text. onCreate must fill the fragment list before building the pager adapter and find the views
 * before initPager styles the tabs. HotFragment calls saveBitmap to share an image.
 */
package fennelor.kidspaint.business.newsimpledraw;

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
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.business.newsimpledraw.classes.ClassesFragment;
import fennelor.kidspaint.business.newsimpledraw.detail.FavoriteStore;
import fennelor.kidspaint.business.newsimpledraw.searchlist.SearchListActivity;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

public class NSDMainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "NSDMainActivity";

    /**
     * Four titles but only three fragments; the array length sizes the flags in onPageSelected,
     * which leaves a slot for the hidden fourth tab.
     */
    private String[] titles = new String[]{"最新", "分类", "作品", "收藏"};

    private LinearLayout hotLayout,typeLayout,searchLayout;

    private LinearLayout worksLayout;
    private LinearLayout myLayout;
    private ImageView hotImage;
    private ImageView typeImage;
    private ImageView worksImage;
    private ImageView myImage;
    private ViewPager viewPager;
    private final List<Fragment> fragments = new ArrayList<>();

    private FragmentListPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private EditText searchEdit;
    private ListView resultList;
    private ImageView searchBtn;
    private ImageView clearBtn;

    /**
     * hotkeys backs the suggestion ListView, so a clicked row's position indexes straight into it;
     * hotkeySet is the stored set it was copied from.
     */
    private List<String> hotkeys;
    private Set<String> hotkeySet;

    private void initSearchListeners() {
        resultList.setOnItemClickListener((parent, view, position, id) -> onHotkeyItemClick(parent, view, position, id));
        clearBtn.setOnClickListener(v -> onClearClick(v));

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The suggestion list and clear button follow whether the box holds any text;
                // clearing the text hides both.
                if (s.length() == 0) {
                    resultList.setVisibility(View.GONE);
                    clearBtn.setVisibility(View.GONE);
                } else {
                    resultList.setVisibility(View.VISIBLE);
                    clearBtn.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChange(v, hasFocus));
        searchEdit.setOnTouchListener((v, event) -> onSearchTouch(v, event));

        searchBtn.setOnClickListener(v -> onSearchClick(v));
    }

    /**
     * Hides the suggestions, then opens the results screen for the trimmed query; an empty or
     * whitespace-only query only shows a toast asking for input.
     */
    private void doSearch() {
        resultList.setVisibility(View.GONE);

        String text = searchEdit.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            SearchListActivity.startWithTitle(this, text);
        }
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        // Restores the focusability that onEditorAction removes after a search. Returning false
        // lets the EditText still handle the touch, such as placing the cursor and opening the
        // keyboard.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        return false;
    }

    private void onSearchClick(View v) {
        doSearch();
    }

    /**
     * Focus gives the same visibility as typed text, so the stored titles show even while the box
     * is empty.
     */
    private void onSearchFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            resultList.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.GONE);
            clearBtn.setVisibility(View.GONE);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search key triggers a search. Clearing focus and making the box
        // unfocusable hides the suggestions through the focus listener until the next touch.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            searchEdit.clearFocus();
            searchEdit.setFocusable(false);
        }

        // Returning false reports the action as unhandled, leaving the editor's default behaviour
        // in place.
        return false;
    }

    private void onClearClick(View v) {
        // Setting empty text fires the watcher, which hides the suggestions and the clear button;
        // the keyboard is then hidden through the clear button's window.
        searchEdit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void onHotkeyItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchListActivity.startWithTitle(this, hotkeys.get(position));
        resultList.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.nsd_activity);
        KidsPaintUtils.setRandomBackground(findViewById(R.id.rootView));
        initFragments();
        pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
        initViews();
        initPager();

        View v = findViewById(R.id.goLeft);
        v.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume so the suggestions match the stored titles at that moment. A
        // null set leaves the list empty, and rows follow the set's iteration order.
        hotkeys = new ArrayList<>();

        hotkeySet = FavoriteStore.loadSearchTitles(this);
        if (hotkeySet != null) {
            hotkeys.addAll(hotkeySet);
        }

        AppLogger.instance.log("hotkey size: " + hotkeys.size());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,
                hotkeys);

        // A new ArrayAdapter is set each time because hotkeys is replaced rather than updated in
        // place.
        resultList.setAdapter(adapter);
    }

    public void initFragments() {

        // Insertion order fixes the pager positions, 0, 1 and 2, which onClick and updateTabs rely
        // on.
        Fragment fragment1 = new HotFragment();
        Fragment fragment2 = new ClassesFragment();
        Fragment fragment3 = new MainListFragment();

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
    }

    public void initViews() {
        //获得控件
        searchEdit = findViewById(R.id.searchEdit);
        searchBtn = findViewById(R.id.searchBtn);
        clearBtn = findViewById(R.id.clearBtn);


        resultList = findViewById(R.id.list);
        resultList.setVisibility(View.GONE);

        searchLayout = findViewById(R.id.searchLayouut);
        viewPager = findViewById(R.id.ViewPagerLayout);

        hotLayout = findViewById(R.id.hotLinearLayout);
        typeLayout = findViewById(R.id.typeLinearLayout);
        worksLayout = findViewById(R.id.zuopinLinearLayout);
        myLayout = findViewById(R.id.myLinearLayout);
        // The fourth tab starts hidden and unselected.
        myLayout.setVisibility(View.GONE);
        myLayout.setSelected(false);

        //设置监听事件
        hotLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        worksLayout.setOnClickListener(this);
        myLayout.setOnClickListener(this);


        myImage = (ImageView) findViewById(R.id.myImageView);

        hotImage = (ImageView) findViewById(R.id.hotImageView);
        typeImage = (ImageView) findViewById(R.id.typeImageView);
        worksImage = (ImageView) findViewById(R.id.zuopinImageView);

        initSearchListeners();
    }

    public void initPager() {
        // updateTabs is called directly after selecting page 0, so the first tab is marked without
        // relying on the listener.
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
        //数据适配器
        viewPager.setAdapter(pagerAdapter);
        //设置当前选项卡
        viewPager.setCurrentItem(0);
        //设置底部按钮状态
        updateTabs(true, false, false, false);

    }

    //监听一级菜单的点击事件
    @Override
    public void onClick(View v) {
        // Each tab moves the pager and updates the icons at once; the page-change listener sets
        // the same state again when the page actually changes. The hidden fourth layout has no
        // branch, so clicking it does nothing.
        int id = v.getId();
        if (id == R.id.hotLinearLayout) {
            viewPager.setCurrentItem(0);
            updateTabs(true, false, false, false);
        } else if (id == R.id.typeLinearLayout) {
            viewPager.setCurrentItem(1);
            updateTabs(false, true, false, false);
        } else if (id == R.id.zuopinLinearLayout) {
            viewPager.setCurrentItem(2);
            updateTabs(false, false, true, false);
        }
    }

    /**
     * Callers pass one true flag. Each tab shows its pressed drawable when its flag is set and its
     * normal one otherwise. The search bar is shown for every tab except the fourth, and each
     * layout's selected state mirrors its flag.
     */
    private void updateTabs(boolean hot, boolean type, boolean wroks, boolean love) {

        searchLayout.setVisibility(View.VISIBLE);
        if (hot) {
            hotImage.setImageResource(R.drawable.nsd_hot_pressed);
        } else {
            hotImage.setImageResource(R.drawable.nsd_hot);
        }

        if (type) {
            typeImage.setImageResource(R.drawable.nsd_type_pressed);
        } else {
            typeImage.setImageResource(R.drawable.nsd_type);
        }

        if (wroks) {
            worksImage.setImageResource(R.drawable.nsd_zuopin_pressed);
        } else {
            worksImage.setImageResource(R.drawable.nsd_zuopin);
        }

        if (love) {
            searchLayout.setVisibility(View.GONE);
            myImage.setImageResource(R.drawable.nsd_love_p);
        } else {
            myImage.setImageResource(R.drawable.nsd_love);
        }

        hotLayout.setSelected(hot);
        typeLayout.setSelected(type);
        worksLayout.setSelected(wroks);
        myLayout.setSelected(love);
    }

    class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {

            // position is a pager index from 0 to 2. The array is all false except that page, so
            // exactly one tab is marked.
            boolean[] hot = new boolean[titles.length];


            // For position 1 the flags are false, true, false, false, which marks the classes tab.
            hot[position] = true;

            updateTabs(hot[0], hot[1], hot[2], hot[3]);
        }

    }

    public void saveBitmap(Bitmap bitmap) {
        // Despite its name, this hands the bitmap to ShareUtils.shareBitmap to share it.
        ShareUtils.shareBitmap(this, bitmap);
    }
}
