/*
 * Custom view that draws a character's strokes from point records kept in two parallel arrays,
 * shifting every coordinate by 45. The constructor scales text size and stroke width by display
 * density, and onSizeChanged builds an off-screen bitmap canvas that clearDrawList needs. onDraw
 * chooses a mode from writeflg and seeflg: a bare frame, grey guide lines with the path on top, or
 * the strokes with numbered start points.
 */
package com.smart.difference.kanjin5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

class DrawKjView extends View {

	/**
	 * Number of 4-entry records drawToWrite walks; drawToSee uses pt_numTemp instead.
	 */
	protected int pt_num;

	protected int pt_numTemp = 0;

	// Each stroke point takes 4 entries: patternData holds the point type,
	// patternDataInt holds the coordinates at offsets 2 and 3.
	protected byte[] patternData = new byte[4096];
	protected int[] patternDataInt = new int[4096];
	protected char wCode;
	protected boolean writeflg = true;
	protected boolean seeflg = true;

	private Paint paint;
	private float fontSize = 20;
	private int StrokeWidth = 2;
	Canvas bmpCanvas;
	Bitmap bmp = null;
	Point oldpos = new Point(-1, -1);
	Path path;
	protected Point pSize;

	public DrawKjView(Context context, Point size, float density) {
		super(context);
		setFocusable(true);
		path = new Path();
		pSize = new Point();
		pSize.x = size.x;
		pSize.y = size.y;
		fontSize = fontSize * density;
		// The cast truncates: density 1.5 turns width 2 into 3 and fontSize 20 into 30, while
		// density 2.75 gives width 5.
		StrokeWidth = (int) (StrokeWidth * density);
	}

	/**
	 * Only works after onSizeChanged, since bmpCanvas is created there; setting writeflg makes the
	 * next onDraw show just the green frame.
	 */
	public void clearDrawList() {
		writeflg = true;
		bmpCanvas.drawColor(Color.WHITE);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// キャンバスサイズがセットされたらキャンバス作成
		bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmpCanvas = new Canvas(bmp);
		bmpCanvas.drawColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (writeflg) { // writeflg is true
			paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);

			paint.setARGB(255, 3, 171, 4);
			// Right and bottom edges sit at size minus one so the outline stays within pSize.
			canvas.drawRect(0, 0, pSize.x - 1, pSize.y - 1, paint);
		} else {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);// 書く場所のフレーム内側：白色
			canvas.drawRect(0, 0, pSize.x, pSize.y, paint);

			// フレームを描画する
			paint.setStyle(Paint.Style.STROKE);

			paint.setARGB(255, 3, 171, 4);
			canvas.drawRect(0, 0, pSize.x - 1, pSize.y - 1, paint);
			paint.setStrokeWidth(StrokeWidth);

			if (seeflg) {
				paint.setStrokeWidth(StrokeWidth);
				paint.setStyle(Paint.Style.FILL);
				paint.setTextSize(fontSize);
				drawToSee(canvas, paint);
			} else {
				drawToWrite(canvas, paint);
			}
		} // writeflg is false

	}

	private void drawToWrite(Canvas canvas, Paint paint) {
		for (int i = 0; i < pt_num; i++) {

			paint.setARGB(255, 190, 189, 183); // Draw Shadow Line in Box
			// Integer arithmetic doubles the width, e.g. 3 becomes 6.
			paint.setStrokeWidth(StrokeWidth * 4 / 2);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			// A type-0 record joins the previous record's point to this one; the start moves one
			// pixel up-left and the end one pixel down-right.
			if (patternData[4 * i] == 0) {
				int x1 = patternDataInt[4 * i - 2] + 45 - 1;
				int y1 = patternDataInt[4 * i - 1] + 45 - 1;

				int x2 = patternDataInt[4 * i + 2] + 45 + 1;
				int y2 = patternDataInt[4 * i + 3] + 45 + 1;
				canvas.drawLine(x1, y1, x2, y2, paint);
			}
		}
		paint.setARGB(255, 78, 8, 8);
		// Drawn after the loop so the path lies over the grey lines.
		canvas.drawPath(path, paint);
	}

	private void drawToSee(Canvas canvas, Paint paint) {
		// Counter advanced only on type-2 records, e.g. the first is labelled "1 " in red and the
		// second "2 " in blue.
		int iDem = 1;
		for (int i = 0; i < pt_numTemp; i++) {
			// Stroke numbers alternate between red and blue
			if (iDem % 2 != 0) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.BLUE);
			}
			paint.setStyle(Paint.Style.FILL);
			if (patternData[4 * i] == 2) {
				canvas.drawPoint(patternDataInt[4 * i + 2] + 45,
						patternDataInt[4 * i + 3] + 45, paint);

				String strnum = "" + (iDem) + " ";
				canvas.drawText(strnum, patternDataInt[4 * i + 2] + 45,
						patternDataInt[4 * i + 3] + 45, paint);
				iDem++;
			}

			// Resetting to dark red here limits the red/blue choice to the point and its label.
			paint.setARGB(255, 78, 8, 8);
			paint.setStrokeWidth(StrokeWidth * 4 / 2);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			if (patternData[4 * i] == 0) {
				int x1 = patternDataInt[4 * i - 2] + 45 - 1;
				int y1 = patternDataInt[4 * i - 1] + 45 - 1;

				int x2 = patternDataInt[4 * i + 2] + 45 + 1;
				int y2 = patternDataInt[4 * i + 3] + 45 + 1;
				canvas.drawLine(x1, y1, x2, y2, paint);
			}
		}
	}
}
