/*
 * Vote values that are stored and sent as ints; the annotation itself is kept only in source.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FaqContentVoteType {
    int NONE = 0;
    int UPVOTE = 1;
    int DOWNVOTE = 2;
}
