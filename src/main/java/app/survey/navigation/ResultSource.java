/*
 * Declares a source that supplies question selections as an Observable through fetch().
 */
package app.survey.navigation;

import rx.Observable;
import survey.model.QuestionSelection;

public interface ResultSource {

    Observable<QuestionSelection> fetch();
}
