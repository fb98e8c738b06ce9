/*
 * Wraps an inflated search layout holding an EditText and a back button. It turns the layout's
 * editor, focus, click and text events into the callbacks set through the listener interfaces. The
 * owner adds getSearchView() to its own hierarchy and configures the bar with the setters. The bar
 * is its own TextWatcher and forwards each finished edit to the terms listener, while a nested
 * focus listener hides the soft keyboard when the field loses focus. Pressing the keyboard's
 * search action reports the text and hides the keyboard too.
 */
package com.pelviria.ui.widget.searchbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.ui.widget.searchbar.listeners.OnBackButtonPressedListener;
import com.pelviria.ui.widget.searchbar.listeners.OnFocusChangedListener;
import com.pelviria.ui.widget.searchbar.listeners.OnSearchActionListener;
import com.pelviria.ui.widget.searchbar.listeners.OnSearchTermsChangedListener;

public class SearchBar implements TextWatcher {

    private View searchView;
    private EditText searchEditText;
    private ImageButton searchBackButton;

    private OnBackButtonPressedListener onBackButtonPressedListener;
    private OnFocusChangedListener onFocusChangedListener;
    private OnSearchTermsChangedListener onSearchTermsChangedListener;

    public SearchBar(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the views stay null, so getSearchView returns null and the other
        // setters cannot be used.
        if (inflater != null) {
            // Inflated with no parent, so the caller attaches getSearchView() to a layout itself.
            searchView = inflater.inflate(R.layout.search_bar, null, false);
            searchEditText = searchView.findViewById(R.id.searchEditText);
            searchEditText.setOnFocusChangeListener(new SearchBarFocusChangedListener(this));
            // Puts a search key on the soft keyboard and turns off the full-screen extracted
            // editor in landscape.
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            searchBackButton = searchView.findViewById(R.id.searchBackButton);
        }
    }

    public View getSearchView() {
        return searchView;
    }

    public void setTextHint(int hint) {
        searchEditText.setHint(hint);
    }

    public void setBackButtonEnabled(boolean enabled) {
        // The click handler reads the listener field at click time, so
        // setOnBackButtonPressedListener may be called before or after this.
        if (enabled) {
            searchBackButton.setVisibility(View.VISIBLE);
            searchBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBackButtonPressedListener != null) {
                        onBackButtonPressedListener.onBackButtonPressed(SearchBar.this);
                    }
                }
            });
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        searchEditText.setOnClickListener(onClickListener);
    }

    /**
     * Passing false stops the field from taking focus, showing a cursor or opening the long-press
     * menu.
     */
    public void setEditableText(boolean isEditable) {
        searchEditText.setClickable(isEditable);
        searchEditText.setCursorVisible(isEditable);
        searchEditText.setFocusable(isEditable);
        searchEditText.setLongClickable(isEditable);
    }

    public void setOnFocusChangeListener(OnFocusChangedListener onFocusChangedListener) {
        this.onFocusChangedListener = onFocusChangedListener;
    }

    public void setOnBackButtonPressedListener(OnBackButtonPressedListener onBackButtonPressedListener) {
        this.onBackButtonPressedListener = onBackButtonPressedListener;
    }

    public void setOnSearchActionListener(final OnSearchActionListener onSearchActionListener) {
        // A null listener is ignored, and any earlier editor-action listener stays in place.
        if (onSearchActionListener != null) {
            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearchActionListener.onSearchAction(searchEditText.getText().toString());
                        hideKeyboard();
                        // Returning true consumes the search action; other actions return false so
                        // the platform's default handling still runs.
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    public void setOnSearchTermsChangedListener(OnSearchTermsChangedListener onSearchTermsChangedListener) {
        if (onSearchTermsChangedListener != null) {
            this.onSearchTermsChangedListener = onSearchTermsChangedListener;
            // Registers the bar itself as the watcher, then reports the current text at once so
            // the listener starts in step with the field before the first edit.
            searchEditText.addTextChangedListener(this);
            onSearchTermsChangedListener.onSearchTermsChanged(searchEditText.getText().toString());
        }
    }

    public void clearText() {
        // Clearing focus first triggers the focus listener, which hides the keyboard. The empty
        // setText then reaches afterTextChanged, so a registered terms listener is told the terms
        // are "".
        searchEditText.clearFocus();
        searchEditText.setText("");
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable arg) {
        if (onSearchTermsChangedListener != null) {
            onSearchTermsChangedListener.onSearchTermsChanged(arg.toString());
        }
    }

    /**
     * Static nested class holding the bar explicitly, so it can reach the bar's private fields and
     * hideKeyboard.
     */
    private static class SearchBarFocusChangedListener implements View.OnFocusChangeListener {

        private final SearchBar searchBar;

        SearchBarFocusChangedListener(SearchBar searchBar) {
            this.searchBar = searchBar;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (view == searchBar.searchEditText && !hasFocus) {
                searchBar.hideKeyboard();
            }
            // Forwarded both when focus is gained and when it is lost.
            if (searchBar.onFocusChangedListener != null) {
                searchBar.onFocusChangedListener.onFocusChanged(hasFocus);
            }
        }

    }
}
