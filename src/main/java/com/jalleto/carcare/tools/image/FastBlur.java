/*
 * Blurs a bitmap with a box blur. blurLine averages each pixel with up to radius neighbours on
 * each side, first along rows into a temporary array, then along columns back into the pixel
 * array. Because the two passes are separate, the cost per pixel grows with the radius and not
 * with its square.
 */
package com.jalleto.carcare.tools.image;

import android.graphics.Bitmap;

/**
 * 模糊处理：水平、垂直方向各做一次半径为radius的均值模糊
 */
public class FastBlur {

	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		// The input is changed in place only when the caller allows it and the bitmap is mutable.
		// Otherwise a mutable ARGB_8888 copy is blurred.
		Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
				: sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1) {
			// A radius below 1 gives null, not the bitmap.
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] temp = new int[w * h];
		// Row pass: each line is a row of w pixels, neighbours are 1 apart and rows start w apart.
		blurLine(pixels, temp, w, h, radius, 1, w);
		// Column pass: each line is a column of h pixels, neighbours are w apart and columns start
		// 1 apart.
		blurLine(temp, pixels, h, w, radius, w, 1);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** lines条线，每条length个点；step为线内相邻点的下标差，lineStep为相邻线的下标差 */
	private static void blurLine(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges, so with radius 1 the first pixel averages k
				// = 0..1 with n = 2.
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
					int p = in[base + k * step];
					// The unsigned shift keeps alpha in 0..255 even though the sign bit is set.
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
