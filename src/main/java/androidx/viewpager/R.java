package androidx.viewpager;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int alpha = 2130968642;
		public static int font = 2130969152;
		public static int fontProviderAuthority = 2130969154;
		public static int fontProviderCerts = 2130969155;
		public static int fontProviderFetchStrategy = 2130969157;
		public static int fontProviderFetchTimeout = 2130969158;
		public static int fontProviderPackage = 2130969159;
		public static int fontProviderQuery = 2130969160;
		public static int fontStyle = 2130969162;
		public static int fontVariationSettings = 2130969163;
		public static int fontWeight = 2130969164;
		public static int ttcIndex = 2130969954;

		private attr() {
		}
	}

	public static final class color {
		public static int notification_action_color_filter = 2131100475;
		public static int notification_icon_bg_color = 2131100476;
		public static int ripple_material_light = 2131100498;
		public static int secondary_text_default_material_light = 2131100501;

		private color() {
		}
	}

	public static final class dimen {
		public static int compat_button_inset_horizontal_material = 2131165278;
		public static int compat_button_inset_vertical_material = 2131165279;
		public static int compat_button_padding_horizontal_material = 2131165280;
		public static int compat_button_padding_vertical_material = 2131165281;
		public static int compat_control_corner_material = 2131165282;
		public static int compat_notification_large_icon_max_height = 2131165283;
		public static int compat_notification_large_icon_max_width = 2131165284;
		public static int notification_action_icon_size = 2131165985;
		public static int notification_action_text_size = 2131165986;
		public static int notification_big_circle_margin = 2131165987;
		public static int notification_content_margin_start = 2131165988;
		public static int notification_large_icon_height = 2131165989;
		public static int notification_large_icon_width = 2131165990;
		public static int notification_main_column_padding_top = 2131165991;
		public static int notification_media_narrow_margin = 2131165992;
		public static int notification_right_icon_size = 2131165993;
		public static int notification_right_side_padding_top = 2131165994;
		public static int notification_small_icon_background_padding = 2131165995;
		public static int notification_small_icon_size_as_large = 2131165996;
		public static int notification_subtext_size = 2131165997;
		public static int notification_top_pad = 2131165998;
		public static int notification_top_pad_large_text = 2131165999;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int notification_action_background = 2131231469;
		public static int notification_bg = 2131231470;
		public static int notification_bg_low = 2131231471;
		public static int notification_bg_low_normal = 2131231472;
		public static int notification_bg_low_pressed = 2131231473;
		public static int notification_bg_normal = 2131231474;
		public static int notification_bg_normal_pressed = 2131231475;
		public static int notification_icon_background = 2131231476;
		public static int notification_template_icon_bg = 2131231478;
		public static int notification_template_icon_low_bg = 2131231479;
		public static int notification_tile_bg = 2131231480;
		public static int notify_panel_notification_icon_bg = 2131231481;

		private drawable() {
		}
	}

	public static final class id {
		public static int action_container = 2131296341;
		public static int action_divider = 2131296343;
		public static int action_image = 2131296344;
		public static int action_text = 2131296353;
		public static int actions = 2131296354;
		public static int async = 2131296499;
		public static int blocking = 2131296558;
		public static int chronometer = 2131296701;
		public static int forever = 2131297026;
		public static int icon = 2131297151;
		public static int icon_group = 2131297153;
		public static int info = 2131297188;
		public static int italic = 2131297207;
		public static int line1 = 2131297252;
		public static int line3 = 2131297253;
		public static int normal = 2131297461;
		public static int notification_background = 2131297466;
		public static int notification_main_column = 2131297470;
		public static int notification_main_column_container = 2131297471;
		public static int right_icon = 2131297693;
		public static int right_side = 2131297694;
		public static int tag_transition_group = 2131297911;
		public static int tag_unhandled_key_event_manager = 2131297912;
		public static int tag_unhandled_key_listeners = 2131297913;
		public static int text = 2131297917;
		public static int text2 = 2131297918;
		public static int time = 2131297949;
		public static int title = 2131297950;

		private id() {
		}
	}

	public static final class integer {
		public static int status_bar_notification_info_maxnum = 2131361911;

		private integer() {
		}
	}

	public static final class layout {
		public static int notification_action = 2131493347;
		public static int notification_action_tombstone = 2131493348;
		public static int notification_template_custom_big = 2131493350;
		public static int notification_template_icon_group = 2131493351;
		public static int notification_template_part_chronometer = 2131493352;
		public static int notification_template_part_time = 2131493353;

		private layout() {
		}
	}

	public static final class string {
		public static int status_bar_notification_info_overflow = 2131953116;

		private string() {
		}
	}

	public static final class style {
		public static int TextAppearance_Compat_Notification = 2132017721;
		public static int TextAppearance_Compat_Notification_Info = 2132017722;
		public static int TextAppearance_Compat_Notification_Line2 = 2132017723;
		public static int TextAppearance_Compat_Notification_Time = 2132017724;
		public static int TextAppearance_Compat_Notification_Title = 2132017725;
		public static int Widget_Compat_NotificationActionContainer = 2132018208;
		public static int Widget_Compat_NotificationActionText = 2132018209;

		private style() {
		}
	}

	public static final class styleable {
		public static int ColorStateListItem_alpha = 0x00000003;
		public static int ColorStateListItem_android_alpha = 0x00000001;
		public static int ColorStateListItem_android_color = 0x00000000;
		public static int ColorStateListItem_android_lStar = 0x00000002;
		public static int ColorStateListItem_lStar = 0x00000004;
		public static int FontFamilyFont_android_font = 0x00000000;
		public static int FontFamilyFont_android_fontStyle = 0x00000002;
		public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
		public static int FontFamilyFont_android_fontWeight = 0x00000001;
		public static int FontFamilyFont_android_ttcIndex = 0x00000003;
		public static int FontFamilyFont_font = 0x00000005;
		public static int FontFamilyFont_fontStyle = 0x00000006;
		public static int FontFamilyFont_fontVariationSettings = 0x00000007;
		public static int FontFamilyFont_fontWeight = 0x00000008;
		public static int FontFamilyFont_ttcIndex = 0x00000009;
		public static int FontFamily_fontProviderAuthority = 0x00000000;
		public static int FontFamily_fontProviderCerts = 0x00000001;
		public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
		public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
		public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
		public static int FontFamily_fontProviderPackage = 0x00000005;
		public static int FontFamily_fontProviderQuery = 0x00000006;
		public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
		public static int GradientColorItem_android_color = 0x00000000;
		public static int GradientColorItem_android_offset = 0x00000001;
		public static int GradientColor_android_centerColor = 0x00000007;
		public static int GradientColor_android_centerX = 0x00000003;
		public static int GradientColor_android_centerY = 0x00000004;
		public static int GradientColor_android_endColor = 0x00000001;
		public static int GradientColor_android_endX = 0x0000000A;
		public static int GradientColor_android_endY = 0x0000000B;
		public static int GradientColor_android_gradientRadius = 0x00000005;
		public static int GradientColor_android_startColor = 0x00000000;
		public static int GradientColor_android_startX = 0x00000008;
		public static int GradientColor_android_startY = 0x00000009;
		public static int GradientColor_android_tileMode = 0x00000006;
		public static int GradientColor_android_type = 0x00000002;
		public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968642, 2130969277};
		public static int[] FontFamily = new int[]{2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
				2130969159, 2130969160, 2130969161};
		public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969152,
				2130969162, 2130969163, 2130969164, 2130969954};
		public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
				16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static int[] GradientColorItem = new int[]{16843173, 16844052};

		private styleable() {
		}
	}
}
