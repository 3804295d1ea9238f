/*
 * Shows the current user's profile from ApiService.getMyUser (avatar, id, nickname and sex) and
 * lets the user change the avatar and sex, or open SetNameActivity for the nickname. loadUserInfo
 * fills the views and caches avatar, nickname and sex in fields. It runs from initViews, on every
 * resume, and after any update the server answers with code 0. A sex choice from the popup, or an
 * image picked and uploaded, goes through updateUserInfo. ButterKnife binds the views in onCreate
 * and unbinds them in onDestroy, so late network callbacks check isDestroyed first.
 */
package com.synonex.andriod.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.UploadBean;
import com.synonex.andriod.ui.my.bean.MyUserBean;
import com.synonex.andriod.widget.UserAvatarView;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.DialogHandle;
import unnamed.DialogUtils;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

public class ExplainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;
    @BindView(R.id.bt_mine_bangding)
    public UserAvatarView bt_mine_bangding;
    @BindView(R.id.user_id)
    public TextView user_id;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.user_sex)
    public TextView user_sex;
    private Unbinder binder;
    private String avatar;
    private String nickname;
    /**
     * Static, so one value is shared by every instance of this activity and outlives it; onClick
     * passes it to SetNameActivity and showSexPicker returns it.
     */
    private static int sex;
    /**
     * Reassigned on each showSexPicker call; the select and cancel callbacks dismiss whatever
     * dialog this currently holds.
     */
    private DialogHandle sexDialog;
    /**
     * Holds the last picker result; only its first entry is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_explain);
        // Binding must follow setContentView so the views exist; the Unbinder is kept for
        // onDestroy.
        binder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, which is why the network callbacks return early once
        // isDestroyed is true.
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start this is a second request after the one in initViews; coming back from
        // another screen reloads the views.
        loadUserInfo();
    }

    private void loadUserInfo() {
        ApiService.getMyUser().subscribe(new ApiCallback<MyUserBean>() {
            @Override
            public void onSuccess(MyUserBean bean) {
                // Without this, a reply arriving after onDestroy would touch view fields that
                // unbind has set to null.
                if (isDestroyed()) return;
                avatar = bean.getUser().getAvatar();
                // A null avatar leaves the current image, and the 100x100 size is applied only
                // when an image is loaded.
                if (avatar != null) {
                    AppUtil.loadImage(bt_mine_bangding.getIvAvatar(), avatar, R.mipmap.bg_jiaoyidating, R.mipmap.bg_jiaoyidating);
                    AppUtil.setViewSize(bt_mine_bangding.getIvAvatar(), 100, 100);
                }
                int id = bean.getUser().getId();
                // Concatenating with an empty string turns the int into text, for example 1024
                // becomes "1024"; setText(int) would instead treat the number as a resource id.
                user_id.setText(id + "");
                nickname = bean.getUser().getNick_name();
                username.setText(nickname);

                // Codes 0, 1 and 2 map to the unknown, male and female labels; any other value
                // leaves the previous label in place.
                sex = bean.getUser().getSex();
                if (sex == 0)
                    user_sex.setText("未知");
                else if (sex == 1)
                    user_sex.setText("男");
                else if (sex == 2)
                    user_sex.setText("女");
            }
        });
    }

    private void initViews() {
        common_title.setVisibility(View.GONE);
        common_explain.setVisibility(View.GONE);
        loadUserInfo();
    }

    private void selectMan() {
        // sexDialog was assigned by showSexPicker before its option could be tapped; the field
        // changes locally before the server answers.
        sexDialog.dismiss();
        sex = 1;
        // Sends empty strings for avatar and nickname along with the new sex.
        updateUserInfo("", "", sex);
    }

    private void selectWoman() {
        sexDialog.dismiss();
        sex = 2;
        updateUserInfo("", "", sex);
    }

    /**
     * Sends one update. On code 0 it reloads the profile so the views show the server's values;
     * the server's message is toasted whatever the code.
     */
    private void updateUserInfo(String avatar, String nickname, int sex) {
        ApiService.updateUserInfo(avatar, nickname, sex).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                if (data.code == 0)
                    loadUserInfo();
                ToastUtils.show(ExplainActivity.this, data.message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // The list is replaced rather than appended, so index 0 is the image just
                    // picked; an empty result would make get(0) throw IndexOutOfBoundsException.
                    selectedMedia.clear();
                    selectedMedia.addAll(medias);
                    ApiService.uploadImage(selectedMedia.get(0).getCompressPath()).subscribe(new ApiCallback<UploadBean>() {

                        @Override
                        public void onError(String s, int code) {
                            super.onError(s, code);
                        }

                        @Override
                        public void onSuccess(UploadBean bean) {
                            if (isDestroyed()) return;
                            // The returned URL is shown at once, then saved through updateUserInfo
                            // with an empty nickname and sex -1.
                            if (bean != null) {
                                String url = bean.getData().getUrl();
                                AppUtil.loadImage(bt_mine_bangding.getIvAvatar(), url, R.mipmap.bg_jiaoyidating, R.mipmap.bg_jiaoyidating);
                                updateUserInfo(url, "", -1);
                            }
                        }
                    });
                    break;
            }
        }
    }

    @OnClick({R.id.common_back, R.id.avtor, R.id.nicheng, R.id.xingbie})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.avtor:
                DialogUtils.showPhotoPicker(this);
                break;
            case R.id.nicheng:
                Intent i = new Intent(ExplainActivity.this, SetNameActivity.class);
                // Hands over the values cached by the last loadUserInfo, which are null until the
                // first load succeeds.
                i.putExtra("name", nickname);
                i.putExtra("sex", sex);
                i.putExtra("avatar", avatar);
                startActivity(i);
                break;
            case R.id.xingbie: {
                // Holds the sex stored before this tap; a 0 or any value other than 1 or 2 leaves
                // the label unchanged.
                int sexType = showSexPicker(this);
                if (sexType == 1) {
                    user_sex.setText(getString(R.string.sex_man));
                } else if (sexType == 2) {
                    user_sex.setText(getString(R.string.sex_woman));
                }
                break;
            }
        }
    }

    // Shows the picker and returns the currently stored sex; the new choice is applied by the dialog callbacks.
    public int showSexPicker(Activity activity) {
        // Each call builds a new popup. The first option maps to selectMan and the second to
        // selectWoman, and cancel, a back press or a touch outside dismisses it.
        sexDialog = DialogHandle.create()
                .setFirstOption(activity.getString(R.string.sex_man))
                .setSecondOption(activity.getString(R.string.sex_woman))
                .setCancelOption(activity.getString(R.string.cancel))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setDimAmount(0.8f)
                .attach(activity)
                .setOnFirstClick(() -> selectMan())
                .setOnSecondClick(() -> selectWoman())
                .setOnCancelClick(() -> sexDialog.dismiss())
                .build();

        sexDialog.show();

        sexDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        return sex;
    }
}
