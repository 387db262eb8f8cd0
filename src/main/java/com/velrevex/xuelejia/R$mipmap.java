/*
 * Holds the integer handles for the app's mipmap resources as static final int constants, on a
 * class that cannot be instantiated or subclassed. Each value follows the well-known Android
 * resource ID layout. The top byte 0x7f marks the application's own package. The next byte 0x0e is
 * the resource type, and every entry here shares it. The low 16 bits are the entry index. Indices
 * run in name order from 0x0000 to 0x010b, one per entry, so 268 names map to 268 consecutive
 * values with no gaps. The class carries no behavior or state; its fields exist only to be read.
 */
package com.velrevex.xuelejia;

/**
 * Declared final with only a private constructor, so it serves purely as a namespace of constants.
 * The dollar sign matches the binary name Java gives a nested class called mipmap inside a class
 * R.
 */
public final class R$mipmap {
  /**
   * Every field is a compile-time constant, so javac copies its value into any class that
   * references it. A class compiled against an older value keeps that old number until it is
   * rebuilt, which is why these values and their users must be compiled together. Index 0x0000
   * starts the table at the first name in sorted order.
   */
  public static final int app_ic_close=0x7f0e0000;
  public static final int app_ico_search02=0x7f0e0001;
  public static final int app_icon_jiaru=0x7f0e0002;
  public static final int app_start_ico=0x7f0e0003;
  /**
   * Tab entries come as adjacent pairs ending in _nor and _sel, with the _sel value one above its
   * partner in all four pairs, e.g. 0x7f0e0004 and 0x7f0e0005.
   */
  public static final int app_tab_class_nor=0x7f0e0004;
  public static final int app_tab_class_sel=0x7f0e0005;
  public static final int app_tab_home_nor=0x7f0e0006;
  public static final int app_tab_home_sel=0x7f0e0007;
  public static final int app_tab_my_nor=0x7f0e0008;
  public static final int app_tab_my_sel=0x7f0e0009;
  public static final int app_tab_mycourse_nor=0x7f0e000a;
  public static final int app_tab_mycourse_sel=0x7f0e000b;
  /**
   * Twenty-four numbered frames follow in order, 0x7f0e000c through 0x7f0e0023. Each value is
   * 0x000c plus the frame number minus one, e.g. frame 10 is 0x000c + 9 = 0x0015.
   */
  public static final int audio_animation_01=0x7f0e000c;
  public static final int audio_animation_02=0x7f0e000d;
  public static final int audio_animation_03=0x7f0e000e;
  public static final int audio_animation_04=0x7f0e000f;
  public static final int audio_animation_05=0x7f0e0010;
  public static final int audio_animation_06=0x7f0e0011;
  public static final int audio_animation_07=0x7f0e0012;
  public static final int audio_animation_08=0x7f0e0013;
  public static final int audio_animation_09=0x7f0e0014;
  public static final int audio_animation_10=0x7f0e0015;
  public static final int audio_animation_11=0x7f0e0016;
  public static final int audio_animation_12=0x7f0e0017;
  public static final int audio_animation_13=0x7f0e0018;
  public static final int audio_animation_14=0x7f0e0019;
  public static final int audio_animation_15=0x7f0e001a;
  public static final int audio_animation_16=0x7f0e001b;
  public static final int audio_animation_17=0x7f0e001c;
  public static final int audio_animation_18=0x7f0e001d;
  public static final int audio_animation_19=0x7f0e001e;
  public static final int audio_animation_20=0x7f0e001f;
  public static final int audio_animation_21=0x7f0e0020;
  public static final int audio_animation_22=0x7f0e0021;
  public static final int audio_animation_23=0x7f0e0022;
  public static final int audio_animation_24=0x7f0e0023;
  /**
   * Names sort by plain character order, which places banner01 and bg_unit between the audio
   * frames and the class_ block.
   */
  public static final int banner01=0x7f0e0024;
  public static final int bg_unit=0x7f0e0025;
  /**
   * class_ entries fill indices 0x0026 to 0x0032, thirteen values in one run.
   */
  public static final int class_bg_banjitongzhi=0x7f0e0026;
  public static final int class_bg_top=0x7f0e0027;
  public static final int class_btnbg_jiaru=0x7f0e0028;
  public static final int class_ic_back_arrow=0x7f0e0029;
  public static final int class_ico_detailinfo=0x7f0e002a;
  public static final int class_ico_sex_man=0x7f0e002b;
  public static final int class_ico_sex_woman=0x7f0e002c;
  public static final int class_icon_sanjiaoxing=0x7f0e002d;
  public static final int class_image_jiaoyi_no=0x7f0e002e;
  public static final int class_img_arrow_down=0x7f0e002f;
  public static final int class_img_arrow_up=0x7f0e0030;
  public static final int class_img_class_no=0x7f0e0031;
  public static final int class_mark_new=0x7f0e0032;
  /**
   * common_ sorts ahead of comp_ because m precedes p, so comp_icon_fhdb lands at 0x0044, right
   * after the last common_ entry at 0x0043.
   */
  public static final int common_btn_pop_close_nor=0x7f0e0033;
  public static final int common_home_grade_arrow=0x7f0e0034;
  public static final int common_home_grade_arrow2=0x7f0e0035;
  public static final int common_home_grade_arrow_light=0x7f0e0036;
  public static final int common_ic_back_arrow=0x7f0e0037;
  public static final int common_ic_back_arrow02=0x7f0e0038;
  public static final int common_icon_default_head=0x7f0e0039;
  public static final int common_icon_smrz=0x7f0e003a;
  public static final int common_icon_success=0x7f0e003b;
  public static final int common_img_decorate=0x7f0e003c;
  public static final int common_photo=0x7f0e003d;
  public static final int common_pop_ico_vip=0x7f0e003e;
  /**
   * Gallery and photograph icons each have _nor and _press variants on consecutive indices,
   * 0x003f/0x0040 and 0x0041/0x0042.
   */
  public static final int common_setting_avatar_ico_gallery_nor=0x7f0e003f;
  public static final int common_setting_avatar_ico_gallery_press=0x7f0e0040;
  public static final int common_setting_avatar_ico_photograph_nor=0x7f0e0041;
  public static final int common_setting_avatar_ico_photograph_press=0x7f0e0042;
  public static final int common_teacher_avatar_def=0x7f0e0043;
  public static final int comp_icon_fhdb=0x7f0e0044;
  public static final int comp_icon_jiantou=0x7f0e0045;
  /**
   * dic_ entries occupy 0x0046 to 0x004d, eight values.
   */
  public static final int dic_bg_search_box=0x7f0e0046;
  public static final int dic_dictionary_bg_top=0x7f0e0047;
  public static final int dic_ico_delete=0x7f0e0048;
  public static final int dic_ico_history_icon=0x7f0e0049;
  public static final int dic_ico_search=0x7f0e004a;
  public static final int dic_ico_voice=0x7f0e004b;
  public static final int dic_img_search_record_no=0x7f0e004c;
  public static final int dic_word_bg=0x7f0e004d;
  /**
   * The home_bkd_high_ and home_bkd_mid_ groups hold the same nine suffixes in the same order, so
   * matching suffixes sit exactly nine apart: shuxue is 0x0052 in the high group and 0x005b in the
   * mid group.
   */
  public static final int home_bkd_high_dili=0x7f0e004e;
  public static final int home_bkd_high_huaxue=0x7f0e004f;
  public static final int home_bkd_high_lishi=0x7f0e0050;
  public static final int home_bkd_high_shengwu=0x7f0e0051;
  public static final int home_bkd_high_shuxue=0x7f0e0052;
  public static final int home_bkd_high_wuli=0x7f0e0053;
  public static final int home_bkd_high_yingyu=0x7f0e0054;
  public static final int home_bkd_high_yuwen=0x7f0e0055;
  public static final int home_bkd_high_zhengzhi=0x7f0e0056;
  public static final int home_bkd_mid_dili=0x7f0e0057;
  public static final int home_bkd_mid_huaxue=0x7f0e0058;
  public static final int home_bkd_mid_lishi=0x7f0e0059;
  public static final int home_bkd_mid_shengwu=0x7f0e005a;
  public static final int home_bkd_mid_shuxue=0x7f0e005b;
  public static final int home_bkd_mid_wuli=0x7f0e005c;
  public static final int home_bkd_mid_yingyu=0x7f0e005d;
  public static final int home_bkd_mid_yuwen=0x7f0e005e;
  public static final int home_bkd_mid_zhengzhi=0x7f0e005f;
  /**
   * home_high_ sorts after home_bkd_ and before home_ico_, keeping the table in one global name
   * order rather than grouped by screen or feature.
   */
  public static final int home_high_huaxuejieti=0x7f0e0060;
  public static final int home_high_huaxueshiyan=0x7f0e0061;
  public static final int home_high_shuxuejieti=0x7f0e0062;
  public static final int home_high_wulijieti=0x7f0e0063;
  public static final int home_ico_anquanzhishi=0x7f0e0064;
  public static final int home_ico_cidian=0x7f0e0065;
  public static final int home_ico_correct=0x7f0e0066;
  public static final int home_ico_cuotiben=0x7f0e0067;
  public static final int home_ico_guoxueketang=0x7f0e0068;
  public static final int home_ico_hanzibao=0x7f0e0069;
  public static final int home_ico_jietifangfa=0x7f0e006a;
  public static final int home_ico_kouyupingce=0x7f0e006b;
  public static final int home_ico_quweixunlianying=0x7f0e006c;
  public static final int home_ico_record=0x7f0e006d;
  public static final int home_ico_search02=0x7f0e006e;
  public static final int home_ico_shuatiku=0x7f0e006f;
  public static final int home_ico_tianzhiyuan=0x7f0e0070;
  public static final int home_ico_xueqingceping=0x7f0e0071;
  public static final int home_ico_yishupeiyang=0x7f0e0072;
  public static final int home_ico_zuowenku=0x7f0e0073;
  public static final int home_icon_jiaru=0x7f0e0074;
  public static final int home_icon_tongbudiandu=0x7f0e0075;
  /**
   * The mid entries share suffixes with the home_high_ entries but add shengwushiyan, so matching
   * names are not a fixed distance apart. For example, huaxuejieti is 0x0060 versus 0x0076, while
   * shuxuejieti is 0x0062 versus 0x0079.
   */
  public static final int home_mid_huaxuejieti=0x7f0e0076;
  public static final int home_mid_huaxueshiyan=0x7f0e0077;
  public static final int home_mid_shengwushiyan=0x7f0e0078;
  public static final int home_mid_shuxuejieti=0x7f0e0079;
  public static final int home_mid_wulijieti=0x7f0e007a;
  public static final int home_primary_aoshu=0x7f0e007b;
  public static final int home_primary_bkd_shuxue=0x7f0e007c;
  public static final int home_primary_bkd_yuwen=0x7f0e007d;
  public static final int home_primary_kexuedongman=0x7f0e007e;
  public static final int home_primary_shaoer=0x7f0e007f;
  public static final int home_primary_zuowen=0x7f0e0080;
  /**
   * The delete icon and its _press variant sit on adjacent indices 0x0081 and 0x0082.
   */
  public static final int home_search_ico_delete=0x7f0e0081;
  public static final int home_search_ico_delete_press=0x7f0e0082;
  public static final int home_state_ico=0x7f0e0083;
  /**
   * ic_ sorts before ico_ because the underscore's character code is lower than the letter o, so
   * this whole block precedes ico_back_bai at 0x0096.
   */
  public static final int ic_arrow_back=0x7f0e0084;
  public static final int ic_arrow_back_press=0x7f0e0085;
  /**
   * Three horn names appear in three separate groups, each its own consecutive run: ic_horn at
   * 0x0086–0x0088, oral_anim_horn at 0x009f–0x00a1 and oral_ic_horn at 0x00b6–0x00b8.
   */
  public static final int ic_horn1=0x7f0e0086;
  public static final int ic_horn2=0x7f0e0087;
  public static final int ic_horn3=0x7f0e0088;
  public static final int ic_launcher=0x7f0e0089;
  /**
   * Twelve loading frames occupy 0x008a through 0x0095. Two-digit suffixes keep frame 10 after
   * frame 09 in sort order, since a bare 10 would sort before 2.
   */
  public static final int ic_loading_white_01=0x7f0e008a;
  public static final int ic_loading_white_02=0x7f0e008b;
  public static final int ic_loading_white_03=0x7f0e008c;
  public static final int ic_loading_white_04=0x7f0e008d;
  public static final int ic_loading_white_05=0x7f0e008e;
  public static final int ic_loading_white_06=0x7f0e008f;
  public static final int ic_loading_white_07=0x7f0e0090;
  public static final int ic_loading_white_08=0x7f0e0091;
  public static final int ic_loading_white_09=0x7f0e0092;
  public static final int ic_loading_white_10=0x7f0e0093;
  public static final int ic_loading_white_11=0x7f0e0094;
  public static final int ic_loading_white_12=0x7f0e0095;
  public static final int ico_back_bai=0x7f0e0096;
  public static final int ico_close=0x7f0e0097;
  public static final int ico_close_pre=0x7f0e0098;
  public static final int ico_erji_3=0x7f0e0099;
  public static final int ico_play=0x7f0e009a;
  public static final int ico_play_pre=0x7f0e009b;
  public static final int img_dictionary_log=0x7f0e009c;
  public static final int mine_icon_jiantou=0x7f0e009d;
  public static final int my_icon_photo=0x7f0e009e;
  /**
   * oral_ entries form the largest prefix block, 43 values running from 0x009f to 0x00c9.
   */
  public static final int oral_anim_horn1=0x7f0e009f;
  public static final int oral_anim_horn2=0x7f0e00a0;
  public static final int oral_anim_horn3=0x7f0e00a1;
  public static final int oral_bg_bai=0x7f0e00a2;
  public static final int oral_bg_evaluating=0x7f0e00a3;
  public static final int oral_bg_evaluation_book=0x7f0e00a4;
  public static final int oral_bg_evaluation_detail=0x7f0e00a5;
  public static final int oral_bg_unit=0x7f0e00a6;
  /**
   * Buttons here pair a base name with a _pre variant one index higher, e.g. oral_btn_end 0x00a7
   * and oral_btn_end_pre 0x00a8. oral_btn_kaishi has no base-and-_pre pair; the nearby
   * oral_btn_start_pre stands alone.
   */
  public static final int oral_btn_end=0x7f0e00a7;
  public static final int oral_btn_end_pre=0x7f0e00a8;
  public static final int oral_btn_finish=0x7f0e00a9;
  public static final int oral_btn_finish_pre=0x7f0e00aa;
  public static final int oral_btn_kaishi=0x7f0e00ab;
  public static final int oral_btn_next=0x7f0e00ac;
  public static final int oral_btn_next_pre=0x7f0e00ad;
  public static final int oral_btn_redo=0x7f0e00ae;
  public static final int oral_btn_redo_pre=0x7f0e00af;
  public static final int oral_btn_start_pre=0x7f0e00b0;
  public static final int oral_grade_arrow=0x7f0e00b1;
  public static final int oral_ic_back_arrow=0x7f0e00b2;
  public static final int oral_ic_back_bai=0x7f0e00b3;
  public static final int oral_ic_caidai=0x7f0e00b4;
  public static final int oral_ic_detail_book=0x7f0e00b5;
  public static final int oral_ic_horn1=0x7f0e00b6;
  public static final int oral_ic_horn2=0x7f0e00b7;
  public static final int oral_ic_horn3=0x7f0e00b8;
  public static final int oral_ico_back_bai=0x7f0e00b9;
  public static final int oral_ico_close=0x7f0e00ba;
  public static final int oral_ico_close_pre=0x7f0e00bb;
  public static final int oral_ico_erji=0x7f0e00bc;
  public static final int oral_ico_erji_2=0x7f0e00bd;
  public static final int oral_ico_erji_3=0x7f0e00be;
  public static final int oral_ico_laba=0x7f0e00bf;
  public static final int oral_ico_line=0x7f0e00c0;
  public static final int oral_ico_lock_small=0x7f0e00c1;
  public static final int oral_ico_search=0x7f0e00c2;
  /**
   * Star entries sort n before y and 3 before 4_m, giving 0x00c3 to 0x00c6 in that order.
   */
  public static final int oral_ico_star_n3=0x7f0e00c3;
  public static final int oral_ico_star_n4_m=0x7f0e00c4;
  public static final int oral_ico_star_y3=0x7f0e00c5;
  public static final int oral_ico_star_y4_m=0x7f0e00c6;
  public static final int oral_ico_stop=0x7f0e00c7;
  public static final int oral_ico_stop_pre=0x7f0e00c8;
  public static final int oral_ico_tq=0x7f0e00c9;
  /**
   * player_ entries run from 0x00ca to 0x00d9. player_player_btn_fullscreen at 0x00d7 is a
   * separate constant from player_btn_fullscreen at 0x00ca, with its own value.
   */
  public static final int player_btn_fullscreen=0x7f0e00ca;
  public static final int player_btn_ico_test=0x7f0e00cb;
  public static final int player_btn_next=0x7f0e00cc;
  public static final int player_btn_pause=0x7f0e00cd;
  public static final int player_btn_play=0x7f0e00ce;
  public static final int player_btn_smallscreen=0x7f0e00cf;
  public static final int player_detail_title_kecheng=0x7f0e00d0;
  public static final int player_detail_title_laoshi=0x7f0e00d1;
  public static final int player_ic_back_arrow=0x7f0e00d2;
  public static final int player_ic_back_arrow02=0x7f0e00d3;
  public static final int player_ic_drop_arrow02=0x7f0e00d4;
  /**
   * Here the _nor value is odd, 0x00d5, with _sel at 0x00d6, so the parity of a value does not
   * identify the variant; only the name does.
   */
  public static final int player_ico_collect_nor=0x7f0e00d5;
  public static final int player_ico_collect_sel=0x7f0e00d6;
  public static final int player_player_btn_fullscreen=0x7f0e00d7;
  public static final int player_timeline_drag=0x7f0e00d8;
  public static final int player_timeline_drag_full=0x7f0e00d9;
  /**
   * que_ entries close the table with 50 values, from 0x00da to the last index 0x010b.
   */
  public static final int que_add=0x7f0e00da;
  public static final int que_add_click=0x7f0e00db;
  public static final int que_book_icon=0x7f0e00dc;
  public static final int que_bq_yizuo=0x7f0e00dd;
  /**
   * Subject icons come as _nor/_sel pairs on even/odd indices, eleven pairs from que_ico_dili at
   * 0x00de/0x00df to que_ico_zhengzhi at 0x00f2/0x00f3.
   */
  public static final int que_ico_dili_nor=0x7f0e00de;
  public static final int que_ico_dili_sel=0x7f0e00df;
  public static final int que_ico_huaxue_nor=0x7f0e00e0;
  public static final int que_ico_huaxue_sel=0x7f0e00e1;
  public static final int que_ico_kexue_nor=0x7f0e00e2;
  public static final int que_ico_kexue_sel=0x7f0e00e3;
  public static final int que_ico_lishi_nor=0x7f0e00e4;
  public static final int que_ico_lishi_sel=0x7f0e00e5;
  public static final int que_ico_lishiyukexue_nor=0x7f0e00e6;
  public static final int que_ico_lishiyukexue_sel=0x7f0e00e7;
  public static final int que_ico_shengwu_nor=0x7f0e00e8;
  public static final int que_ico_shengwu_sel=0x7f0e00e9;
  public static final int que_ico_shuxue_nor=0x7f0e00ea;
  public static final int que_ico_shuxue_sel=0x7f0e00eb;
  public static final int que_ico_wuli_nor=0x7f0e00ec;
  public static final int que_ico_wuli_sel=0x7f0e00ed;
  public static final int que_ico_yingyu_nor=0x7f0e00ee;
  public static final int que_ico_yingyu_sel=0x7f0e00ef;
  public static final int que_ico_yuwen_nor=0x7f0e00f0;
  public static final int que_ico_yuwen_sel=0x7f0e00f1;
  public static final int que_ico_zhengzhi_nor=0x7f0e00f2;
  public static final int que_ico_zhengzhi_sel=0x7f0e00f3;
  public static final int que_icon_arrow01=0x7f0e00f4;
  public static final int que_icon_arrow02=0x7f0e00f5;
  public static final int que_icon_sanjiaoxing=0x7f0e00f6;
  public static final int que_icon_x=0x7f0e00f7;
  public static final int que_icon_xiangji=0x7f0e00f8;
  public static final int que_image_plays_no=0x7f0e00f9;
  public static final int que_loading_owl_p_bg=0x7f0e00fa;
  public static final int que_play_icon=0x7f0e00fb;
  /**
   * que_player_ names mirror the player_ button names but are separate constants with different
   * values, e.g. fullscreen is 0x00fc here and 0x00ca in the player_ block.
   */
  public static final int que_player_btn_fullscreen=0x7f0e00fc;
  public static final int que_player_btn_pause=0x7f0e00fd;
  public static final int que_player_btn_play=0x7f0e00fe;
  public static final int que_player_btn_smallscreen=0x7f0e00ff;
  public static final int que_player_timeline_drag=0x7f0e0100;
  public static final int que_q_bank_none_ico=0x7f0e0101;
  public static final int que_time_icon=0x7f0e0102;
  /**
   * The two delete icons differ only by a numeric suffix and take the adjacent indices 0x0103 and
   * 0x0104.
   */
  public static final int que_wrong_delet_icon01=0x7f0e0103;
  public static final int que_wrong_delet_icon02=0x7f0e0104;
  public static final int que_wrong_icon_correct=0x7f0e0105;
  public static final int que_wrong_icon_play=0x7f0e0106;
  public static final int que_wrong_icon_wrong=0x7f0e0107;
  public static final int que_wrong_numerical_bg=0x7f0e0108;
  public static final int que_wrong_state_ico=0x7f0e0109;
  public static final int que_wrong_subject_nav_nor=0x7f0e010a;
  /**
   * This is the last entry. Its index 0x010b equals 267, so indices 0 through 267 account for all
   * 268 constants. Any added name would have to fit this sorted, gap-free numbering to keep the
   * layout intact.
   */
  public static final int que_wrong_subject_nav_sel=0x7f0e010b;

  /**
   * The private constructor blocks creating instances, so the fields are reached through the class
   * name alone.
   */
  private R$mipmap() {}
}
