/*
 * Declares the two FAQ navigation moves, each taking a section and an item id.
 */
package com.pelviria.meseemsapp.modules.account.faq;

public interface FaqRouterContract {
  void navigateToNextItem(String section, String id);

  void navigateToContent(String section, String id);
}
