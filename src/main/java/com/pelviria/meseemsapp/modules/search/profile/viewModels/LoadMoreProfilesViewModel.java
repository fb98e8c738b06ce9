/*
 * Empty class with no members, so its instances carry no data.
 */
package com.pelviria.meseemsapp.modules.search.profile.viewModels;

public class LoadMoreProfilesViewModel {
}
