package unnamed;

import com.synonex.android.R;

/** The resources of the face verification screens, by kind (StringIdRes = the spoken prompts in res/raw). */
public class AppResources {
    public static class ColorRes {
        public static final int wbcf_black_text = R.color.wbcf_black_text;
        public static final int wbcf_customer_tip_text = R.color.wbcf_customer_tip_text;
        public static final int wbcf_customer_tip_white = R.color.wbcf_customer_tip_white;
        public static final int wbcf_guide_black_bg = R.color.wbcf_guide_black_bg;
        public static final int wbcf_initial_border = R.color.wbcf_initial_border;
        public static final int wbcf_red = R.color.wbcf_red;
        public static final int wbcf_sdk_base_blue = R.color.wbcf_sdk_base_blue;
        public static final int wbcf_upload_border = R.color.wbcf_upload_border;
        public static final int wbcf_white = R.color.wbcf_white;
    }

    public static class DrawableRes {
        public static final int wbcf_back = R.mipmap.wbcf_back;
    }

    public static class IdRes {
        public static final int mid_face_command = R.id.mid_face_command;
        public static final int mid_tipHeight = R.id.mid_tipHeight;
        public static final int wbcf_act_percent_tv = R.id.wbcf_act_percent_tv;
        public static final int wbcf_back_iv = R.id.wbcf_back_iv;
        public static final int wbcf_back_rl = R.id.wbcf_back_rl;
        public static final int wbcf_change_cam_facing = R.id.wbcf_change_cam_facing;
        public static final int wbcf_mid_customer_height = R.id.wbcf_mid_customer_height;
        public static final int wbcf_mid_customer_tip = R.id.wbcf_mid_customer_tip;
        public static final int wbcf_mid_preview_bottom = R.id.wbcf_mid_preview_bottom;
        public static final int wbcf_mid_preview_layout = R.id.wbcf_mid_preview_layout;
    }

    public static class LayoutRes {
        public static final int wbcf_face_record_layout = R.layout.wbcf_face_record_layout;
    }

    public static class StringIdRes {
        public static final int wbcf_blinking = R.raw.wbcf_blinking;
        public static final int wbcf_good = R.raw.wbcf_good;
        public static final int wbcf_keep_face_in = R.raw.wbcf_keep_face_in;
        public static final int wbcf_open_mouth = R.raw.wbcf_open_mouth;
        public static final int wbcf_shake_head = R.raw.wbcf_shake_head;
    }

    public static class StringRes {
        public static final int wbcf_blink = R.string.wbcf_blink;
        public static final int wbcf_keep_face_in = R.string.wbcf_keep_face_in;
        public static final int wbcf_light_faraway = R.string.wbcf_light_faraway;
        public static final int wbcf_light_get_pic_failed = R.string.wbcf_light_get_pic_failed;
        public static final int wbcf_light_keep_face_in = R.string.wbcf_light_keep_face_in;
        public static final int wbcf_light_near = R.string.wbcf_light_near;
        public static final int wbcf_light_no_face = R.string.wbcf_light_no_face;
        public static final int wbcf_network_error = R.string.wbcf_network_error;
        public static final int wbcf_network_fail = R.string.wbcf_network_fail;
        public static final int wbcf_no_close_eyes = R.string.wbcf_no_close_eyes;
        public static final int wbcf_no_eyes = R.string.wbcf_no_eyes;
        public static final int wbcf_no_head_down = R.string.wbcf_no_head_down;
        public static final int wbcf_no_head_side = R.string.wbcf_no_head_side;
        public static final int wbcf_no_head_up = R.string.wbcf_no_head_up;
        public static final int wbcf_no_mouth = R.string.wbcf_no_mouth;
        public static final int wbcf_no_nose = R.string.wbcf_no_nose;
        public static final int wbcf_no_try = R.string.wbcf_no_try;
        public static final int wbcf_open_camera_permission = R.string.wbcf_open_camera_permission;
        public static final int wbcf_open_mouth = R.string.wbcf_open_mouth;
        public static final int wbcf_out_box = R.string.wbcf_out_box;
        public static final int wbcf_request_fail = R.string.wbcf_request_fail;
        public static final int wbcf_shake_head = R.string.wbcf_shake_head;
        public static final int wbcf_try_again = R.string.wbcf_try_again;
        public static final int wbcf_verify = R.string.wbcf_verify;
    }
}
