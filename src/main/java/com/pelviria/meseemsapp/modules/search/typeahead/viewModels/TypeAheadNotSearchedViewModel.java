package com.pelviria.meseemsapp.modules.search.typeahead.viewModels;

/**
 * A place holder that indicates that no <code>TypeAhead</code> search has been performed.
 */
public class TypeAheadNotSearchedViewModel {
}
