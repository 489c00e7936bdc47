package com.jalletia.base;

public final class R {

	public static final class id {
		public static final int tip_msg = 2131427448;
	}

	public static final class drawable {
		public static final int ic_launcher = 2130837799;
		public static final int color_gradient_gray = 2130837551;
		public static final int color_gradient_red = 2130837552;
	}

	public static final class layout {
		public static final int my_toast = 2130903106;
	}

	public static final class color {
		public static final int toast_bg = 2131099648;
	}
}
