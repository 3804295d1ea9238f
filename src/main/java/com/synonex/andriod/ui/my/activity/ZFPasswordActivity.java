/*
 * Shows a shuffled on-screen number pad and collects a six-digit password, masking each entered
 * digit as "*" in one of six boxes. initView creates the adapter over keys and reads the incoming
 * code, then calls setupKeyboard. setupKeyboard shuffles the digits 0-9 into numbers, builds
 * twelve key labels and installs the click handler. That handler keeps the password string and the
 * six boxes in step: a digit key fills the first empty box and appends its label, delete clears
 * the last filled box and drops one character, and close hides the pad. After the sixth digit it
 * starts ZF2PasswordActivity with the code and password, then finishes this activity.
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
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.adapter.ZFpasswordAdapter;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;


public class ZFPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.grid_keyboard)
    public RecyclerView grid_keyboard;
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
    /**
     * Created in initView over keys. It must exist before setupKeyboard runs, because
     * setupKeyboard registers the click handler on it.
     */
    private ZFpasswordAdapter keyAdapter;
    /**
     * The ten digits in shuffled order. Index i is the digit shown on key position i.
     */
    private List<Integer> numbers = new ArrayList<>();
    /**
     * Key labels by grid position: the ten digit strings at 0-9, the delete label at 10 and the
     * close label at 11. The click handler relies on exactly this layout.
     */
    private List<String> keys = new ArrayList<>();
    /**
     * Replaced on every shuffle by an insertion-ordered set, so iterating it yields the shuffled
     * order.
     */
    private Set<Integer> shuffledDigits = new HashSet<>();
    private int[] digitSlots = new int[10];
    private String code;
/**
 * Digits typed so far. It starts empty rather than null, so the delete branch and the appending
 * branches can read it directly.
 */
private  String password="";

    /**
     * Reads the password for the click handler. setPassword returns the value it just stored.
     */
    public static String getPassword(ZFPasswordActivity zfPasswordActivity) {
        return  zfPasswordActivity.password;

    }
    public static String setPassword(ZFPasswordActivity zfPasswordActivity,String password) {
        zfPasswordActivity.password=password;
        return  password;

    }

    public static List getKeys(ZFPasswordActivity zfPasswordActivity) {
        return zfPasswordActivity.keys;
    }

    public static String getCode(ZFPasswordActivity zfPasswordActivity) {
        return zfPasswordActivity.code;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_f_password;
    }

    /**
     * Draws random digits until all ten have appeared. The LinkedHashSet ignores repeats and keeps
     * first appearances in order, so draws 3, 7, 3, 0 … give the order 3, 7, 0 …, a random
     * permutation of 0-9. The loop needs about 29 draws on average.
     */
    private void shuffleDigits() {
        Set<Integer> digits = new LinkedHashSet<>();
        while (digits.size() < 10) {
            digits.add((int) (Math.random() * 10)); // 添加0-9之间的随机数字
        }
        shuffledDigits = digits;
    }
 

    private void setupKeyboard() {

        keys.clear();
        numbers.clear();
        shuffleDigits();
        // Copying the set into a list keeps the shuffled order and allows lookup by index.
        ArrayList<Integer> arrayList = new ArrayList<>(this.shuffledDigits);
        this.numbers.addAll(arrayList);
        // Key positions 0-9 get the shuffled digits as strings, for example numbers [4, 9, …]
        // labels position 1 as "9".
        for (int i = 0; i < 10; i++) {
            this.keys.add("" + String.valueOf(this.numbers.get(i)));
        }
        // These two labels occupy positions 10 and 11. With the three-column grid, that fills four
        // rows of three keys.
        this.keys.add("X");
        this.keys.add("关闭");
        // Only taps on the item view with id password_item reach the handler below. The same id is
        // checked again inside the handler.
        keyAdapter.addChildClickViewIds(R.id.password_item);
        this.keyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.password_item) {
                    // Position 11 is the close key. It only hides the pad, leaving the password as
                    // it is; tapping any digit box shows the pad again.
                    if (position == 11) {
                        ZFPasswordActivity.this.grid_keyboard.setVisibility(View.GONE);
                    } else if (position == 10) {
                        if (!ZFPasswordActivity.this.txt_num6.getText().toString().trim().isEmpty()) {
                            ZFPasswordActivity.this.txt_num6.setText("");
                        } else if (!ZFPasswordActivity.this.txt_num5.getText().toString().trim().isEmpty()) {
                            ZFPasswordActivity.this.txt_num5.setText("");
                        } else if (!ZFPasswordActivity.this.txt_num4.getText().toString().trim().isEmpty()) {
                            ZFPasswordActivity.this.txt_num4.setText("");
                        } else if (!ZFPasswordActivity.this.txt_num3.getText().toString().trim().isEmpty()) {
                            ZFPasswordActivity.this.txt_num3.setText("");
                        } else if (!ZFPasswordActivity.this.txt_num2.getText().toString().trim().isEmpty()) {
                            ZFPasswordActivity.this.txt_num2.setText("");
                        } else if (!ZFPasswordActivity.this.txt_num1.getText().toString().trim().isEmpty()) {
                            ZFPasswordActivity.this.txt_num1.setText("");
                        }
                        // drop the digit whose mask was just cleared
                        String current = ZFPasswordActivity.getPassword(ZFPasswordActivity.this);
                        // The empty check keeps substring from going out of range when delete is
                        // pressed with nothing typed.
                        if (!current.isEmpty()) {
                            ZFPasswordActivity.setPassword(ZFPasswordActivity.this, current.substring(0, current.length() - 1));
                        }
                    } else if (ZFPasswordActivity.this.txt_num1.getText().toString().trim().equals("")) {
                        ZFPasswordActivity.this.txt_num1.setText("*");
                        // Filling box 1 replaces the password instead of appending to it, so any
                        // leftover characters are discarded and entry starts fresh.
                        ZFPasswordActivity.setPassword(ZFPasswordActivity.this,(String) ZFPasswordActivity.getKeys(ZFPasswordActivity.this).get(position));
                    } else if (ZFPasswordActivity.this.txt_num2.getText().toString().trim().equals("")) {
                        ZFPasswordActivity.this.txt_num2.setText("*");
                        StringBuilder sb = new StringBuilder();
                        sb.append(ZFPasswordActivity.getPassword(ZFPasswordActivity.this));
                        sb.append((String) ZFPasswordActivity.getKeys(ZFPasswordActivity.this).get(position));
                        ZFPasswordActivity.setPassword(ZFPasswordActivity.this,sb.toString());
                    } else if (ZFPasswordActivity.this.txt_num3.getText().toString().trim().equals("")) {
                        ZFPasswordActivity.this.txt_num3.setText("*");
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(ZFPasswordActivity.getPassword(ZFPasswordActivity.this));
                        sb2.append((String) ZFPasswordActivity.getKeys(ZFPasswordActivity.this).get(position));
                        ZFPasswordActivity.setPassword(ZFPasswordActivity.this,sb2.toString());
                    } else if (ZFPasswordActivity.this.txt_num4.getText().toString().trim().equals("")) {
                        ZFPasswordActivity.this.txt_num4.setText("*");
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(ZFPasswordActivity.getPassword(ZFPasswordActivity.this));
                        sb3.append((String) ZFPasswordActivity.getKeys(ZFPasswordActivity.this).get(position));
                        ZFPasswordActivity.setPassword(ZFPasswordActivity.this,sb3.toString());
                    } else if (ZFPasswordActivity.this.txt_num5.getText().toString().trim().equals("")) {
                        ZFPasswordActivity.this.txt_num5.setText("*");
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(ZFPasswordActivity.getPassword(ZFPasswordActivity.this));
                        sb4.append((String) ZFPasswordActivity.getKeys(ZFPasswordActivity.this).get(position));
                        ZFPasswordActivity.setPassword(ZFPasswordActivity.this,sb4.toString());
                    } else if (ZFPasswordActivity.this.txt_num6.getText().toString().trim().equals("")) {
                        ZFPasswordActivity.this.txt_num6.setText("*");
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(ZFPasswordActivity.getPassword(ZFPasswordActivity.this));
                        sb5.append((String) ZFPasswordActivity.getKeys(ZFPasswordActivity.this).get(position));
                        ZFPasswordActivity.setPassword(ZFPasswordActivity.this,sb5.toString());
                       // The sixth digit completes entry. The password and the code received in
                       // initView go to the next screen under the extras "password" and "code".
                       Intent intent = new Intent(ZFPasswordActivity.this, ZF2PasswordActivity.class);
                        intent.putExtra("code", ZFPasswordActivity.getCode(ZFPasswordActivity.this));
                        intent.putExtra("password", ZFPasswordActivity.getPassword(ZFPasswordActivity.this));
                        ZFPasswordActivity.this.startActivity(intent);
                        // Finishing removes this screen, so going back does not return to a
                        // half-filled pad.
                        ZFPasswordActivity.this.finish();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {  super.initView();
        this.keyAdapter = new ZFpasswordAdapter(keys);
        // Three columns lay the twelve keys out as four rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.grid_keyboard.setLayoutManager(layoutManager);
        this.grid_keyboard.setAdapter(this.keyAdapter);
        // getStringExtra gives null when the extra is absent. The value is passed on unchanged to
        // the next activity.
        this.code = getIntent().getStringExtra("code");
        // Runs after the adapter is attached, because setupKeyboard configures keyAdapter.
        setupKeyboard();
    }

    @Override
    @OnClick({R.id.iv_close, R.id.txt_num1, R.id.txt_num2, R.id.txt_num3, R.id.txt_num4, R.id.txt_num5, R.id.txt_num6})
    public void onClick(View view) {
        // Handles the close icon and the six digit boxes. Presses on the pad itself go through the
        // adapter handler instead.
        switch (view.getId()) {
            // The close icon ends the activity, discarding whatever has been typed.
            case R.id.iv_close:
                finish();
                return;
            // Every digit box does the same thing: it shows the pad again after the close key has
            // hidden it.
            case R.id.txt_num1:
                this.grid_keyboard.setVisibility(View.VISIBLE);
                return;
            case R.id.txt_num2:
                this.grid_keyboard.setVisibility(View.VISIBLE);
                return;
            case R.id.txt_num3:
                this.grid_keyboard.setVisibility(View.VISIBLE);
                return;
            case R.id.txt_num4:
                this.grid_keyboard.setVisibility(View.VISIBLE);
                return;
            case R.id.txt_num5:
                this.grid_keyboard.setVisibility(View.VISIBLE);
                return;
            case R.id.txt_num6:
                this.grid_keyboard.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

   }
