package com.pelviria.meseemsapp.modules.search.summary.viewModels;

/**
 * Has no fields, so all instances are alike; only the type carries meaning.
 */
public class MoreResultsProfileViewModel {
    //Empty object to define custom view in recyclerview
}
