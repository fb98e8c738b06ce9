/*
 * Immutable holder for the message text shown when content is unavailable; the text is set once in
 * the constructor and only read afterwards.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.viewModels;

public class UnavailableContentViewModel {

    private final String errorMessage;

    public UnavailableContentViewModel(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
