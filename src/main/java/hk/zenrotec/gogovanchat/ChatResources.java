/*
 * Holds integer resource IDs for the chat module, grouped in nested classes by resource kind:
 * attributes, colors, dimensions, drawables, view IDs, layouts, strings, styles, styleables and
 * XML files. Each field holds an int that names a resource of its group's kind. The styleable
 * class repeats the attr values in arrays with index constants, so the two groups must agree.
 * Neither the outer class nor any nested one can be instantiated, and every member is static.
 */
package hk.zenrotec.gogovanchat;

/**
 * Fields are public static int but not final, so they are not compile-time constants. They can't
 * serve as switch case labels, and any code may reassign them at run time, changing the ID every
 * later reader sees.
 */
public final class ChatResources {
    /**
     * Private so no instance is ever made; the class only serves as a namespace.
     */
    private ChatResources() {
    }

    /**
     * Custom attribute IDs. The six chat_ entries run consecutively from 2130968800 to 2130968805,
     * and the four photoView_ entries from 2130969658 to 2130969661; the styleable arrays repeat
     * these same numbers.
     */
    public static final class attr {
        /**
         * These six values reappear, in this order, as the elements of
         * styleable.chat_AudioPlaybackView.
         */
        public static int chat_background = 2130968800;
        public static int chat_progressBackgroundTint = 2130968801;
        public static int chat_progressTint = 2130968802;
        public static int chat_statusTint = 2130968803;
        public static int chat_textColor = 2130968804;
        public static int chat_thumbTint = 2130968805;
        /**
         * These four values reappear, in this order, as the elements of styleable.PhotoView.
         */
        public static int photoView_failed = 2130969658;
        public static int photoView_image = 2130969659;
        public static int photoView_loading = 2130969660;
        public static int photoView_radius = 2130969661;

        /**
         * Each nested class has a private constructor like this one, keeping it a holder of static
         * fields only.
         */
        private attr() {
        }
    }

    /**
     * Color IDs: 41 entries numbered consecutively from 2131099721 to 2131099761 in name order. An
     * ID is resolved to an actual color through the app's resources; the number itself is not a
     * color value.
     */
    public static final class color {
        /**
         * Playback entries come in pairs: each base name has a _received twin one ID higher, e.g.
         * 2131099721 and 2131099722.
         */
        public static int chat_audio_playback_progress_bg_tint = 2131099721;
        public static int chat_audio_playback_progress_bg_tint_received = 2131099722;
        public static int chat_audio_playback_progress_tint = 2131099723;
        public static int chat_audio_playback_progress_tint_received = 2131099724;
        public static int chat_audio_playback_status_tint = 2131099725;
        public static int chat_audio_playback_status_tint_received = 2131099726;
        public static int chat_audio_playback_text_color = 2131099727;
        public static int chat_audio_playback_text_color_received = 2131099728;
        public static int chat_audio_playback_thumb_tint = 2131099729;
        public static int chat_audio_playback_thumb_tint_received = 2131099730;
        public static int chat_audio_record_red = 2131099731;
        public static int chat_black_12 = 2131099732;
        public static int chat_black_1e = 2131099733;
        public static int chat_black_28 = 2131099734;
        public static int chat_black_54 = 2131099735;
        public static int chat_black_87 = 2131099736;
        public static int chat_buffer_green = 2131099737;
        public static int chat_canned_message_bg = 2131099738;
        public static int chat_canned_message_checked_bg = 2131099739;
        public static int chat_canned_message_default_bg = 2131099740;
        public static int chat_card_inactive = 2131099741;
        public static int chat_dark_10 = 2131099742;
        public static int chat_dark_100 = 2131099743;
        public static int chat_dark_5 = 2131099744;
        public static int chat_focused_blue = 2131099745;
        public static int chat_grey_background = 2131099746;
        public static int chat_photo_button_bg = 2131099747;
        public static int chat_photo_button_color = 2131099748;
        public static int chat_photo_view_bg_color = 2131099749;
        public static int chat_photo_view_loading_bg = 2131099750;
        public static int chat_primary_blue = 2131099751;
        public static int chat_primary_yellow = 2131099752;
        public static int chat_semantic_green = 2131099753;
        public static int chat_semantic_red = 2131099754;
        public static int chat_text_input_bg = 2131099755;
        public static int chat_white = 2131099756;
        public static int chat_white_12 = 2131099757;
        public static int chat_white_50 = 2131099758;
        public static int chat_white_60 = 2131099759;
        public static int chat_white_70 = 2131099760;
        public static int chat_white_fa = 2131099761;

        private color() {
        }
    }

    /**
     * Dimension IDs: 23 consecutive values from 2131165276. The size in pixels comes from
     * resources at run time, not from these numbers.
     */
    public static final class dimen {
        public static int chat_audio_playback_view_height = 2131165276;
        public static int chat_audio_playback_view_width = 2131165277;
        public static int chat_canned_message_chip_group_h_padding = 2131165278;
        public static int chat_canned_message_chip_group_v_padding = 2131165279;
        public static int chat_canned_message_chip_spacing = 2131165280;
        public static int chat_canned_message_separator = 2131165281;
        public static int chat_default_margin = 2131165282;
        public static int chat_default_padding = 2131165283;
        public static int chat_image_button_height = 2131165284;
        public static int chat_image_button_margin = 2131165285;
        public static int chat_image_button_width = 2131165286;
        public static int chat_input_bar_min_height = 2131165287;
        /**
         * The double underscore is part of the name, and any reference must match it exactly.
         */
        public static int chat_photo__option_text_size_16 = 2131165288;
        public static int chat_photo_button_text_size = 2131165289;
        public static int chat_photo_upload_card_radius = 2131165290;
        public static int chat_photo_view_corners = 2131165291;
        public static int chat_photo_view_loading_icon_size = 2131165292;
        public static int chat_photo_view_min_size = 2131165293;
        public static int chat_small_margin = 2131165294;
        public static int chat_small_padding = 2131165295;
        public static int chat_text_input_bg_radius = 2131165296;
        public static int chat_text_input_padding_h = 2131165297;
        public static int chat_text_input_padding_v = 2131165298;

        private dimen() {
        }
    }

    /**
     * Drawable IDs. The chat_ entries run consecutively from 2131230929 to 2131230951, while
     * tail_blue and tail_white, which lack the chat_ prefix, sit in a separate run starting at
     * 2131231782.
     */
    public static final class drawable {
        public static int chat_bg_photo_upload_button = 2131230929;
        public static int chat_bg_photo_view = 2131230930;
        public static int chat_bg_photo_view_loading = 2131230931;
        public static int chat_bg_received_message = 2131230932;
        public static int chat_bg_sent_message = 2131230933;
        public static int chat_bg_text_input = 2131230934;
        public static int chat_close = 2131230935;
        public static int chat_ic_bin = 2131230936;
        public static int chat_ic_camera_alt_grey_24dp = 2131230937;
        public static int chat_ic_close_white_24dp = 2131230938;
        public static int chat_ic_error = 2131230939;
        public static int chat_ic_icon_avatar = 2131230940;
        public static int chat_ic_image = 2131230941;
        public static int chat_ic_in_app_chat = 2131230942;
        public static int chat_ic_in_app_chat_disabled = 2131230943;
        public static int chat_ic_in_app_chat_notification = 2131230944;
        public static int chat_ic_microphone = 2131230945;
        public static int chat_ic_pause = 2131230946;
        public static int chat_ic_photo = 2131230947;
        public static int chat_ic_photo_view_close = 2131230948;
        public static int chat_ic_play = 2131230949;
        public static int chat_ic_send = 2131230950;
        public static int chat_top_grey_border = 2131230951;
        public static int tail_blue = 2131231782;
        public static int tail_white = 2131231783;

        private drawable() {
        }
    }

    /**
     * View IDs for lookups such as findViewById. Unlike most groups here they are not consecutive:
     * button_camera and button_photo_library differ by one, but the next,
     * cannedMessageContainerView, is ten higher.
     */
    public static final class id {
        public static int button_camera = 2131361990;
        public static int button_photo_library = 2131361991;
        public static int cannedMessageContainerView = 2131362001;
        public static int cgCannedMessage = 2131362024;
        public static int chat = 2131362028;
        public static int closeView = 2131362073;
        public static int container = 2131362196;
        public static int etMessage = 2131362297;
        public static int flProgressBar = 2131362380;
        public static int imageView = 2131362448;
        public static int ivCancelVoiceMessage = 2131362538;
        public static int ivMicrophone = 2131362575;
        public static int ivPhoto = 2131362612;
        public static int ivPlaybackStatus = 2131362618;
        public static int ivSend = 2131362630;
        public static int ivSendVoiceMessage = 2131362632;
        public static int ivUpload = 2131362648;
        public static int iv_tail = 2131362672;
        public static int messageContainer = 2131362807;
        public static int photoView = 2131362945;
        public static int recyclerView = 2131362982;
        public static int sbProgress = 2131363029;
        public static int toolbar = 2131363308;
        public static int tvBanner = 2131363361;
        public static int tvElapsedTime = 2131363416;
        public static int tvMessage = 2131363459;
        public static int tvPlaybackTime = 2131363496;
        public static int tvSubtitle = 2131363533;
        public static int tvTimestamp = 2131363539;
        public static int tvTitle = 2131363540;
        public static int tvTranslationToggle = 2131363554;
        public static int vAudioPlayback = 2131363611;
        public static int vAudioRecord = 2131363612;

        private id() {
        }
    }

    /**
     * Layout IDs: 12 consecutive values from 2131558461 to 2131558472, each naming a layout
     * resource.
     */
    public static final class layout {
        public static int chat_activity = 2131558461;
        public static int chat_audio_playback_view = 2131558462;
        public static int chat_audio_record_view = 2131558463;
        public static int chat_canned_message_chip = 2131558464;
        public static int chat_dialog_photo_preview = 2131558465;
        public static int chat_fragment = 2131558466;
        public static int chat_item_banner = 2131558467;
        public static int chat_item_received_message = 2131558468;
        public static int chat_item_sent_message = 2131558469;
        public static int chat_layout_chat_button = 2131558470;
        public static int chat_photo_upload_bottom_panel = 2131558471;
        public static int chat_photo_view = 2131558472;

        private layout() {
        }
    }

    /**
     * String resource IDs. The text, and any format placeholders it holds, live in the string
     * resources, so the number of arguments a string expects can't be read from this class.
     */
    public static final class string {
        public static int alert__description__record_voice_message_allow_microphone_access = 2131951689;
        public static int blankslate__blank_conversation = 2131951777;
        public static int button__camera = 2131951959;
        public static int button__cancel = 2131951960;
        public static int button__chat_with_driver = 2131951961;
        public static int button__go_to_settings = 2131951963;
        public static int button__not_now = 2131951964;
        public static int button__photo_library = 2131951965;
        public static int button__retake = 2131951967;
        public static int button__send = 2131951971;
        public static int button__settings = 2131951972;
        public static int button__use_photo = 2131951974;
        public static int button_choose_from_gallery = 2131951976;
        public static int button_take_new_photo = 2131951978;
        /**
         * The five timestamp string IDs run consecutively, from 2131952099 to 2131952103.
         */
        public static int common__timestamp__dd_mmm = 2131952099;
        public static int common__timestamp__dd_mmm_yyyy = 2131952100;
        public static int common__timestamp__today = 2131952101;
        public static int common__timestamp__tomorrow = 2131952102;
        public static int common__timestamp__yesterday = 2131952103;
        public static int default_audio_playback_remaining_time = 2131952449;
        public static int dialog__caption__image_expired = 2131952492;
        public static int dialog__inappchat__connect_fail__description = 2131952510;
        public static int dialog__inappchat__connect_fail__title = 2131952511;
        public static int dialog__title__image_expired = 2131952532;
        public static int file_provider = 2131952917;
        public static int header__address_arrow_address = 2131952969;
        public static int header__address_arrow_waypoint_arrow_address = 2131952970;
        public static int header__select_image = 2131952973;
        public static int header__vehicle_license_plate = 2131952975;
        public static int permissions__camera__disabled__title = 2131954360;
        public static int permissions__camera__first_time__helper = 2131954361;
        public static int permissions__photos__disabled__title = 2131954362;
        public static int placeholder__write_a_message = 2131954383;
        public static int placeholder__your_message = 2131954384;
        public static int snackbar__error__image_upload_file_size_exceeded = 2131954717;
        public static int snackbar__error__max_10_images = 2131954718;
        public static int text__body__recording_time_counter = 2131954817;

        private string() {
        }
    }

    /**
     * Style IDs: eight consecutive values from 2132018599 to 2132018606.
     */
    public static final class style {
        public static int chat_AppTheme = 2132018599;
        public static int chat_AppTheme_Heading6 = 2132018600;
        public static int chat_AppTheme_OverlapSystemBar = 2132018601;
        public static int chat_Base_AppTheme = 2132018602;
        public static int chat_DialogFragmentTheme = 2132018603;
        public static int chat_GGVBottomActionButtonPanelStyle = 2132018604;
        public static int chat_GGVBottomActionButtonPanelTheme = 2132018605;
        public static int chat_PhotoButton = 2132018606;

        private style() {
        }
    }

    /**
     * Attribute arrays with index constants. Each array lists attr IDs, and each index constant is
     * a position in that array, which is also the position in the TypedArray that
     * obtainStyledAttributes returns for it.
     */
    public static final class styleable {
        /**
         * Same four numbers as attr.photoView_failed, _image, _loading and _radius. The array
         * copies the literals rather than referencing those fields, so editing one side alone
         * breaks the match.
         */
        public static int[] PhotoView = new int[]{2130969658, 2130969659, 2130969660, 2130969661};
        /**
         * Index constants start at 0, so this one reads the first element, 2130969658.
         */
        public static int PhotoView_photoView_failed = 0;
        public static int PhotoView_photoView_image = 1;
        public static int PhotoView_photoView_loading = 2;
        /**
         * Example: PhotoView_photoView_radius is 3, the fourth element, 2130969661, which equals
         * attr.photoView_radius.
         */
        public static int PhotoView_photoView_radius = 3;
        /**
         * Six attr IDs, matching attr.chat_background through attr.chat_thumbTint in the same
         * order. The arrays are shared and mutable, so writing to an element changes it for every
         * later lookup.
         */
        public static int[] chat_AudioPlaybackView = new int[]{2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805};
        public static int chat_AudioPlaybackView_chat_background = 0;
        public static int chat_AudioPlaybackView_chat_progressBackgroundTint = 1;
        public static int chat_AudioPlaybackView_chat_progressTint = 2;
        public static int chat_AudioPlaybackView_chat_statusTint = 3;
        public static int chat_AudioPlaybackView_chat_textColor = 4;
        /**
         * Index 5 picks 2130968805, equal to attr.chat_thumbTint.
         */
        public static int chat_AudioPlaybackView_chat_thumbTint = 5;

        private styleable() {
        }
    }

    /**
     * XML resource IDs; the single entry names an XML file resource.
     */
    public static final class xml {
        public static int chat_provider_paths = 2132148226;

        private xml() {
        }
    }
}
