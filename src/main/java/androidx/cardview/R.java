package androidx.cardview;

public final class R {
  // No one needs to instantiate an instance of R - all the fields are static
  private R() {}

	public static final class attr {
    private attr() {
    }
		
		public static final int cardBackgroundColor	= 0x7f040094;

		public static final int cardCornerRadius	= 0x7f040095;

		public static final int cardElevation	= 0x7f040096;

		public static final int cardMaxElevation	= 0x7f040098;

		public static final int cardPreventCornerOverlap	= 0x7f040099;

		public static final int cardUseCompatPadding	= 0x7f04009a;

		public static final int cardViewStyle	= 0x7f04009b;

		public static final int contentPadding	= 0x7f040122;

		public static final int contentPaddingBottom	= 0x7f040123;

		public static final int contentPaddingLeft	= 0x7f040125;

		public static final int contentPaddingRight	= 0x7f040126;

		public static final int contentPaddingTop	= 0x7f040128;
	}

	public static final class color {
    private color() {
    }
		
		public static final int cardview_dark_background	= 0x7f06007f;

		public static final int cardview_light_background	= 0x7f060080;

		public static final int cardview_shadow_end_color	= 0x7f060081;

		public static final int cardview_shadow_start_color	= 0x7f060082;
	}

	public static final class dimen {
    private dimen() {
    }
		
		public static final int cardview_compat_inset_shadow	= 0x7f070300;

		public static final int cardview_default_elevation	= 0x7f070301;

		public static final int cardview_default_radius	= 0x7f070302;
	}

	public static final class style {
    private style() {
    }
		
		public static final int Base_CardView	= 0x7f130017;

		public static final int CardView	= 0x7f130122;

		public static final int CardView_Dark	= 0x7f130123;

		public static final int CardView_Light	= 0x7f130124;
	}

	public static final class styleable {
    private styleable() {
    }
		
		public static final int[] CardView = { 0x101013f, 0x1010140, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f040122, 0x7f040123, 0x7f040125, 0x7f040126, 0x7f040128 };

		public static final int CardView_android_minHeight = 1;

		public static final int CardView_android_minWidth = 0;

		public static final int CardView_cardBackgroundColor = 2;

		public static final int CardView_cardCornerRadius = 3;

		public static final int CardView_cardElevation = 4;

		public static final int CardView_cardMaxElevation = 5;

		public static final int CardView_cardPreventCornerOverlap = 6;

		public static final int CardView_cardUseCompatPadding = 7;

		public static final int CardView_contentPadding = 8;

		public static final int CardView_contentPaddingBottom = 9;

		public static final int CardView_contentPaddingLeft = 10;

		public static final int CardView_contentPaddingRight = 11;

		public static final int CardView_contentPaddingTop = 12;
	}
}
