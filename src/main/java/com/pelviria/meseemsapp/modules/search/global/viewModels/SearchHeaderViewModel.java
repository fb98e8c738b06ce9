/*
 * Empty model with no fields; only its type distinguishes it from other list items.
 */
package com.pelviria.meseemsapp.modules.search.global.viewModels;

public class SearchHeaderViewModel {
    public SearchHeaderViewModel() {
    }
}
