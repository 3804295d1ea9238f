/*
 * Builds the earn-money screen: a balance header, a sign-in grid, a video task grid and two task
 * lists, each filled from its own ApiService call. initViews wires the clicks and calls
 * initTaskLists, which creates the adapters over the four list fields. The load methods then clear
 * and refill those same lists in place and notify the adapters. Pull-to-refresh, and an "islogin"
 * bus event through autoRefresh, rerun all four loads, while a successful sign request reloads
 * only the sign info and daily tasks. Task taps go through dispatchTaskPath, which blocks
 * completed tasks, keeps videos in order, and then either sends a sign request or routes the path.
 */
package com.synonex.andriod.ui.makemoney.ftagment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.adapter.MoneyTaskAdapter;
import com.synonex.andriod.bean.SignBean;
import com.synonex.andriod.bean.TaskBean;
import com.synonex.andriod.bean.TaskInfoBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.andriod.widget.CusDividerItemDecoration;
import com.synonex.andriod.widget.EaseExpandGridView;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogUtils;
import unnamed.BusEvent;
import unnamed.ApiService;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ApiCallback;
import unnamed.SignGridAdapter;
import unnamed.VideoTaskGridAdapter;
import unnamed.Router;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppUtil;

public class MakeMoneyFragment extends BaseFragment {

  @BindView(R.id.layer_refresh) public SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.iv_top) public ImageView ivTop;
  @BindView(R.id.text_myduoduobi) public TextView txtDDCoin;
  @BindView(R.id.txt_dd_money) public TextView txtDDMoney;
  @BindView(R.id.text_mywallet) public TextView txtMyWallet;
  @BindView(R.id.layer_my_dd_coin) public View layerMyDDCoin;
  @BindView(R.id.layer_my_wallet) public View layerMyWallet;
  @BindView(R.id.grid_sign) public EaseExpandGridView gridSign;

  @BindView(R.id.txt_task_video_title) public TextView txtTaskVideoTitle;
  @BindView(R.id.txt_task_video_sub_title) public TextView txtTaskVideoSubTitle;
  @BindView(R.id.grid_video) public EaseExpandGridView gridVideo;

  @BindView(R.id.txt_task_title_new) public TextView txtTaskNewTitle;
  @BindView(R.id.txt_task_new_sub_title) public TextView txtTaskNewSubTitle;
  @BindView(R.id.layer_recycler_new) public RecyclerView recyclerViewNew;

  @BindView(R.id.txt_task_title_daily) public TextView txtTaskDailyTitle;
  @BindView(R.id.txt_task_daily_sub_title) public TextView txtTaskDailySubTitle;
  @BindView(R.id.layer_recycler_daily) public RecyclerView recyclerViewDaily;

  private SignGridAdapter signAdapter;
  private VideoTaskGridAdapter videoAdapter;
  private MoneyTaskAdapter newTaskAdapter;
  private MoneyTaskAdapter dailyTaskAdapter;

  /**
   * Text for the dialog behind the right title button; it stays null until loadSignInfo first
   * succeeds, so a tap before then passes null to the dialog.
   */
  private String signRule;

  /**
   * Backing lists handed to the adapters once in initTaskLists; they are only cleared and
   * refilled, never reassigned, so each adapter keeps drawing the current data.
   */
  private ArrayList<TaskInfoBean.Sign> signList = new ArrayList<>();
  private ArrayList<TaskBean.Task> videoTasks = new ArrayList<>();
  private ArrayList<TaskBean.Task> newTasks = new ArrayList<>();
  private ArrayList<TaskBean.Task> dailyTasks = new ArrayList<>();

  @Override public int getLayoutId() {
    return R.layout.fragment_make_money;
  }

  @Override public void initViews() {
    super.initViews();
    hideBackButton();
    setTitleWhite();
    setRightTextWhite();
    setPageTitle(R.string.title_make_money);
    setRightText(R.string.txt_sign_rule);
    setRightOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        DialogUtils.showIKnowPopup(getActivity(), getString(R.string.title_dialog_sign), signRule,
            "", null);
      }
    });

    // throttleFirst passes the first tap and drops further taps for one second, so a double tap
    // navigates only once.
    RxView.clicks(layerMyDDCoin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      Router.navigate("/pages/user/ddcoin/my");
    });

    RxView.clicks(layerMyWallet).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      Router.navigate("/pages/user/wallet");
    });

    // Runs before the login check so the adapters exist even when nothing is loaded yet.
    initTaskLists();

    // Without a login the method stops here and every list stays empty until a refresh, such as
    // the one the "islogin" event starts.
    if (!AppUtil.isLogin(getContext())) return;
    loadSignInfo();
    loadVideoTasks();
    loadNewTasks();
    loadDailyTasks();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(BusEvent busEvent) {
    // Every BusEvent reaching this subscriber must carry a non-null type, or the equals call throws
    // on the main thread.
    if (busEvent.getType().equals("islogin")) {
      // autoRefresh shows the refresh header and fires the listener set in initTaskLists, which
      // reruns all four loads.
      smartRefreshLayout.autoRefresh();
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // EventBus throws if a subscriber registers twice, so the check makes a repeated onCreate
    // harmless; the registration lasts until onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {

      EventBus.getDefault().register(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Must run before any load, because the load callbacks call setSigned and notifyDataSetChanged
   * on the adapters created here.
   */
  private void initTaskLists() {
    AppUtil.setViewSize(ivTop, 0, 244);

    // Reruns all four loads; only the loadSignInfo and loadDailyTasks callbacks call
    // finishRefresh, so the header stops when the first of those two returns.
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadSignInfo();
        loadVideoTasks();
        loadNewTasks();
        loadDailyTasks();
      }
    });

    // A tapped sign cell's count becomes the type string of the sign request; for example signCnt
    // 3 is sent as "3".
    signAdapter = new SignGridAdapter(getContext(), signList, new SignGridAdapter.OnSignClickListener() {
      @Override public void onSignClick(int position, int signCnt) {
        requestSign(String.valueOf(signCnt));
      }
    });
    gridSign.setAdapter(signAdapter);

    videoAdapter = new VideoTaskGridAdapter(getContext(), videoTasks, new VideoTaskGridAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // watch video cmd
        TaskBean.Task task = videoTasks.get(position);

        if (task != null) {
          // Video cells pass their position so dispatchTaskPath can check that the video before
          // this one is done.
          dispatchTaskPath(task.getIs_completed() == 1, task.getPath(), position);
        }
      }
    });
    gridVideo.setAdapter(videoAdapter);

    newTaskAdapter = new MoneyTaskAdapter(getContext(), newTasks);
    // New and daily tasks go through dispatchTaskClick, which passes index -1 and so skips the
    // video order check.
    newTaskAdapter.setOnItemClickListener(new MoneyTaskAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        TaskBean.Task task = newTasks.get(position);
        if (task != null) {
          dispatchTaskClick(task.getIs_completed() == 1, task.getPath());
        }
      }
    });
    // One decoration instance is added to both lists below and draws bg_divider_e5_1 between their
    // vertical rows.
    CusDividerItemDecoration dividerItemDecoration =
        new CusDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, false);

    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
        R.drawable.bg_divider_e5_1));
    recyclerViewNew.addItemDecoration(dividerItemDecoration);
    recyclerViewNew.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerViewNew.setAdapter(newTaskAdapter);

    dailyTaskAdapter = new MoneyTaskAdapter(getContext(), dailyTasks);
    dailyTaskAdapter.setOnItemClickListener(new MoneyTaskAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        TaskBean.Task task = dailyTasks.get(position);
        if (task != null) {
          dispatchTaskClick(task.getIs_completed() == 1, task.getPath());
        }
      }
    });
    recyclerViewDaily.addItemDecoration(dividerItemDecoration);
    recyclerViewDaily.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerViewDaily.setAdapter(dailyTaskAdapter);
  }

  /**
   * Routes a tap from the new or daily task lists; index -1 turns off the order check, which
   * applies only to the video grid.
   */
  private void dispatchTaskClick(boolean isCompleted, String path) {
    dispatchTaskPath(isCompleted, path, -1);
  }

  /**
   * Completed tasks only show a toast. A video at index i stays blocked while the video at i - 1
   * is not completed. Past those checks, a path starting with "zdd" is matched as a command and
   * any other path is handed to Router.
   */
  private void dispatchTaskPath(boolean isCompleted, String path, int index) {
    if (isCompleted) {
      ToastUtils.show(getContext(), getString(R.string.toast_task_complete));
      return;
    }

    int action = 0;
    if (index > -1) {
      // Example: index 2 checks videoTasks[1]; index 0 clamps previous to 0, and the index > 0
      // test below lets the first video through.
      int previous = index - 1; // previous index
      if (previous < 0) previous = 0;
      TaskBean.Task videoMission = videoTasks.get(previous);
      if (videoMission != null
          && videoMission.getIs_completed() != 1
          && index > 0) {
        ToastUtils.show(getContext(), getString(R.string.toast_watch_video_in_order));
        return;
      }
    }

    if (path.startsWith("zdd")) { // 以zdd开头
      switch (path) {
        case "zdd://taskVideoAd":
          action = 2;
          break;
        case "zdd://sign":
          break;
        case "zdd://taskAd":
          action = 1;
          break;
        case "zdd://taskTopVideoAd":
          action = 3;
          break;
        default:
          action = -1;
          break;
      }
      if (action == 0) {
        // Sends the sign adapter's current sign count as the type string, as a tapped sign cell
        // does with its own count.
        requestSign(String.valueOf(signAdapter.getSignCount()));
      }
    } else {
      Router.navigate(path);
    }
  }

  /**
   * Fills the balances, the sign rule and the sign grid from getTaskInfo; on a nonzero code only
   * the server message is toasted and the old values stay.
   */
  private void loadSignInfo() {
    ApiService.getTaskInfo().subscribe(new ApiCallback<TaskInfoBean>() {
      @Override public void onFailure(String msg, int code) {
        // finishRefresh runs on failure and on success alike, so a pull-to-refresh ends either
        // way.
        smartRefreshLayout.finishRefresh();
        super.onFailure(msg, code);
        ToastUtils.show(getContext(), msg);
      }

      @Override public void onSuccess(TaskInfoBean taskInfo) {
        smartRefreshLayout.finishRefresh();
        if (taskInfo.code == 0) {
          TaskInfoBean.Data data = taskInfo.getData();
          String point = data.getPoint();
          String currency = data.getCash();
          String duoduoMoney = data.getPoint_cny();
          signRule = data.getSign_rule();
          // Only is_sign equal to 1 counts as signed; any other value, such as 0 or 2, counts as
          // not signed.
          boolean isSign = data.getIs_sign() == 1;
          ArrayList<TaskInfoBean.Sign> signConf = data.getSign_conf();

          txtDDCoin.setText(point);
          txtDDMoney.setText(duoduoMoney);
          txtMyWallet.setText(currency);

          // setSigned runs before the list swap and the notify, so the redraw uses the new flag
          // together with the new cells.
          signAdapter.setSigned(isSign);
          // clear then addAll keeps the list object the adapter was built with; assigning a new
          // list to the field would leave the adapter drawing the old one.
          signList.clear();
          signList.addAll(signConf);
          signAdapter.notifyDataSetChanged();
        } else {
          ToastUtils.show(getContext(), taskInfo.message);
        }
      }
    });
  }

  /**
   * Fills the new-task title, subtitle and list from getHotTasks; a null data block leaves the
   * section as it was, and this call never ends a refresh.
   */
  private void loadNewTasks() {
    ApiService.getHotTasks().subscribe(new ApiCallback<TaskBean>() {
      @Override public void onFailure(String msg, int code) {
        super.onFailure(msg, code);
        ToastUtils.show(getContext(), msg);
      }

      @Override public void onSuccess(TaskBean taskBean) {
        if (taskBean.code == 0) {
          TaskBean.Data data = taskBean.getData();
          if (data != null) {
            ArrayList<TaskBean.Task> tasks = data.getData();
            txtTaskNewTitle.setText(data.getTitle());
            txtTaskNewSubTitle.setText(data.getDescription());

            newTasks.clear();
            newTasks.addAll(tasks);
            newTaskAdapter.notifyDataSetChanged();
          }
        } else {
          ToastUtils.show(getContext(), taskBean.message);
        }
      }
    });
  }

  private void loadVideoTasks() {
    ApiService.getRecommendedTasks().subscribe(new ApiCallback<TaskBean>() {
      @Override public void onFailure(String msg, int code) {
        super.onFailure(msg, code);
        ToastUtils.show(getContext(), msg);
      }

      @Override public void onSuccess(TaskBean taskBean) {
        if (taskBean.code == 0) {
          TaskBean.Data data = taskBean.getData();
          if (data != null) {
            ArrayList<TaskBean.Task> tasks = data.getData();
            txtTaskVideoTitle.setText(data.getTitle());
            txtTaskVideoSubTitle.setText(data.getDescription());
            for (TaskBean.Task item : tasks) {
              item.setPath("zdd://taskTopVideoAd");
            }
            videoTasks.clear();
            videoTasks.addAll(tasks);
            videoAdapter.notifyDataSetChanged();
          }
        } else {
          ToastUtils.show(getContext(), taskBean.message);
        }
      }
    });
  }

  /**
   * Fills the daily task section from getTasks; requestSign reruns it after a successful sign.
   */
  private void loadDailyTasks() {
    ApiService.getTasks().subscribe(new ApiCallback<TaskBean>() {
      @Override public void onFailure(String msg, int code) {
        smartRefreshLayout.finishRefresh();
        super.onFailure(msg, code);
        ToastUtils.show(getContext(), msg);
      }

      @Override public void onSuccess(TaskBean taskBean) {
        // finishRefresh runs on both outcomes, as in loadSignInfo.
        smartRefreshLayout.finishRefresh();
        if (taskBean.code == 0) {
          TaskBean.Data data = taskBean.getData();
          if (data != null) {
            ArrayList<TaskBean.Task> tasks = data.getData();
            txtTaskDailyTitle.setText(data.getTitle());
            txtTaskDailySubTitle.setText(data.getDescription());

            dailyTasks.clear();
            dailyTasks.addAll(tasks);
            dailyTaskAdapter.notifyDataSetChanged();
          }
        } else {
          ToastUtils.show(getContext(), taskBean.message);
        }
      }
    });
  }

  /**
   * Sends one sign request with the given type string. On code 0 it resets the sign adapter's
   * selected position to -1, toasts the server message and shows the amount and currency in a
   * dialog. It then reloads the sign info and daily tasks, so the balances and the sign grid are
   * refetched.
   */
  private void requestSign(final String type) {
    ApiService.getSign(type).subscribe(new ApiCallback<SignBean>() {
      @Override public void onFailure(String msg, int code) {
        super.onFailure(msg, code);
        ToastUtils.show(getContext(), msg);
      }

      @Override public void onSuccess(SignBean signBean) {
        if (signBean.code == 0) {
          signAdapter.setSelectedPosition(-1);
          SignBean.Data data = signBean.getData();
          ToastUtils.show(getContext(), data.getMsg());

          DialogUtils.showSignDialog(getActivity(), data.getAmount(), data.getCurrency(),
              new DialogUtils.NoOpConfirmListener() {
                @Override public void onConfirm() {
                  // do nothing
                }
              });

          loadSignInfo();
          loadDailyTasks();
        } else {
          ToastUtils.show(getContext(), signBean.message);
        }
      }
    });
  }
}
