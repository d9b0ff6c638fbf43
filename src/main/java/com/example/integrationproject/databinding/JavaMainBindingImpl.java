/*
 * Binds the views of one screen layout to typed references and evaluates no binding expressions. A
 * static table maps each view resource ID to a slot in an object array. The public constructor has
 * that array filled from the inflated view tree, and the private one hands each slot, cast to its
 * view type, to the superclass. After that the only state is one dirty-flag word guarded by the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.example.integrationproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.integrationproject.R;

public class JavaMainBindingImpl extends JavaMainBinding  {

    /**
     * Null, so no view is mapped through an include table; every referenced view is found by its
     * own ID in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource ID to its index in the bindings array that mapBindings builds. Slot 0
     * is not listed because it receives the root view. The IDs fill slots 1 to 178 with no gaps,
     * which is why mapBindings is asked for 179 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and only read afterwards, so all instances share one
        // table; SparseIntArray keeps the int keys unboxed.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.iv_left goes to slot 1, and the private constructor reads bindings[1] and
        // casts it to ImageView.
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.left_Menu_more, 2);
        sViewsWithIds.put(R.id.iv_menu_more, 3);
        sViewsWithIds.put(R.id.animation_menu, 4);
        sViewsWithIds.put(R.id.iv_background_correct, 5);
        sViewsWithIds.put(R.id.iv_sharpness, 6);
        sViewsWithIds.put(R.id.iv_ultra, 7);
        sViewsWithIds.put(R.id.iv_jiguang_correct, 8);
        sViewsWithIds.put(R.id.iv_mangyuan_correct, 9);
        sViewsWithIds.put(R.id.iv_about, 10);
        sViewsWithIds.put(R.id.showQY, 11);
        // Slot 12 is cast to a custom texture view class, so the view with this ID in the layout
        // must be that class or a subclass, or construction fails.
        sViewsWithIds.put(R.id.camera_view123, 12);
        // Example: R.id.tv_reset goes to slot 13, and bindings[13] is passed to the superclass as
        // a TextView.
        sViewsWithIds.put(R.id.tv_reset, 13);
        sViewsWithIds.put(R.id.tv_distance, 14);
        sViewsWithIds.put(R.id.iv_fh, 15);
        sViewsWithIds.put(R.id.fh_laser, 16);
        sViewsWithIds.put(R.id.jgmodel, 17);
        sViewsWithIds.put(R.id.menu_palette_layout_type, 18);
        sViewsWithIds.put(R.id.rl_mod5, 19);
        sViewsWithIds.put(R.id.mod5, 20);
        sViewsWithIds.put(R.id.rl_mod1, 21);
        sViewsWithIds.put(R.id.mod1, 22);
        sViewsWithIds.put(R.id.rl_mod2, 23);
        sViewsWithIds.put(R.id.mod2, 24);
        sViewsWithIds.put(R.id.rl_mod3, 25);
        sViewsWithIds.put(R.id.mod3, 26);
        sViewsWithIds.put(R.id.rl_mod4, 27);
        sViewsWithIds.put(R.id.mod4, 28);
        sViewsWithIds.put(R.id.cjms_layout_type, 29);
        sViewsWithIds.put(R.id.cjmod1, 30);
        sViewsWithIds.put(R.id.cjmod2, 31);
        sViewsWithIds.put(R.id.cjmod3, 32);
        sViewsWithIds.put(R.id.fhys_layout_type, 33);
        sViewsWithIds.put(R.id.fhys2, 34);
        sViewsWithIds.put(R.id.fhys3, 35);
        sViewsWithIds.put(R.id.fhys1, 36);
        sViewsWithIds.put(R.id.HD_layout_type, 37);
        sViewsWithIds.put(R.id.hd1, 38);
        sViewsWithIds.put(R.id.hd2, 39);
        sViewsWithIds.put(R.id.hd3, 40);
        sViewsWithIds.put(R.id.left_Menu, 41);
        sViewsWithIds.put(R.id.dwfenhua, 42);
        sViewsWithIds.put(R.id.shut_button, 43);
        sViewsWithIds.put(R.id.animation_shutter, 44);
        sViewsWithIds.put(R.id.getcapture_button, 45);
        sViewsWithIds.put(R.id.iv_video_record, 46);
        sViewsWithIds.put(R.id.iv_album, 47);
        // Slot 48 is cast to a custom texture view class as well, so the same type rule holds
        // here.
        sViewsWithIds.put(R.id.textureView, 48);
        sViewsWithIds.put(R.id.tvdrag, 49);
        sViewsWithIds.put(R.id.cross, 50);
        sViewsWithIds.put(R.id.blindSourceBack, 51);
        sViewsWithIds.put(R.id.sharpnessLayout, 52);
        sViewsWithIds.put(R.id.sharpnessBack, 53);
        sViewsWithIds.put(R.id.sharpnessValue, 54);
        sViewsWithIds.put(R.id.closeJG, 55);
        sViewsWithIds.put(R.id.tv_timer_bc, 56);
        sViewsWithIds.put(R.id.tv_timer, 57);
        sViewsWithIds.put(R.id.eo, 58);
        sViewsWithIds.put(R.id.sharpness, 59);
        sViewsWithIds.put(R.id.laser, 60);
        sViewsWithIds.put(R.id.fenHua, 61);
        sViewsWithIds.put(R.id.iv_pip_area, 62);
        sViewsWithIds.put(R.id.ll_backcorrect, 63);
        sViewsWithIds.put(R.id.text_runtime, 64);
        sViewsWithIds.put(R.id.guanniao_mode_button_main, 65);
        sViewsWithIds.put(R.id.ll_about, 66);
        sViewsWithIds.put(R.id.deviceName, 67);
        sViewsWithIds.put(R.id.pnCode, 68);
        sViewsWithIds.put(R.id.snCode, 69);
        sViewsWithIds.put(R.id.movementName, 70);
        sViewsWithIds.put(R.id.movementCode, 71);
        sViewsWithIds.put(R.id.rl_album_list, 72);
        sViewsWithIds.put(R.id.iv_album_photo, 73);
        sViewsWithIds.put(R.id.rl_video_view, 74);
        sViewsWithIds.put(R.id.video_view, 75);
        sViewsWithIds.put(R.id.ll_video_control, 76);
        sViewsWithIds.put(R.id.iv_play, 77);
        sViewsWithIds.put(R.id.tv_current_time, 78);
        sViewsWithIds.put(R.id.sb_play_seek, 79);
        sViewsWithIds.put(R.id.tv_total_time, 80);
        sViewsWithIds.put(R.id.ll_title, 81);
        sViewsWithIds.put(R.id.ibback, 82);
        sViewsWithIds.put(R.id.show_fileName, 83);
        sViewsWithIds.put(R.id.tv_fileName, 84);
        sViewsWithIds.put(R.id.ll_page, 85);
        sViewsWithIds.put(R.id.iv_forwardPage, 86);
        sViewsWithIds.put(R.id.tv_pageNum, 87);
        sViewsWithIds.put(R.id.iv_nextPage, 88);
        sViewsWithIds.put(R.id.seting, 89);
        sViewsWithIds.put(R.id.rel_shutter, 90);
        // The switch slots, 91 here, are cast to the platform android.widget.Switch, so the layout
        // must use that class or a subclass of it.
        sViewsWithIds.put(R.id.switch_shutter, 91);
        sViewsWithIds.put(R.id.rel_distance, 92);
        sViewsWithIds.put(R.id.switch_distance, 93);
        sViewsWithIds.put(R.id.rel_laser, 94);
        sViewsWithIds.put(R.id.switch_laser, 95);
        sViewsWithIds.put(R.id.switch_logo, 96);
        sViewsWithIds.put(R.id.switch_system_camera, 97);
        sViewsWithIds.put(R.id.switch_automatic_shutter, 98);
        sViewsWithIds.put(R.id.switch_time, 99);
        sViewsWithIds.put(R.id.ll_laser, 100);
        sViewsWithIds.put(R.id.rg_laser, 101);
        sViewsWithIds.put(R.id.rb_image, 102);
        sViewsWithIds.put(R.id.rb_button, 103);
        sViewsWithIds.put(R.id.ll_hdplus, 104);
        sViewsWithIds.put(R.id.rg_hdplus, 105);
        sViewsWithIds.put(R.id.rb_soft, 106);
        sViewsWithIds.put(R.id.rb_sharp, 107);
        sViewsWithIds.put(R.id.switch_pip, 108);
        sViewsWithIds.put(R.id.ratio, 109);
        sViewsWithIds.put(R.id.switch_picture_in_picture_ratio, 110);
        sViewsWithIds.put(R.id.ll_rotate180, 111);
        sViewsWithIds.put(R.id.rb_rotate_0, 112);
        sViewsWithIds.put(R.id.rb_rotate_90, 113);
        sViewsWithIds.put(R.id.rb_rotate_180, 114);
        sViewsWithIds.put(R.id.rb_rotate_270, 115);
        sViewsWithIds.put(R.id.switch_rotate180, 116);
        sViewsWithIds.put(R.id.switch_rotate90, 117);
        sViewsWithIds.put(R.id.switch_image_flipping, 118);
        sViewsWithIds.put(R.id.switch_High_Temperature, 119);
        sViewsWithIds.put(R.id.switch_Object_Recognition, 120);
        sViewsWithIds.put(R.id.switch_verb, 121);
        sViewsWithIds.put(R.id.languageSet, 122);
        sViewsWithIds.put(R.id.languageSetImg, 123);
        sViewsWithIds.put(R.id.detectUpdates, 124);
        sViewsWithIds.put(R.id.tv_detectupdates, 125);
        sViewsWithIds.put(R.id.detectUpdatesImg, 126);
        sViewsWithIds.put(R.id.styleSelection, 127);
        sViewsWithIds.put(R.id.styleSelectionT, 128);
        sViewsWithIds.put(R.id.styleSelectionImg, 129);
        // R.id.About and R.id.about are distinct IDs that differ only in case. They take separate
        // slots: 130 is cast to RelativeLayout and 131 to TextView.
        sViewsWithIds.put(R.id.About, 130);
        sViewsWithIds.put(R.id.about, 131);
        sViewsWithIds.put(R.id.aboutImg, 132);
        sViewsWithIds.put(R.id.softwareVersion, 133);
        sViewsWithIds.put(R.id.softwareHardwareVersion, 134);
        sViewsWithIds.put(R.id.zRight, 135);
        sViewsWithIds.put(R.id.hdName, 136);
        sViewsWithIds.put(R.id.iv_pip, 137);
        sViewsWithIds.put(R.id.modName, 138);
        sViewsWithIds.put(R.id.color_button, 139);
        sViewsWithIds.put(R.id.iv_cold_warm, 140);
        sViewsWithIds.put(R.id.cjmodName, 141);
        sViewsWithIds.put(R.id.goCJMS, 142);
        sViewsWithIds.put(R.id.goSet, 143);
        sViewsWithIds.put(R.id.xwildLaserControl, 144);
        sViewsWithIds.put(R.id.kzq, 145);
        sViewsWithIds.put(R.id.fdOrsx, 146);
        sViewsWithIds.put(R.id.fh_add, 147);
        sViewsWithIds.put(R.id.fh_reduce, 148);
        sViewsWithIds.put(R.id.fx, 149);
        sViewsWithIds.put(R.id.xwildControl, 150);
        sViewsWithIds.put(R.id.iv_hotpoint, 151);
        sViewsWithIds.put(R.id.rel_scaleValue, 152);
        sViewsWithIds.put(R.id.scaleValue, 153);
        sViewsWithIds.put(R.id.show_fps, 154);
        sViewsWithIds.put(R.id.tv_1, 155);
        sViewsWithIds.put(R.id.tv_2, 156);
        sViewsWithIds.put(R.id.tv_3, 157);
        sViewsWithIds.put(R.id.tv_4, 158);
        sViewsWithIds.put(R.id.mOne, 159);
        sViewsWithIds.put(R.id.mTwo, 160);
        sViewsWithIds.put(R.id.mThree, 161);
        sViewsWithIds.put(R.id.scenes_1, 162);
        sViewsWithIds.put(R.id.scenes_2, 163);
        sViewsWithIds.put(R.id.scenes_3, 164);
        sViewsWithIds.put(R.id.scenes_4, 165);
        sViewsWithIds.put(R.id.pzTP, 166);
        sViewsWithIds.put(R.id.mXP09_One, 167);
        sViewsWithIds.put(R.id.mXP09_Two, 168);
        sViewsWithIds.put(R.id.mXP09_Three, 169);
        sViewsWithIds.put(R.id.rd_One, 170);
        sViewsWithIds.put(R.id.rd_Two, 171);
        sViewsWithIds.put(R.id.rd_Three, 172);
        sViewsWithIds.put(R.id.cw_1, 173);
        sViewsWithIds.put(R.id.cw_2, 174);
        sViewsWithIds.put(R.id.baire, 175);
        sViewsWithIds.put(R.id.heire, 176);
        sViewsWithIds.put(R.id.hongtou, 177);
        // Slot 178 is the last one. A new view needs slot 179, a larger count in the mapBindings
        // call and a matching argument in the super call, because an index at or beyond the count
        // falls outside the array.
        sViewsWithIds.put(R.id.tiehong, 178);
    }

    /**
     * Bit set of pending rebinds. It starts at -1, with every bit set, so the binding counts as
     * pending even before the constructor's invalidateAll replaces it with 1. Only bit 0x1 is ever
     * written, because the binding has no variables or observed fields.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a new 179-slot array, using sViewsWithIds
     * to place each view found by ID. The filled array is then handed to the private constructor.
     */
    public JavaMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 179, sIncludes, sViewsWithIds));
    }
    /**
     * Kept separate so the array exists before super is called, since Java requires super to be
     * the first statement. A slot whose ID is absent from the tree stays null, and the cast passes
     * null through.
     */
    private JavaMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // Each following argument binds positionally to the superclass constructor's parameters,
        // so the order of the arguments, not the slot number, decides which field gets which view.
        // Slot 0, the root, is passed as a RelativeLayout. A cast whose type differs from the
        // inflated view's class throws ClassCastException while the binding is being created.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[131]
            , (android.widget.ImageView) bindings[132]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[44]
            , (android.widget.ImageView) bindings[175]
            , (android.widget.ImageView) bindings[51]
            , (com.zalraNia.xwild.utils.UVCCameraTextureView) bindings[12]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.TextView) bindings[141]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[139]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[173]
            , (android.widget.ImageView) bindings[174]
            , (android.widget.RelativeLayout) bindings[124]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.TextView) bindings[67]
            , (android.widget.ImageView) bindings[42]
            , (com.zalraNia.xlink.tools.EnlargeObservation) bindings[58]
            , (com.zalraNia.xwild.tools.FDOrSX) bindings[146]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[147]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[149]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[142]
            , (android.widget.ImageView) bindings[143]
            , (com.zalraNia.xwild.utils.WindowUI) bindings[65]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.TextView) bindings[136]
            , (android.widget.ImageView) bindings[176]
            , (android.widget.ImageView) bindings[177]
            , (android.widget.ImageButton) bindings[82]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[151]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[137]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[145]
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.ImageView) bindings[123]
            , (com.zalraNia.xwild.tools.LaserSeekbar) bindings[60]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[161]
            , (android.widget.TextView) bindings[160]
            , (android.widget.TextView) bindings[167]
            , (android.widget.TextView) bindings[169]
            , (android.widget.TextView) bindings[168]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[68]
            , (android.widget.ImageView) bindings[166]
            , (android.widget.TextView) bindings[109]
            , (android.widget.RadioButton) bindings[103]
            , (android.widget.RadioButton) bindings[102]
            , (android.widget.RadioButton) bindings[112]
            , (android.widget.RadioButton) bindings[114]
            , (android.widget.RadioButton) bindings[115]
            , (android.widget.RadioButton) bindings[113]
            , (android.widget.RadioButton) bindings[107]
            , (android.widget.RadioButton) bindings[106]
            , (android.widget.TextView) bindings[170]
            , (android.widget.TextView) bindings[172]
            , (android.widget.TextView) bindings[171]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[152]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RadioGroup) bindings[105]
            , (android.widget.RadioGroup) bindings[101]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.SeekBar) bindings[79]
            , (android.widget.TextView) bindings[153]
            , (android.widget.ImageView) bindings[162]
            , (android.widget.ImageView) bindings[163]
            , (android.widget.ImageView) bindings[164]
            , (android.widget.ImageView) bindings[165]
            , (android.widget.ScrollView) bindings[89]
            , (com.zalraNia.xwild.tools.SharpnessSeekbar) bindings[59]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[154]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[133]
            , (android.widget.RelativeLayout) bindings[127]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.TextView) bindings[128]
            , (android.widget.Switch) bindings[98]
            , (android.widget.Switch) bindings[93]
            , (android.widget.Switch) bindings[119]
            , (android.widget.Switch) bindings[118]
            , (android.widget.Switch) bindings[95]
            , (android.widget.Switch) bindings[96]
            , (android.widget.Switch) bindings[120]
            , (android.widget.Switch) bindings[110]
            , (android.widget.Switch) bindings[108]
            , (android.widget.Switch) bindings[116]
            , (android.widget.Switch) bindings[117]
            , (android.widget.Switch) bindings[91]
            , (android.widget.Switch) bindings[97]
            , (android.widget.Switch) bindings[99]
            , (android.widget.Switch) bindings[121]
            , (android.widget.TextView) bindings[64]
            , (com.zalraNia.xwild.ui.AutoFitTextureView) bindings[48]
            , (android.widget.ImageView) bindings[178]
            , (android.widget.ImageView) bindings[155]
            , (android.widget.ImageView) bindings[156]
            , (android.widget.ImageView) bindings[157]
            , (android.widget.ImageView) bindings[158]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ListView) bindings[84]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[49]
            , (com.zalraNia.xwild.video.CustomVideoView) bindings[75]
            , (com.zalraNia.xwild.tools.RoundMenuView) bindings[150]
            , (com.zalraNia.xwild.tools.RoundMenuLaserView) bindings[144]
            , (android.widget.LinearLayout) bindings[135]
            );
        // Tags the root view with this binding so it can be found again from the view, for example
        // by a later bind call on the same root, without mapping again.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings. This runs only after
        // super has assigned every view field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take, so threads see a consistent value.
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling executeBindings does not hold this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
