package com.pelviria.meseemsapp.modules.search.typeahead.viewModels;

/**
 * A place holder that indicates that there were no results to the <code>TypeAhead</code> search.
 */
public class TypeAheadNoResultsViewModel {
}
