/*
 * Runs a search screen that switches between a panel of recent keywords and a result panel that
 * hosts a HomeTaskFragment. initView wires the editor, clear, text-change and label-click
 * listeners, creates the fragment and draws the stored history. Each search hands the keyword to
 * the fragment, moves it to the front of the stored history and redraws the labels. History lives
 * as a JSON list in SearchHistoryStore and is read back on every refresh. taskFragment must exist
 * before any search or panel switch, because both call into it.
 */
package com.synonex.andriod.ui.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.synonex.andriod.bean.SearchHistoryBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.task.HomeTaskFragment;
import com.synonex.andriod.widget.edittext.DeleteEditText;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtil;
import unnamed.SearchHistoryStore;

@Route(path = "/pages/home/search")
public class SearchActivity extends BaseActivity {

    /**
     * Upper bound on stored keywords; saveSearchHistory drops the oldest entry once the list grows
     * past it.
     */
    public static final int MAX_HISTORY_SIZE = 20;

    @BindView(R.id.txt_cancel)
    public TextView txtCancel;
    @BindView(R.id.ed_search)
    public DeleteEditText edSearch;
    @BindView(R.id.iv_del)
    public ImageView ivDel;

    @BindView(R.id.layer_search_history)
    public View layerSearchHistory;

    @BindView(R.id.layer_fragment_container)
    public FrameLayout layerFragmentContainer;

    @BindView(R.id.stack_search_history)
    public StackLabel stackSearchHistory;

    /**
     * Created in initFragment with an empty keyword; search and showHistoryLayer both dereference
     * it.
     */
    private HomeTaskFragment taskFragment;

    /**
     * The fragment gets the keyword first, then the store is updated. The labels are then reloaded
     * from the store, so the new keyword shows at the front.
     */
    private void search(String keyword) {
        taskFragment.setKeywords(keyword);
        saveSearchHistory(keyword);
        refreshHistoryLabels(stackSearchHistory, loadSearchHistory());
    }


    private void refreshHistoryLabels(StackLabel stackLabel, List<SearchHistoryBean> list) {
        // Label texts are copied from each bean in stored order, which is newest first.
        ArrayList<String> items = new ArrayList<>(list.size());

        if(list != null){
            for(SearchHistoryBean bean : list){
                items.add(bean.getKeywords());
            }
        }
        stackLabel.setLabels(items);
    }

    /**
     * Keeps history unique and newest-first: an equal keyword is removed, the new one goes in at
     * index 0, and the list is capped. Example: with 20 stored keywords and a new one not among
     * them, the list reaches 21 and the entry at index 20, the oldest, is dropped. Repeating a
     * stored keyword only moves it to the front.
     */
    private void saveSearchHistory(String key) {
        List<SearchHistoryBean> history = loadSearchHistory();

        for(SearchHistoryBean item : history) {
            if(item.getKeywords().equals(key)) {
                history.remove(item);
                // Leaving the loop right after the removal keeps the for-each from going on over a
                // modified list, which would throw ConcurrentModificationException.
                break;
            }
        }
        SearchHistoryBean newItem = new SearchHistoryBean();
        newItem.setKeywords(key);
        history.add(0, newItem);

        // One removal per save is enough, because a save adds at most one entry.
        if(history.size() > MAX_HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }

        SearchHistoryStore.save(JsonUtil.toJson(history));

    }

    /**
     * Passes the field text as typed, without trimming.
     */
    private void searchFromInput() {
        search(edSearch.getEditableText().toString());
    }

    /**
     * Returns to the history panel and empties the fragment's list, so old results don't reappear
     * on the next switch.
     */
    private void showHistoryLayer() {
        layerSearchHistory.setVisibility(View.VISIBLE);
        stackSearchHistory.setVisibility(View.VISIBLE);
        layerFragmentContainer.setVisibility(View.GONE);
        taskFragment.clearTasks();
    }

    private void showResultLayer() {
        layerSearchHistory.setVisibility(View.GONE);
        stackSearchHistory.setVisibility(View.GONE);
        layerFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * commitAllowingStateLoss lets the transaction go through even after the activity's state has
     * been saved, at the cost of it not being restored.
     */
    private void initFragment() {
        taskFragment = HomeTaskFragment.newInstanceByKeyword("");
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.layer_fragment_container, taskFragment).commitAllowingStateLoss();
    }

    /**
     * An empty or missing stored string gives an empty list; otherwise the JSON array is parsed
     * into beans.
     */
    public List<SearchHistoryBean> loadSearchHistory() {

        String result = SearchHistoryStore.load();
        List<SearchHistoryBean> item = new ArrayList<>(1);
        if (!TextUtils.isEmpty(result)) {
            item = JsonUtil.parseList(result, SearchHistoryBean.class);
        }
        return item;
    }
    @Override
    public boolean shouldPadContent() {
        return true;
    }

    /**
     * Cancel closes the screen; the delete icon wipes the stored history and redraws the now empty
     * labels.
     */
    @OnClick({R.id.txt_cancel, R.id.ed_search, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.iv_del:
                SearchHistoryStore.clear();
                refreshHistoryLabels(stackSearchHistory, loadSearchHistory());
                break;
        }
    }

    @Override
    public void initView() {

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showResultLayer();
                    searchFromInput();
                    return true;
                }
                return false;
            }
        });

        edSearch.setOnClearListener(new DeleteEditText.OnClearListener() {
            @Override
            public void onClear() {
                showHistoryLayer();
            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field by typing has the same effect as the clear button: the
                // history panel comes back.
                if (s != null && TextUtils.isEmpty(s.toString())) {
                    showHistoryLayer();
                }
            }
        });

        // The fragment is created before the history is drawn and before any label can be clicked,
        // since label clicks call search.
        initFragment();
        refreshHistoryLabels(stackSearchHistory, loadSearchHistory());
        //点击历史搜索项目，跳转搜索
        stackSearchHistory.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                // The result panel is shown before setText, and the new text is not empty, so the
                // text watcher leaves the panel as it is.
                showResultLayer();
                edSearch.setText(s);
                search(s);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
