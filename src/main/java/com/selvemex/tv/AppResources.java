/*
 * Gives names to fixed int identifiers, sorted into static nested classes by kind: color,
 * drawable, id, layout, mipmap, string, style and xml. Nothing here runs logic. A caller reads a
 * field such as AppResources.string.app_name and passes the int on. Each nested class is
 * initialized on its own the first time one of its fields is read, and from then on it holds one
 * shared value per field for the whole process. The value ranges of different nested classes do
 * not overlap, and within each class the values rise from each line to the next.
 */
package com.selvemex.tv;

/**
 * Holds no state of its own; every value lives in the nested classes below. Java initializes
 * nested classes independently, so reading AppResources.color.white runs only the color
 * initializers and leaves string, style and the rest untouched until first use.
 */
public final class AppResources {
    /**
     * This private constructor is the only one declared, so code outside this class cannot create
     * an instance; the class serves only as a namespace for its nested classes.
     */
    private AppResources() {}

    /**
     * Color values run from 2131099677 to 2131100471 and sit apart from every other group's range,
     * so a value read here cannot equal any drawable, string or other entry listed in this file.
     * The lowercase class name makes call sites read as AppResources.color.primary.
     */
    public static final class color {
        /**
         * These fields are static but not final, so they are not constant variables. Java does not
         * inline them into callers and does not accept them as switch case labels or annotation
         * arguments. A caller compiled earlier reads whatever value the field holds at run time.
         */
        public static int background = 2131099677;
        /**
         * Values are not contiguous: black is 2131099682 and background is 2131099677, a
         * difference of 5, and no field here holds a value between them. An id therefore can't be
         * derived by adding an offset to a neighbour; refer to each field by name.
         */
        public static int black = 2131099682;
        /**
         * The five brand_ colors take the consecutive values 2131099683 through 2131099687. They
         * follow the alphabetical order of their names and continue directly after black.
         */
        public static int brand_accent = 2131099683;
        public static int brand_primary = 2131099684;
        public static int brand_primary_dark = 2131099685;
        public static int brand_primary_light = 2131099686;
        public static int brand_secondary = 2131099687;
        /**
         * The three button_focused_ colors hold 2131099694, 2131099695 and 2131099696. The step up
         * from brand_secondary at 2131099687 is 7, and no field in this list takes the values in
         * between.
         */
        public static int button_focused_outline = 2131099694;
        public static int button_focused_primary = 2131099695;
        public static int button_focused_secondary = 2131099696;
        /**
         * error, info, success and warning here are colors and are separate from the error_
         * strings further down. AppResources.color.error is 2131099747 while
         * AppResources.string.error_title is 2131820985, so picking the wrong nested class quietly
         * yields an id of the wrong kind.
         */
        public static int error = 2131099747;
        public static int focus_background = 2131099757;
        public static int focus_border = 2131099758;
        /**
         * gradient_end (2131099761) comes before gradient_start (2131099762) in both position and
         * value. The order here follows the names alphabetically, so the numbers say nothing about
         * which end is which.
         */
        public static int gradient_end = 2131099761;
        public static int gradient_start = 2131099762;
        public static int info = 2131099765;
        /**
         * The logo_background_ trio likewise runs end, middle, start with values 2131099766,
         * 2131099767 and 2131099768. Their numeric order reflects the names only.
         */
        public static int logo_background_end = 2131099766;
        public static int logo_background_middle = 2131099767;
        public static int logo_background_start = 2131099768;
        /**
         * on_background at 2131100423 sits 655 above logo_background_start at 2131099768. The
         * colors from this line onward all fall in one block that ends with white at 2131100471.
         */
        public static int on_background = 2131100423;
        public static int on_primary = 2131100424;
        public static int on_primary_container = 2131100425;
        public static int on_secondary = 2131100426;
        public static int on_secondary_container = 2131100427;
        public static int on_surface = 2131100428;
        public static int on_surface_variant = 2131100429;
        /**
         * overlay_dark and overlay_light happen to be consecutive, 2131100430 and 2131100431. Code
         * that derives one from the other by adding 1 would break as soon as either field is given
         * a different value, so keep both fields.
         */
        public static int overlay_dark = 2131100430;
        public static int overlay_light = 2131100431;
        /**
         * primary and primary_container (2131100432, 2131100433) are distinct from brand_primary
         * at 2131099684. The same word appears in several fields with unrelated values, so match
         * on the full name.
         */
        public static int primary = 2131100432;
        public static int primary_container = 2131100433;
        public static int secondary = 2131100444;
        public static int secondary_container = 2131100445;
        public static int semi_transparent = 2131100450;
        public static int success = 2131100451;
        public static int surface = 2131100452;
        public static int surface_bright = 2131100453;
        public static int surface_variant = 2131100454;
        /**
         * The four text_ colors run 2131100461 to 2131100464 in alphabetical order (disabled,
         * primary, secondary, tertiary), not in any order of emphasis.
         */
        public static int text_disabled = 2131100461;
        public static int text_primary = 2131100462;
        public static int text_secondary = 2131100463;
        public static int text_tertiary = 2131100464;
        public static int transparent = 2131100467;
        public static int warning = 2131100470;
        public static int white = 2131100471;
    }

    /**
     * Drawable ids lie between 2131230839 and 2131231111. ic_launcher_foreground appears both here
     * and in mipmap with different values, so the nested-class qualifier is what selects between
     * them.
     */
    public static final class drawable {
        /**
         * app_logo (2131230839) and splash_logo (2131231111) are the lowest and highest drawable
         * values, 272 apart, with the ic_ entries in between.
         */
        public static int app_logo = 2131230839;
        /**
         * ic_launcher_background and ic_launcher_foreground are consecutive at 2131230948 and
         * 2131230949, and ic_list follows at 2131230950.
         */
        public static int ic_launcher_background = 2131230948;
        public static int ic_launcher_foreground = 2131230949;
        public static int ic_list = 2131230950;
        /**
         * ic_play_arrow at 2131230958 is 8 above ic_list. ic_tv and ic_tv_placeholder then take
         * 2131230960 and 2131230961, so no field here holds 2131230959.
         */
        public static int ic_play_arrow = 2131230958;
        public static int ic_tv = 2131230960;
        public static int ic_tv_placeholder = 2131230961;
        public static int splash_logo = 2131231111;
    }

    /**
     * Each view id is a plain int like every other field in this file. Passing a layout or
     * drawable value where one of these is expected still compiles, and the compiler does not
     * catch the mismatch.
     */
    public static final class id {
        /**
         * channel_logo, channel_name and channel_number take the consecutive values 2131361892 to
         * 2131361894. They share a prefix with the channel_ and layout_channel_ strings, but those
         * values lie in the string range instead.
         */
        public static int channel_logo = 2131361892;
        public static int channel_name = 2131361893;
        public static int channel_number = 2131361894;
        /**
         * current_indicator jumps to 2131361917, 23 above channel_number.
         */
        public static int current_indicator = 2131361917;
        /**
         * player_view (2131362181) is an id, while layout.player_view_texture (2131558531) names a
         * layout. The similar names hide values that differ by 196350, so confusing the two gives
         * an unrelated lookup rather than a compile error.
         */
        public static int player_view = 2131362181;
    }

    /**
     * Layout values run from 2131558456 to 2131558531. item_channel shares a word with the
     * channel_ view ids above, but the numbers are unrelated, so each kind must be referenced
     * separately.
     */
    public static final class layout {
        public static int item_channel = 2131558456;
        /**
         * player_view_texture sits 75 above item_channel (2131558531 minus 2131558456), and
         * nothing in this file holds the values between them.
         */
        public static int player_view_texture = 2131558531;
    }

    /**
     * The three mipmap entries are consecutive, 2131689472 to 2131689474. ic_launcher_foreground
     * here is 2131689473, while drawable.ic_launcher_foreground is 2131230949, so keep the
     * enclosing class name at each use.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }

    /**
     * String ids run from 2131820571 to 2131821699 and form by far the largest group. Most names
     * follow a prefix_detail pattern, and values rise in the same alphabetical order as the names.
     * Nothing in this file computes an id from its position, so only the field names are stable
     * handles.
     */
    public static final class string {
        /**
         * The account_ strings fill the unbroken run 2131820571 to 2131820587.
         * account_password_mismatch (2131820585) and account_passwords_no_match (2131820586) are
         * two separate fields, and password_mismatch at 2131821372 is a third; each is a distinct
         * lookup.
         */
        public static int account_active = 2131820571;
        public static int account_apply_change = 2131820572;
        public static int account_change_password = 2131820573;
        public static int account_changing = 2131820574;
        public static int account_close = 2131820575;
        public static int account_confirm_password = 2131820576;
        public static int account_current_password = 2131820577;
        public static int account_data_title = 2131820578;
        public static int account_email = 2131820579;
        public static int account_expires = 2131820580;
        public static int account_inactive = 2131820581;
        public static int account_logout = 2131820582;
        public static int account_min_length = 2131820583;
        public static int account_new_password = 2131820584;
        public static int account_password_mismatch = 2131820585;
        public static int account_passwords_no_match = 2131820586;
        public static int account_title = 2131820587;
        /**
         * action_ entries (2131820588 to 2131820597) share words with common_, button_, dialog_
         * and nav_ entries. action_back 2131820588, common_back 2131820735 and nav_back 2131821336
         * are three different ids, so replacing one with another changes which entry is fetched.
         */
        public static int action_back = 2131820588;
        public static int action_cancel = 2131820589;
        public static int action_delete = 2131820590;
        public static int action_edit = 2131820591;
        public static int action_mute = 2131820592;
        public static int action_ok = 2131820593;
        public static int action_retry = 2131820594;
        public static int action_save = 2131820595;
        public static int action_share = 2131820596;
        public static int action_unmute = 2131820597;
        /**
         * activate_device_button, activating_device and activating_device_long continue the
         * sequence at 2131820598 to 2131820600. The _long variant is a field of its own with its
         * own value.
         */
        public static int activate_device_button = 2131820598;
        public static int activating_device = 2131820599;
        public static int activating_device_long = 2131820600;
        public static int activation_code = 2131820601;
        public static int activation_code_info = 2131820602;
        public static int activation_code_title = 2131820603;
        /**
         * all is 2131820604 and app_name is 2131820606, and no field here holds 2131820605.
         * categories_all, category_filter_all, channel_category_all and search_all are more
         * distinct fields that end in the same word.
         */
        public static int all = 2131820604;
        public static int app_name = 2131820606;
        public static int app_name_full = 2131820607;
        /**
         * audio_ entries run 2131820609 to 2131820614 and share suffixes such as close,
         * no_options, selected and title with the quality_ and subtitles_ groups. Each group has
         * its own values, so code that treats the three alike must carry each group's ids
         * separately.
         */
        public static int audio_auto_description = 2131820609;
        public static int audio_close = 2131820610;
        public static int audio_language_prefix = 2131820611;
        public static int audio_no_options = 2131820612;
        public static int audio_selected = 2131820613;
        public static int audio_title = 2131820614;
        /**
         * auth_ strings take 2131820615 to 2131820635 without a gap, and auto_label follows at
         * 2131820636.
         */
        public static int auth_activate = 2131820615;
        public static int auth_activate_device = 2131820616;
        public static int auth_activate_subtitle = 2131820617;
        public static int auth_activating = 2131820618;
        public static int auth_activation_code = 2131820619;
        public static int auth_activation_code_hint = 2131820620;
        public static int auth_brand_description = 2131820621;
        public static int auth_brand_name = 2131820622;
        public static int auth_credentials_invalid = 2131820623;
        public static int auth_device_name = 2131820624;
        public static int auth_device_name_hint = 2131820625;
        public static int auth_enter_credentials = 2131820626;
        public static int auth_enter_credentials_continue = 2131820627;
        public static int auth_password = 2131820628;
        public static int auth_register_device = 2131820629;
        public static int auth_registering = 2131820630;
        public static int auth_sign_in = 2131820631;
        public static int auth_sign_in_button = 2131820632;
        public static int auth_success = 2131820633;
        public static int auth_welcome = 2131820634;
        public static int auth_welcome_subtitle = 2131820635;
        public static int auto_label = 2131820636;
        /**
         * branding_name at 2131820643 comes 7 after auto_label. button_cancel and button_change
         * follow at 2131820644 and 2131820645.
         */
        public static int branding_name = 2131820643;
        public static int button_cancel = 2131820644;
        public static int button_change = 2131820645;
        /**
         * categories_ and category_ are different prefixes. categories_all is 2131820653 and
         * category_filter_all is 2131820662, nine apart, with no other link between them.
         */
        public static int categories_all = 2131820653;
        public static int categories_header = 2131820654;
        public static int category_clear_search_description = 2131820655;
        public static int category_content_play_description = 2131820656;
        public static int category_culture_education = 2131820657;
        public static int category_documentary = 2131820658;
        public static int category_empty_message = 2131820659;
        public static int category_empty_title = 2131820660;
        public static int category_entertainment = 2131820661;
        public static int category_filter_all = 2131820662;
        public static int category_filter_by = 2131820663;
        public static int category_filter_popular = 2131820664;
        public static int category_filter_recent = 2131820665;
        public static int category_filter_top_rated = 2131820666;
        public static int category_grid_size_description = 2131820667;
        public static int category_international = 2131820668;
        public static int category_kids = 2131820669;
        public static int category_lifestyle = 2131820670;
        public static int category_load_more = 2131820671;
        public static int category_movies = 2131820672;
        public static int category_movies_vod = 2131820673;
        public static int category_music = 2131820674;
        public static int category_news = 2131820675;
        public static int category_no_channels = 2131820676;
        public static int category_series = 2131820677;
        public static int category_sort_ascending = 2131820678;
        public static int category_sort_by = 2131820679;
        public static int category_sort_descending = 2131820680;
        public static int category_sort_description = 2131820681;
        public static int category_sports = 2131820682;
        /**
         * cd_ entries (2131820683 to 2131820693) form a group of their own. cd_back and
         * cd_back_button differ by one and are separate fields, as are cd_back and
         * content_desc_back at 2131820754.
         */
        public static int cd_back = 2131820683;
        public static int cd_back_button = 2131820684;
        public static int cd_clear_button = 2131820685;
        public static int cd_content_image = 2131820686;
        public static int cd_favorite_button = 2131820687;
        public static int cd_logo = 2131820688;
        public static int cd_menu_button = 2131820689;
        public static int cd_pause_button = 2131820690;
        public static int cd_play_button = 2131820691;
        public static int cd_search_button = 2131820692;
        public static int cd_user_avatar = 2131820693;
        public static int change_date = 2131820694;
        /**
         * channel_category_ strings (2131820695 to 2131820701) repeat several category_ names. For
         * example, channel_category_kids is 2131820697 and category_kids is 2131820669. They are
         * not aliases, and none of their values matches a category_ value.
         */
        public static int channel_category_all = 2131820695;
        public static int channel_category_entertainment = 2131820696;
        public static int channel_category_kids = 2131820697;
        public static int channel_category_movies = 2131820698;
        public static int channel_category_news = 2131820699;
        public static int channel_category_sports = 2131820700;
        public static int channel_category_title = 2131820701;
        public static int channel_clear_description = 2131820702;
        public static int channel_next = 2131820703;
        public static int channel_now = 2131820704;
        public static int channel_prefix = 2131820705;
        public static int channel_press_back = 2131820706;
        public static int channel_quality_4k = 2131820707;
        public static int channel_quality_all = 2131820708;
        public static int channel_quality_hd = 2131820709;
        public static int channel_quality_sd = 2131820710;
        public static int channel_quality_title = 2131820711;
        public static int channel_search_all_channels = 2131820712;
        public static int channel_search_description = 2131820713;
        public static int channel_search_placeholder = 2131820714;
        public static int channel_search_results = 2131820715;
        public static int channel_starting = 2131820716;
        /**
         * channels_ (plural) entries, from 2131820717 to 2131820727, are distinct from the
         * channel_ (singular) ones that end at 2131820716. channels_press_back (2131820723) and
         * channel_press_back (2131820706) are therefore two ids.
         */
        public static int channels_available = 2131820717;
        public static int channels_close = 2131820718;
        public static int channels_count = 2131820719;
        public static int channels_no_epg_available = 2131820720;
        public static int channels_no_epg_info = 2131820721;
        public static int channels_no_programming = 2131820722;
        public static int channels_press_back = 2131820723;
        public static int channels_search_hint = 2131820724;
        public static int channels_search_hint_alt = 2131820725;
        public static int channels_select_channel = 2131820726;
        public static int channels_title = 2131820727;
        /**
         * close_button at 2131820732 follows channels_title at 2131820727, a gap of 5.
         */
        public static int close_button = 2131820732;
        /**
         * common_ entries span 2131820735 to 2131820749. Several repeat words from other groups,
         * such as common_retry 2131820748, action_retry 2131820594 and error_retry 2131820983, and
         * each stays a separate id.
         */
        public static int common_back = 2131820735;
        public static int common_cancel = 2131820736;
        public static int common_close = 2131820737;
        public static int common_delete = 2131820738;
        public static int common_dot_separator = 2131820739;
        public static int common_dot_separator_with_text = 2131820740;
        public static int common_episodes_label = 2131820741;
        public static int common_hd = 2131820742;
        public static int common_in_progress = 2131820743;
        public static int common_later = 2131820744;
        public static int common_more_options = 2131820745;
        public static int common_no_episodes_available = 2131820746;
        public static int common_refresh = 2131820747;
        public static int common_retry = 2131820748;
        public static int common_watched = 2131820749;
        public static int contact_support_if_issues = 2131820750;
        /**
         * content_ strings span 2131820751 to 2131820779. content_play (2131820767) and
         * content_play_now (2131820768) are adjacent but independent; choosing one over the other
         * selects a different entry.
         */
        public static int content_add_favorite = 2131820751;
        public static int content_cast = 2131820752;
        public static int content_continue_watching = 2131820753;
        public static int content_desc_back = 2131820754;
        public static int content_director = 2131820755;
        public static int content_download = 2131820756;
        public static int content_empty_message = 2131820757;
        public static int content_episode_short = 2131820758;
        public static int content_episodes = 2131820759;
        public static int content_episodes_count = 2131820760;
        public static int content_genres = 2131820761;
        public static int content_hd_label = 2131820762;
        public static int content_id_empty_error = 2131820763;
        public static int content_min_remaining = 2131820764;
        public static int content_more_info = 2131820765;
        public static int content_no_image = 2131820766;
        public static int content_play = 2131820767;
        public static int content_play_now = 2131820768;
        public static int content_popular_movies = 2131820769;
        public static int content_rating_format = 2131820770;
        public static int content_rating_star = 2131820771;
        public static int content_recently_added = 2131820772;
        public static int content_recommended_series = 2131820773;
        public static int content_related = 2131820774;
        public static int content_remove_favorite = 2131820775;
        public static int content_seasons_label = 2131820776;
        public static int content_see_all = 2131820777;
        public static int content_share = 2131820778;
        public static int content_synopsis = 2131820779;
        public static int current_device_label = 2131820780;
        public static int current_label = 2131820781;
        /**
         * delete_device_confirm and delete_device_title, at 2131820785 and 2131820786, are
         * separate from the device_management_delete_device_ and profile_delete_device_ entries
         * later in the list, which carry their own values.
         */
        public static int delete_device_confirm = 2131820785;
        public static int delete_device_title = 2131820786;
        /**
         * detail_ entries run from 2131820787 to 2131820800. detail_no_description and
         * detail_no_description_alt are consecutive but distinct fields.
         */
        public static int detail_back_description = 2131820787;
        public static int detail_close = 2131820788;
        public static int detail_no_description = 2131820789;
        public static int detail_no_description_alt = 2131820790;
        public static int detail_overview = 2131820791;
        public static int detail_season = 2131820792;
        public static int detail_season_content_description = 2131820793;
        public static int detail_season_prefix = 2131820794;
        public static int detail_seasons = 2131820795;
        public static int detail_select_stream_subtitle = 2131820796;
        public static int detail_select_stream_title = 2131820797;
        public static int detail_start_from_beginning = 2131820798;
        public static int detail_trailer = 2131820799;
        public static int detail_watch_now = 2131820800;
        /**
         * device_ names cover 2131820801 to 2131820877. Entries ending in _old, such as
         * device_android_label_old (2131820802) and device_model_label_old (2131820846), sit next
         * to their counterparts and must be chosen explicitly, since nothing here switches between
         * them.
         */
        public static int device_android_label = 2131820801;
        public static int device_android_label_old = 2131820802;
        public static int device_info_title = 2131820803;
        public static int device_last_used_prefix = 2131820804;
        /**
         * device_limit_ entries fill 2131820805 to 2131820828 without a gap.
         */
        public static int device_limit_cancel = 2131820805;
        public static int device_limit_confirm_message = 2131820806;
        public static int device_limit_confirm_replacement = 2131820807;
        public static int device_limit_description = 2131820808;
        public static int device_limit_device_disconnected = 2131820809;
        public static int device_limit_device_replaced = 2131820810;
        public static int device_limit_device_to_disconnect = 2131820811;
        public static int device_limit_disconnect = 2131820812;
        public static int device_limit_disconnect_warning = 2131820813;
        public static int device_limit_disconnecting = 2131820814;
        public static int device_limit_last_access = 2131820815;
        public static int device_limit_reached = 2131820816;
        public static int device_limit_reached_message = 2131820817;
        public static int device_limit_replacement_warning = 2131820818;
        public static int device_limit_replacing = 2131820819;
        public static int device_limit_replacing_message = 2131820820;
        public static int device_limit_select_device_prompt = 2131820821;
        public static int device_limit_selected_description = 2131820822;
        public static int device_limit_this_device = 2131820823;
        public static int device_limit_title = 2131820824;
        public static int device_limit_wait = 2131820825;
        public static int device_limit_waiting_message = 2131820826;
        public static int device_limit_what_happens = 2131820827;
        public static int device_limit_yes_disconnect = 2131820828;
        public static int device_loading = 2131820829;
        public static int device_management_back_description = 2131820830;
        public static int device_management_delete_description = 2131820831;
        public static int device_management_delete_device_action = 2131820832;
        public static int device_management_delete_device_cancel = 2131820833;
        public static int device_management_delete_device_confirm = 2131820834;
        public static int device_management_delete_device_title = 2131820835;
        public static int device_management_delete_device_warning = 2131820836;
        /**
         * device_management_device_type_ (2131820837 to 2131820840) and device_type_ (2131820865
         * to 2131820871) share names but have unrelated values.
         * device_management_device_type_android is 2131820837, while device_type_android is
         * 2131820865.
         */
        public static int device_management_device_type_android = 2131820837;
        public static int device_management_device_type_ios = 2131820838;
        public static int device_management_device_type_tv = 2131820839;
        public static int device_management_device_type_web = 2131820840;
        public static int device_management_last_active_prefix = 2131820841;
        public static int device_management_refresh_description = 2131820842;
        public static int device_management_title = 2131820843;
        public static int device_manufacturer_label = 2131820844;
        public static int device_model_label = 2131820845;
        public static int device_model_label_old = 2131820846;
        public static int device_name_label = 2131820847;
        public static int device_name_placeholder = 2131820848;
        public static int device_no_devices = 2131820849;
        public static int device_register_button = 2131820850;
        public static int device_registration_feature_devices = 2131820851;
        public static int device_registration_feature_hd = 2131820852;
        public static int device_registration_feature_security = 2131820853;
        public static int device_registration_logo_description = 2131820854;
        public static int device_registration_subtitle = 2131820855;
        public static int device_registration_title = 2131820856;
        public static int device_selection_back_description = 2131820857;
        public static int device_selection_device_description = 2131820858;
        public static int device_selection_replace_description = 2131820859;
        public static int device_selection_title = 2131820860;
        public static int device_selection_unknown_date = 2131820861;
        public static int device_skip_temp = 2131820862;
        public static int device_spaces_available = 2131820863;
        public static int device_system_info_title = 2131820864;
        public static int device_type_android = 2131820865;
        public static int device_type_android_tv = 2131820866;
        public static int device_type_ios = 2131820867;
        public static int device_type_label = 2131820868;
        public static int device_type_prefix = 2131820869;
        public static int device_type_smart_tv = 2131820870;
        public static int device_type_web_browser = 2131820871;
        public static int device_unknown = 2131820872;
        /**
         * devices_count, devices_registered_count and devices_registered_count_alt are independent
         * ids within 2131820873 to 2131820877.
         */
        public static int devices_count = 2131820873;
        public static int devices_empty_message = 2131820874;
        public static int devices_label = 2131820875;
        public static int devices_registered_count = 2131820876;
        public static int devices_registered_count_alt = 2131820877;
        /**
         * dialog_ entries span 2131820878 to 2131820880. dialog_confirm_replacement differs from
         * device_limit_confirm_replacement at 2131820807.
         */
        public static int dialog_cancel = 2131820878;
        public static int dialog_confirm = 2131820879;
        public static int dialog_confirm_replacement = 2131820880;
        /**
         * disabled is 2131820881 and enabled is 2131820897, 16 apart; the pair is not adjacent, so
         * neither can be found from the other.
         */
        public static int disabled = 2131820881;
        /**
         * duration_negative_error is 2131820883, so no field here holds 2131820882.
         */
        public static int duration_negative_error = 2131820883;
        /**
         * emulator_status_ entries take 2131820884 to 2131820892, and emulator_type_ entries take
         * 2131820893 to 2131820896. The two prefixes stay contiguous because status sorts before
         * type.
         */
        public static int emulator_status_authentic_device = 2131820884;
        public static int emulator_status_detected_message = 2131820885;
        public static int emulator_status_detected_title = 2131820886;
        public static int emulator_status_device_id_label = 2131820887;
        public static int emulator_status_device_type_label = 2131820888;
        public static int emulator_status_emulator = 2131820889;
        public static int emulator_status_emulator_type_label = 2131820890;
        public static int emulator_status_real_device = 2131820891;
        public static int emulator_status_title = 2131820892;
        public static int emulator_type_android_sdk = 2131820893;
        public static int emulator_type_bluestacks = 2131820894;
        public static int emulator_type_genymotion = 2131820895;
        public static int emulator_type_unknown = 2131820896;
        public static int enabled = 2131820897;
        /**
         * epg_ entries cover 2131820898 to 2131820930 in one unbroken run. Pairs such as
         * epg_full_programming and epg_full_programming_alt (2131820907, 2131820908) are separate
         * ids.
         */
        public static int epg_add_favorite = 2131820898;
        public static int epg_all_channels = 2131820899;
        public static int epg_auto_update = 2131820900;
        public static int epg_back = 2131820901;
        public static int epg_channel = 2131820902;
        public static int epg_channel_info = 2131820903;
        public static int epg_error = 2131820904;
        public static int epg_error_loading = 2131820905;
        public static int epg_favorites = 2131820906;
        public static int epg_full_programming = 2131820907;
        public static int epg_full_programming_alt = 2131820908;
        public static int epg_live_badge = 2131820909;
        public static int epg_live_program = 2131820910;
        public static int epg_loading = 2131820911;
        public static int epg_navigation_hint = 2131820912;
        public static int epg_next = 2131820913;
        public static int epg_next_programs = 2131820914;
        public static int epg_no_data = 2131820915;
        public static int epg_no_favorites = 2131820916;
        public static int epg_no_programs = 2131820917;
        public static int epg_not_available = 2131820918;
        public static int epg_now = 2131820919;
        public static int epg_press_right_for_more = 2131820920;
        public static int epg_program_description = 2131820921;
        public static int epg_program_details = 2131820922;
        public static int epg_program_ending = 2131820923;
        public static int epg_program_started = 2131820924;
        public static int epg_remind_me = 2131820925;
        public static int epg_remove_favorite = 2131820926;
        public static int epg_search = 2131820927;
        public static int epg_time_remaining = 2131820928;
        public static int epg_title = 2131820929;
        public static int epg_watch_now = 2131820930;
        public static int episodes_title = 2131820931;
        /**
         * error_ strings run from 2131820933 to 2131820995 with gaps. error_loading_player is
         * 2131820956 and error_network is 2131820974, leaving 17 values with no field in this
         * list.
         */
        public static int error_connection_generic = 2131820933;
        public static int error_connection_timeout = 2131820934;
        public static int error_device_activation = 2131820935;
        public static int error_device_activation_not_implemented = 2131820936;
        public static int error_device_management_failed = 2131820937;
        public static int error_device_registration = 2131820938;
        public static int error_empty_response = 2131820939;
        public static int error_failed_password_change = 2131820940;
        public static int error_failed_update_profile = 2131820941;
        public static int error_failed_user_profile = 2131820942;
        /**
         * The error_http_ entries carry status codes in their names, 400 through 500, at
         * 2131820943 to 2131820949, plus one combined error_http_502_503 at 2131820950. The int
         * values bear no relation to the status numbers, so a status code can't be turned into an
         * id by arithmetic.
         */
        public static int error_http_400 = 2131820943;
        public static int error_http_401 = 2131820944;
        public static int error_http_403 = 2131820945;
        public static int error_http_404 = 2131820946;
        public static int error_http_408 = 2131820947;
        public static int error_http_429 = 2131820948;
        public static int error_http_500 = 2131820949;
        public static int error_http_502_503 = 2131820950;
        /**
         * error_incompatible_content at 2131820952 leaves 2131820951 without a field.
         */
        public static int error_incompatible_content = 2131820952;
        public static int error_invalid_code = 2131820953;
        public static int error_loading_content = 2131820954;
        public static int error_loading_events = 2131820955;
        public static int error_loading_player = 2131820956;
        /**
         * error_network, error_network_generic and error_network_message are three adjacent ids
         * (2131820974 to 2131820976), distinct from error_connection_generic at 2131820933.
         */
        public static int error_network = 2131820974;
        public static int error_network_generic = 2131820975;
        public static int error_network_message = 2131820976;
        public static int error_no_credentials = 2131820977;
        public static int error_no_internet = 2131820978;
        public static int error_no_refresh_token = 2131820979;
        public static int error_not_found = 2131820980;
        public static int error_password_change_success = 2131820981;
        public static int error_playback = 2131820982;
        public static int error_retry = 2131820983;
        public static int error_server = 2131820984;
        public static int error_title = 2131820985;
        /**
         * error_token_refresh_failed and error_token_refresh_failed_with_message are consecutive,
         * 2131820986 and 2131820987, and each is looked up by its own id.
         */
        public static int error_token_refresh_failed = 2131820986;
        public static int error_token_refresh_failed_with_message = 2131820987;
        public static int error_unauthorized = 2131820988;
        public static int error_unexpected_during_registration = 2131820989;
        public static int error_unexpected_during_removal = 2131820990;
        public static int error_unexpected_state = 2131820991;
        public static int error_unexpected_try_again = 2131820992;
        public static int error_unknown = 2131820993;
        public static int error_unknown_generic = 2131820994;
        public static int error_url_not_available = 2131820995;
        /**
         * favorites_ entries start at 2131821051, 56 above error_url_not_available at 2131820995,
         * one of the wider gaps in the string range.
         */
        public static int favorites_add_description = 2131821051;
        public static int favorites_category_title = 2131821052;
        public static int favorites_explore = 2131821053;
        public static int favorites_hint = 2131821054;
        public static int favorites_remove_description = 2131821055;
        /**
         * genre_ entries run unbroken from 2131821056 to 2131821076 in alphabetical order of the
         * genre word, so genre_sci_fi (2131821072) lands between romance and sports.
         */
        public static int genre_action = 2131821056;
        public static int genre_adventure = 2131821057;
        public static int genre_animation = 2131821058;
        public static int genre_biography = 2131821059;
        public static int genre_comedy = 2131821060;
        public static int genre_crime = 2131821061;
        public static int genre_documentary = 2131821062;
        public static int genre_drama = 2131821063;
        public static int genre_family = 2131821064;
        public static int genre_fantasy = 2131821065;
        public static int genre_history = 2131821066;
        public static int genre_horror = 2131821067;
        public static int genre_music = 2131821068;
        public static int genre_mystery = 2131821069;
        public static int genre_news = 2131821070;
        public static int genre_romance = 2131821071;
        public static int genre_sci_fi = 2131821072;
        public static int genre_sports = 2131821073;
        public static int genre_thriller = 2131821074;
        public static int genre_war = 2131821075;
        public static int genre_western = 2131821076;
        /**
         * home_ entries take 2131821078 to 2131821080. home_content_type_live (2131821079) and
         * search_content_type_live (2131821523) are distinct.
         */
        public static int home_content_type_hd = 2131821078;
        public static int home_content_type_live = 2131821079;
        public static int home_play_description = 2131821080;
        public static int input_channel_number = 2131821084;
        public static int input_enter = 2131821085;
        public static int input_verify_data = 2131821086;
        public static int label_view_categories = 2131821088;
        public static int label_view_compact = 2131821089;
        public static int label_view_large = 2131821090;
        /**
         * language_ entries span 2131821091 to 2131821098. The four language names are interleaved
         * with the dialog and restart entries by alphabetical order, so their values are not
         * grouped together.
         */
        public static int language_changed = 2131821091;
        public static int language_chinese = 2131821092;
        public static int language_dialog_message = 2131821093;
        public static int language_dialog_title = 2131821094;
        public static int language_english = 2131821095;
        public static int language_portuguese = 2131821096;
        public static int language_restart_required = 2131821097;
        public static int language_spanish = 2131821098;
        public static int last_access = 2131821099;
        public static int last_access_prefix = 2131821100;
        public static int layout_channel_name = 2131821101;
        public static int layout_channel_number = 2131821102;
        /**
         * live_ and live_tv_ are separate runs. live_channels_title, live_indicator and
         * live_sports_title take 2131821103 to 2131821105, and the live_tv_ entries continue to
         * 2131821122.
         */
        public static int live_channels_title = 2131821103;
        public static int live_indicator = 2131821104;
        public static int live_sports_title = 2131821105;
        public static int live_tv_channel_clear = 2131821106;
        public static int live_tv_channel_count = 2131821107;
        public static int live_tv_channel_search_hint = 2131821108;
        public static int live_tv_channel_search_no_match = 2131821109;
        public static int live_tv_channel_search_no_results = 2131821110;
        public static int live_tv_channels = 2131821111;
        public static int live_tv_current_program = 2131821112;
        public static int live_tv_epg_loading = 2131821113;
        public static int live_tv_favorites_count = 2131821114;
        public static int live_tv_favorites_empty = 2131821115;
        public static int live_tv_favorites_title = 2131821116;
        public static int live_tv_live_broadcast = 2131821117;
        public static int live_tv_next = 2131821118;
        public static int live_tv_next_program = 2131821119;
        public static int live_tv_no_epg = 2131821120;
        public static int live_tv_no_guide_badge = 2131821121;
        public static int live_tv_now_playing = 2131821122;
        /**
         * loading, loading_content, loading_search and loading_video are consecutive (2131821123
         * to 2131821126). They differ from player_loading, profile_loading and settings_loading
         * elsewhere.
         */
        public static int loading = 2131821123;
        public static int loading_content = 2131821124;
        public static int loading_search = 2131821125;
        public static int loading_video = 2131821126;
        public static int logout_button = 2131821127;
        public static int logout_loading = 2131821128;
        public static int logout_success = 2131821129;
        /**
         * music_ entries begin at 2131821293, 164 above logout_success at 2131821129, with no
         * field in this list in between. music_next (2131821303) and music_player_next
         * (2131821309) are distinct ids, as are music_previous and music_player_previous.
         */
        public static int music_add_favorite = 2131821293;
        public static int music_album = 2131821294;
        public static int music_albums = 2131821295;
        public static int music_artist = 2131821296;
        public static int music_artist_album_count = 2131821297;
        public static int music_artists = 2131821298;
        public static int music_favorited = 2131821299;
        public static int music_header_subtitle = 2131821300;
        public static int music_hero_placeholder = 2131821301;
        public static int music_hero_subtitle = 2131821302;
        public static int music_next = 2131821303;
        public static int music_no_track = 2131821304;
        public static int music_now_playing_label = 2131821305;
        public static int music_pause = 2131821306;
        public static int music_play = 2131821307;
        public static int music_play_all = 2131821308;
        public static int music_player_next = 2131821309;
        public static int music_player_previous = 2131821310;
        public static int music_playing = 2131821311;
        public static int music_previous = 2131821312;
        public static int music_queue = 2131821313;
        public static int music_queue_count = 2131821314;
        public static int music_quick_actions_subtitle = 2131821315;
        public static int music_quick_actions_title = 2131821316;
        public static int music_recent_tracks = 2131821317;
        public static int music_repeat = 2131821318;
        public static int music_search_action = 2131821319;
        public static int music_shuffle = 2131821320;
        public static int music_stats_albums = 2131821321;
        public static int music_stats_artists = 2131821322;
        public static int music_stats_storage = 2131821323;
        public static int music_stats_title = 2131821324;
        public static int music_stats_tracks = 2131821325;
        public static int music_title = 2131821326;
        public static int music_top_tracks = 2131821327;
        public static int music_track_count = 2131821328;
        /**
         * name_device_ and name_username_ entries run 2131821329 to 2131821334.
         * name_device_min_length is a different field from password_min_length (2131821371) and
         * account_min_length (2131820583).
         */
        public static int name_device = 2131821329;
        public static int name_device_empty = 2131821330;
        public static int name_device_min_length = 2131821331;
        public static int name_device_updated = 2131821332;
        public static int name_username = 2131821333;
        public static int name_username_empty = 2131821334;
        /**
         * nav_ entries fill 2131821335 to 2131821355 without a gap.
         */
        public static int nav_anime = 2131821335;
        public static int nav_back = 2131821336;
        public static int nav_clear = 2131821337;
        public static int nav_episode_info = 2131821338;
        public static int nav_events = 2131821339;
        public static int nav_favorites = 2131821340;
        public static int nav_home = 2131821341;
        public static int nav_kids = 2131821342;
        public static int nav_library = 2131821343;
        public static int nav_live_tv = 2131821344;
        public static int nav_movies = 2131821345;
        public static int nav_music = 2131821346;
        public static int nav_premium_badge = 2131821347;
        public static int nav_premium_streaming = 2131821348;
        public static int nav_previous = 2131821349;
        public static int nav_profile = 2131821350;
        public static int nav_search = 2131821351;
        public static int nav_select = 2131821352;
        public static int nav_series = 2131821353;
        public static int nav_settings = 2131821354;
        public static int nav_streaming_tagline = 2131821355;
        /**
         * need_help at 2131821357 leaves 2131821356 without a field, and now_label at 2131821362
         * leaves 2131821361 the same way. now_label and now_playing differ from epg_now,
         * channel_now and live_tv_now_playing.
         */
        public static int need_help = 2131821357;
        public static int next_label = 2131821358;
        public static int no_program_info = 2131821359;
        public static int no_upcoming_info = 2131821360;
        public static int now_label = 2131821362;
        public static int now_playing = 2131821363;
        public static int open_channel_list = 2131821364;
        /**
         * password_ entries span 2131821365 to 2131821376. password_empty and password_empty_error
         * are adjacent but separate, as are password_mismatch and password_mismatch_validation.
         */
        public static int password_changed_success = 2131821365;
        public static int password_confirm = 2131821366;
        public static int password_current = 2131821367;
        public static int password_empty = 2131821368;
        public static int password_empty_error = 2131821369;
        public static int password_hide = 2131821370;
        public static int password_min_length = 2131821371;
        public static int password_mismatch = 2131821372;
        public static int password_mismatch_validation = 2131821373;
        public static int password_new = 2131821374;
        public static int password_new_empty = 2131821375;
        public static int password_show = 2131821376;
        /**
         * pause_button is 2131821382, six above password_show. pause_button and play_button are
         * distinct from cd_pause_button and cd_play_button.
         */
        public static int pause_button = 2131821382;
        public static int pip_preview = 2131821383;
        public static int platform_premium_streaming = 2131821384;
        public static int play_button = 2131821385;
        /**
         * player_ entries run unbroken from 2131821386 to 2131821420. Several have near-twins in
         * other groups, such as player_next 2131821395, music_player_next 2131821309 and epg_next
         * 2131820913, and each is a separate id.
         */
        public static int player_autoplay = 2131821386;
        public static int player_back = 2131821387;
        public static int player_backward = 2131821388;
        public static int player_episode_count = 2131821389;
        public static int player_error = 2131821390;
        public static int player_exit_fullscreen = 2131821391;
        public static int player_forward = 2131821392;
        public static int player_fullscreen = 2131821393;
        public static int player_loading = 2131821394;
        public static int player_next = 2131821395;
        public static int player_next_episode = 2131821396;
        public static int player_next_episode_alt = 2131821397;
        public static int player_next_with_title = 2131821398;
        public static int player_no_subtitles = 2131821399;
        public static int player_pause = 2131821400;
        public static int player_placeholder_message = 2131821401;
        public static int player_play = 2131821402;
        public static int player_position_duration = 2131821403;
        public static int player_previous = 2131821404;
        public static int player_previous_episode = 2131821405;
        public static int player_quality = 2131821406;
        public static int player_select_audio = 2131821407;
        public static int player_select_language = 2131821408;
        public static int player_select_quality = 2131821409;
        public static int player_select_subtitles = 2131821410;
        public static int player_settings = 2131821411;
        public static int player_speed = 2131821412;
        public static int player_stop = 2131821413;
        public static int player_stream_url_not_available = 2131821414;
        public static int player_subtitle_off = 2131821415;
        public static int player_subtitle_off_desc = 2131821416;
        public static int player_subtitle_settings = 2131821417;
        public static int player_subtitles = 2131821418;
        public static int player_unknown_content = 2131821419;
        public static int player_volume = 2131821420;
        public static int please_wait = 2131821421;
        public static int press_ok_to_watch = 2131821422;
        /**
         * profile_ entries take the 43 consecutive values 2131821423 to 2131821465.
         */
        public static int profile_cancel = 2131821423;
        public static int profile_change_password = 2131821424;
        public static int profile_clear_history = 2131821425;
        public static int profile_clear_history_desc = 2131821426;
        public static int profile_confirm_delete_device_message = 2131821427;
        public static int profile_confirm_delete_device_title = 2131821428;
        public static int profile_confirm_logout_message = 2131821429;
        public static int profile_confirm_logout_title = 2131821430;
        public static int profile_connected_devices = 2131821431;
        public static int profile_date_not_available = 2131821432;
        public static int profile_delete = 2131821433;
        public static int profile_delete_account = 2131821434;
        public static int profile_delete_account_desc = 2131821435;
        public static int profile_delete_device = 2131821436;
        public static int profile_delete_device_action = 2131821437;
        public static int profile_delete_device_confirm = 2131821438;
        public static int profile_device_name = 2131821439;
        public static int profile_device_removed_success = 2131821440;
        public static int profile_devices_count_format = 2131821441;
        public static int profile_edit_profile = 2131821442;
        public static int profile_expires_at = 2131821443;
        public static int profile_export_data = 2131821444;
        public static int profile_export_data_desc = 2131821445;
        public static int profile_features_title = 2131821446;
        public static int profile_history_cleared = 2131821447;
        public static int profile_id_format = 2131821448;
        public static int profile_last_activity = 2131821449;
        public static int profile_loading = 2131821450;
        public static int profile_logout = 2131821451;
        public static int profile_logout_message = 2131821452;
        public static int profile_logout_title = 2131821453;
        public static int profile_quick_actions = 2131821454;
        public static int profile_quick_settings = 2131821455;
        public static int profile_rename = 2131821456;
        public static int profile_rename_device = 2131821457;
        public static int profile_renew_subscription = 2131821458;
        public static int profile_save = 2131821459;
        public static int profile_stats_title = 2131821460;
        public static int profile_subscription = 2131821461;
        public static int profile_subscription_details = 2131821462;
        public static int profile_title = 2131821463;
        public static int profile_update_password = 2131821464;
        public static int profile_username = 2131821465;
        /**
         * program_ entries (2131821466 to 2131821471) are followed by programs_count at
         * 2131821472; the names differ only by the trailing s, but the values differ.
         */
        public static int program_position = 2131821466;
        public static int program_progress = 2131821467;
        public static int program_remind = 2131821468;
        public static int program_time_range = 2131821469;
        public static int program_up_next = 2131821470;
        public static int program_watch_now = 2131821471;
        public static int programs_count = 2131821472;
        public static int progress_range_error = 2131821473;
        /**
         * quality_ entries, 2131821474 to 2131821478, use the same suffixes as the audio_ group
         * with values of their own.
         */
        public static int quality_auto_description = 2131821474;
        public static int quality_close = 2131821475;
        public static int quality_no_options = 2131821476;
        public static int quality_selected = 2131821477;
        public static int quality_title = 2131821478;
        /**
         * quick_access_ (2131821479 to 2131821487) and quick_action_ (2131821488 to 2131821491)
         * form back-to-back runs because access sorts before action.
         */
        public static int quick_access = 2131821479;
        public static int quick_access_actions_title = 2131821480;
        public static int quick_access_customize_experience = 2131821481;
        public static int quick_access_description = 2131821482;
        public static int quick_access_favorites = 2131821483;
        public static int quick_access_recently_watched = 2131821484;
        public static int quick_access_see_all = 2131821485;
        public static int quick_access_setup_favorites = 2131821486;
        public static int quick_access_trending = 2131821487;
        public static int quick_action_guide_tv = 2131821488;
        public static int quick_action_help = 2131821489;
        public static int quick_action_search = 2131821490;
        public static int quick_action_settings = 2131821491;
        /**
         * register_device_to_continue at 2131821494 leaves 2131821492 and 2131821493 without a
         * field.
         */
        public static int register_device_to_continue = 2131821494;
        public static int registering_device_long = 2131821495;
        public static int replace_device_button = 2131821496;
        public static int request_invalid_data = 2131821497;
        /**
         * scan_ entries cover 2131821498 to 2131821514. scan_root_path and scan_root_path_required
         * are adjacent but separate ids.
         */
        public static int scan_add_subs = 2131821498;
        public static int scan_completed_items = 2131821499;
        public static int scan_duplicate_policy = 2131821500;
        public static int scan_episodes_created = 2131821501;
        public static int scan_folders_title = 2131821502;
        public static int scan_logs = 2131821503;
        public static int scan_media_type = 2131821504;
        public static int scan_movies_created = 2131821505;
        public static int scan_replaced = 2131821506;
        public static int scan_results = 2131821507;
        public static int scan_root_path = 2131821508;
        public static int scan_root_path_required = 2131821509;
        public static int scan_scanning_button = 2131821510;
        public static int scan_series_created = 2131821511;
        public static int scan_skipped = 2131821512;
        public static int scan_start_button = 2131821513;
        public static int scan_subtitles_added = 2131821514;
        /**
         * search_ entries run from 2131821515 to 2131821556, skipping 2131821536 between
         * search_listening and search_news_channels. search_all and search_all_female are distinct
         * fields.
         */
        public static int search_action_movies = 2131821515;
        public static int search_all = 2131821516;
        public static int search_all_female = 2131821517;
        public static int search_categories = 2131821518;
        public static int search_clear_filters = 2131821519;
        public static int search_comedy_series = 2131821520;
        public static int search_content_type = 2131821521;
        public static int search_content_type_episode = 2131821522;
        public static int search_content_type_live = 2131821523;
        public static int search_content_type_movie = 2131821524;
        public static int search_content_type_series = 2131821525;
        public static int search_country = 2131821526;
        public static int search_description = 2131821527;
        public static int search_documentaries = 2131821528;
        public static int search_drama_series = 2131821529;
        public static int search_filters_title = 2131821530;
        public static int search_genres = 2131821531;
        public static int search_hint = 2131821532;
        public static int search_horror_movies = 2131821533;
        public static int search_kids_content = 2131821534;
        public static int search_listening = 2131821535;
        public static int search_news_channels = 2131821537;
        public static int search_no_results = 2131821538;
        public static int search_no_results_message = 2131821539;
        public static int search_no_results_suggestions = 2131821540;
        public static int search_no_results_title = 2131821541;
        public static int search_placeholder = 2131821542;
        public static int search_placeholder_generic = 2131821543;
        public static int search_placeholder_screen = 2131821544;
        public static int search_popular_searches = 2131821545;
        public static int search_recent = 2131821546;
        public static int search_romantic_movies = 2131821547;
        public static int search_searching = 2131821548;
        public static int search_sports_channels = 2131821549;
        public static int search_suggestions = 2131821550;
        public static int search_title = 2131821551;
        public static int search_view_details = 2131821552;
        public static int search_watch_live = 2131821553;
        public static int search_watch_series = 2131821554;
        public static int search_year = 2131821555;
        public static int search_year_movies = 2131821556;
        /**
         * seasons_title at 2131821560 follows search_year_movies at 2131821556, leaving three
         * values without a field.
         */
        public static int seasons_title = 2131821560;
        public static int section_featured = 2131821561;
        public static int section_kids = 2131821562;
        public static int section_movies = 2131821563;
        public static int section_series = 2131821564;
        /**
         * security_ entries form one unbroken run from 2131821565 to 2131821573.
         */
        public static int security_debug_description = 2131821565;
        public static int security_debug_detected = 2131821566;
        public static int security_detected_apps = 2131821567;
        public static int security_exit_app = 2131821568;
        public static int security_footer = 2131821569;
        public static int security_how_to_use = 2131821570;
        public static int security_step_enjoy = 2131821571;
        public static int security_step_restart = 2131821572;
        public static int security_step_uninstall = 2131821573;
        public static int select_device_to_replace = 2131821574;
        /**
         * series_ entries start at 2131821576, leaving 2131821575 without a field after
         * select_device_to_replace. series_one_available_season and
         * series_available_seasons_format are separate entries.
         */
        public static int series_available_seasons_format = 2131821576;
        public static int series_episode_count_format = 2131821577;
        public static int series_episode_detail_format = 2131821578;
        public static int series_episode_label = 2131821579;
        public static int series_one_available_season = 2131821580;
        public static int series_season_abbr = 2131821581;
        public static int series_season_full = 2131821582;
        public static int series_seasons_format = 2131821583;
        public static int series_specials = 2131821584;
        /**
         * service_temporarily_unavailable and service_unavailable (2131821585, 2131821586) differ
         * from error_server and error_http_502_503, and each of the four is looked up on its own.
         */
        public static int service_temporarily_unavailable = 2131821585;
        public static int service_unavailable = 2131821586;
        public static int session_expired = 2131821587;
        public static int session_unauthorized = 2131821588;
        /**
         * settings_ entries cover the 46 values from 2131821589 to 2131821634 without a gap.
         * settings_title and settings_title_alt, and settings_video and settings_video_title, are
         * pairs of independent ids.
         */
        public static int settings_about = 2131821589;
        public static int settings_about_title = 2131821590;
        public static int settings_account_title = 2131821591;
        public static int settings_active_account = 2131821592;
        public static int settings_active_devices = 2131821593;
        public static int settings_app_title = 2131821594;
        public static int settings_app_version = 2131821595;
        public static int settings_audio = 2131821596;
        public static int settings_autoplay = 2131821597;
        public static int settings_autoplay_subtitle = 2131821598;
        public static int settings_change_password = 2131821599;
        public static int settings_check_updates = 2131821600;
        public static int settings_check_updates_subtitle = 2131821601;
        public static int settings_customize_experience = 2131821602;
        public static int settings_days_remaining = 2131821603;
        public static int settings_device_management = 2131821604;
        public static int settings_devices = 2131821605;
        public static int settings_devices_title = 2131821606;
        public static int settings_expired = 2131821607;
        public static int settings_expires = 2131821608;
        public static int settings_invalid_date = 2131821609;
        public static int settings_language = 2131821610;
        public static int settings_language_subtitle = 2131821611;
        public static int settings_loading = 2131821612;
        public static int settings_loading_account = 2131821613;
        public static int settings_logout = 2131821614;
        public static int settings_logout_subtitle = 2131821615;
        public static int settings_manage_account = 2131821616;
        public static int settings_no_expiry_date = 2131821617;
        public static int settings_privacy_policy = 2131821618;
        public static int settings_privacy_policy_subtitle = 2131821619;
        public static int settings_profile = 2131821620;
        public static int settings_remaining = 2131821621;
        public static int settings_subscription_details = 2131821622;
        public static int settings_subtitles = 2131821623;
        public static int settings_subtitles_subtitle = 2131821624;
        public static int settings_terms = 2131821625;
        public static int settings_terms_subtitle = 2131821626;
        public static int settings_title = 2131821627;
        public static int settings_title_alt = 2131821628;
        public static int settings_update_password_subtitle = 2131821629;
        public static int settings_username = 2131821630;
        public static int settings_video = 2131821631;
        public static int settings_video_quality = 2131821632;
        public static int settings_video_quality_subtitle = 2131821633;
        public static int settings_video_title = 2131821634;
        /**
         * sort_ entries (2131821637 to 2131821640) are separate from the category_sort_ ones at
         * 2131820678 to 2131820681.
         */
        public static int sort_date_added = 2131821637;
        public static int sort_rating = 2131821638;
        public static int sort_title = 2131821639;
        public static int sort_year = 2131821640;
        public static int splash_premium_content_platform = 2131821641;
        public static int splash_redirecting_linking = 2131821642;
        public static int splash_redirecting_login = 2131821643;
        public static int splash_verifying_auth = 2131821644;
        public static int splash_welcome_back = 2131821645;
        /**
         * subtitles_ entries, 2131821650 to 2131821656, share suffixes with audio_ and quality_
         * and add auto and off. subtitles_off (2131821654) is not player_subtitle_off
         * (2131821415).
         */
        public static int subtitles_auto = 2131821650;
        public static int subtitles_close = 2131821651;
        public static int subtitles_language_prefix = 2131821652;
        public static int subtitles_no_options = 2131821653;
        public static int subtitles_off = 2131821654;
        public static int subtitles_selected = 2131821655;
        public static int subtitles_title = 2131821656;
        public static int temp_content_access = 2131821659;
        /**
         * The time_format_ entries are consecutive from 2131821661 to 2131821663. Choosing among
         * hours_minutes, less_minute and minutes is up to the caller, since these are just three
         * ids.
         */
        public static int time_format_hours_minutes = 2131821661;
        public static int time_format_less_minute = 2131821662;
        public static int time_format_minutes = 2131821663;
        public static int unknown_label = 2131821666;
        /**
         * update_ entries span 2131821667 to 2131821696 without a gap. update_now and
         * update_install_now are distinct ids, as are update_later, update_postpone and
         * common_later at 2131820744.
         */
        public static int update_available = 2131821667;
        public static int update_check_subtitle = 2131821668;
        public static int update_check_title = 2131821669;
        public static int update_checking = 2131821670;
        public static int update_current_version = 2131821671;
        public static int update_download = 2131821672;
        public static int update_download_failed = 2131821673;
        public static int update_download_stalled = 2131821674;
        public static int update_downloading = 2131821675;
        public static int update_downloading_background = 2131821676;
        public static int update_downloading_wait = 2131821677;
        public static int update_error = 2131821678;
        public static int update_install_now = 2131821679;
        public static int update_install_prompt = 2131821680;
        public static int update_later = 2131821681;
        public static int update_mandatory_message = 2131821682;
        public static int update_new_available = 2131821683;
        public static int update_new_version = 2131821684;
        public static int update_no_updates = 2131821685;
        public static int update_now = 2131821686;
        public static int update_opening_installer = 2131821687;
        public static int update_postpone = 2131821688;
        public static int update_preparing = 2131821689;
        public static int update_required = 2131821690;
        public static int update_size_label = 2131821691;
        public static int update_up_to_date = 2131821692;
        public static int update_up_to_date_message = 2131821693;
        public static int update_version_label = 2131821694;
        public static int update_waiting_confirmation = 2131821695;
        public static int update_whats_new = 2131821696;
        /**
         * user_label, verify_code_correct and welcome_to_iptv close the string class at 2131821697
         * to 2131821699, the highest string value.
         */
        public static int user_label = 2131821697;
        public static int verify_code_correct = 2131821698;
        public static int welcome_to_iptv = 2131821699;
    }

    /**
     * Style ids fall in two runs. The component styles take 2131886414 to 2131886422, and the
     * Theme_ entries take 2131886689 to 2131886691, 267 values higher.
     */
    public static final class style {
        /**
         * IPTVButton at 2131886414 and its _Primary and _Secondary variants at 2131886415 and
         * 2131886416 are three independent ints; in Java the underscore suffix does not tie one to
         * another.
         */
        public static int IPTVButton = 2131886414;
        public static int IPTVButton_Primary = 2131886415;
        public static int IPTVButton_Secondary = 2131886416;
        public static int IPTVCard = 2131886417;
        /**
         * IPTVText and its four suffixed variants run from 2131886418 to 2131886422 in
         * alphabetical order of the suffix.
         */
        public static int IPTVText = 2131886418;
        public static int IPTVText_Body = 2131886419;
        public static int IPTVText_Caption = 2131886420;
        public static int IPTVText_Headline = 2131886421;
        public static int IPTVText_Title = 2131886422;
        /**
         * Theme_IPTVAndroid and its _Fullscreen and _SplashScreen variants are consecutive. Like
         * every field here the value is a bare int with no type tying it to styles, so passing it
         * where a string id is expected still compiles.
         */
        public static int Theme_IPTVAndroid = 2131886689;
        public static int Theme_IPTVAndroid_Fullscreen = 2131886690;
        public static int Theme_IPTVAndroid_SplashScreen = 2131886691;
    }

    /**
     * xml values are the highest in the file: four consecutive entries from 2132017152 to
     * 2132017155.
     */
    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;
        /**
         * network_security_config is the last field in the file, at 2132017155. Like the rest of
         * this class, it is assigned when AppResources.xml is first touched.
         */
        public static int network_security_config = 2132017155;
    }
}
