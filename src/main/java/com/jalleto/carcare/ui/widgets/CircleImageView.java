/*
 * Draws its drawable cropped to a circle. onDraw gets a bitmap from getBitmap, scales it so its
 * shorter side matches the view's shorter side, centres it, and fills a circle through a bitmap
 * shader. super.onDraw is not called, so scaleType and padding are ignored.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: 图片按短边居中裁剪成圆
 */
public class CircleImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = getBitmap(getDrawable());
		// Nothing is drawn until there is a bitmap and the view has a non-zero size.
		if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		float size = Math.min(getWidth(), getHeight());
		float scale = size / Math.min(bitmap.getWidth(), bitmap.getHeight());
		matrix.setScale(scale, scale);
		// Example: a 200x100 view with a 400x300 bitmap gives size 100 and scale 1/3. The scaled
		// 133x100 image shifts by about 33 in x and 0 in y, and the circle of radius 50 is centred
		// at (100, 50).
		matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
				(getHeight() - bitmap.getHeight() * scale) / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2, paint);
	}

	/**
	 * A drawable that holds no bitmap (a colour or shape) is drawn into one of its own size, or of
	 * the view's size when it has none.
	 */
	private Bitmap getBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
		// createBitmap rejects a zero width or height, hence this check.
		if (w <= 0 || h <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
