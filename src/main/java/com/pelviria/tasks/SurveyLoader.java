package com.pelviria.tasks;

import android.content.Context;

import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.core.storage.Storage;

import java.util.Arrays;
import java.util.List;

/**
 * Loads the stored surveys the user can still answer, again after each change in Storage.
 */
public class SurveyLoader extends StorageLoader<List<AppSurvey>> {

	public SurveyLoader(Context context) {
		super(context);
	}

	@Override
	protected List<AppSurvey> load(Storage storage) {
		return Arrays.asList(storage.getSurveys());
	}
}
