/*
 * initView reads the code and password extras, then setupKeyboard fills the shared keys list and
 * installs the tap handler. Each digit tap fills the first empty slot with an asterisk and appends
 * that key's digit to inputPassword. Filling the sixth slot triggers the comparison and the
 * submission. That one handler keeps the six slot views and inputPassword in step, and it also
 * handles delete and hiding the keypad.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.adapter.ZFpasswordAdapter;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.ToastUtils;

/**
 * Second entry of a six-digit password on a shuffled keypad. When it matches the password extra,
 * it is sent to setPayPassword together with code.
 */
public class ZF2PasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.txt_num1)
    public TextView txt_num1;
    @BindView(R.id.txt_num2)
    public TextView txt_num2;
    @BindView(R.id.txt_num3)
    public TextView txt_num3;
    @BindView(R.id.txt_num4)
    public TextView txt_num4;
    @BindView(R.id.txt_num5)
    public TextView txt_num5;
    @BindView(R.id.txt_num6)
    public TextView txt_num6;
    @BindView(R.id.grid_keyboard)
    public RecyclerView grid_keyboard;
    /**
     * digits holds the shuffled order of 0 to 9. keys holds the twelve labels shown: the ten
     * digits in that order, then X and 关闭.
     */
    private List<Integer> digits = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    /**
     * Replaced by shuffleDigits with a LinkedHashSet whose iteration order is the shuffled order.
     */
    private Set<Integer> shuffledDigits = new HashSet<>();
    private int[] digitArray = new int[10];
    /**
     * Digits typed so far, one character per filled slot, so its length equals the number of slots
     * showing an asterisk.
     */
    private String inputPassword = "";
    private ZFpasswordAdapter adapter;
    private String code;
    private String password;


    /**
     * Draws random digits from 0 to 9 and keeps only first occurrences until all ten are present.
     * LinkedHashSet preserves insertion order, so the result is a random permutation: draws 3, 7,
     * 3, 0 give an order starting 3, 7, 0.
     */
    private void shuffleDigits() {
        Set<Integer> shuffledDigits = new LinkedHashSet<>();
        while (shuffledDigits.size() < 10) {
            shuffledDigits.add((int) (Math.random() * 10));
        }
        this.shuffledDigits = shuffledDigits;
    }

    /**
     * Compares the first entry passed in the intent with the six digits just typed. On a match it
     * sends the request, and the screen closes after a successful response. On a mismatch only a
     * toast is shown, and the slots stay filled.
     */
    private void submitPassword() {
        // 验证两次输入的密码是否一致
        if (password.equals(inputPassword)) {
            // 两次一致，提交密码
            ApiService.setPayPassword(code, password).subscribe(new ApiCallback<BaseData>() {
                @Override
                public void onSuccess(BaseData data) {
                    ToastUtils.show(ZF2PasswordActivity.this, data.getMessage());
                    finish();
                }
            });
        } else {
            // 两次不一致，提示用户
            ToastUtils.show(this, "两次输入密码不相同");
        }
    }

    private void setupKeyboard() {
        // 清空列表
        keys.clear();
        digits.clear();
        // 数字打乱
        shuffleDigits();
        // Copying the set into a list gives indexed access in the shuffled order.
        List<Integer> shuffledDigitsList = new ArrayList<>(shuffledDigits);
        digits.addAll(shuffledDigitsList);
        // 添加数字按钮
        for (int i = 0; i < 10; i++) {
            // Each digit becomes its string label, so keys.get(position) for positions 0 to 9 is
            // the digit that tap adds.
            keys.add(digits.get(i) + "");
        }
        // 添加功能按钮
        keys.add("X");
        keys.add("关闭");
        adapter.addChildClickViewIds(R.id.password_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.password_item) {
                    // Position 11 is 关闭, which only hides the keypad; tapping any slot shows it
                    // again.
                    if (position == 11) {
                        grid_keyboard.setVisibility(View.GONE);
                        return;
                    }
                    // Position 10 is X. It clears the last filled slot, checking from the sixth
                    // back to the first, and drops the last typed digit, so the slots and
                    // inputPassword keep the same length. With nothing typed it does nothing.
                    if (position == 10) {
                        if (!txt_num6.getText().toString().trim().isEmpty()) {
                            txt_num6.setText("");
                        } else if (!txt_num5.getText().toString().trim().isEmpty()) {
                            txt_num5.setText("");
                        } else if (!txt_num4.getText().toString().trim().isEmpty()) {
                            txt_num4.setText("");
                        } else if (!txt_num3.getText().toString().trim().isEmpty()) {
                            txt_num3.setText("");
                        } else if (!txt_num2.getText().toString().trim().isEmpty()) {
                            txt_num2.setText("");
                        } else if (!txt_num1.getText().toString().trim().isEmpty()) {
                            txt_num1.setText("");
                        }
                        // 同步删除已输入密码的最后一位
                        if (!inputPassword.isEmpty()) {
                            inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
                        }
                        return;
                    }
                    if (txt_num1.getText().toString().trim().equals("")) {
                        txt_num1.setText("*");
                        // Filling the first slot assigns rather than appends, so a new entry
                        // always starts from an empty password.
                        inputPassword = keys.get(position);
                        return;
                    }
                    if (txt_num2.getText().toString().trim().equals("")) {
                        txt_num2.setText("*");
                        inputPassword += keys.get(position);
                        return;
                    }
                    if (txt_num3.getText().toString().trim().equals("")) {
                        txt_num3.setText("*");
                        inputPassword += keys.get(position);
                        return;
                    }
                    if (txt_num4.getText().toString().trim().equals("")) {
                        txt_num4.setText("*");
                        inputPassword += keys.get(position);
                        return;
                    }
                    if (txt_num5.getText().toString().trim().equals("")) {
                        txt_num5.setText("*");
                        inputPassword += keys.get(position);
                        return;
                    }
                    // The sixth digit completes the entry and calls submitPassword. Once all six
                    // slots hold an asterisk no branch matches, so further digit taps are ignored
                    // until X clears one.
                    if (txt_num6.getText().toString().trim().equals("")) {
                        txt_num6.setText("*");
                        inputPassword += keys.get(position);
                        submitPassword();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new ZFpasswordAdapter(keys);
        // Three columns lay out the twelve keys as four rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        grid_keyboard.setLayoutManager(manager);
        grid_keyboard.setAdapter(adapter);
        //接收intent传递过来的值
        Intent intent = getIntent();
        // Both extras are read before the keypad is set up; code and password are used only by
        // submitPassword.
        code = intent.getStringExtra("code");
        password = intent.getStringExtra("password");
        // 初始化键盘
        setupKeyboard();
    }

    @OnClick({R.id.iv_close, R.id.txt_num1, R.id.txt_num2, R.id.txt_num3, R.id.txt_num4, R.id.txt_num5, R.id.txt_num6})
    @Override
    public void onClick(View view) {
        // Tapping any of the six slots shows the keypad again after 关闭 hid it; iv_close leaves the
        // screen.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.txt_num1:
                grid_keyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_num2:
                grid_keyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_num3:
                grid_keyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_num4:
                grid_keyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_num5:
                grid_keyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_num6:
                grid_keyboard.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_f_password;
    }
}
