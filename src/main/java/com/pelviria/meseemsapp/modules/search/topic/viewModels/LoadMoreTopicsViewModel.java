package com.pelviria.meseemsapp.modules.search.topic.viewModels;

/**
 * Used to display the load more component in the view
 */
public class LoadMoreTopicsViewModel {
}
