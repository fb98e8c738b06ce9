/*
 * Loads an image through the Storage cache, downloading it only when no cached copy is found, and
 * reports the bitmap to an OnImageLoadedListener on the UI thread. The cache lookup uses the first
 * task parameter plus the last path segment of the URL, while the listener receives the tag passed
 * to the constructor.
 */
package com.pelviria.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.pelviria.core.storage.Storage;

/**
 * AsyncTask to load images from the server and storage in cache
 * Input: Params[] = [tag, url] 
 * Output: tag, resultBitmap
 */
public class LoadImageTask extends AsyncTask<String, Integer, Bitmap> {
	
	Context mContext;
	Object tag;
    OnImageLoadedListener listener;
    
    public LoadImageTask(Context mContext, Object tag, OnImageLoadedListener listener){
        this.mContext = mContext;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) { //params 0 tag and 1 url as always
    	
        String tag = params[0];
        String url = params[1];
        
        String[] tokenized = params[1].split("/");
        String fileName = tokenized[tokenized.length-1];
        
        Bitmap bitmap = null;
    	
    	Storage storage = Storage.getInstance(mContext);
    	bitmap = storage.getBitmapFromFile(mContext, tag, fileName);
    	
        Log.d("LOAD", fileName);
    	
        // A null from the cache lookup leads to a fetch-and-save, and whatever that returns,
        // possibly null, becomes the result.
        if(bitmap == null){
        	bitmap = storage.saveBitmapFromUrl(mContext, url, tag, fileName);
        }
        
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      listener.onTaskCompleted(tag, result);
    }

}
