/*
 * Binds 264 layout-related names to fixed int constants, grouped by prefix: a block of abc_
 * entries, assorted margins, paddings, text and icon sizes, and two long ladders of height_N_80
 * and width_N_80 steps. No method reads or combines the values; the class only supplies them for
 * other code to reference by name. Every field is a static final int set from a literal, so each
 * is a compile-time constant, and the class keeps no state and needs no initialization order.
 */
package com.jalberel.newfind.main;

/**
 * Declared final so it cannot be subclassed. All 264 values together fill the range 2131230720 to
 * 2131230983 with no gap and no repeat, so any int outside that span is not one of these
 * constants.
 */
public final class R$dimen {
    /**
     * The public no-arg constructor does nothing; instances carry no fields, and every constant is
     * read through the class name, as in R$dimen.zero.
     */
    public R$dimen() {
    }

    /**
     * Fields appear in name order, not value order: this first entry is 2131230722, while the
     * smallest value, 2131230720, sits further down on abc_config_prefDialogWidth. The 17 abc_
     * entries together take 2131230720 through 2131230736.
     */
    public static final int abc_action_bar_default_height = 2131230722;
    public static final int abc_action_bar_icon_vertical_padding = 2131230723;
    public static final int abc_action_bar_progress_bar_size = 2131230730;
    public static final int abc_action_bar_stacked_max_height = 2131230729;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230721;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131230727;
    public static final int abc_action_bar_subtitle_text_size = 2131230725;
    public static final int abc_action_bar_subtitle_top_margin = 2131230726;
    public static final int abc_action_bar_title_text_size = 2131230724;
    public static final int abc_action_button_min_width = 2131230728;
    public static final int abc_config_prefDialogWidth = 2131230720;
    public static final int abc_dropdownitem_icon_width = 2131230736;
    public static final int abc_dropdownitem_text_padding_left = 2131230734;
    public static final int abc_dropdownitem_text_padding_right = 2131230735;
    public static final int abc_panel_menu_list_width = 2131230731;
    public static final int abc_search_view_preferred_width = 2131230733;
    public static final int abc_search_view_text_min_width = 2131230732;
    /**
     * Being constant variables, these ints are copied into each class that uses them at compile
     * time, so editing a value here has no effect on already-compiled callers until they are
     * rebuilt; the same property lets them serve as switch case labels.
     */
    public static final int activity_horizontal_margin = 2131230741;
    public static final int activity_vertical_margin = 2131230742;
    /**
     * Names mix camelCase and underscore styles, and Java identifiers are case-sensitive, so each
     * reference must match the spelling exactly as declared here and further down.
     */
    public static final int bottomHeight = 2131230852;
    public static final int btnHeight = 2131230849;
    public static final int call_button_padding_left = 2131230835;
    public static final int call_button_padding_right = 2131230836;
    public static final int call_button_padding_vertical = 2131230834;
    public static final int collect_text_size = 2131230845;
    /**
     * The four dialog_fixed_ entries take 2131230737 to 2131230740, directly after the abc_ block.
     */
    public static final int dialog_fixed_height_major = 2131230739;
    public static final int dialog_fixed_height_minor = 2131230740;
    public static final int dialog_fixed_width_major = 2131230737;
    public static final int dialog_fixed_width_minor = 2131230738;
    public static final int field_margin_right = 2131230833;
    public static final int field_textsize = 2131230832;
    public static final int header_hight = 2131230743;
    /**
     * The height ladder runs from height_0_80 to height_80_80 plus two half steps, 83 entries on
     * 2131230744 to 2131230826. Values follow the numeric step, not the listing order: height_0_80
     * is 2131230744 and height_6_80 is 2131230750, so up to step 6 the value is 2131230744 plus N.
     */
    public static final int height_0_80 = 2131230744;
    /**
     * Sorting is by characters, so height_10_80 comes before height_1_80 because the digit 0 sorts
     * ahead of the underscore; the same holds for the text_size_ and width_ runs below.
     */
    public static final int height_10_80 = 2131230756;
    public static final int height_11_80 = 2131230757;
    public static final int height_12_80 = 2131230758;
    public static final int height_13_80 = 2131230759;
    public static final int height_14_80 = 2131230760;
    public static final int height_15_80 = 2131230761;
    public static final int height_16_80 = 2131230762;
    public static final int height_17_80 = 2131230763;
    public static final int height_18_80 = 2131230764;
    public static final int height_19_80 = 2131230765;
    public static final int height_1_80 = 2131230745;
    public static final int height_20_80 = 2131230766;
    public static final int height_21_80 = 2131230767;
    public static final int height_22_80 = 2131230768;
    public static final int height_23_80 = 2131230769;
    public static final int height_24_80 = 2131230770;
    public static final int height_25_80 = 2131230771;
    public static final int height_26_80 = 2131230772;
    public static final int height_27_80 = 2131230773;
    public static final int height_28_80 = 2131230774;
    public static final int height_29_80 = 2131230775;
    public static final int height_2_80 = 2131230746;
    public static final int height_30_80 = 2131230776;
    public static final int height_31_80 = 2131230777;
    public static final int height_32_80 = 2131230778;
    public static final int height_33_80 = 2131230779;
    public static final int height_34_80 = 2131230780;
    public static final int height_35_80 = 2131230781;
    public static final int height_36_80 = 2131230782;
    public static final int height_37_80 = 2131230783;
    public static final int height_38_80 = 2131230784;
    public static final int height_39_80 = 2131230785;
    public static final int height_3_80 = 2131230747;
    public static final int height_40_80 = 2131230786;
    public static final int height_41_80 = 2131230787;
    public static final int height_42_80 = 2131230788;
    public static final int height_43_80 = 2131230789;
    public static final int height_44_80 = 2131230790;
    public static final int height_45_80 = 2131230791;
    public static final int height_46_80 = 2131230792;
    public static final int height_47_80 = 2131230793;
    public static final int height_48_80 = 2131230794;
    public static final int height_49_80 = 2131230795;
    public static final int height_4_80 = 2131230748;
    public static final int height_50_80 = 2131230796;
    public static final int height_51_80 = 2131230797;
    public static final int height_52_80 = 2131230798;
    public static final int height_53_80 = 2131230799;
    public static final int height_54_80 = 2131230800;
    public static final int height_55_80 = 2131230801;
    public static final int height_56_80 = 2131230802;
    public static final int height_57_80 = 2131230803;
    public static final int height_58_80 = 2131230804;
    public static final int height_59_80 = 2131230805;
    public static final int height_5_80 = 2131230749;
    public static final int height_60_80 = 2131230806;
    public static final int height_61_80 = 2131230807;
    public static final int height_62_80 = 2131230808;
    public static final int height_63_80 = 2131230809;
    public static final int height_64_80 = 2131230810;
    public static final int height_65_80 = 2131230811;
    public static final int height_66_80 = 2131230812;
    public static final int height_67_80 = 2131230813;
    public static final int height_68_80 = 2131230814;
    public static final int height_69_80 = 2131230815;
    /**
     * The half steps 6_5 and 7_5 take their own slots between the whole steps, 2131230751 and
     * 2131230753, which shifts every later step by two: height_8_80 is 2131230754, so from step 8
     * on the value is 2131230746 plus N, e.g. height_10_80 is 2131230756.
     */
    public static final int height_6_5_80 = 2131230751;
    public static final int height_6_80 = 2131230750;
    public static final int height_70_80 = 2131230816;
    public static final int height_71_80 = 2131230817;
    public static final int height_72_80 = 2131230818;
    public static final int height_73_80 = 2131230819;
    public static final int height_74_80 = 2131230820;
    public static final int height_75_80 = 2131230821;
    public static final int height_76_80 = 2131230822;
    public static final int height_77_80 = 2131230823;
    public static final int height_78_80 = 2131230824;
    public static final int height_79_80 = 2131230825;
    public static final int height_7_5_80 = 2131230753;
    public static final int height_7_80 = 2131230752;
    /**
     * height_80_80, at 2131230826, is the top of the height ladder; the next value, 2131230827,
     * belongs to height_top_bar.
     */
    public static final int height_80_80 = 2131230826;
    public static final int height_8_80 = 2131230754;
    public static final int height_9_80 = 2131230755;
    public static final int height_row_weixin = 2131230829;
    public static final int height_top_bar = 2131230827;
    public static final int icon_margin_bottom = 2131230878;
    public static final int icon_margin_left = 2131230876;
    public static final int icon_margin_right = 2131230877;
    /**
     * The four icon_margin_ entries are listed bottom, left, right, top by name but valued top
     * 2131230875, left 2131230876, right 2131230877, bottom 2131230878.
     */
    public static final int icon_margin_top = 2131230875;
    public static final int image_gridview_gap = 2131230844;
    public static final int image_gridview_height = 2131230843;
    public static final int image_gridview_width = 2131230842;
    public static final int image_thumbnail_size = 2131230838;
    public static final int image_thumbnail_spacing = 2131230839;
    public static final int line_height = 2131230868;
    public static final int linearLayout_top = 2131230853;
    public static final int listview_top = 2131230869;
    public static final int ll_height = 2131230858;
    public static final int login_new_lineRright = 2131230887;
    public static final int login_new_lineleft = 2131230886;
    public static final int loginnew_margin_top = 2131230879;
    public static final int margin_bottom = 2131230866;
    public static final int margin_chat_activity = 2131230831;
    public static final int margin_label = 2131230846;
    public static final int margin_left = 2131230864;
    public static final int margin_right = 2131230865;
    /**
     * The eight margin_ entries from margin_bottom to margin_topplus share the block 2131230860 to
     * 2131230867, with margin_top_small lowest and margin_top_large highest; margin_label and
     * margin_chat_activity sit apart from that block.
     */
    public static final int margin_top = 2131230862;
    public static final int margin_top_large = 2131230867;
    public static final int margin_top_small = 2131230860;
    public static final int margin_top_supersmall = 2131230861;
    public static final int margin_topplus = 2131230863;
    public static final int paddingHeight = 2131230851;
    public static final int padding_botton = 2131230874;
    public static final int padding_left = 2131230871;
    /**
     * The four padding_ entries take 2131230871 to 2131230874 in the order left, right, top,
     * padding_botton.
     */
    public static final int padding_right = 2131230872;
    public static final int padding_search_bar = 2131230828;
    public static final int padding_top = 2131230873;
    public static final int popFontSize = 2131230848;
    public static final int popmenu_width = 2131230841;
    public static final int popmenu_yoff = 2131230840;
    public static final int registered_uploadHead_background = 2131230881;
    public static final int registered_yixia_height = 2131230859;
    public static final int sidebar_text_size = 2131230837;
    public static final int size_avatar = 2131230830;
    public static final int tegistered_camera_height = 2131230882;
    public static final int tegistered_camera_width = 2131230883;
    public static final int textFontSize = 2131230847;
    /**
     * text_size_0 through text_size_15 take 2131230888 to 2131230903 in step order, so text_size_N
     * is 2131230888 plus N; for example text_size_10 is 2131230898.
     */
    public static final int text_size_0 = 2131230888;
    public static final int text_size_1 = 2131230889;
    public static final int text_size_10 = 2131230898;
    public static final int text_size_11 = 2131230899;
    public static final int text_size_12 = 2131230900;
    public static final int text_size_13 = 2131230901;
    public static final int text_size_14 = 2131230902;
    public static final int text_size_15 = 2131230903;
    public static final int text_size_2 = 2131230890;
    public static final int text_size_3 = 2131230891;
    public static final int text_size_4 = 2131230892;
    public static final int text_size_5 = 2131230893;
    public static final int text_size_6 = 2131230894;
    public static final int text_size_7 = 2131230895;
    public static final int text_size_8 = 2131230896;
    public static final int text_size_9 = 2131230897;
    /**
     * The four textsize_ entries are valued large 2131230854, center 2131230855, small 2131230856,
     * minimum 2131230857, an order that differs from their alphabetical listing.
     */
    public static final int textsize_center = 2131230855;
    public static final int textsize_large = 2131230854;
    public static final int textsize_minimum = 2131230857;
    public static final int textsize_small = 2131230856;
    public static final int topHeight = 2131230850;
    public static final int top_top = 2131230870;
    public static final int verification_height = 2131230884;
    public static final int verification_width = 2131230885;
    /**
     * Unlike the heights, the width ladder has no zero step and no half steps: width_1_80 to
     * width_80_80 take 80 consecutive values from 2131230904 to 2131230983, so width_N_80 is
     * 2131230903 plus N, e.g. width_10_80 is 2131230913.
     */
    public static final int width_10_80 = 2131230913;
    public static final int width_11_80 = 2131230914;
    public static final int width_12_80 = 2131230915;
    public static final int width_13_80 = 2131230916;
    public static final int width_14_80 = 2131230917;
    public static final int width_15_80 = 2131230918;
    public static final int width_16_80 = 2131230919;
    public static final int width_17_80 = 2131230920;
    public static final int width_18_80 = 2131230921;
    public static final int width_19_80 = 2131230922;
    public static final int width_1_80 = 2131230904;
    public static final int width_20_80 = 2131230923;
    public static final int width_21_80 = 2131230924;
    public static final int width_22_80 = 2131230925;
    public static final int width_23_80 = 2131230926;
    public static final int width_24_80 = 2131230927;
    public static final int width_25_80 = 2131230928;
    public static final int width_26_80 = 2131230929;
    public static final int width_27_80 = 2131230930;
    public static final int width_28_80 = 2131230931;
    public static final int width_29_80 = 2131230932;
    public static final int width_2_80 = 2131230905;
    public static final int width_30_80 = 2131230933;
    public static final int width_31_80 = 2131230934;
    public static final int width_32_80 = 2131230935;
    public static final int width_33_80 = 2131230936;
    public static final int width_34_80 = 2131230937;
    public static final int width_35_80 = 2131230938;
    public static final int width_36_80 = 2131230939;
    public static final int width_37_80 = 2131230940;
    public static final int width_38_80 = 2131230941;
    public static final int width_39_80 = 2131230942;
    public static final int width_3_80 = 2131230906;
    public static final int width_40_80 = 2131230943;
    public static final int width_41_80 = 2131230944;
    public static final int width_42_80 = 2131230945;
    public static final int width_43_80 = 2131230946;
    public static final int width_44_80 = 2131230947;
    public static final int width_45_80 = 2131230948;
    public static final int width_46_80 = 2131230949;
    public static final int width_47_80 = 2131230950;
    public static final int width_48_80 = 2131230951;
    public static final int width_49_80 = 2131230952;
    public static final int width_4_80 = 2131230907;
    public static final int width_50_80 = 2131230953;
    public static final int width_51_80 = 2131230954;
    public static final int width_52_80 = 2131230955;
    public static final int width_53_80 = 2131230956;
    public static final int width_54_80 = 2131230957;
    public static final int width_55_80 = 2131230958;
    public static final int width_56_80 = 2131230959;
    public static final int width_57_80 = 2131230960;
    public static final int width_58_80 = 2131230961;
    public static final int width_59_80 = 2131230962;
    public static final int width_5_80 = 2131230908;
    public static final int width_60_80 = 2131230963;
    public static final int width_61_80 = 2131230964;
    public static final int width_62_80 = 2131230965;
    public static final int width_63_80 = 2131230966;
    public static final int width_64_80 = 2131230967;
    public static final int width_65_80 = 2131230968;
    public static final int width_66_80 = 2131230969;
    public static final int width_67_80 = 2131230970;
    public static final int width_68_80 = 2131230971;
    public static final int width_69_80 = 2131230972;
    public static final int width_6_80 = 2131230909;
    public static final int width_70_80 = 2131230973;
    public static final int width_71_80 = 2131230974;
    public static final int width_72_80 = 2131230975;
    public static final int width_73_80 = 2131230976;
    public static final int width_74_80 = 2131230977;
    public static final int width_75_80 = 2131230978;
    public static final int width_76_80 = 2131230979;
    public static final int width_77_80 = 2131230980;
    public static final int width_78_80 = 2131230981;
    public static final int width_79_80 = 2131230982;
    public static final int width_7_80 = 2131230910;
    /**
     * width_80_80 holds 2131230983, the largest value in the class.
     */
    public static final int width_80_80 = 2131230983;
    public static final int width_8_80 = 2131230911;
    public static final int width_9_80 = 2131230912;
    /**
     * zero is an ordinary entry with the value 2131230880, not the int 0, so comparing it with 0
     * yields false.
     */
    public static final int zero = 2131230880;
}
