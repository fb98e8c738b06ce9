package com.pelviria.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.pelviria.R;

/**
 * 	This class implements a circular placeholder for a photo or any other resource.
 */
public class CirclePhotoView extends View {
	
	//	Debug TAG
	private static final String TAG = "CIRCLE_PHOTO";
	
	/**
	 * The bitmap is kept so it can be rescaled on every size change. It starts as the default
	 * resource until setImage replaces it.
	 */
	private Bitmap originalBitmap;
	private int originalWidth, originalHeight;	//	Size of the original bitmap
	
	private Paint imagePaint;		//	Paint used on the real image
	private Paint imageBorderPaint;	//	Paint used on the real border
	
	public CirclePhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//	Creates initial image. This is replaced by a user image on setImage
		originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_person);
		originalWidth = originalBitmap.getWidth();
		originalHeight = originalBitmap.getHeight();
		
		//	Creates the image border paint.
		imageBorderPaint = new Paint();
		imageBorderPaint.setColor(getResources().getColor(R.color.profile_picture_border));
		imageBorderPaint.setStrokeWidth(1.0f);
		imageBorderPaint.setStyle(Paint.Style.STROKE);
		imageBorderPaint.setStrokeCap(Paint.Cap.BUTT);
		imageBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}
	
	/**
	 * 	When the drawing instruction is received, this method draws the image body and the border.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		
		int width = this.getWidth() / 2; //	Will be used to get the Middle-Center coordinate of the view.
		// imagePaint only exists after onSizeChanged has run. Only the width is used, so the
		// circle assumes a square view. For width 200, the centre is (100,100), the image radius
		// is 95 and the border radius is 99.
		canvas.drawCircle(width, width, width-5, imagePaint); //	Draws the image circle
		canvas.drawCircle(width, width, width - 1, imageBorderPaint); //	Draws the image border
		
		invalidate(); //	Invalidate the current view, prompt a redraw
	}
	
	/**
	 * 	Overrides base method in case of image scaling change.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		super.onSizeChanged(w, h, oldw, oldh);
		
		int scaledWidth, scaledHeight; 
		
		//	If image is not square, find out the scalling proportion
		if(originalWidth > originalHeight) {
			scaledWidth = w;
			scaledHeight = (originalHeight * w)/originalWidth;
		}
		else{
			scaledHeight = w;
			scaledWidth = (originalWidth * w)/originalHeight;
		}
		
		//	Gets a scalled version of the original image.
		Bitmap currentBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);
		
		//	Creates a bitmapshader and initiates the image paint
		BitmapShader shader = new BitmapShader(currentBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// A new paint is built on each size change, replacing the previous shader.
		imagePaint = new Paint();
		imagePaint.setAntiAlias(true);
		imagePaint.setShader(shader);
	}
	
	/**
	 *	Replaces the current image
	 *	@param id  new Image ID
	 */
	public void setImage(int id) {
		originalBitmap = BitmapFactory.decodeResource(getResources(), id);
		originalWidth = originalBitmap.getWidth();
		originalHeight = originalBitmap.getHeight();
		
		// The shader is rebuilt for the new bitmap, with the view's own width passed as w.
		if (getWidth() > 0)
			onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
	}
	
	/**
	 *	Replaces the current image
	 *	@param bmp  new Image Bitmap
	 */
	public void setImage(Bitmap bmp) {
		originalBitmap = bmp;
		originalWidth = originalBitmap.getWidth();
		originalHeight = originalBitmap.getHeight();
		
		if (getWidth() > 0)
			onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
	}
}
