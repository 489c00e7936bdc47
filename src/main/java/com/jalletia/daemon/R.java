package com.jalletia.daemon;

public final class R {

	public static final class color {
		public static final int toast_bg = 0x7f060000;
	}

	public static final class drawable {
		public static final int color_gradient_gray = 0x7f02002f;
		public static final int color_gradient_red = 0x7f020030;

		public static final int ic_launcher = 0x7f020127;
	}

	public static final class id {
		public static final int tip_msg = 0x7f0b0078;
	}

	public static final class layout {
		public static final int my_toast = 0x7f030042;
	}
}
