/*
 * Holds one listener that the views set and clear; getListener returns null outside that window
 * and after onDestroy.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

abstract public class CleanListenablePresenter<Listener_T> implements CleanPresenter {
  protected Listener_T mListener;

  @Override
  public void onDestroy() {
    removeListener();
  }

  public void setListener(Listener_T listener) {
    mListener = listener;
  }

  public void removeListener() {
    mListener = null;
  }

  protected Listener_T getListener() { return mListener; }
}
