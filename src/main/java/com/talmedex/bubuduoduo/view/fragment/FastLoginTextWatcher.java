/*
 * Shows the fast-login fragment's clear button while the watched text is non-empty and hides it
 * when the text is empty; only onTextChanged acts.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FastLoginTextWatcher implements TextWatcher {
  final FastLoginFragment fragment;

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // GONE rather than INVISIBLE, so the hidden button takes no layout space; for example,
    // deleting the last character gives length 0 and hides it.
    fragment.btClear.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable editable) {}

  FastLoginTextWatcher(FastLoginFragment target){
    this.fragment=target;
  }
}
