/*
 * Holds named integer values that the charts code passes to Resources.getColor as color resource
 * IDs, such as the three macro colors PieChart paints its wedges with. Fields are ordered by name,
 * and their values rise in the same order with gaps. Most are compile-time constants. The three
 * macro colors are blank finals set in the static block, which changes how they are compiled into
 * the classes that read them.
 */
package com.velvinia.simplemacrocharts;

/**
 * <p>Contains color resource IDs used by the charts module.</p>
 */
@SuppressWarnings("unused")
public final class ColorRes {
    /**
     * Each field with an initializer is a compile-time constant, so Java copies its value into
     * every class that reads it. Editing a value has no effect on such a class until that class is
     * recompiled.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099654;
    public static final int abc_hint_foreground_material_light = 2131099655;
    public static final int abc_input_method_navigation_guard = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * Values are not consecutive: 2131099672 is followed by 2131099674, so a missing ID cannot be
     * worked out by counting from a neighbour.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int background_floating_material_dark = 2131099677;
    public static final int background_floating_material_light = 2131099678;
    public static final int background_material_dark = 2131099679;
    public static final int background_material_light = 2131099680;
    public static final int bright_foreground_disabled_material_dark = 2131099683;
    public static final int bright_foreground_disabled_material_light = 2131099684;
    public static final int bright_foreground_inverse_material_dark = 2131099685;
    public static final int bright_foreground_inverse_material_light = 2131099686;
    public static final int bright_foreground_material_dark = 2131099687;
    public static final int bright_foreground_material_light = 2131099688;
    /**
     * button_material_light at 2131099694 sits just below carb_color's 2131099695, so the rising
     * order holds across the blank final.
     */
    public static final int button_material_dark = 2131099693;
    public static final int button_material_light = 2131099694;

    /**
     * Carb color label.
     */
    public static final int carb_color;

    /**
     * The value order continues past carb_color: it is assigned 2131099695, and the next value
     * declared here is 2131099700.
     */
    public static final int common_google_signin_btn_text_dark = 2131099700;
    public static final int common_google_signin_btn_text_dark_default = 2131099701;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099702;
    public static final int common_google_signin_btn_text_dark_focused = 2131099703;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099704;
    public static final int common_google_signin_btn_text_light = 2131099705;
    public static final int common_google_signin_btn_text_light_default = 2131099706;
    public static final int common_google_signin_btn_text_light_disabled = 2131099707;
    public static final int common_google_signin_btn_text_light_focused = 2131099708;
    public static final int common_google_signin_btn_text_light_pressed = 2131099709;
    public static final int common_google_signin_btn_tint = 2131099710;
    /**
     * Another gap: 2131099710 above jumps to 2131099751 here, so values do not follow from
     * position.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099751;
    public static final int dim_foreground_disabled_material_light = 2131099752;
    public static final int dim_foreground_material_dark = 2131099753;
    public static final int dim_foreground_material_light = 2131099754;
    /**
     * These two precede fat_color, whose static-block value 2131099760 falls between 2131099759
     * here and 2131099762 after it.
     */
    public static final int error_color_material_dark = 2131099758;
    public static final int error_color_material_light = 2131099759;

    /**
     * Fat color label.
     */
    public static final int fat_color;

    public static final int foreground_material_dark = 2131099762;
    public static final int foreground_material_light = 2131099763;
    public static final int highlighted_text_material_dark = 2131099766;
    public static final int highlighted_text_material_light = 2131099767;
    /**
     * Like every value here, these mean something only against the app's generated resource table.
     * getColor with an ID that names no color resource throws Resources.NotFoundException.
     */
    public static final int material_blue_grey_800 = 2131099773;
    public static final int material_blue_grey_900 = 2131099774;
    public static final int material_blue_grey_950 = 2131099775;
    public static final int material_deep_teal_200 = 2131099776;
    public static final int material_deep_teal_500 = 2131099777;
    public static final int material_grey_100 = 2131099778;
    public static final int material_grey_300 = 2131099779;
    public static final int material_grey_50 = 2131099780;
    public static final int material_grey_600 = 2131099781;
    public static final int material_grey_800 = 2131099782;
    public static final int material_grey_850 = 2131099783;
    public static final int material_grey_900 = 2131099784;
    /**
     * Jumps from 2131099784 above to 2131099844, the widest gap in this list.
     */
    public static final int notification_action_color_filter = 2131099844;
    public static final int notification_icon_bg_color = 2131099845;
    public static final int notification_material_background_media_default_color = 2131099846;
    public static final int primary_dark_material_dark = 2131099850;
    public static final int primary_dark_material_light = 2131099851;
    public static final int primary_material_dark = 2131099852;
    public static final int primary_material_light = 2131099853;
    public static final int primary_text_default_material_dark = 2131099854;
    public static final int primary_text_default_material_light = 2131099855;
    public static final int primary_text_disabled_material_dark = 2131099856;
    public static final int primary_text_disabled_material_light = 2131099857;

    /**
     * Protein color label.
     */
    public static final int protein_color;

    /**
     * protein_color, set to 2131099864 in the static block, falls between the value just above and
     * 2131099866 here, so the order by name continues.
     */
    public static final int ripple_material_dark = 2131099866;
    public static final int ripple_material_light = 2131099867;
    public static final int secondary_text_default_material_dark = 2131099868;
    public static final int secondary_text_default_material_light = 2131099869;
    public static final int secondary_text_disabled_material_dark = 2131099870;
    public static final int secondary_text_disabled_material_light = 2131099871;
    public static final int switch_thumb_disabled_material_dark = 2131099873;
    public static final int switch_thumb_disabled_material_light = 2131099874;
    public static final int switch_thumb_material_dark = 2131099875;
    public static final int switch_thumb_material_light = 2131099876;
    public static final int switch_thumb_normal_material_dark = 2131099877;
    public static final int switch_thumb_normal_material_light = 2131099878;
    /**
     * Last in name order and highest in value.
     */
    public static final int tooltip_background_dark = 2131099883;
    public static final int tooltip_background_light = 2131099884;

    static {
        // Assigning these three here makes them blank finals rather than constants. Readers such
        // as PieChart therefore load them at run time, and they cannot be used as switch case
        // labels. Each must be assigned exactly once, or compilation fails.
        carb_color = 2131099695;
        fat_color = 2131099760;
        protein_color = 2131099864;
    }

}
