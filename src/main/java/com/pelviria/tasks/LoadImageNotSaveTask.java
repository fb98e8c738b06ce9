/*
 * Downloads one image over the network on a background thread and hands the decoded bitmap, or
 * null, to an OnImageLoadedListener without writing it anywhere. doInBackground takes the URL from
 * the second task parameter and calls getBitmapFromUrl. onPostExecute then passes the
 * constructor's tag and that result to the listener on the UI thread.
 */
package com.pelviria.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * AsyncTask to load images from the server and not save it
 * Input: Params[] = [tag, url] 
 * Output: tag, resultBitmap
 */
public class LoadImageNotSaveTask extends AsyncTask<String, Integer, Bitmap> {
	
	Context mContext;
	/**
	 * Handed back unchanged to the listener so the caller can match the bitmap to what it asked
	 * for; the tag passed as the first task parameter is not the one reported.
	 */
	Object tag;
    OnImageLoadedListener listener;
    
    public LoadImageNotSaveTask(Context mContext, Object tag, OnImageLoadedListener listener){
        this.mContext = mContext;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) { //params 0 tag and 1 url as always
    	
        // execute must be given at least two strings; only the URL at index 1 affects the result.
        String tag = params[0];
        String url = params[1];
        
        Bitmap bitmap = null;
    	
        Log.d("LOAD", params[1]);
        bitmap = getBitmapFromUrl(mContext, params[1]);
        
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      listener.onTaskCompleted(tag, result);
    }
    
    /**
     * Opens a URLConnection, decodes its stream with BitmapFactory and closes the stream in
     * finally. It returns null when the URL is malformed or the connection fails (both
     * IOException), or when the data cannot be decoded as an image.
     */
    public Bitmap getBitmapFromUrl(Context context, String url) {
        URL imageurl;
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            imageurl = new URL(url);
            in = imageurl.openConnection().getInputStream();
            bitmap = BitmapFactory.decodeStream(in);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

}
