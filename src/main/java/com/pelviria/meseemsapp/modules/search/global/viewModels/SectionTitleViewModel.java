/*
 * Holds the heading text that a section title row displays.
 */
package com.pelviria.meseemsapp.modules.search.global.viewModels;

public class SectionTitleViewModel {
    private final String title;

    public SectionTitleViewModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
