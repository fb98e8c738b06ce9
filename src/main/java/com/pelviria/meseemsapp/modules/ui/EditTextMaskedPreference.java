/*
 * Base EditText that formats typed characters against a mask string. In the mask, each underscore
 * stands for one input character and every other character is a literal separator. Subclasses
 * supply the mask, the input type and the rule that strips separators back out. The same mask also
 * serves as the hint.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public abstract class EditTextMaskedPreference extends EditText {
  private final String FORMAT;

  public EditTextMaskedPreference(String mask, Context context) {
    super(context);
    FORMAT = mask;
    setupMaskAndHint();
  }

  public EditTextMaskedPreference(String mask, Context context, AttributeSet attrs) {
    super(context, attrs);
    FORMAT = mask;
    setupMaskAndHint();
  }

  public EditTextMaskedPreference(String mask, Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    FORMAT = mask;
    setupMaskAndHint();
  }

  public EditTextMaskedPreference(String mask, Context context, String hint) {
    super(context);
    FORMAT = mask;
    setupMaskAndHint();
    setText(hint);
    requestFocus();
  }

  protected abstract String unmask(String text);
  protected abstract int getInputTypeCode();

  private void setupMaskAndHint() {
    addTextChangedListener(insertTextWatcher());
    setHint(FORMAT);
    setInputType(getInputTypeCode());
  }

  TextWatcher insertTextWatcher() {
    return new TextWatcher() {

      boolean isUpdating;
      String old = "";

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        String unmasked = unmask(s.toString()); // Remove os caracteres da máscara
        // setText below re-enters this callback; the flag makes that pass only record the new
        // unmasked text as old, so formatting does not recurse.
        if (isUpdating) {
          old = unmasked;
          isUpdating = false;
          return;
        }

        String mask = "";
        int i = 0;

        for (char m : FORMAT.toCharArray()) {
          // Literals are emitted only while the unmasked text is growing, which is how typing
          // differs from deleting. With mask ___.___.___-__, typing a third digit yields 123.
          // because the dot comes straight after it. When the text shrinks, no literals are
          // emitted and digits fill their positions instead.
          if (m != '_' && unmasked.length() > old.length()) {
            mask += m;
            continue;
          }

          if (i >= unmasked.length()) {
            break;
          }
          mask += unmasked.charAt(i);

          i++;
        }

        isUpdating = true;
        setText(mask);
        setSelection(mask.length());
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
  }

  public String getUnmaskedText() {
    return unmask(getText().toString());
  }
}
