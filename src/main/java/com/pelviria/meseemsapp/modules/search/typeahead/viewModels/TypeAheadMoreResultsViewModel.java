package com.pelviria.meseemsapp.modules.search.typeahead.viewModels;

/**
 * A place holder that indicates that there are more results.
 */
public class TypeAheadMoreResultsViewModel {
}
