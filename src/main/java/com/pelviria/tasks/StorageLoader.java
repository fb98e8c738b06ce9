package com.pelviria.tasks;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.pelviria.core.storage.Storage;

/**
 * Loads one kind of data from Storage off the main thread, and loads it again whenever Storage
 * reports a change while the loader is started.
 */
public abstract class StorageLoader<D> extends AsyncTaskLoader<D> {

	private final ForceLoadContentObserver observer;
	private D data;

	public StorageLoader(Context context) {
		super(context);
		observer = new ForceLoadContentObserver();
	}

	/**
	 * Reads the data; runs on a background thread.
	 */
	protected abstract D load(Storage storage);

	@Override
	public D loadInBackground() {
		return load(Storage.getInstance(getContext()));
	}

	@Override
	public void deliverResult(D data) {
		this.data = data;
		if (isStarted()) {
			super.deliverResult(data);
		}
	}

	@Override
	protected void onStartLoading() {
		Storage storage = Storage.getInstance(getContext());
		storage.removeObserver(observer);
		storage.addObserver(observer);
		if (data != null) {
			deliverResult(data);
		}
		if (takeContentChanged() || data == null) {
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	protected void onReset() {
		onStopLoading();
		Storage.getInstance(getContext()).removeObserver(observer);
		data = null;
	}
}
